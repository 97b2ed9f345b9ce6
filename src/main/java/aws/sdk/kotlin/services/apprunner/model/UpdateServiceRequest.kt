/*
 * Update input with an optional service ARN and source configuration. build() takes both from the
 * Builder without null checks.
 */
package aws.sdk.kotlin.services.apprunner.model

class UpdateServiceRequest private constructor(builder: Builder) {
    val serviceArn: String? = builder.serviceArn
    val sourceConfiguration: SourceConfiguration? = builder.sourceConfiguration

    class Builder {
        var serviceArn: String? = null
        var sourceConfiguration: SourceConfiguration? = null

        fun build(): UpdateServiceRequest = UpdateServiceRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
