/*
 * Turns App Runner error response bodies into the service's modeled exception types.
 * deserializeErrorMessage pulls the single Message member out of a JSON payload. Each of the five
 * HttpDeserializer classes wraps that string in its own exception type and does nothing else.
 * Operation error dispatchers such as throwUpdateDefaultAutoScalingConfigurationError choose one
 * of these classes from the parsed error code, call deserialize, and attach error metadata before
 * throwing.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.InternalServiceErrorException
import aws.sdk.kotlin.services.apprunner.model.InvalidRequestException
import aws.sdk.kotlin.services.apprunner.model.InvalidStateException
import aws.sdk.kotlin.services.apprunner.model.ResourceNotFoundException
import aws.sdk.kotlin.services.apprunner.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the Message member that every modeled error body carries; no body gives no message.
 */
internal fun deserializeErrorMessage(payload: ByteArray?): String? {
    // A null or zero-length payload returns before any JSON reader is created, so a body-less
    // error still yields its exception, just without a message.
    if (payload == null || payload.isEmpty()) return null
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. MESSAGE_DESCRIPTOR gets the index that the when
    // branch compares against by being added to OBJ_DESCRIPTOR.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // Stays null when the object has no Message member. If Message appears twice, each occurrence
    // assigns, so the last one wins.
    var message: String? = null
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Yields the index of a descriptor registered in OBJ_DESCRIPTOR, or null at the end of
            // the object. Any other result is a name not registered there, and skipValue consumes
            // its whole value, nested objects included.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return message
}

/**
 * Like the four classes below, it holds no state, so the dispatchers create a fresh instance for
 * each error.
 */
internal class InternalServiceErrorExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServiceErrorException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) = InternalServiceErrorException(deserializeErrorMessage(payload))
}

internal class InvalidRequestExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidRequestException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) = InvalidRequestException(deserializeErrorMessage(payload))
}

internal class InvalidStateExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidStateException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) = InvalidStateException(deserializeErrorMessage(payload))
}

internal class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) = ResourceNotFoundException(deserializeErrorMessage(payload))
}

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) = ServiceQuotaExceededException(deserializeErrorMessage(payload))
}
