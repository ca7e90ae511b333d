/*
 * Base for the live room service, combining ZapService with ILiveRoom's block-status query. Its
 * companion holds the intent extra keys, the integer from-scene codes, and the service and action
 * names that callers use to reach it.
 */
package com.rallenia.obteto.yac.aninterface

import com.rallenia.obteto.yac.core.zap.ZapService

/**
 * queryUserBlockStatus from ILiveRoom is not implemented here, so a subclass must provide it.
 */
abstract class ILiveRoomService: ZapService(),ILiveRoom {

    companion object {
        /** intent params：业务类型 */
        const val INTENT_ROOM_BIZ_TYPE = "roomBizType"

        /** intent params: 房间类型 */
        const val INTENT_ROOM_TYPE = "roomType"
        /**
         * Intent extra keys for the prepare, create and into responses; they have no accompanying
         * comments, so the extras they carry are known only by these names.
         */
        const val INTENT_ROOM_PREPARE_RESPONSE = "prepareResponse"
        const val INTENT_ROOM_CREATE_RESPONSE = "createResponse"
        const val INTENT_ROOM_INTO_RESPONSE = "intoResponse"
        const val INTENT_ROOM_ID = "roomId"

        /* 活动 ID*/
        const val INTENT_SHOW_ID = "showId"
        /* 进入房间的类型 */
        const val INTENT_ROOM_INTO_TYPE = "intoType"
        /* Intent： 游戏id */
        const val INTENT_GAME_ID = "gameId"


        /** intent params */
        const val FROM_SCENE = "fromScene"

        /* 默认方式进入 */
        const val FROM_SCENE_DEFAULT = 0

        /* 从外部创建房间的页面进入 */
        const val FROM_SCENE_LIVE_CREATE = 1

        /* 从准备页进入 */
        const val FROM_SCENE_PREPARE = 2

        /* 通过内部悬浮窗进入直播间 */
        const val FROM_SCENE_FLOATING = 3

        /* 服务名称 */
        const val SERVICE_NAME ="LiveRoomService"
        /*初始化直播间配置*/
        const val ACTION_INIT_LIVE_CONFIG ="initConfig"

        /*进入直播间的Action*/
        const val ACTION_ENTER_LIVE ="voiceroom_page"

        /*进入直播间的举报主题 Action*/
        const val ACTION_ENTER_LIVE_REPORT_TOPIC ="live_report_topic"

        /*创建直播间的Action*/
        const val ACTION_LIVE_CREATE ="create_voiceroom_page"
    }

}
