// Stand-in for the runtime package that the serde files import: the HTTP request and response parts they touch.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.util.TreeMap

/**
 * Only POST is defined in this stub, while the runtime's HttpMethod also has GET, PUT, DELETE and
 * others.
 */
enum class HttpMethod { POST }

sealed class HttpBody {
    object Empty : HttpBody()
    class Bytes(val bytes: ByteArray) : HttpBody()

    companion object {
        fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess() = value in 200..299

class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    operator fun get(name: String): String? = values[name]

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)
