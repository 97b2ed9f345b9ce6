/*
 * A runnable walkthrough of the CreateService round trip. It builds a nested request with
 * builders, serializes it, and prints the method, path, content type and JSON body. It then
 * decodes a canned 200 body and a canned error body. The HttpCall made by call has an empty body,
 * so the byte array passed to deserialize is the only payload the deserializer reads.
 */
package aws.sdk.kotlin.services.apprunner.example

import aws.sdk.kotlin.services.apprunner.model.*
import aws.sdk.kotlin.services.apprunner.serde.CreateServiceOperationDeserializer
import aws.sdk.kotlin.services.apprunner.serde.CreateServiceOperationSerializer
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

fun main() {
    val context = ExecutionContext()
    val input = CreateServiceRequest.Builder().apply {
        serviceName = "web"
        sourceConfiguration = SourceConfiguration.Builder().apply {
            codeRepository = CodeRepository.Builder().apply {
                repositoryUrl = "https://example.com/repo"
                sourceCodeVersion = SourceCodeVersion.Builder().apply { type = SourceCodeVersionType.Branch; value = "main" }.build()
            }.build()
        }.build()
    }.build()
    val request = CreateServiceOperationSerializer().serialize(context, input)
    println("${request.method} ${request.url.path.encoded} Content-Type: ${request.headers["Content-Type"]}")
    // The serializer's body is cast to HttpBody.Bytes so it can be printed as text.
    println(String((request.body as HttpBody.Bytes).bytes))

    // This body omits ServiceUrl and AutoScalingConfigurationSummary. The readers fill only the
    // members they find.
    val ok = """{"OperationId":"op-1","Service":{"ServiceArn":"arn:svc","ServiceName":"web","Status":"RUNNING",""" +
        """"SourceConfiguration":{"CodeRepository":{"RepositoryUrl":"https://example.com/repo","SourceCodeVersion":{"Type":"BRANCH","Value":"main"}}}}}"""
    val response = CreateServiceOperationDeserializer().deserialize(context, call(200), ok.toByteArray())
    println("operation ${response.operationId}: ${response.service.serviceArn} ${response.service.status.value} ${response.service.sourceConfiguration.codeRepository?.repositoryUrl}")

    val error = """{"__type":"ServiceQuotaExceededException","Message":"Too many services"}"""
    try {
        // The 402 status sends this body down the error path. Its __type resolves to
        // ServiceQuotaExceededException, which the catch receives as an AppRunnerException and
        // prints with that class name and "Too many services".
        CreateServiceOperationDeserializer().deserialize(context, call(402), error.toByteArray())
    } catch (e: AppRunnerException) {
        println("${e::class.simpleName}: ${e.message}")
    }
}

private fun call(status: Int) = HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), Headers(), HttpBody.Empty))
