/*
 * Validation states for a certificate record. fromValue compares the exact string against the
 * three known objects in order and wraps anything else, such as "pending", in SdkUnknown with its
 * text kept.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class CertificateValidationRecordStatus(val value: String) {
    object PendingValidation : CertificateValidationRecordStatus("PENDING_VALIDATION")
    object Success : CertificateValidationRecordStatus("SUCCESS")
    object Failed : CertificateValidationRecordStatus("FAILED")
    class SdkUnknown(value: String) : CertificateValidationRecordStatus(value)

    companion object {
        fun fromValue(value: String): CertificateValidationRecordStatus =
            listOf(PendingValidation, Success, Failed).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
