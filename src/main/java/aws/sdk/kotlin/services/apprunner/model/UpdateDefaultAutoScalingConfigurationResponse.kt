/*
 * Response holding a required AutoScalingConfiguration, and build() throws if it is null.
 * correctErrors instead supplies one built from an empty Builder, so every field of that
 * configuration is null.
 */
package aws.sdk.kotlin.services.apprunner.model

class UpdateDefaultAutoScalingConfigurationResponse private constructor(builder: Builder) {
    val autoScalingConfiguration: AutoScalingConfiguration = requireNotNull(builder.autoScalingConfiguration) { "A non-null value must be provided for autoScalingConfiguration" }

    class Builder {
        var autoScalingConfiguration: AutoScalingConfiguration? = null

        fun build(): UpdateDefaultAutoScalingConfigurationResponse = UpdateDefaultAutoScalingConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            if (autoScalingConfiguration == null) autoScalingConfiguration = AutoScalingConfiguration.Builder().correctErrors().build()
            return this
        }
    }
}
