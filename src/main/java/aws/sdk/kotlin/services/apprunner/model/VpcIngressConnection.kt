/*
 * Describes a VPC ingress connection through nine optional fields. These include the account,
 * domain, linked service ARN, creation and deletion times, ingress VPC settings and status. Values
 * are set on the nested Builder and build() copies each reference once, so reassigning a builder
 * field afterwards leaves a built object unchanged. correctErrors has no required field to fill.
 */
package aws.sdk.kotlin.services.apprunner.model

import aws.smithy.kotlin.runtime.time.Instant

class VpcIngressConnection private constructor(builder: Builder) {
    val accountId: String? = builder.accountId
    val domainName: String? = builder.domainName
    val serviceArn: String? = builder.serviceArn
    val vpcIngressConnectionArn: String? = builder.vpcIngressConnectionArn
    val vpcIngressConnectionName: String? = builder.vpcIngressConnectionName
    val createdAt: Instant? = builder.createdAt
    val deletedAt: Instant? = builder.deletedAt
    val ingressVpcConfiguration: IngressVpcConfiguration? = builder.ingressVpcConfiguration
    val status: VpcIngressConnectionStatus? = builder.status

    class Builder {
        var accountId: String? = null
        var domainName: String? = null
        var serviceArn: String? = null
        var vpcIngressConnectionArn: String? = null
        var vpcIngressConnectionName: String? = null
        var createdAt: Instant? = null
        var deletedAt: Instant? = null
        var ingressVpcConfiguration: IngressVpcConfiguration? = null
        var status: VpcIngressConnectionStatus? = null

        fun build(): VpcIngressConnection = VpcIngressConnection(this)

        internal fun correctErrors(): Builder = this
    }
}
