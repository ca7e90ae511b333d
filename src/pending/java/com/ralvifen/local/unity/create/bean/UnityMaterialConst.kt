/*
 * Holds constants for Unity materials: string keys for image paths, integer business-type codes,
 * and a mutable table keyed by material id that containsMaterial checks.
 */
package com.ralvifen.local.unity.create.bean

object UnityMaterialConst {

    enum class UnitImageKey(val value: String) {
        A_POSE_PATH("a_pose_path"),
        HEAD_PATH("head_path"),
        EMPTY_STATE_PATH("empty_state_path"),
        HAS_STATE_PATH("has_state_path"),
        TOY_CARD_PATH("toy_card_path"),
        A_POSE_PART_3D("a_pose_part_3d"),//穿戴身体状态A帧部位模型
        COLLOCATION_PATH("collocation_path");
    }


    enum class UnityBizType(val value: Int) {
        CLOTHES(1),//服饰及服饰套装,包括头饰、妆容、身体部位
        PROP(2),//道具，仅在播放时选中应用
        SCENE(3),//背景
        FACE(4),//头部表情
        STATE(5),//播放时动作
        COLOR(6),//地标配色
        STICKER(7),//贴纸
        SKIN(8),//整体肤色
        /**
         * The codes are not contiguous: the VIP clothing type uses 24 rather than the next value
         * after 8.
         */
        CLOTHES_VIP(24),//vip虚拟服饰
    }

    val materialConfigs = mutableMapOf(
        "61c14f3d557d0ad08f08a1bc" to mutableListOf("1.12", "#FFFFFF", "#FFFFFF"),
        "61c14f93557d0ad08f08a1bd" to mutableListOf("1.1", "#FFFDF0", "#FEFFF0")
    )

    /**
     * A null key always gives false, because the map's keys are non-null Strings.
     */
    fun containsMaterial(key: String?): Boolean {
        return materialConfigs.containsKey(key)
    }

}
