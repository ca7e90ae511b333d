package common.works.actuator

/**
 * 工作类型
 */
object WorkType {
    /** 排它 */
    const val TYPE_EXCLUSIVE = "TYPE_EXCLUSIVE"
    /** 独占 */
    const val TYPE_ONLY = "TYPE_ONLY"
}
