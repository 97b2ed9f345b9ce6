/*
 * Turns the HTTP response of UpdateDefaultAutoScalingConfiguration into either a response object
 * or a thrown exception. deserialize checks the status first. A non-2xx call goes to
 * throwUpdateDefaultAutoScalingConfigurationError, which returns Nothing, so the body reader only
 * ever sees success payloads. The error path parses the code with RestJsonErrorDeserializer and
 * maps three codes to the ExceptionDeserializers classes. Every other code becomes a plain
 * AppRunnerException.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.AppRunnerException
import aws.sdk.kotlin.services.apprunner.model.UpdateDefaultAutoScalingConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateDefaultAutoScalingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateDefaultAutoScalingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateDefaultAutoScalingConfigurationResponse {
        // This check must come before the builder work. The body reader skips unknown members, so
        // without it an error body would build an empty response instead of throwing.
        if (!call.response.status.isSuccess()) throwUpdateDefaultAutoScalingConfigurationError(context, call, payload)

        val builder = UpdateDefaultAutoScalingConfigurationResponse.Builder()
        // A null payload skips parsing. OperationsTest shows the built response still has a
        // non-null autoScalingConfiguration whose arn is null.
        if (payload != null) {
            deserializeUpdateDefaultAutoScalingConfigurationOperationBody(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwUpdateDefaultAutoScalingConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Reattaches the already-read bytes to the response so the exception metadata carries the
    // body. callWithBody is the same call with that response.
    val response = call.response.withPayload(payload)
    val callWithBody = call.copy(response = response)

    // Reads the error code and message from the headers or the body. The tests show a lowercase
    // "code" body key resolving to ResourceNotFoundException. They also show
    // "__type":"ThrottlingException" with a lowercase message giving that code and "slow down".
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AppRunnerException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(err, callWithBody.response, null)
        throw err
    }

    // Only these three codes have modeled types in this operation. Codes such as
    // InvalidStateException or ServiceQuotaExceededException fall through like any unknown code.
    when (errorDetails.code) {
        "InternalServiceErrorException" -> {
            val err = InternalServiceErrorExceptionDeserializer().deserialize(context, callWithBody, payload)
            // Metadata is set before throwing, so the catcher can read errorCode and requestId.
            // The tests read both from thrown exceptions.
            setAseErrorMetadata(err, response, errorDetails)
            throw err
        }
        "InvalidRequestException" -> {
            val err = InvalidRequestExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(err, response, errorDetails)
            throw err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(err, response, errorDetails)
            throw err
        }
    }

    // Fallback for unmodeled codes. OperationsTest asserts that the thrown class is exactly
    // AppRunnerException, with its message and code taken from errorDetails.
    val parsedErr = AppRunnerException(errorDetails.message)
    setAseErrorMetadata(parsedErr, response, errorDetails)
    throw parsedErr
}

/**
 * Reads only the top-level AutoScalingConfiguration member into the builder and skips all others.
 * The nested object is delegated to deserializeAutoScalingConfigurationDocument on the same
 * stream.
 */
internal fun deserializeUpdateDefaultAutoScalingConfigurationOperationBody(builder: UpdateDefaultAutoScalingConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AUTOSCALINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AutoScalingConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOSCALINGCONFIGURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AUTOSCALINGCONFIGURATION_DESCRIPTOR.index -> builder.autoScalingConfiguration = deserializeAutoScalingConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
