/*
 * Integer status codes for a Work; after a pass, only RETRY keeps a work queued.
 */
package common.works

/**
 * 工作执行状态
 */
object WorkStatus {
    const val PENDING = 0
    const val RETRY = 1
    const val COMPLETED = 2
    const val FAILED = 3
}
