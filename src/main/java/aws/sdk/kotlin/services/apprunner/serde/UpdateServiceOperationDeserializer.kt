/*
 * Reads the HTTP result of UpdateService into an UpdateServiceResponse or throws a typed error.
 * deserialize checks the status first and hands any failure to throwUpdateServiceError, which
 * picks an exception deserializer by error code. On success, deserializeUpdateServiceOperationBody
 * fills a builder field by field from the JSON payload.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.AppRunnerException
import aws.sdk.kotlin.services.apprunner.model.UpdateServiceResponse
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

class UpdateServiceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceResponse {
        // Any non-success status leaves here: throwUpdateServiceError returns Nothing, so the code
        // below runs only on success.
        if (!call.response.status.isSuccess()) throwUpdateServiceError(context, call, payload)

        val builder = UpdateServiceResponse.Builder()

        // A null payload leaves every field unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeUpdateServiceOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwUpdateServiceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload that was already read, so the typed deserializers
    // and the error metadata can see the body.
    val response = call.response.withPayload(payload)
    val callWithBody = call.copy(response = response)

    // If the error body cannot be parsed, a plain AppRunnerException wrapping the cause is thrown,
    // with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AppRunnerException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(err, callWithBody.response, null)
        throw err
    }

    // Each known code builds its own exception type and throws it with the code and message
    // attached. For example, ResourceNotFoundException takes the fourth branch, while an unknown
    // code falls past the when.
    when (errorDetails.code) {
        "InternalServiceErrorException" -> {
            val err = InternalServiceErrorExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(err, response, errorDetails)
            throw err
        }
        "InvalidRequestException" -> {
            val err = InvalidRequestExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(err, response, errorDetails)
            throw err
        }
        "InvalidStateException" -> {
            val err = InvalidStateExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(err, response, errorDetails)
            throw err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
            setAseErrorMetadata(err, response, errorDetails)
            throw err
        }
    }

    // Fallback for unrecognised codes: a generic AppRunnerException carrying only the parsed
    // message.
    val parsedErr = AppRunnerException(errorDetails.message)
    setAseErrorMetadata(parsedErr, response, errorDetails)
    throw parsedErr
}

internal fun deserializeUpdateServiceOperationBody(builder: UpdateServiceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val OPERATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationId"))
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPERATIONID_DESCRIPTOR)
        field(SERVICE_DESCRIPTOR)
    }

    // Each pass reads the next key. Known keys are matched by descriptor index, null ends the
    // object, and unknown keys go to skipValue. For example, {"OperationId":"a","Extra":1} sets
    // operationId and ignores Extra.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                OPERATIONID_DESCRIPTOR.index -> builder.operationId = deserializeString()
                // The nested Service object is read from the same deserializer, so the loop
                // resumes after it.
                SERVICE_DESCRIPTOR.index -> builder.service = deserializeServiceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
