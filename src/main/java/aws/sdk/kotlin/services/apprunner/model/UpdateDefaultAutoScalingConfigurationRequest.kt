/*
 * Request carrying an optional auto scaling configuration ARN. The ARN is set on the Builder and
 * copied by build(), and no field is validated.
 */
package aws.sdk.kotlin.services.apprunner.model

class UpdateDefaultAutoScalingConfigurationRequest private constructor(builder: Builder) {
    val autoScalingConfigurationArn: String? = builder.autoScalingConfigurationArn

    class Builder {
        var autoScalingConfigurationArn: String? = null

        fun build(): UpdateDefaultAutoScalingConfigurationRequest = UpdateDefaultAutoScalingConfigurationRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
