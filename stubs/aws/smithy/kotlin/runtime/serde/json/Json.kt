// Stand-in for the runtime package that the serde files import: JSON through Gson's streaming reader and writer.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.StringWriter
import java.math.BigDecimal

class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName get() = traits.filterIsInstance<JsonSerialName>().first().name

class JsonSerializer : Serializer, StructSerializer {
    private val buffer = StringWriter()
    private val writer = JsonWriter(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        writer.beginObject()
        return this
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        writer.name(descriptor.serialName).value(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, writeValue: (Serializer) -> Unit) {
        writer.name(descriptor.serialName)
        writeValue(this)
    }

    override fun endStruct() {
        writer.endObject()
    }

    fun toByteArray(): ByteArray {
        writer.flush()
        return buffer.toString().toByteArray()
    }
}

// One reader over the whole payload: a nested struct is read where the outer loop stands.
class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val reader = JsonReader(payload.inputStream().reader())

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        reader.beginObject()
        return object : FieldIterator {
            override fun findNextFieldIndex(): Int? {
                if (!reader.hasNext()) {
                    reader.endObject()
                    return null
                }
                val name = reader.nextName()
                return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: -1
            }

            override fun skipValue() = reader.skipValue()
            override fun deserializeString(): String = reader.nextString()
            override fun deserializeInt() = reader.nextInt()
            override fun deserializeBoolean() = reader.nextBoolean()

            // The format is ignored; the runtime also parses ISO-8601 and RFC-5322 text.
            override fun deserializeInstant(format: TimestampFormat): Instant {
                val seconds = BigDecimal(reader.nextString())
                return Instant.ofEpochSecond(seconds.toLong(), seconds.remainder(BigDecimal.ONE).movePointRight(9).toLong())
            }
        }
    }
}
