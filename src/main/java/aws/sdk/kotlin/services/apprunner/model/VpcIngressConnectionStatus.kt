/*
 * Lifecycle states of a VPC ingress connection: eight known objects plus SdkUnknown. They cover
 * available, pending and failed creation, update and deletion, and deleted. fromValue checks the
 * list in order and returns the first exact match. So "FAILED_UPDATE" yields FailedUpdate, and an
 * unlisted string such as "PENDING" is wrapped in SdkUnknown.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class VpcIngressConnectionStatus(val value: String) {
    object Available : VpcIngressConnectionStatus("AVAILABLE")
    object PendingCreation : VpcIngressConnectionStatus("PENDING_CREATION")
    object PendingUpdate : VpcIngressConnectionStatus("PENDING_UPDATE")
    object PendingDeletion : VpcIngressConnectionStatus("PENDING_DELETION")
    object FailedCreation : VpcIngressConnectionStatus("FAILED_CREATION")
    object FailedUpdate : VpcIngressConnectionStatus("FAILED_UPDATE")
    object FailedDeletion : VpcIngressConnectionStatus("FAILED_DELETION")
    object Deleted : VpcIngressConnectionStatus("DELETED")
    class SdkUnknown(value: String) : VpcIngressConnectionStatus(value)

    companion object {
        fun fromValue(value: String): VpcIngressConnectionStatus =
            listOf(Available, PendingCreation, PendingUpdate, PendingDeletion, FailedCreation, FailedUpdate, FailedDeletion, Deleted).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
