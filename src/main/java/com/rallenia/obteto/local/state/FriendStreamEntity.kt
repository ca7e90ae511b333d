/*
 * Declares the itemType contract for friend-stream list items, plus the integer codes a list can
 * compare against itemType to choose a layout.
 */
package com.rallenia.obteto.local.state

interface FriendStreamEntity {
    val itemType: Int

    companion object {
        //卡片发布
        const val TYPE_PUBLISH = 111

        //瀑布流展示数据类型
        const val TYPE_FALLS = 112

        //水平推荐离线数据
        const val TYPE_RECOMMENDED_HOR = 203

        //竖直好友推荐
        const val TYPE_RECOMMENDED_VER = 204


        /**
         * The hex codes here and below do not overlap with 111, 112, 203 or 204.
         */
        const val TYPE_EMPTY = 0X131

        //UI显示调整，增加title显示
        var TYPE_TITLE = 0X132

        //UI显示调整，增加未登录统一显示
        const val TYPE_EMPTY_NEW = 0X133


        //好友动态场景，用于显示好友动态全部查看完
        const val TYPE_END = 0x3EA

        //点赞事件回调处理
        const val TYPE_INTERACTIVE = 0x3E9

        //联网失败，重新加载
        const val TYPE_REQUEST_FAILED = 0x3EB
    }
}
