/*
 * Constants for Unity materials: a per-material table of three colour settings with a membership
 * check, plus enums giving unlock types and image-path keys their wire values.
 */
package com.rallenia.obteto.local.unity.create.bean

object UnityMaterialConst {

    /**
     * 不透明度配置
     * key: 材质Id，
     * 集合第一页为透明度
     * 集合第二页为触点颜色
     * 集合第三页为替换颜色
     */
    val SKIN_FLESH_COLOR_POWER: Map<String, List<String>> = linkedMapOf(
        //背部肉
        "61c14f3d557d0ad08f08a1bc" to mutableListOf("1.12", "#FFFFFF", "#FFFFFF"),
        //胳膊、腿、背颜色
        "61c14f93557d0ad08f08a1bd" to mutableListOf("1.1", "#FFFDF0", "#FEFFF0")
    )

    /**
     * Returns false for null or for any id not among the table's keys, since the map holds only
     * the listed non-null ids.
     */
    fun isSkinFleshColor(colorAssetId: String?): Boolean {
        return SKIN_FLESH_COLOR_POWER.containsKey(colorAssetId)
    }

    /**
     * 解锁项类型
     *  1：衣服
        2：道具
        3：场景
        4：脸
        5：动作
        6：换色/贴花
        7：贴纸
        8：皮肤肉色
        24：衣服vip
     */
    enum class UnityBizType(val value: Int) {
        /**
         * Values are not contiguous (CLOTHES_VIP is 24), so map by value, not ordinal.
         */
        CLOTHES(1),
        PROP(2),
        SCENE(3),
        FACE(4),
        STATE(5),
        COLOR(6),
        STICKER(7),
        SKIN(8),
        CLOTHES_VIP(24)
    }

    enum class UnitImageKey(val value: String) {
        A_POSE_PATH("a_pose_path"),
        HEAD_PATH("head_path"),
        EMPTY_STATE_PATH("empty_state_path"),
        HAS_STATE_PATH("has_state_path"),
        TOY_CARD_PATH("toy_card_path"),
        A_POSE_PART_3D("a_pose_part_3d"),
        COLLOCATION_PATH("collocation_path")
    }
}
