/*
 * Six known service states plus SdkUnknown. fromValue returns the matching shared object, so known
 * states can be compared by identity. Each SdkUnknown, however, is a new instance, so two with
 * equal text are not ==.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class ServiceStatus(val value: String) {
    object CreateFailed : ServiceStatus("CREATE_FAILED")
    object Running : ServiceStatus("RUNNING")
    object Deleted : ServiceStatus("DELETED")
    object DeleteFailed : ServiceStatus("DELETE_FAILED")
    object Paused : ServiceStatus("PAUSED")
    object OperationInProgress : ServiceStatus("OPERATION_IN_PROGRESS")
    class SdkUnknown(value: String) : ServiceStatus(value)

    companion object {
        fun fromValue(value: String): ServiceStatus =
            listOf(CreateFailed, Running, Deleted, DeleteFailed, Paused, OperationInProgress).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
