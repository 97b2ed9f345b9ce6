/*
 * Writes a SourceCodeVersion as a JSON object with Type followed by Value. That is the order
 * OperationsTest expects in its exact-string body comparison.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.SourceCodeVersion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSourceCodeVersionDocument(serializer: Serializer, input: SourceCodeVersion) {
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its wire string, so SourceCodeVersionType.Branch becomes
        // "BRANCH". input.type is read without a null check, which requires the model to guarantee
        // it is present.
        field(TYPE_DESCRIPTOR, input.type.value)
        field(VALUE_DESCRIPTOR, input.value)
    }
}
