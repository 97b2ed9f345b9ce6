/*
 * Reads one JSON object into a CodeConfiguration. ConfigurationSource is a string mapped to its
 * enum type, and CodeConfigurationValues is a nested object. The nested object is handed to
 * deserializeCodeConfigurationValuesDocument with the same deserializer, so it is consumed in
 * place before the loop asks for the next key. Unknown keys are skipped, and correctErrors runs
 * before build.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CodeConfiguration
import aws.sdk.kotlin.services.apprunner.model.ConfigurationSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCodeConfigurationDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): CodeConfiguration {
        val builder = CodeConfiguration.Builder()
        // The Struct kind marks this key's value as a nested JSON object rather than a scalar.
        val CODECONFIGURATIONVALUES_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeConfigurationValues"))
        val CONFIGURATIONSOURCE_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ConfigurationSource"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CODECONFIGURATIONVALUES_DESCRIPTOR)    
            field(CONFIGURATIONSOURCE_DESCRIPTOR)    
        }
        
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // Passing the outer deserializer lets the nested reader continue from the
                    // current stream position. Its own struct loop must consume the whole nested
                    // object before control returns here.
                    CODECONFIGURATIONVALUES_DESCRIPTOR.index -> builder.codeConfigurationValues = deserializeCodeConfigurationValuesDocument(deserializer)
                    CONFIGURATIONSOURCE_DESCRIPTOR.index -> builder.configurationSource = ConfigurationSource.fromValue(deserializeString())
                    null -> break@loop
                    else -> skipValue()
                }
            }
            builder.correctErrors()
        }
        
        return builder.build()   
    }
