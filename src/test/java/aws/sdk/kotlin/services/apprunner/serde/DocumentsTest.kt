/*
 * Unit tests that feed literal JSON to the document deserializers through a JsonDeserializer and
 * check each model field. They cover plain strings, enum mapping, epoch-second timestamps, nested
 * structs and partial objects. The last test adds members the model does not know and enum values
 * it does not list.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.time.Instant

class DocumentsTest {
    /**
     * Each call builds a fresh reader, so the same JSON string can be read by more than one
     * deserializer.
     */
    private fun reader(json: String) = JsonDeserializer(json.toByteArray())

    /**
     * CreatedAt is whole epoch seconds, decoded to Instant.ofEpochSecond(1700000000). ProviderType
     * and Status are enum wire strings.
     */
    private val connectionJson = """{"ConnectionArn":"arn:conn","ConnectionName":"gh","CreatedAt":1700000000,"ProviderType":"GITHUB","Status":"AVAILABLE"}"""

    @Test
    fun connection() {
        val connection = deserializeConnectionDocument(reader(connectionJson))
        assertEquals("arn:conn", connection.connectionArn)
        assertEquals("gh", connection.connectionName)
        assertEquals(Instant.ofEpochSecond(1700000000), connection.createdAt)
        assertEquals(ProviderType.Github, connection.providerType)
        assertEquals(ConnectionStatus.Available, connection.status)

        // The same JSON is accepted by the summary reader, showing that Connection and
        // ConnectionSummary use the same member names for these five fields.
        val summary = deserializeConnectionSummaryDocument(reader(connectionJson))
        assertEquals("arn:conn", summary.connectionArn)
        assertEquals("gh", summary.connectionName)
        assertEquals(Instant.ofEpochSecond(1700000000), summary.createdAt)
        assertEquals(ProviderType.Github, summary.providerType)
        assertEquals(ConnectionStatus.Available, summary.status)
    }

    @Test
    fun vpcIngressConnection() {
        // The nested IngressVpcConfiguration lists VpcId before VpcEndpointId, the reverse of its
        // reader's descriptor order, so this also checks matching by name.
        val connection = deserializeVpcIngressConnectionDocument(reader(
            """{"AccountId":"123","CreatedAt":1700000000,"DeletedAt":1700000100,"DomainName":"d.example.com",""" +
                """"IngressVpcConfiguration":{"VpcId":"vpc-1","VpcEndpointId":"vpce-1"},"ServiceArn":"arn:svc","Status":"AVAILABLE",""" +
                """"VpcIngressConnectionArn":"arn:vic","VpcIngressConnectionName":"vic"}"""))
        assertEquals("123", connection.accountId)
        assertEquals(Instant.ofEpochSecond(1700000000), connection.createdAt)
        assertEquals(Instant.ofEpochSecond(1700000100), connection.deletedAt)
        assertEquals("d.example.com", connection.domainName)
        assertEquals("vpc-1", connection.ingressVpcConfiguration!!.vpcId)
        assertEquals("vpce-1", connection.ingressVpcConfiguration.vpcEndpointId)
        assertEquals("arn:svc", connection.serviceArn)
        assertEquals(VpcIngressConnectionStatus.Available, connection.status)
        assertEquals("arn:vic", connection.vpcIngressConnectionArn)
        assertEquals("vic", connection.vpcIngressConnectionName)

        // Only two members are given. The others stay absent, and the reader does not fail.
        val summary = deserializeVpcIngressConnectionSummaryDocument(reader("""{"ServiceArn":"arn:svc","VpcIngressConnectionArn":"arn:vic"}"""))
        assertEquals("arn:svc", summary.serviceArn)
        assertEquals("arn:vic", summary.vpcIngressConnectionArn)
    }

    @Test
    fun certificateValidationRecord() {
        val record = deserializeCertificateValidationRecordDocument(reader("""{"Name":"_x.example.com","Status":"PENDING_VALIDATION","Type":"CNAME","Value":"_y.acm"}"""))
        assertEquals("_x.example.com", record.name)
        assertEquals(CertificateValidationRecordStatus.PendingValidation, record.status)
        // Type is a plain string member, not an enum, so "CNAME" comes back unchanged.
        assertEquals("CNAME", record.type)
        assertEquals("_y.acm", record.value)
    }

    @Test
    fun unknownValuesAndNumericTimestamps() {
        // The unknown Extra member holds a nested Status. skipValue consumes that whole value, so
        // only the top-level Status is read.
        val connection = deserializeVpcIngressConnectionDocument(reader(
            """{"Extra":{"Nested":[1,{"Status":"DELETED"}]},"Status":"SOMETHING_NEW","CreatedAt":1.5E9,"DeletedAt":1700000000.5,"AccountId":"123"}"""))
        // An enum string the model does not list becomes SdkUnknown and keeps its raw value.
        assertTrue(connection.status is VpcIngressConnectionStatus.SdkUnknown)
        assertEquals("SOMETHING_NEW", connection.status!!.value)
        // Timestamps may be exponent or fractional numbers. 1.5E9 gives 1500000000 s, and
        // 1700000000.5 gives 1700000000 s plus 500_000_000 ns.
        assertEquals(Instant.ofEpochSecond(1500000000), connection.createdAt)
        assertEquals(Instant.ofEpochSecond(1700000000, 500_000_000), connection.deletedAt)
        assertEquals("123", connection.accountId)
    }
}
