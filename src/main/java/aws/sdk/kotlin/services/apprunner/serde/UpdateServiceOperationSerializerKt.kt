package aws.sdk.kotlin.services.apprunner.serde

import aws.sdk.kotlin.services.apprunner.model.UpdateServiceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateServiceOperationBody(context: ExecutionContext, input: UpdateServiceRequest): ByteArray {
    val serializer = JsonSerializer()
    val SERVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceArn"))
    val SOURCECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SourceConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEARN_DESCRIPTOR)
        field(SOURCECONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.serviceArn?.let { field(SERVICEARN_DESCRIPTOR, it) }
        input.sourceConfiguration?.let { field(SOURCECONFIGURATION_DESCRIPTOR, it, ::serializeSourceConfigurationDocument) }
    }
    return serializer.toByteArray()
}
