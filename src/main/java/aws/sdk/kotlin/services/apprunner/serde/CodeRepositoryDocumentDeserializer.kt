/*
 * Reads one JSON object into a CodeRepository. The two string members are read directly, while
 * CodeConfiguration and SourceCodeVersion are passed to their own document deserializers.
 * correctErrors then fills a missing RepositoryUrl or SourceCodeVersion, so build(), which
 * requires both, does not throw.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CodeRepository
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCodeRepositoryDocument(deserializer: Deserializer): CodeRepository {
    val builder = CodeRepository.Builder()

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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested members go to separate document functions, which receive this same
                // deserializer instance rather than a new one.
                CODECONFIGURATION_DESCRIPTOR.index -> builder.codeConfiguration = deserializeCodeConfigurationDocument(deserializer)
                REPOSITORYURL_DESCRIPTOR.index -> builder.repositoryUrl = deserializeString()
                SOURCECODEVERSION_DESCRIPTOR.index -> builder.sourceCodeVersion = deserializeSourceCodeVersionDocument(deserializer)
                SOURCEDIRECTORY_DESCRIPTOR.index -> builder.sourceDirectory = deserializeString()
                // When no member is left, the loop ends; unrecognised indexes are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // For the input {"SourceDirectory":"app"}, the URL becomes "" and the version becomes a
    // repaired default with an SdkUnknown type and an empty value, while codeConfiguration stays
    // null.
    builder.correctErrors()
    return builder.build()
}
