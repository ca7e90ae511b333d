package com.rallenia.obteto.local

import android.text.TextUtils
import com.rallenia.obteto.local.googleMap.fragment.MapTabFragment
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import utils.AppBackForegroundCutUtil
import utils.UserInfoServiceManager

internal fun runMainThreadIdleTasks(activity: MainNewActivity) {
        // Intent extras from an outside link skip the cold-launch handling.
        if (TextUtils.isEmpty(activity.intent.getStringExtra("outsidelink_intent_key_from"))) {
            AppBackForegroundCutUtil.instance.handleColdLaunch()
        }
        activity.prepareWebView()
        activity.onOldUserGiftCheck()
        activity.handleOutlinkEvent()

        activity.tryRequestMap()
        // Callbacks queued before this point run once, then the list is cleared so a later pass
        // won't run them again.
        activity.prepareUnityCallbacks.forEach { it.invoke() }
        activity.prepareUnityCallbacks.clear()
        MapTabFragment.preloadMap(activity)
        // Mall tips load only when the whitelist check passes.
        UserInfoServiceManager.checkEntranceWhiteList { if (it) activity.getMallTips() }
        // The server's rating switch was asked nowhere, so checkAndShowReviewsDialog (home, posts, likes, push
        // hints) never found it on; the home page asks it with its other per-user checks.
        InAppReviewsManager.requestReviewSwitch()
    }
