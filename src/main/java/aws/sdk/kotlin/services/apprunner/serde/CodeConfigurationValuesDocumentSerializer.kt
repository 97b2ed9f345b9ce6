/*
 * Writes CodeConfigurationValues as a JSON object with up to four members, in the order
 * BuildCommand, Port, Runtime, StartCommand. The three optional strings are written only when they
 * are non-null, while Runtime is always written. This is the nested writer that
 * serializeCodeConfigurationDocument uses.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CodeConfigurationValues
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCodeConfigurationValuesDocument(serializer: Serializer, input: CodeConfigurationValues) {
    val BUILDCOMMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BuildCommand"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Port"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Runtime"))
    val STARTCOMMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartCommand"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUILDCOMMAND_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(STARTCOMMAND_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // For an input with only runtime Nodejs18 set, the output is just {"Runtime":"NODEJS_18"}.
        input.buildCommand?.let { field(BUILDCOMMAND_DESCRIPTOR, it) }
        input.port?.let { field(PORT_DESCRIPTOR, it) }
        // runtime is non-null by type, so it needs no null check, and its value string is what
        // gets written.
        field(RUNTIME_DESCRIPTOR, input.runtime.value)
        input.startCommand?.let { field(STARTCOMMAND_DESCRIPTOR, it) }
    }
}
