package utils.track

/**
 * Each create call returns a new trace instance rather than a shared one.
 */
class PerformanceMonitoringFactory : ITraceFactory {

    override fun create(): ITrace {
        return FirebaseFerfMonitorTrace()
    }
}

/**
 * Makes the trace implementation PerfMonitorProxy forwards to. Sealed, so every implementation
 * lives in this file.
 */
sealed interface ITraceFactory {
    fun create(): ITrace
}
