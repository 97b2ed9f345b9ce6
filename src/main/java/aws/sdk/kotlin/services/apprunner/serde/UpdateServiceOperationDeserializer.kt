package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.UpdateServiceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateServiceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceResponse {
        // Error statuses never reach the builder: throwUpdateServiceError always throws.
        if (!call.response.status.isSuccess()) throwUpdateServiceError(context, call, payload)

        val builder = UpdateServiceResponse.Builder()

        // A missing payload leaves every field unset rather than failing.
        if (payload != null) {
            deserializeUpdateServiceOperationBody(builder, payload)
        }

        // Runs on both paths so a response with no body still builds.
        builder.correctErrors()

        return builder.build()
    }
}
