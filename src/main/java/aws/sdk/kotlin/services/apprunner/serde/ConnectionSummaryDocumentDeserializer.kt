/*
 * Reads a JSON object into a ConnectionSummary, using the same five keys and value handling as the
 * Connection reader. Each key is looked up through its descriptor's index and its value is parsed
 * into a builder. Unknown keys are skipped, and the builder is corrected and built after the
 * closing brace.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.ConnectionStatus
import aws.sdk.kotlin.services.apprunner.model.ConnectionSummary
import aws.sdk.kotlin.services.apprunner.model.ProviderType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeConnectionSummaryDocument(deserializer: Deserializer): ConnectionSummary {
    val builder = ConnectionSummary.Builder()

    val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionArn"))
    val CONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val PROVIDERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ProviderType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    // Field indexes come from the order of these registrations, and the branches below match on
    // them, so each branch must use the same descriptor instance that was registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTIONARN_DESCRIPTOR)
        field(CONNECTIONNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(PROVIDERTYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Ends only when findNextFieldIndex returns null at the object's end. Values of
        // unrecognised keys are consumed by skipValue so that parsing stays aligned with the
        // input.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONNECTIONARN_DESCRIPTOR.index -> builder.connectionArn = deserializeString()
                CONNECTIONNAME_DESCRIPTOR.index -> builder.connectionName = deserializeString()
                // CreatedAt is read in epoch seconds: a value of 60 is one minute after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Provider type and status are read as strings and converted with fromValue.
                PROVIDERTYPE_DESCRIPTOR.index -> builder.providerType = ProviderType.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = ConnectionStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs once, after every field present in the input has been assigned.
    builder.correctErrors()
    return builder.build()
}
