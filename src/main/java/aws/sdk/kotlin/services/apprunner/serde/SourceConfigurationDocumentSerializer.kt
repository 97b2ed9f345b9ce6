/*
 * Writes a SourceConfiguration as a JSON object whose single member, CodeRepository, is serialized
 * by serializeCodeRepositoryDocument.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.SourceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSourceConfigurationDocument(serializer: Serializer, input: SourceConfiguration) {
    val CODEREPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeRepository"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEREPOSITORY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null codeRepository omits the key entirely rather than writing null, so the output can
        // be {}.
        input.codeRepository?.let { field(CODEREPOSITORY_DESCRIPTOR, it, ::serializeCodeRepositoryDocument) }
    }
}
