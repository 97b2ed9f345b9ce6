/*
 * Holds an auto scaling configuration as read-only values. Callers or the deserializer set any of
 * the nullable fields on the nested Builder, and build() copies each one once. Reassigning a
 * builder field afterwards therefore leaves an already built instance unchanged.
 */
package aws.sdk.kotlin.services.apprunner.model

import aws.smithy.kotlin.runtime.time.Instant

class AutoScalingConfiguration private constructor(builder: Builder) {
    val autoScalingConfigurationArn: String? = builder.autoScalingConfigurationArn
    val autoScalingConfigurationName: String? = builder.autoScalingConfigurationName
    val autoScalingConfigurationRevision: Int? = builder.autoScalingConfigurationRevision
    val createdAt: Instant? = builder.createdAt
    val hasAssociatedService: Boolean? = builder.hasAssociatedService
    val default: Boolean? = builder.default
    val status: AutoScalingConfigurationStatus? = builder.status

    class Builder {
        var autoScalingConfigurationArn: String? = null
        var autoScalingConfigurationName: String? = null
        var autoScalingConfigurationRevision: Int? = null
        var createdAt: Instant? = null
        var hasAssociatedService: Boolean? = null
        var default: Boolean? = null
        var status: AutoScalingConfigurationStatus? = null

        fun build(): AutoScalingConfiguration = AutoScalingConfiguration(this)

        /**
         * No field is required, so there is no null to replace and the builder is returned as it
         * is.
         */
        internal fun correctErrors(): Builder = this
    }
}
