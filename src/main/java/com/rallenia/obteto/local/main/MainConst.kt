/*
 * Defines the tab tracking keys, the home list item view types and the tab styles. It also builds
 * the ordered bottom tab list with each tab's icons, fragment class and argument builder.
 */
package com.rallenia.obteto.local.main

import android.os.Bundle
import com.rallenia.obteto.R
import com.rallenia.obteto.local.contentStream.fragment.MainStreamFragment
import com.rallenia.obteto.local.fragment.ChatFragmentNew
import com.rallenia.obteto.local.profile.ProfileDetailFragment
import utils.getMyInfo

/**
 * 首页埋点标记
 */
const val TAB_HOME = "home_tab"

const val TAB_FLOW = "newsflow_card"

const val TAB_PUBLISH = "post_card"

const val TAB_MESSAGE = "im_tab"

const val TAB_MINE = "profile_tab"


/**
 * 首页列表中的 item 类型
 */
const val MT_HOME_ITEM_UNITY = 100

const val MT_HOME_ITEM_ACTION = 101

/**
 * Room title rows span both columns in HomeGridLayoutManager.
 */
const val MT_HOME_ITEM_ROOM_TITLE = 102

const val MT_HOME_ITEM_ROOM_ITEM = 103


/**
 * The publish tab below is the one tab given TAB_STYLE_BIG.
 */
const val TAB_STYLE_NORMAL = 1
const val TAB_STYLE_BIG = 2

/**
 * Tabs in display order; every tab uses app_name as its label. The publish tab has no fragment
 * class and uses the same icon for both states.
 */
val mainTabs: List<MainTabConfig> = listOf(
    MainTabConfig(TAB_HOME, R.drawable.icon_tab_home, R.drawable.icon_tab_home_selected, R.string.app_name, MainHomeFragment::class.java, isShowRedPoint = true),
    MainTabConfig(TAB_FLOW, R.drawable.icon_tab_flow, R.drawable.icon_tab_flow_selected, R.string.app_name, MainStreamFragment::class.java, isShowRedPoint = true),
    MainTabConfig(TAB_PUBLISH, R.drawable.icon_tab_publish, R.drawable.icon_tab_publish, R.string.app_name, tabStyle = TAB_STYLE_BIG),
    MainTabConfig(TAB_MESSAGE, R.drawable.icon_tab_chat, R.drawable.icon_tab_chat_selected, R.string.app_name, ChatFragmentNew::class.java, isShowRedPoint = true),
    MainTabConfig(
        TAB_MINE,
        R.drawable.icon_tab_mine,
        R.drawable.icon_tab_mine_selected,
        R.string.app_name,
        ProfileDetailFragment::class.java,
        isShowRedPoint = true,
        buildParams = {
            bundle ->
            val params = Bundle().apply {
                // The current user's id goes in twice: nested under key_scene_create_params as
                // userId, and directly as userid, for the profile fragment.
                putString("userId", getMyInfo().userid)
            }
            bundle.putBundle("key_scene_create_params", params)
            bundle.putString("userid", getMyInfo().userid)
            bundle.putString("category", "TAB") //表明是从首页tab进入
        }),

)
