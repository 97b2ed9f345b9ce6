// Stand-in for the runtime package that the serde files import: reads the error code, message and request id of a failed response.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

object RestJsonErrorDeserializer {
    private val NAMES = listOf("code", "__type", "message", "Message")

    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val descriptors = NAMES.map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
        val values = arrayOfNulls<String>(NAMES.size)
        if (payload != null && payload.isNotEmpty()) {
            JsonDeserializer(payload).deserializeStruct(SdkObjectDescriptor.build { descriptors.forEach { field(it) } }) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    if (index in values.indices) values[index] = deserializeString() else skipValue()
                }
            }
        }
        // A code may carry a namespace before '#' and a URI after ':'.
        val code = (headers["X-Amzn-ErrorType"] ?: values[0] ?: values[1])?.substringAfter('#')?.substringBefore(':')
        return ErrorDetails(code, values[2] ?: values[3], headers["X-Amzn-RequestId"])
    }
}
