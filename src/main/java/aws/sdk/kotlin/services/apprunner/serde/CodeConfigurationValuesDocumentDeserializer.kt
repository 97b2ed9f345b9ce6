/*
 * Reads one JSON object into CodeConfigurationValues. It assigns BuildCommand, Port, Runtime and
 * StartCommand to a fresh Builder as they appear and skips any other member. Because runtime is
 * required, correctErrors must run before build(). Without it, a missing Runtime member would make
 * build() throw.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CodeConfigurationValues
import aws.sdk.kotlin.services.apprunner.model.Runtime
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCodeConfigurationValuesDocument(deserializer: Deserializer): CodeConfigurationValues {
    val builder = CodeConfigurationValues.Builder()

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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BUILDCOMMAND_DESCRIPTOR.index -> builder.buildCommand = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeString()
                // The runtime text is mapped through fromValue, so "PYTHON_311" gives Python311,
                // and an unrecognised runtime survives as SdkUnknown with its text.
                RUNTIME_DESCRIPTOR.index -> builder.runtime = Runtime.fromValue(deserializeString())
                STARTCOMMAND_DESCRIPTOR.index -> builder.startCommand = deserializeString()
                // A null index marks the end of the object's members.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // For the input {"Port":"8080"} this sets runtime to SdkUnknown("no value provided"), so the
    // build below returns a value instead of failing requireNotNull.
    builder.correctErrors()
    return builder.build()
}
