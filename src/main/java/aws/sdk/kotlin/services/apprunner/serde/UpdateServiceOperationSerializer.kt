/*
 * Turns an UpdateServiceRequest into a POST to the root path with an awsJson 1.0 body. The
 * serializer class sets the method, path and headers, while serializeUpdateServiceOperationBody
 * writes the JSON object whose bytes become the body.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.UpdateServiceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class UpdateServiceOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val bodyBytes = serializeUpdateServiceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(bodyBytes)

        // Content-Type is set only for a non-Empty body and does not replace a value already on
        // the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeUpdateServiceOperationBody(context: ExecutionContext, input: UpdateServiceRequest): ByteArray {
    val serializer = JsonSerializer()
    val SERVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceArn"))
    val SOURCECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SourceConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEARN_DESCRIPTOR)
        field(SOURCECONFIGURATION_DESCRIPTOR)
    }
    // serializeStruct opens the object, runs the block and closes it, so no explicit endStruct is
    // needed here.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as null, so a request with neither member
        // set yields an empty object.
        input.serviceArn?.let { field(SERVICEARN_DESCRIPTOR, it) }
        // The nested configuration is written under the SourceConfiguration key by
        // serializeSourceConfigurationDocument.
        input.sourceConfiguration?.let { field(SOURCECONFIGURATION_DESCRIPTOR, it, ::serializeSourceConfigurationDocument) }
    }
    return serializer.toByteArray()
}
