/*
 * Input for creating a service. It holds an optional name and source configuration, which are set
 * on the Builder and fixed by build(), and no field is checked for null.
 */
package aws.sdk.kotlin.services.apprunner.model

class CreateServiceRequest private constructor(builder: Builder) {
    val serviceName: String? = builder.serviceName
    val sourceConfiguration: SourceConfiguration? = builder.sourceConfiguration

    class Builder {
        var serviceName: String? = null
        var sourceConfiguration: SourceConfiguration? = null

        fun build(): CreateServiceRequest = CreateServiceRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
