/*
 * Follows a user through friendRelationManager and acts only when the result reports
 * relationStatus 1. In that case it may show a success toast, posts a relationshipUpdate event and
 * calls the optional callback. Any other status does nothing, and a failure only shows the
 * returned message, so the callback never runs in those cases.
 */
package com.rallenia.obteto.local.profile.repo

import com.rallenia.obteto.R
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.photostudio.model.FollowResultBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import service.friend.friendRelationManager

object RelationRepo {

    /**
     * from defaults to 3 and is forwarded unchanged. callback receives relationStatus, which is
     * always 1 whenever it runs.
     */
    fun followUser(userId: String, from:Int=3,callback: ((Int) -> Unit)? = null) {
        friendRelationManager.followUser(
            userId, from,
            { bean: FollowResultBean ->
                if (bean.relationStatus == 1) {
                    // Every source except 9 gets the toast. For 9, relationStatus is already 1
                    // here, so the check below reduces to beRelationStatus != 1.
                    if (from != 9) {
                        ToastUtils.show(
                            MainApp.getInstance()
                                .getString(R.string.mine_otherprofile_center_collectsuccess)
                        )
                    } else if (bean.beRelationStatus != 1 || bean.relationStatus != 1) {
                        ToastUtils.show(
                            MainApp.getInstance()
                                .getString(R.string.mine_otherprofile_center_collectsuccess)
                        )
                    }
                    // Posted for every status-1 result, whether or not a toast was shown.
                    xEventManager.post(XBaseEvent("relationshipUpdate", true))
                    callback?.invoke(bean.relationStatus)
                }
            },
            { code, msg, bean ->
                ToastUtils.show(msg)
            })
    }

}
