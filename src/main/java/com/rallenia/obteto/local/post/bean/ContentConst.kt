/*
 * Defines integer codes for post content types, display states, file types and attachment storage
 * types. It also holds two lookup tables. CT_UNITY_MAP turns a type name into a content-type code,
 * and CT_OBJ_MAP turns that code into the IContentInfo class for it. Chained, "photo" gives 0,
 * which gives ContentImageBean.
 */
package com.rallenia.obteto.local.post.bean

object ContentConst {
    /**
     * 帖子类型
     */
    const val CT_IMAGE = 0 //图片
    const val CT_LIVE = 1 //动图
    /**
     * Both CT_LIVE and CT_VIDEO map to ContentMediaBean in CT_OBJ_MAP.
     */
    const val CT_VIDEO = 2 //视频
    const val CT_EMPTY = 3 //空格
    const val CT_TEXT = 4 //文本
    const val CT_MULTIPLE = 5 //多图
    const val CT_TEAM = 201
    const val CT_EXCHANGE = 202
    const val CT_VOTE = 301
    /**
     * CT_BUZZ and the 99xx codes are missing from both maps' starting entries, so a lookup by them
     * returns null.
     */
    const val CT_BUZZ = 9007

    //以99**开头的是特定的类型
    const val CT_UNKNOW = 9901
    const val CT_FAKE_TIME = 9902
    const val CT_FAKE_PRIVATE = 9903
    const val CT_FAKE_EMPTY_FRIEND = 9904
    const val CT_FAKE_TITLE = 9905 //9905：假的段头
    const val CT_FAKE_BLOCK_RELATION = 9906 // 假的屏蔽

    /**
     * 帖子展示状态
     */
    const val CST_NORMAL = 0 //普通状态
    const val CST_DIY = 1

    /**
     * 帖子文件类型
     */
    const val FT_DEFAULT = 0
    /**
     * FT_DEFAULT and FT_NORMAL are both 0, so a file-type value of 0 cannot tell them apart.
     */
    const val FT_NORMAL = 0
    const val FT_BON = 2
    const val FT_SPACE_IMAGE= 1
    const val FT_AR_TEXT = 201
    const val FT_AR_COIN = 202
    const val FT_AR_LETSBON = 203
    const val FT_CLOUD_BOND = 204
    const val FT_BIG = 205

    /**
     * 附件存储类型
     */
    const val DT_IMAGE = 0
    /**
     * The storage codes 0 to 2 have the same values as CT_IMAGE, CT_LIVE and CT_VIDEO.
     */
    const val DT_LIVE = 1
    const val DT_VIDEO = 2

    /**
     * Both maps are mutable and live in a singleton, so a change made at runtime is seen by every
     * caller.
     */
    val CT_OBJ_MAP = mutableMapOf<Int, Class<out IContentInfo>>(
        CT_IMAGE to ContentImageBean::class.java, //图片
        CT_LIVE to ContentMediaBean::class.java, //动图
        CT_VIDEO to ContentMediaBean::class.java, //视频
        CT_EMPTY to ContentEmptyBean::class.java, //空格
        CT_TEXT to ContentTextBean::class.java, //文本
        CT_MULTIPLE to ContentMultipleInfoBean::class.java, //多图
        CT_TEAM to ContentTeamupBean::class.java,
        CT_EXCHANGE to ContentExchangeBean::class.java,
        CT_VOTE to ContentVoteBean::class.java,
    )

    val CT_UNITY_MAP = mutableMapOf<String, Int>(
        "no_text" to CT_EMPTY, //空格
        "text" to CT_TEXT, //文本
        "photo" to CT_IMAGE, //图片
        "video" to CT_VIDEO, //视频
        "live" to CT_LIVE, //动图
        "multi_photo" to CT_MULTIPLE, //多图
        "team" to CT_TEAM,
        "exchange_moment" to CT_EXCHANGE,
        "vote" to CT_VOTE,
    )
}
