/*
 * Source provider kinds. fromValue maps "GITHUB" and "BITBUCKET" to their objects and keeps every
 * other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class ProviderType(val value: String) {
    object Github : ProviderType("GITHUB")
    object Bitbucket : ProviderType("BITBUCKET")
    class SdkUnknown(value: String) : ProviderType(value)

    companion object {
        fun fromValue(value: String): ProviderType =
            listOf(Github, Bitbucket).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
