package com.rallenia.obteto.local.share.destination

/**
 * Base for destinations handled inside the app, so none needs an external app installed.
 */
abstract class SiteOnShare : BaseShare() {

    // ===============================public method ==============================
    /**
     * Whether a target app must be installed for this share.
     * @return false  In-app shares need no external app
     */
    override fun needInstall(): Boolean {
        return false
    }
}
