/*
 * Turns an UpdateDefaultAutoScalingConfigurationRequest into a POST to the root path carrying an
 * awsJson 1.0 body. The serializer class sets the method and path, then wraps the bytes produced
 * by serializeUpdateDefaultAutoScalingConfigurationOperationBody as the request body.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.UpdateDefaultAutoScalingConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class UpdateDefaultAutoScalingConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdateDefaultAutoScalingConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateDefaultAutoScalingConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val bodyBytes = serializeUpdateDefaultAutoScalingConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(bodyBytes)

        // Content-Type is added only for a non-Empty body, and setMissing keeps any value already
        // on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeUpdateDefaultAutoScalingConfigurationOperationBody(context: ExecutionContext, input: UpdateDefaultAutoScalingConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and the JSON name given here is the key written
    // on the wire.
    val AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AutoScalingConfigurationArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR)
    }
    val objectWriter = serializer.beginStruct(OBJ_DESCRIPTOR)

    // A null ARN writes no key at all, so the body is an empty JSON object rather than one holding
    // null.
    input.autoScalingConfigurationArn?.let { objectWriter.field(AUTOSCALINGCONFIGURATIONARN_DESCRIPTOR, it) }

    // endStruct must follow the last field so the object is closed before the bytes are taken.
    objectWriter.endStruct()

    return serializer.toByteArray()
}
