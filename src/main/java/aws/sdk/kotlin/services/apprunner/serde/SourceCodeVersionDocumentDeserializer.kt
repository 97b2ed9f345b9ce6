/*
 * Reads a SourceCodeVersion object, mapping the Type string to SourceCodeVersionType and keeping
 * Value as a raw string. Unknown members are skipped. It mirrors
 * serializeSourceCodeVersionDocument, which writes the same two names, so
 * {"Type":"BRANCH","Value":"main"} comes back as Branch and "main".
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.SourceCodeVersion
import aws.sdk.kotlin.services.apprunner.model.SourceCodeVersionType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSourceCodeVersionDocument(deserializer: Deserializer): SourceCodeVersion {
    val builder = SourceCodeVersion.Builder()

    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Type is declared SerialKind.Enum but is read as a string and then converted by
                // fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = SourceCodeVersionType.fromValue(deserializeString())
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
