/*
 * Writes a CodeRepository as a JSON object: four field descriptors tie each property to its JSON
 * key, an object descriptor groups them, and serializeStruct emits the members. The two nested
 * structures are handed to their own document serializers.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CodeRepository
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on every call. The names given to JsonSerialName are the exact JSON
 * keys, so renaming one changes what is sent.
 */
internal fun serializeCodeRepositoryDocument(serializer: Serializer, input: CodeRepository) {
    val CODECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeConfiguration"))
    val REPOSITORYURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RepositoryUrl"))
    val SOURCECODEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SourceCodeVersion"))
    val SOURCEDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceDirectory"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODECONFIGURATION_DESCRIPTOR)
        field(REPOSITORYURL_DESCRIPTOR)
        field(SOURCECODEVERSION_DESCRIPTOR)
        field(SOURCEDIRECTORY_DESCRIPTOR)
    }
    // repositoryUrl and sourceCodeVersion are written with no null check. codeConfiguration and
    // sourceDirectory are left out of the object entirely when null, rather than written as JSON
    // null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(REPOSITORYURL_DESCRIPTOR, input.repositoryUrl)
        field(SOURCECODEVERSION_DESCRIPTOR, input.sourceCodeVersion, ::serializeSourceCodeVersionDocument)
        input.codeConfiguration?.let { field(CODECONFIGURATION_DESCRIPTOR, it, ::serializeCodeConfigurationDocument) }
        input.sourceDirectory?.let { field(SOURCEDIRECTORY_DESCRIPTOR, it) }
    }
}
