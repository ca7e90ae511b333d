/*
 * Maps action type strings to enum constants, with EMPTY_ACTION as the fallback when nothing
 * matches.
 */
package service.banner

// 互动气泡动作类型
enum class InteractiveType(val value: String) {

    EMPTY_ACTION("empty_action"),         // 未知Action
    EMOTION_ACTION("emotional_motion"),   // 情绪动作
    URGE_ACTION("hurry_motion"),          // 催促动作
    POSTURE_ACTION("posture_motion"),     // 姿势动作
    TOGETHER_ACTION("together_motion"),   // 同屏互动动作
    BACKGROUND_ACTION("background_motion"), // 背景动作
}

/**
 * Compares case-insensitively, so a null, empty or unknown name returns EMPTY_ACTION.
 */
fun getInteractiveType(typeName: String?): InteractiveType {
    InteractiveType.values().forEach {
        if (it.value.equals(typeName, true)) {
            return it
        }
    }

    return InteractiveType.EMPTY_ACTION
}
