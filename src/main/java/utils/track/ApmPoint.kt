/*
 * Pairs an operation name with its session id for trace events.
 */
package utils.track

data class ApmPoint(val opName: String, val opSessionId: String)
