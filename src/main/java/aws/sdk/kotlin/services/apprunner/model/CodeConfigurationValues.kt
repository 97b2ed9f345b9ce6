/*
 * Build settings for source code. runtime is required, while the build command, start command and
 * port are optional strings. build() rejects a null runtime through requireNotNull.
 */
package aws.sdk.kotlin.services.apprunner.model

class CodeConfigurationValues private constructor(builder: Builder) {
    val runtime: Runtime = requireNotNull(builder.runtime) { "A non-null value must be provided for runtime" }
    val buildCommand: String? = builder.buildCommand
    val startCommand: String? = builder.startCommand
    val port: String? = builder.port

    class Builder {
        var runtime: Runtime? = null
        var buildCommand: String? = null
        var startCommand: String? = null
        var port: String? = null

        fun build(): CodeConfigurationValues = CodeConfigurationValues(this)

        internal fun correctErrors(): Builder {
            // The placeholder runtime lets build() succeed when no runtime was read.
            if (runtime == null) runtime = Runtime.SdkUnknown("no value provided")
            return this
        }
    }
}
