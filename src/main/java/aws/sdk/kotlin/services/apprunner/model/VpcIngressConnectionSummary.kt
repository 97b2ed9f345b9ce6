/*
 * Minimal summary that links a service ARN to a VPC ingress connection ARN. Both are optional and
 * are copied from the Builder by build().
 */
package aws.sdk.kotlin.services.apprunner.model

class VpcIngressConnectionSummary private constructor(builder: Builder) {
    val serviceArn: String? = builder.serviceArn
    val vpcIngressConnectionArn: String? = builder.vpcIngressConnectionArn

    class Builder {
        var serviceArn: String? = null
        var vpcIngressConnectionArn: String? = null

        fun build(): VpcIngressConnectionSummary = VpcIngressConnectionSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
