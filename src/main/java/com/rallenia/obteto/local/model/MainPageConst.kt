package com.rallenia.obteto.local.model

object MainPageConst {

	const val MAIN_SATRT_HOME = "home_page"
	const val MAIN_SATRT_REGISTER = "register"
	const val MAIN_PAGE_MAP = "map_tab"
	const val MAIN_PAGE_CHAT = "chat_list_page"
	const val MAIN_PAGE_SHOWOFF = "show_off"
	const val MAIN_PAGE_REGISTER = "main_register_page"
	const val ARG_CREATE_HOME_PAGE = "homePageState"
	const val ARG_USER_REGISTER_FLOW_BLOCKING_PHASE = "registerFlowBlockingPhase"
	const val ARG_USER_ID = "userId"
	const val ARG_USER_NAME = "userName"
}
