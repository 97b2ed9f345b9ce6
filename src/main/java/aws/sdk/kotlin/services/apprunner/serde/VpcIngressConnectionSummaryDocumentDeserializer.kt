/*
 * Reads a VpcIngressConnectionSummary JSON object from a Deserializer, keeping only ServiceArn and
 * VpcIngressConnectionArn and skipping any other key.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.VpcIngressConnectionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeVpcIngressConnectionSummaryDocument(deserializer: Deserializer): VpcIngressConnectionSummary {
    val builder = VpcIngressConnectionSummary.Builder()

    val SERVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceArn"))
    val VPCINGRESSCONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcIngressConnectionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEARN_DESCRIPTOR)
        field(VPCINGRESSCONNECTIONARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each recognised key fills the matching builder property, a repeated key overwrites
            // the earlier value, and null from findNextFieldIndex marks the end of the object.
            when (findNextFieldIndex()) {
                SERVICEARN_DESCRIPTOR.index -> builder.serviceArn = deserializeString()
                VPCINGRESSCONNECTIONARN_DESCRIPTOR.index -> builder.vpcIngressConnectionArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is checked by correctErrors and built only after the object has been read
    // completely.
    builder.correctErrors()
    return builder.build()
}
