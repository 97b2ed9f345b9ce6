/*
 * Writes a CodeConfiguration as a JSON object. ConfigurationSource is always written as its enum
 * text. CodeConfigurationValues is written as a nested object, through
 * serializeCodeConfigurationValuesDocument, only when it is present.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CodeConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCodeConfigurationDocument(serializer: Serializer, input: CodeConfiguration) {
    val CODECONFIGURATIONVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeConfigurationValues"))
    val CONFIGURATIONSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ConfigurationSource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODECONFIGURATIONVALUES_DESCRIPTOR)
        field(CONFIGURATIONSOURCE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null values object produces no CodeConfigurationValues member at all, rather than a
        // JSON null.
        input.codeConfigurationValues?.let { field(CODECONFIGURATIONVALUES_DESCRIPTOR, it, ::serializeCodeConfigurationValuesDocument) }
        // The enum's value text is written as it is, so Api gives "API" and SdkUnknown("X") gives
        // "X".
        field(CONFIGURATIONSOURCE_DESCRIPTOR, input.configurationSource.value)
    }
}
