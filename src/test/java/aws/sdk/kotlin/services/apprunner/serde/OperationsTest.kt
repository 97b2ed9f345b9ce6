/*
 * Tests whole operations. Each serializer is checked for method, path, content type and exact JSON
 * body. Each deserializer is fed a status, optional headers and a body through the call helper.
 * sourceConfiguration() and sourceJson describe the same data twice, as builder input and as
 * expected wire text. responseJson embeds sourceJson, so request and response share that data. The
 * error tests cover the three places a code can come from, plus the fallback for unmodeled or
 * unparseable errors. The last test covers successes with no body.
 */
package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.*
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class OperationsTest {
    private val context = ExecutionContext()

    /**
     * Builds a call whose response has the given status and headers but an empty body. The tests
     * pass the body separately as the payload argument, and that is what the deserializers read.
     */
    private fun call(status: Int, vararg headers: Pair<String, String>) =
        HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), Headers().apply { headers.forEach { setMissing(it.first, it.second) } }, HttpBody.Empty))

    /**
     * Decodes the serialized request body as text, assuming the serializer produced an
     * HttpBody.Bytes.
     */
    private fun body(request: HttpRequestBuilder) = String((request.body as HttpBody.Bytes).bytes)

    private fun sourceConfiguration() = SourceConfiguration.Builder().apply {
        codeRepository = CodeRepository.Builder().apply {
            repositoryUrl = "https://example.com/repo"
            sourceCodeVersion = SourceCodeVersion.Builder().apply { type = SourceCodeVersionType.Branch; value = "main" }.build()
            codeConfiguration = CodeConfiguration.Builder().apply {
                configurationSource = ConfigurationSource.Api
                codeConfigurationValues = CodeConfigurationValues.Builder().apply {
                    // Runtime is assigned first here, yet sourceJson expects BuildCommand, Port,
                    // Runtime, StartCommand. Output order comes from the serializer, not from the
                    // order the builder was filled.
                    runtime = Runtime.Python311; buildCommand = "make"; startCommand = "run"; port = "8080"
                }.build()
            }.build()
            sourceDirectory = "app"
        }.build()
    }.build()

    /**
     * Starts with a key rather than a brace so it can be spliced into both the request and the
     * response objects. Branch, Api and Python311 appear as "BRANCH", "API" and "PYTHON_311".
     */
    private val sourceJson = """"SourceConfiguration":{"CodeRepository":{"RepositoryUrl":"https://example.com/repo",""" +
        """"SourceCodeVersion":{"Type":"BRANCH","Value":"main"},"CodeConfiguration":{"CodeConfigurationValues":""" +
        """{"BuildCommand":"make","Port":"8080","Runtime":"PYTHON_311","StartCommand":"run"},"ConfigurationSource":"API"},"SourceDirectory":"app"}}"""

    /**
     * Service members appear in a different order from deserializeServiceDocument's descriptors,
     * with AutoScalingConfigurationSummary last, so the response check also shows name-based
     * matching.
     */
    private val responseJson = """{"OperationId":"op-1","Service":{"ServiceArn":"arn:svc","ServiceName":"web","ServiceUrl":"web.example.com",""" +
        """"Status":"RUNNING",$sourceJson,"AutoScalingConfigurationSummary":{"AutoScalingConfigurationArn":"arn:asc","AutoScalingConfigurationRevision":2}}}"""

    @Test
    fun createService() {
        val request = CreateServiceOperationSerializer().serialize(context, CreateServiceRequest.Builder().apply {
            serviceName = "web"; sourceConfiguration = sourceConfiguration()
        }.build())
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/", request.url.path.encoded)
        assertEquals("application/x-amz-json-1.0", request.headers["Content-Type"])
        // Compared as an exact string, so any change in member order, whitespace or the omission
        // of unset members breaks this assertion.
        assertEquals("""{"ServiceName":"web",$sourceJson}""", body(request))

        val response = CreateServiceOperationDeserializer().deserialize(context, call(200), responseJson.toByteArray())
        assertEquals("op-1", response.operationId)
        val service = response.service
        assertEquals("arn:svc", service.serviceArn)
        assertEquals("web", service.serviceName)
        assertEquals("web.example.com", service.serviceUrl)
        assertEquals(ServiceStatus.Running, service.status)
        // codeRepository and codeConfiguration are nullable in the model, hence !!.
        // sourceConfiguration and autoScalingConfigurationSummary are read directly.
        val repository = service.sourceConfiguration.codeRepository!!
        assertEquals("https://example.com/repo", repository.repositoryUrl)
        assertEquals(SourceCodeVersionType.Branch, repository.sourceCodeVersion.type)
        assertEquals("main", repository.sourceCodeVersion.value)
        assertEquals("app", repository.sourceDirectory)
        assertEquals(ConfigurationSource.Api, repository.codeConfiguration!!.configurationSource)
        assertEquals(Runtime.Python311, repository.codeConfiguration.codeConfigurationValues!!.runtime)
        assertEquals("run", repository.codeConfiguration.codeConfigurationValues.startCommand)
        assertEquals("arn:asc", service.autoScalingConfigurationSummary.autoScalingConfigurationArn)
        assertEquals(2, service.autoScalingConfigurationSummary.autoScalingConfigurationRevision)
    }

    @Test
    fun updateService() {
        val request = UpdateServiceOperationSerializer().serialize(context, UpdateServiceRequest.Builder().apply {
            serviceArn = "arn:svc"; sourceConfiguration = sourceConfiguration()
        }.build())
        // Looks the header up as "content-type", while createService uses "Content-Type". The
        // assertion therefore depends on header names being case-insensitive.
        assertEquals("application/x-amz-json-1.0", request.headers["content-type"])
        assertEquals("""{"ServiceArn":"arn:svc",$sourceJson}""", body(request))

        // The CreateService response fixture is reused because this response carries the same
        // OperationId and Service members.
        val response = UpdateServiceOperationDeserializer().deserialize(context, call(200), responseJson.toByteArray())
        assertEquals("op-1", response.operationId)
        assertEquals("arn:svc", response.service.serviceArn)
        assertEquals("main", response.service.sourceConfiguration.codeRepository!!.sourceCodeVersion.value)
    }

    @Test
    fun updateDefaultAutoScalingConfiguration() {
        val serializer = UpdateDefaultAutoScalingConfigurationOperationSerializer()
        val request = serializer.serialize(context, UpdateDefaultAutoScalingConfigurationRequest.Builder().apply { autoScalingConfigurationArn = "arn:asc" }.build())
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("""{"AutoScalingConfigurationArn":"arn:asc"}""", body(request))
        // An empty request serializes to "{}", so an unset autoScalingConfigurationArn is left out
        // rather than written as null.
        assertEquals("{}", body(serializer.serialize(context, UpdateDefaultAutoScalingConfigurationRequest.Builder().build())))

        // IsDefault is asserted through the property named default, and
        // AutoScalingConfigurationRevision is a JSON integer read as 3.
        val json = """{"AutoScalingConfiguration":{"AutoScalingConfigurationArn":"arn:asc","AutoScalingConfigurationName":"high",""" +
            """"AutoScalingConfigurationRevision":3,"CreatedAt":1700000000,"HasAssociatedService":true,"IsDefault":true,"Status":"ACTIVE"}}"""
        val configuration = UpdateDefaultAutoScalingConfigurationOperationDeserializer().deserialize(context, call(200), json.toByteArray()).autoScalingConfiguration
        assertEquals("arn:asc", configuration.autoScalingConfigurationArn)
        assertEquals("high", configuration.autoScalingConfigurationName)
        assertEquals(3, configuration.autoScalingConfigurationRevision)
        assertEquals(java.time.Instant.ofEpochSecond(1700000000), configuration.createdAt)
        assertEquals(true, configuration.hasAssociatedService)
        assertEquals(true, configuration.default)
        assertEquals(AutoScalingConfigurationStatus.Active, configuration.status)
    }

    @Test
    fun errorResponsesThrowTheirModeledException() {
        // The error type comes only from the X-Amzn-ErrorType header. The text after the colon is
        // dropped, giving errorCode "InvalidStateException", and the body supplies just the
        // message.
        val byHeader = assertThrows<InvalidStateException> {
            UpdateServiceOperationDeserializer().deserialize(context,
                call(400, "X-Amzn-ErrorType" to "InvalidStateException:http://x/", "X-Amzn-RequestId" to "req-1"),
                """{"Message":"not now"}""".toByteArray())
        }
        assertEquals("not now", byHeader.message)
        assertEquals("InvalidStateException", byHeader.errorCode)
        assertEquals("req-1", byHeader.requestId)

        // With no error header, the code comes from __type. The namespace before # is dropped,
        // giving "ServiceQuotaExceededException".
        val byType = assertThrows<ServiceQuotaExceededException> {
            CreateServiceOperationDeserializer().deserialize(context, call(402, "X-Amzn-RequestId" to "req-2"),
                """{"__type":"ns.x#ServiceQuotaExceededException","Message":"too many"}""".toByteArray())
        }
        assertEquals("too many", byType.message)
        assertEquals("ServiceQuotaExceededException", byType.errorCode)
        assertEquals("req-2", byType.requestId)

        // A lowercase "code" key with no headers is enough to reach the ResourceNotFoundException
        // branch of throwUpdateDefaultAutoScalingConfigurationError. The capitalized Message is
        // read by deserializeErrorMessage.
        val notFound = assertThrows<ResourceNotFoundException> {
            UpdateDefaultAutoScalingConfigurationOperationDeserializer().deserialize(context, call(404),
                """{"code":"ResourceNotFoundException","Message":"gone"}""".toByteArray())
        }
        assertEquals("gone", notFound.message)
    }

    @Test
    fun unmodeledOrUnreadableErrorsThrowAppRunnerException() {
        // ThrottlingException has no modeled class. Its lowercase "message" still becomes the
        // exception message through the parsed error details.
        val unmodeled = assertThrows<AppRunnerException> {
            UpdateDefaultAutoScalingConfigurationOperationDeserializer().deserialize(context, call(429),
                """{"__type":"ThrottlingException","message":"slow down"}""".toByteArray())
        }
        // Compares exact classes because assertThrows would also accept any subclass, such as
        // ResourceNotFoundException.
        assertEquals(AppRunnerException::class, unmodeled::class)
        assertEquals("slow down", unmodeled.message)
        assertEquals("ThrottlingException", unmodeled.errorCode)

        val unreadable = assertThrows<AppRunnerException> {
            // "<html>" is not JSON, so error parsing itself fails, and the wrapper exception
            // carries that failure as its cause.
            CreateServiceOperationDeserializer().deserialize(context, call(500), "<html>".toByteArray())
        }
        assertEquals("Failed to parse response as 'awsJson1_0' error", unreadable.message)
        assertNotNull(unreadable.cause)
    }

    @Test
    fun successWithoutBodyStillBuilds() {
        // A 200 with a null payload skips body parsing. Required strings come back as "", and a
        // required enum reports the value "no value provided".
        val response = CreateServiceOperationDeserializer().deserialize(context, call(200), null)
        assertEquals("", response.operationId)
        assertEquals("no value provided", response.service.status.value)
        assertEquals("", UpdateServiceOperationDeserializer().deserialize(context, call(200), null).service.serviceArn)
        // The nested configuration is still built and non-null, with its optional arn left null.
        assertNull(UpdateDefaultAutoScalingConfigurationOperationDeserializer().deserialize(context, call(200), null).autoScalingConfiguration.autoScalingConfigurationArn)
    }
}
