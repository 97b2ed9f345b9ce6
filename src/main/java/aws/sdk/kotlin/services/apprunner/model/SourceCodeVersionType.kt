/*
 * Version types, with Branch as the only known value. fromValue turns "BRANCH" into Branch and any
 * other string into SdkUnknown.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class SourceCodeVersionType(val value: String) {
    object Branch : SourceCodeVersionType("BRANCH")
    class SdkUnknown(value: String) : SourceCodeVersionType(value)

    companion object {
        fun fromValue(value: String): SourceCodeVersionType =
            listOf(Branch).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
