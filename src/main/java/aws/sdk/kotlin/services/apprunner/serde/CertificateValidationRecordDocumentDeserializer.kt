/*
 * Reads one JSON object into a CertificateValidationRecord. Four string-valued keys are described
 * and registered in an object descriptor. A loop then matches each key and copies its value into a
 * builder, skipping unrecognized keys. Status alone is converted through
 * CertificateValidationRecordStatus.fromValue, while Type stays a raw string. correctErrors then
 * runs on the builder before build returns the record.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CertificateValidationRecord
import aws.sdk.kotlin.services.apprunner.model.CertificateValidationRecordStatus
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCertificateValidationRecordDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): CertificateValidationRecord {
        val builder = CertificateValidationRecord.Builder()
        val NAME_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
        // Marked with the Enum kind, yet read below with deserializeString and then mapped to the
        // status type.
        val STATUS_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
        val TYPE_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
        val VALUE_DESCRIPTOR  = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NAME_DESCRIPTOR)    
            field(STATUS_DESCRIPTOR)    
            field(TYPE_DESCRIPTOR)    
            field(VALUE_DESCRIPTOR)    
        }
        
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                    STATUS_DESCRIPTOR.index -> builder.status = CertificateValidationRecordStatus.fromValue(deserializeString())
                    TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                    VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                    // A null index means the object has no more fields; breaking here is the only
                    // way out of the loop.
                    null -> break@loop
                    else -> skipValue()
                }
            }
            builder.correctErrors()
        }
        
        // The record is built outside the deserializeStruct block, after the whole object has been
        // consumed.
        return builder.build()   
    }
