/*
 * Reads a JSON object into a Connection. Descriptors map each JSON key to a field index, and
 * deserializeStruct walks the object's keys. Each known key's value is parsed and stored on a
 * builder, which is corrected and built once the object ends. Keys may arrive in any order, and a
 * key absent from the input leaves its builder property untouched.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.Connection
import aws.sdk.kotlin.services.apprunner.model.ConnectionStatus
import aws.sdk.kotlin.services.apprunner.model.ProviderType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeConnectionDocument(deserializer: Deserializer): Connection {
    val builder = Connection.Builder()

    val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionArn"))
    val CONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val PROVIDERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ProviderType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    // Descriptors are registered in this order. findNextFieldIndex reports the index of the
    // descriptor whose name matches the current key, and the when branches compare against those
    // indexes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTIONARN_DESCRIPTOR)
        field(CONNECTIONNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(PROVIDERTYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs once per key. A null index means the object has ended and stops the loop. An index
        // no branch matches goes to skipValue, which consumes that key's value so the next read
        // starts at the following key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONNECTIONARN_DESCRIPTOR.index -> builder.connectionArn = deserializeString()
                CONNECTIONNAME_DESCRIPTOR.index -> builder.connectionName = deserializeString()
                // CreatedAt is read as epoch seconds, so a number such as 1.5 means one and a half
                // seconds after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Enum-kind fields arrive as JSON strings and are turned into their enum types
                // with fromValue.
                PROVIDERTYPE_DESCRIPTOR.index -> builder.providerType = ProviderType.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = ConnectionStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called only after the whole object has been read, just before build.
    builder.correctErrors()
    return builder.build()
}
