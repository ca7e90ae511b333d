package utils.track

/**
 * Each create call returns a new trace instance rather than a shared one.
 */
class PerformanceMonitoringFactory : ITraceFactory {

    override fun create(): ITrace {
        return FirebaseFerfMonitorTrace()
    }
}
