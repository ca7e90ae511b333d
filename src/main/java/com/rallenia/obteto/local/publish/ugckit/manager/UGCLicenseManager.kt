package com.rallenia.obteto.local.publish.ugckit.manager

import android.content.Context
import com.rallenia.obteto.R
import com.tencent.ugc.TXUGCBase

/**
 * Hands the UGC SDK (video upload) its licence, from the ugc_licence_url / ugc_licence_key
 * resources.
 */
object UGCLicenseManager {

    fun setupLicense(context: Context) {
        val appContext = context.applicationContext
        TXUGCBase.getInstance().setLicence(
            appContext,
            appContext.getString(R.string.ugc_licence_url),
            appContext.getString(R.string.ugc_licence_key)
        )
    }
}
