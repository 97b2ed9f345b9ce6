/*
 * Turns the HTTP response of the CreateService call into either a CreateServiceResponse or a
 * thrown exception. deserialize checks the status first. A non-success response goes to
 * throwCreateServiceError, which reads the error code and hands off to a per-code exception
 * deserializer, or else throws a generic AppRunnerException. A successful body goes through
 * deserializeCreateServiceOperationBody, which fills the builder field by field from the JSON
 * object before correctErrors and build produce the result.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.AppRunnerException
import aws.sdk.kotlin.services.apprunner.model.CreateServiceResponse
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

class CreateServiceOperationDeserializer : HttpDeserializer.NonStreaming<CreateServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateServiceResponse {
        // throwCreateServiceError returns Nothing, so for a non-success status none of the lines
        // below run.
        if (!call.response.status.isSuccess()) throwCreateServiceError(context, call, payload)

        val builder = CreateServiceResponse.Builder()
        // A null payload leaves every builder field unset, but the builder is still finished and
        // built.
        if (payload != null) {
            deserializeCreateServiceOperationBody(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwCreateServiceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached to a copy of the response so the error
    // deserializers and the metadata see the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, the cause is wrapped in a generic
    // AppRunnerException whose metadata gets null details, since no code is known.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppRunnerException("Failed to parse response as 'awsJson1_0' error", ex).apply {
            setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Only these three codes get typed exceptions; any other code, including a null one, falls
    // through to the generic exception below.
    when (errorDetails.code) {
        "ServiceQuotaExceededException" -> {
            val err = ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        "InternalServiceErrorException" -> {
            val err = InternalServiceErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        "InvalidRequestException" -> {
            val err = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
    }

    // The fallback exception carries whatever message the error parser found, which may be null.
    throw AppRunnerException(errorDetails.message).apply {
        setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

internal fun deserializeCreateServiceOperationBody(builder: CreateServiceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are rebuilt on every call, and findNextFieldIndex matches JSON keys against
    // their serial names.
    val OPERATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationId"))
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPERATIONID_DESCRIPTOR)
        field(SERVICE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. Unknown keys are skipped, so extra fields do not fail
        // parsing, and a repeated key overwrites the earlier value. The loop ends when no field is
        // left.
        loop@while (true) {
            when (findNextFieldIndex()) {
                OPERATIONID_DESCRIPTOR.index -> builder.operationId = deserializeString()
                // The nested Service object is read by the same deserializer, continuing from its
                // current position.
                SERVICE_DESCRIPTOR.index -> builder.service = deserializeServiceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
