/*
 * Builds a Service from its JSON object. Scalar members are read directly, and Status goes through
 * ServiceStatus.fromValue. The two struct members are delegated to the
 * AutoScalingConfigurationSummary and SourceConfiguration document readers. Those readers receive
 * the same deserializer, so they consume the nested object before this loop asks for the next
 * field. OperationsTest sends these members in a different order from the one registered here.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.Service
import aws.sdk.kotlin.services.apprunner.model.ServiceStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceDocument(deserializer: Deserializer): Service {
    val builder = Service.Builder()

    val AUTOSCALINGCONFIGURATIONSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AutoScalingConfigurationSummary"))
    val SERVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceArn"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceName"))
    val SERVICEURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceUrl"))
    val SOURCECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SourceConfiguration"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    // Registering each descriptor here gives it the index the when branches compare against. A
    // descriptor left out of this block would never match, and its member would be skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGCONFIGURATIONSUMMARY_DESCRIPTOR)
        field(SERVICEARN_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
        field(SERVICEURL_DESCRIPTOR)
        field(SOURCECONFIGURATION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader continues on the same stream and returns once its object
                // closes, leaving the loop at the next sibling member.
                AUTOSCALINGCONFIGURATIONSUMMARY_DESCRIPTOR.index -> builder.autoScalingConfigurationSummary = deserializeAutoScalingConfigurationSummaryDocument(deserializer)
                SERVICEARN_DESCRIPTOR.index -> builder.serviceArn = deserializeString()
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                SERVICEURL_DESCRIPTOR.index -> builder.serviceUrl = deserializeString()
                SOURCECONFIGURATION_DESCRIPTOR.index -> builder.sourceConfiguration = deserializeSourceConfigurationDocument(deserializer)
                // The enum arrives as a JSON string and is read with deserializeString before
                // conversion. For example, "RUNNING" becomes ServiceStatus.Running in
                // OperationsTest.
                STATUS_DESCRIPTOR.index -> builder.status = ServiceStatus.fromValue(deserializeString())
                // null marks the end of this object and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
