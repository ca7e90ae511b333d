package service

/**
 * 音频焦点申请相关model
 */
data class FocusReqBean(
    val audioFocusId: String,
    val level: Int = 0,
    val name: String = ""
)
