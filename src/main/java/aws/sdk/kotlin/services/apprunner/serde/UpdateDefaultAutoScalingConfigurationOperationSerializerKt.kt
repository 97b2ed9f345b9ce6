package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.UpdateDefaultAutoScalingConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateDefaultAutoScalingConfigurationOperationBody(context: ExecutionContext, input: UpdateDefaultAutoScalingConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoScalingConfigurationArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR)
    }
    val objectWriter = serializer.beginStruct(OBJ_DESCRIPTOR)

    // A null ARN is left out of the JSON entirely rather than written as null, giving "{}" when
    // unset.
    input.autoScalingConfigurationArn?.let { objectWriter.field(AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR, it) }

    objectWriter.endStruct()

    // The struct must be ended before this call or the output would be an unterminated JSON
    // object.
    return serializer.toByteArray()
}
