/*
 * Code configuration whose configurationSource is mandatory. build() throws
 * IllegalArgumentException through requireNotNull while the source is still null, but
 * codeConfigurationValues may be absent.
 */
package aws.sdk.kotlin.services.apprunner.model

class CodeConfiguration private constructor(builder: Builder) {
    val configurationSource: ConfigurationSource = requireNotNull(builder.configurationSource) { "A non-null value must be provided for configurationSource" }
    val codeConfigurationValues: CodeConfigurationValues? = builder.codeConfigurationValues

    class Builder {
        var configurationSource: ConfigurationSource? = null
        var codeConfigurationValues: CodeConfigurationValues? = null

        fun build(): CodeConfiguration = CodeConfiguration(this)

        internal fun correctErrors(): Builder {
            // Replaces a missing source with SdkUnknown("no value provided"), so a later build()
            // succeeds instead of throwing.
            if (configurationSource == null) configurationSource = ConfigurationSource.SdkUnknown("no value provided")
            return this
        }
    }
}
