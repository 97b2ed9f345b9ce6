/*
 * Snapshot of a repository provider connection with an optional ARN, name, creation time, provider
 * type and status. The nested Builder collects these values and build() copies each one once. No
 * field is required, so correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.apprunner.model

import aws.smithy.kotlin.runtime.time.Instant

class Connection private constructor(builder: Builder) {
    val connectionArn: String? = builder.connectionArn
    val connectionName: String? = builder.connectionName
    val createdAt: Instant? = builder.createdAt
    val providerType: ProviderType? = builder.providerType
    val status: ConnectionStatus? = builder.status

    class Builder {
        var connectionArn: String? = null
        var connectionName: String? = null
        var createdAt: Instant? = null
        var providerType: ProviderType? = null
        var status: ConnectionStatus? = null

        fun build(): Connection = Connection(this)

        internal fun correctErrors(): Builder = this
    }
}
