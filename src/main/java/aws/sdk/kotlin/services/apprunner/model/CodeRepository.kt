/*
 * Describes a code repository. It needs a URL and a source code version, and it may carry a code
 * configuration and a source directory. build() throws if either required field is missing, unless
 * correctErrors ran first.
 */
package aws.sdk.kotlin.services.apprunner.model

class CodeRepository private constructor(builder: Builder) {
    val repositoryUrl: String = requireNotNull(builder.repositoryUrl) { "A non-null value must be provided for repositoryUrl" }
    val sourceCodeVersion: SourceCodeVersion = requireNotNull(builder.sourceCodeVersion) { "A non-null value must be provided for sourceCodeVersion" }
    val codeConfiguration: CodeConfiguration? = builder.codeConfiguration
    val sourceDirectory: String? = builder.sourceDirectory

    class Builder {
        var repositoryUrl: String? = null
        var sourceCodeVersion: SourceCodeVersion? = null
        var codeConfiguration: CodeConfiguration? = null
        var sourceDirectory: String? = null

        fun build(): CodeRepository = CodeRepository(this)

        internal fun correctErrors(): Builder {
            if (repositoryUrl == null) repositoryUrl = ""
            // A missing version becomes a nested default that is itself repaired first. Its type
            // is SdkUnknown("no value provided") and its value is the empty string, so the
            // repository can still be built.
            if (sourceCodeVersion == null) sourceCodeVersion = SourceCodeVersion.Builder().correctErrors().build()
            return this
        }
    }
}
