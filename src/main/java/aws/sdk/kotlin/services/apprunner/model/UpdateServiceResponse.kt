/*
 * Matches the create response, for updates. operationId and service are required. correctErrors
 * fills them with an empty string and a placeholder Service whose required fields are empty
 * strings or SdkUnknown.
 */
package aws.sdk.kotlin.services.apprunner.model

class UpdateServiceResponse private constructor(builder: Builder) {
    val operationId: String = requireNotNull(builder.operationId) { "A non-null value must be provided for operationId" }
    val service: Service = requireNotNull(builder.service) { "A non-null value must be provided for service" }

    class Builder {
        var operationId: String? = null
        var service: Service? = null

        fun build(): UpdateServiceResponse = UpdateServiceResponse(this)

        internal fun correctErrors(): Builder {
            if (operationId == null) operationId = ""
            if (service == null) service = Service.Builder().correctErrors().build()
            return this
        }
    }
}
