/*
 * Closed set of configuration states. fromValue matches the wire string exactly, so "ACTIVE"
 * yields Active, while "active" or any other text is kept in SdkUnknown.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class AutoScalingConfigurationStatus(val value: String) {
    object Active : AutoScalingConfigurationStatus("ACTIVE")
    object Inactive : AutoScalingConfigurationStatus("INACTIVE")
    class SdkUnknown(value: String) : AutoScalingConfigurationStatus(value)

    companion object {
        fun fromValue(value: String): AutoScalingConfigurationStatus =
            listOf(Active, Inactive).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
