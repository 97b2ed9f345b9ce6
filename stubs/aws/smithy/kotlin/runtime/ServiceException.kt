// Stand-in for the runtime package that the serde files import: the error metadata of a failed call.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var errorMessage: String? = null
    var requestId: String? = null
    var response: HttpResponse? = null
}
