/*
 * Builds the HTTP request for CreateService as a POST to the path "/". The body comes from
 * serializeCreateServiceOperationBody, which writes a JSON object holding only the non-null
 * ServiceName and SourceConfiguration values. A Content-Type header is added only when the body is
 * not empty.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CreateServiceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateServiceOperationSerializer : HttpSerializer.NonStreaming<CreateServiceRequest> {

    override fun serialize(context: ExecutionContext, input: CreateServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeCreateServiceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already present, and the check skips the header for an
        // empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeCreateServiceOperationBody(context: ExecutionContext, input: CreateServiceRequest): ByteArray {
    val serializer = JsonSerializer()
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceName"))
    val SOURCECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SourceConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
        field(SOURCECONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null inputs are omitted rather than written as JSON null. With both null, the body is an
        // empty JSON object.
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
        // The nested structure is written by the serializeSourceConfigurationDocument callback
        // into the same serializer.
        input.sourceConfiguration?.let { field(SOURCECONFIGURATION_DESCRIPTOR, it, ::serializeSourceConfigurationDocument) }
    }
    return serializer.toByteArray()
}
