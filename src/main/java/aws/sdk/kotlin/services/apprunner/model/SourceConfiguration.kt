/*
 * Wraps an optional code repository. An empty Builder produces an instance whose codeRepository is
 * null.
 */
package aws.sdk.kotlin.services.apprunner.model

class SourceConfiguration private constructor(builder: Builder) {
    val codeRepository: CodeRepository? = builder.codeRepository

    class Builder {
        var codeRepository: CodeRepository? = null

        fun build(): SourceConfiguration = SourceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
