package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.UpdateServiceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateServiceOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val bodyBytes = serializeUpdateServiceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(bodyBytes)

        // An empty body gets no Content-Type; setMissing keeps a header set earlier.
        val contentType = if (builder.body is HttpBody.Empty) null else "application/x-amz-json-1.0"
        if (contentType != null) {
            builder.headers.setMissing("Content-Type", contentType)
        }

        return builder
    }
}
