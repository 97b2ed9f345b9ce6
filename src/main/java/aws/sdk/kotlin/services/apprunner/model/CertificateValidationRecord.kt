/*
 * Holds the optional name, type, value and validation status of a certificate validation record.
 * They are gathered on the nested Builder and copied once into read-only fields by build(), and
 * any of them may stay null.
 */
package aws.sdk.kotlin.services.apprunner.model

class CertificateValidationRecord private constructor(builder: Builder) {
    val name: String? = builder.name
    val type: String? = builder.type
    val value: String? = builder.value
    val status: CertificateValidationRecordStatus? = builder.status

    class Builder {
        var name: String? = null
        var type: String? = null
        var value: String? = null
        var status: CertificateValidationRecordStatus? = null

        fun build(): CertificateValidationRecord = CertificateValidationRecord(this)

        internal fun correctErrors(): Builder = this
    }
}
