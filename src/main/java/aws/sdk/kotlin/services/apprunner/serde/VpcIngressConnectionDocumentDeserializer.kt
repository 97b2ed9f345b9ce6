/*
 * Reads one VpcIngressConnection JSON object from a Deserializer. Field descriptors pair each JSON
 * key with its expected kind and are gathered into an object descriptor, which drives
 * deserializeStruct to hand back field indices one at a time. Each matched value is stored on a
 * builder, which is finished with correctErrors and then build only after the whole object has
 * been read.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.VpcIngressConnection
import aws.sdk.kotlin.services.apprunner.model.VpcIngressConnectionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeVpcIngressConnectionDocument(deserializer: Deserializer): VpcIngressConnection {
    val builder = VpcIngressConnection.Builder()

    // Each descriptor pairs a JSON key with the kind of value expected there, and the when
    // branches below match on the index each one has once it is registered in OBJ_DESCRIPTOR.
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DELETEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("DeletedAt"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DomainName"))
    val INGRESSVPCCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IngressVpcConfiguration"))
    val SERVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val VPCINGRESSCONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcIngressConnectionArn"))
    val VPCINGRESSCONNECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcIngressConnectionName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DELETEDAT_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(INGRESSVPCCONFIGURATION_DESCRIPTOR)
        field(SERVICEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(VPCINGRESSCONNECTIONARN_DESCRIPTOR)
        field(VPCINGRESSCONNECTIONNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop keeps asking for the next field until findNextFieldIndex returns null at the
        // end of the object, while keys with no descriptor fall to else and are skipped, so
        // unknown fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                // Timestamps are read as epoch seconds, so a value of 90 becomes the Instant 90
                // seconds after the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DELETEDAT_DESCRIPTOR.index -> builder.deletedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DOMAINNAME_DESCRIPTOR.index -> builder.domainName = deserializeString()
                // The nested object is read by its own deserializer function, which is handed the
                // same deserializer.
                INGRESSVPCCONFIGURATION_DESCRIPTOR.index -> builder.ingressVpcConfiguration = deserializeIngressVpcConfigurationDocument(deserializer)
                SERVICEARN_DESCRIPTOR.index -> builder.serviceArn = deserializeString()
                // Status arrives as a plain string and fromValue turns it into the enum value.
                STATUS_DESCRIPTOR.index -> builder.status = VpcIngressConnectionStatus.fromValue(deserializeString())
                VPCINGRESSCONNECTIONARN_DESCRIPTOR.index -> builder.vpcIngressConnectionArn = deserializeString()
                VPCINGRESSCONNECTIONNAME_DESCRIPTOR.index -> builder.vpcIngressConnectionName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop, so it sees every field that was present before build
    // is called.
    builder.correctErrors()
    return builder.build()
}
