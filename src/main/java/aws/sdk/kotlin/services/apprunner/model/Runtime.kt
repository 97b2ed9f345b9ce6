/*
 * Supported build runtimes, as twelve shared objects plus SdkUnknown. fromValue scans them in
 * declaration order for an exact, case-sensitive match. So "NODEJS_18" yields Nodejs18, while
 * "NODEJS_20" becomes SdkUnknown("NODEJS_20") and is still written back as the same text.
 */
package aws.sdk.kotlin.services.apprunner.model

sealed class Runtime(val value: String) {
    object Python3 : Runtime("PYTHON_3")
    object Python311 : Runtime("PYTHON_311")
    object Nodejs12 : Runtime("NODEJS_12")
    object Nodejs14 : Runtime("NODEJS_14")
    object Nodejs16 : Runtime("NODEJS_16")
    object Nodejs18 : Runtime("NODEJS_18")
    object Corretto8 : Runtime("CORRETTO_8")
    object Corretto11 : Runtime("CORRETTO_11")
    object Go1 : Runtime("GO_1")
    object Dotnet6 : Runtime("DOTNET_6")
    object Php81 : Runtime("PHP_81")
    object Ruby31 : Runtime("RUBY_31")
    class SdkUnknown(value: String) : Runtime(value)

    companion object {
        fun fromValue(value: String): Runtime =
            listOf(Python3, Python311, Nodejs12, Nodejs14, Nodejs16, Nodejs18, Corretto8, Corretto11, Go1, Dotnet6, Php81, Ruby31).firstOrNull { it.value == value } ?: SdkUnknown(value)
    }
}
