/*
 * A service as held by both the create and the update responses. serviceArn, serviceName, status,
 * sourceConfiguration and the auto scaling summary are required. Property initializers run in
 * declaration order, so build() throws IllegalArgumentException for the first of these that is
 * null. Only serviceUrl may be null.
 */
package aws.sdk.kotlin.services.apprunner.model

class Service private constructor(builder: Builder) {
    val serviceArn: String = requireNotNull(builder.serviceArn) { "A non-null value must be provided for serviceArn" }
    val serviceName: String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }
    val serviceUrl: String? = builder.serviceUrl
    val status: ServiceStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    val sourceConfiguration: SourceConfiguration = requireNotNull(builder.sourceConfiguration) { "A non-null value must be provided for sourceConfiguration" }
    val autoScalingConfigurationSummary: AutoScalingConfigurationSummary = requireNotNull(builder.autoScalingConfigurationSummary) { "A non-null value must be provided for autoScalingConfigurationSummary" }

    class Builder {
        var serviceArn: String? = null
        var serviceName: String? = null
        var serviceUrl: String? = null
        var status: ServiceStatus? = null
        var sourceConfiguration: SourceConfiguration? = null
        var autoScalingConfigurationSummary: AutoScalingConfigurationSummary? = null

        fun build(): Service = Service(this)

        /**
         * Replaces each missing required value with a placeholder. The two strings become empty
         * and status becomes SdkUnknown("no value provided"). The nested objects come from fresh
         * repaired builders, which gives a SourceConfiguration with no code repository and a
         * summary whose fields are all null.
         */
        internal fun correctErrors(): Builder {
            if (serviceArn == null) serviceArn = ""
            if (serviceName == null) serviceName = ""
            if (status == null) status = ServiceStatus.SdkUnknown("no value provided")
            if (sourceConfiguration == null) sourceConfiguration = SourceConfiguration.Builder().correctErrors().build()
            if (autoScalingConfigurationSummary == null) autoScalingConfigurationSummary = AutoScalingConfigurationSummary.Builder().correctErrors().build()
            return this
        }
    }
}
