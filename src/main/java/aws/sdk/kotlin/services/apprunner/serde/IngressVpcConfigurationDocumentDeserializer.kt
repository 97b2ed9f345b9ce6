/*
 * Reads an IngressVpcConfiguration object, matching VpcEndpointId and VpcId by name in any order
 * and skipping every other member. It takes a Deserializer rather than bytes, so a parent reader
 * can hand over its stream positioned at the nested object. DocumentsTest sends VpcId first to
 * show that order does not matter.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.IngressVpcConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIngressVpcConfigurationDocument(deserializer: Deserializer): IngressVpcConfiguration {
    val builder = IngressVpcConfiguration.Builder()

    val VPCENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcEndpointId"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VPCENDPOINTID_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                VPCENDPOINTID_DESCRIPTOR.index -> builder.vpcEndpointId = deserializeString()
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after every member has been read and before build(). A member absent from the JSON
    // leaves its builder property unset.
    builder.correctErrors()
    return builder.build()
}
