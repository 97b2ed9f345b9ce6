/*
 * Holds an optional VPC id and VPC endpoint id for ingress. build() copies them from the Builder
 * into read-only fields, and neither is required.
 */
package aws.sdk.kotlin.services.apprunner.model

class IngressVpcConfiguration private constructor(builder: Builder) {
    val vpcId: String? = builder.vpcId
    val vpcEndpointId: String? = builder.vpcEndpointId

    class Builder {
        var vpcId: String? = null
        var vpcEndpointId: String? = null

        fun build(): IngressVpcConfiguration = IngressVpcConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
