/*
 * Lifecycle states a ZapService tracks; onRoute moves it from Initialize to Running.
 */
package zap

enum class Status {
    Initialize, Running, Stopped
}
