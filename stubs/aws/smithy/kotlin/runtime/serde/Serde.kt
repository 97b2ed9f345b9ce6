// Stand-in for the runtime package that the serde files import: format-neutral descriptors, readers and writers.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * This stub has six kinds, while the runtime's SerialKind also covers lists, maps, longs and more.
 */
enum class SerialKind { String, Integer, Boolean, Timestamp, Enum, Struct }

interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    var index = 0
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit) = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
}

interface FieldIterator {
    fun findNextFieldIndex(): Int?
    fun skipValue()
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeBoolean(): Boolean
    fun deserializeInstant(format: TimestampFormat): Instant
}

fun Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> Unit) = deserializeStruct(descriptor).block()

/**
 * This stub's Serializer can only begin structs; the runtime's also writes strings, numbers, lists
 * and maps.
 */
interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, writeValue: (Serializer) -> Unit)
    fun endStruct()
}

fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) = beginStruct(descriptor).apply(block).endStruct()

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) = field(descriptor) { serializeFn(it, value) }
