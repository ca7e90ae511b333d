package utils

import com.rallenia.obteto.common.utils.fromJsonToBean
import com.rallenia.obteto.local.model.ModuleStatusBean

/**
 * The user's module status (which modules, such as floating, are limited), parsed from the
 * "module_status" JSON kept in the local user info; null when there is none.
 */
fun UserInfoServiceManager.getModuleStatusBean(): ModuleStatusBean? =
    getLocalUserInfo().moduleStatus.fromJsonToBean<ModuleStatusBean>()
