/*
 * Reads a SourceConfiguration, whose only recognized member is CodeRepository. That nested object
 * is handed to deserializeCodeRepositoryDocument on the same stream, and anything else is skipped.
 * An object without CodeRepository leaves codeRepository unset, which is why the tests and the
 * example read it with !! or ?..
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.SourceConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSourceConfigurationDocument(deserializer: Deserializer): SourceConfiguration {
    val builder = SourceConfiguration.Builder()

    val CODEREPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeRepository"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEREPOSITORY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CODEREPOSITORY_DESCRIPTOR.index -> builder.codeRepository = deserializeCodeRepositoryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
