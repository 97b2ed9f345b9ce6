/*
 * Reads one JSON object into an AutoScalingConfigurationSummary. It first builds one field
 * descriptor per expected JSON key and registers them all in an object descriptor. It then loops
 * over the object's keys and writes each recognized value into a builder. Unknown keys are skipped
 * rather than rejected, and a key missing from the input leaves its builder property untouched.
 * After the loop ends, correctErrors runs on the builder, and build produces the result.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.AutoScalingConfigurationStatus
import aws.sdk.kotlin.services.apprunner.model.AutoScalingConfigurationSummary
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeAutoScalingConfigurationSummaryDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): AutoScalingConfigurationSummary {
        val builder = AutoScalingConfigurationSummary.Builder()
        val AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoScalingConfigurationArn"))
        val AUTOSCALINGCONFIGURATIONNAME_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoScalingConfigurationName"))
        val AUTOSCALINGCONFIGURATIONREVISION_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AutoScalingConfigurationRevision"))
        val CREATEDAT_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
        val HASASSOCIATEDSERVICE_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasAssociatedService"))
        val ISDEFAULT_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsDefault"))
        // Status is declared with the Enum kind, but the loop below reads its value as a plain
        // string and maps it through AutoScalingConfigurationStatus.fromValue.
        val STATUS_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
        // A descriptor is matched in the when below only once it is registered here; a descriptor
        // left out of this block has no index tied to this object.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR)    
            field(AUTOSCALINGCONFIGURATIONNAME_DESCRIPTOR)    
            field(AUTOSCALINGCONFIGURATIONREVISION_DESCRIPTOR)    
            field(CREATEDAT_DESCRIPTOR)    
            field(HASASSOCIATEDSERVICE_DESCRIPTOR)    
            field(ISDEFAULT_DESCRIPTOR)    
            field(STATUS_DESCRIPTOR)    
        }
        
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // findNextFieldIndex returns the index of the next recognized key, or null once
                // the object has no more keys, which ends the loop. Any other result is a key with
                // no descriptor, and skipValue consumes its value so the reader stays positioned
                // at the following key.
                when (findNextFieldIndex()) {
                    AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR.index -> builder.autoScalingConfigurationArn = deserializeString()
                    AUTOSCALINGCONFIGURATIONNAME_DESCRIPTOR.index -> builder.autoScalingConfigurationName = deserializeString()
                    AUTOSCALINGCONFIGURATIONREVISION_DESCRIPTOR.index -> builder.autoScalingConfigurationRevision = deserializeInt()
                    // CreatedAt is expected as a numeric count of seconds since the epoch, not as
                    // a formatted date string.
                    CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    HASASSOCIATEDSERVICE_DESCRIPTOR.index -> builder.hasAssociatedService = deserializeBoolean()
                    // The JSON key IsDefault is stored in the builder property named default.
                    ISDEFAULT_DESCRIPTOR.index -> builder.default = deserializeBoolean()
                    STATUS_DESCRIPTOR.index -> builder.status = AutoScalingConfigurationStatus.fromValue(deserializeString())
                    null -> break@loop
                    else -> skipValue()
                }
            }
            // Runs inside the deserializeStruct block after every field has been read, so it sees
            // the final builder state before build.
            builder.correctErrors()
        }
        
        return builder.build()   
    }
