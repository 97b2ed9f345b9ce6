/*
 * Where code configuration comes from. fromValue returns Repository or Api on an exact match and
 * otherwise an SdkUnknown holding the raw text.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class ConfigurationSource(val value: String) {
    object Repository : ConfigurationSource("REPOSITORY")
    object Api : ConfigurationSource("API")
    class SdkUnknown(value: String) : ConfigurationSource(value)

    companion object {
        fun fromValue(value: String): ConfigurationSource =
            listOf(Repository, Api).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
