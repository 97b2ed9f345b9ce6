/*
 * Error hierarchy for App Runner calls: an open base that extends ServiceException, and five final
 * subtypes that pass only a message, which leaves their cause null.
 */
package aws.sdk.kotlin.services.apprunner.model

import aws.smithy.kotlin.runtime.ServiceException

open class AppRunnerException(message: String? = null, cause: Throwable? = null) : ServiceException(message, cause)

class InternalServiceErrorException(message: String? = null) : AppRunnerException(message)
class InvalidRequestException(message: String? = null) : AppRunnerException(message)
class InvalidStateException(message: String? = null) : AppRunnerException(message)
class ResourceNotFoundException(message: String? = null) : AppRunnerException(message)
class ServiceQuotaExceededException(message: String? = null) : AppRunnerException(message)
