package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.CreateServiceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateServiceOperationSerializer : HttpSerializer.NonStreaming<CreateServiceRequest> {

    /**
     * Every CreateService request is a POST to the root path with the JSON body carrying all
     * input.
     */
    override fun serialize(context: ExecutionContext, input: CreateServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeCreateServiceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only set for a non-empty body, and setMissing leaves any value set
        // earlier in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
