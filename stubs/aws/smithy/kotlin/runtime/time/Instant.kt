// Stand-in for the runtime package that the serde files import: timestamps are java.time instants.
package aws.smithy.kotlin.runtime.time

typealias Instant = java.time.Instant

/**
 * Only epoch seconds; the runtime also has ISO_8601 and RFC_5322.
 */
enum class TimestampFormat { EPOCH_SECONDS }
