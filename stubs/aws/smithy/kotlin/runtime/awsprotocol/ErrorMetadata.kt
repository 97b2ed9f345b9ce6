// Stand-in for the runtime package that the serde files import: puts a failed response's error details on an exception.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

fun HttpResponse.withPayload(payload: ByteArray?) = HttpResponse(status, headers, HttpBody.fromBytes(payload))

fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.response = response
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.requestId = errorDetails?.requestId
}

@JvmName("setAseErrorMetadataOnReceiver")
fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) = setAseErrorMetadata(this, response, errorDetails)
