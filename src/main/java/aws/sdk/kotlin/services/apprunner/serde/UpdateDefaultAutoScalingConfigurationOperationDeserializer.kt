package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.UpdateDefaultAutoScalingConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateDefaultAutoScalingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateDefaultAutoScalingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateDefaultAutoScalingConfigurationResponse {
        if (!call.response.status.isSuccess()) throwUpdateDefaultAutoScalingConfigurationError(context, call, payload)

        val builder = UpdateDefaultAutoScalingConfigurationResponse.Builder()
        if (payload != null) {
            deserializeUpdateDefaultAutoScalingConfigurationOperationBody(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}
