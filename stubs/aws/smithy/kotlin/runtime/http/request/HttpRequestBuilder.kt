// Stand-in for the runtime package that the serde files import: the request that an operation serializer fills.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class HttpRequestBuilder {
    var method: HttpMethod? = null
    val url = UrlBuilder()
    val headers = Headers()
    var body: HttpBody = HttpBody.Empty

    class UrlBuilder {
        val path = PathBuilder()
    }

    class PathBuilder {
        var encoded = ""
    }
}

fun HttpRequestBuilder.url(block: HttpRequestBuilder.UrlBuilder.() -> Unit) = url.block()
