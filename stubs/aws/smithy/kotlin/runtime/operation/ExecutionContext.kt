// Stand-in for the runtime package that the serde files import: the context handed to each serializer.
package aws.smithy.kotlin.runtime.operation

/**
 * Empty here; the runtime context carries attributes.
 */
class ExecutionContext
