package com.rallenia.obteto.local.service

/**
 * Receives an xbrid package upgrade offer from GlobalSettingService.checkXbridUpgrade.
 */
interface XbridUpgradeCallback {
    fun goUpgrade(env: String, version: String, url: String, md5: String)
}
