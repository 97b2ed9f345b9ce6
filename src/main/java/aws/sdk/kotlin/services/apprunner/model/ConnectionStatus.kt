/*
 * Four known connection states plus SdkUnknown. fromValue returns the shared object whose value
 * equals the input, so "ERROR" gives Error and any unlisted text becomes a new SdkUnknown.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class ConnectionStatus(val value: String) {
    object PendingHandshake : ConnectionStatus("PENDING_HANDSHAKE")
    object Available : ConnectionStatus("AVAILABLE")
    object Error : ConnectionStatus("ERROR")
    object Deleted : ConnectionStatus("DELETED")
    class SdkUnknown(value: String) : ConnectionStatus(value)

    companion object {
        fun fromValue(value: String): ConnectionStatus =
            listOf(PendingHandshake, Available, Error, Deleted).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
