/*
 * A source code version, made of a required type and value. build() throws if either is null, and
 * correctErrors avoids that by substituting SdkUnknown("no value provided") and an empty string.
 */
package aws.sdk.kotlin.services.apprunner.model

class SourceCodeVersion private constructor(builder: Builder) {
    val type: SourceCodeVersionType = requireNotNull(builder.type) { "A non-null value must be provided for type" }
    val value: String = requireNotNull(builder.value) { "A non-null value must be provided for value" }

    class Builder {
        var type: SourceCodeVersionType? = null
        var value: String? = null

        fun build(): SourceCodeVersion = SourceCodeVersion(this)

        internal fun correctErrors(): Builder {
            if (type == null) type = SourceCodeVersionType.SdkUnknown("no value provided")
            if (value == null) value = ""
            return this
        }
    }
}
