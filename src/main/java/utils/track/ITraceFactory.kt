package utils.track

/**
 * Sealed, so every implementation must live in this module's package; nothing here declares
 * members.
 */
sealed interface ITraceFactory
