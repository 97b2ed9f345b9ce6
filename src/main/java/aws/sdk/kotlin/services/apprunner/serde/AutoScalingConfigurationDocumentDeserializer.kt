/*
 * Reads one JSON object into an AutoScalingConfiguration. It describes the seven expected members,
 * then walks the object member by member and writes each recognised value into a fresh Builder. It
 * finishes by running correctErrors and then build(). A member absent from the input leaves its
 * builder field null, which every field of this type allows.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.AutoScalingConfiguration
import aws.sdk.kotlin.services.apprunner.model.AutoScalingConfigurationStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeAutoScalingConfigurationDocument(deserializer: Deserializer): AutoScalingConfiguration {
    val builder = AutoScalingConfiguration.Builder()

    val AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoScalingConfigurationArn"))
    val AUTOSCALINGCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoScalingConfigurationName"))
    val AUTOSCALINGCONFIGURATIONREVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AutoScalingConfigurationRevision"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val HASASSOCIATEDSERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("HasAssociatedService"))
    // The wire name IsDefault fills the builder's default property.
    val ISDEFAULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsDefault"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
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
            when (findNextFieldIndex()) {
                AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR.index -> builder.autoScalingConfigurationArn = deserializeString()
                AUTOSCALINGCONFIGURATIONNAME_DESCRIPTOR.index -> builder.autoScalingConfigurationName = deserializeString()
                AUTOSCALINGCONFIGURATIONREVISION_DESCRIPTOR.index -> builder.autoScalingConfigurationRevision = deserializeInt()
                // CreatedAt is read as epoch seconds, so 1700000000 becomes an instant that many
                // seconds after the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                HASASSOCIATEDSERVICE_DESCRIPTOR.index -> builder.hasAssociatedService = deserializeBoolean()
                ISDEFAULT_DESCRIPTOR.index -> builder.default = deserializeBoolean()
                // The status text goes through fromValue, so "ACTIVE" becomes Active, and an
                // unexpected value is kept as SdkUnknown instead of causing an error.
                STATUS_DESCRIPTOR.index -> builder.status = AutoScalingConfigurationStatus.fromValue(deserializeString())
                // A null index means the object has no more members, and it ends the loop. Any
                // index that matches none of the descriptors falls to skipValue, which discards
                // that member's value so reading can go on.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // No field here is required, so this call leaves the builder unchanged. It keeps the same
    // read, repair, build order as the other deserializers.
    builder.correctErrors()
    return builder.build()
}
