/*
 * Holds one PerfMonitorProxy, created lazily on first access of pmTrace.
 */
package utils.track

val pmTrace: PerfMonitorProxy by lazy {
	PerfMonitorProxy()
}
