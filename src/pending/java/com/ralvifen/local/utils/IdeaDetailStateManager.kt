/*
 * Holds shared state for a status detail screen and sends its page tracking events through
 * LocalTrack. Callers read and set the visibility flags, the comment nesting depth and a click
 * counter on the lazily created instance. The counter sets limitReached once it reaches 10, and
 * setting limitReached back to false resets the counter. The tracking methods build a PageParams,
 * add only the parameters that differ from their default arguments, and log the result as JSON.
 */
package com.ralvifen.local.utils

import android.text.TextUtils
import com.ralvifen.track.LocalTrack
import kotlin.jvm.JvmField
import unnamed.IdeaDetailEvent

class IdeaDetailStateManager {

    companion object {
        @JvmStatic
        val instance: IdeaDetailStateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IdeaDetailStateManager() }
    }

    var visible: Boolean = false
    var active: Boolean = false
    var paused: Boolean = false
    var clickCount: Int = 0
        private set
    private val threshold: Int = 10
    /**
     * Setting true keeps the current count, while setting false resets clickCount to 0.
     */
    var limitReached: Boolean = false
        set(value) {
            field = value
            if (!value) {
                clickCount = 0
            }
        }
    @JvmField
    var listener: IdeaDetailEvent? = null
    val userIds: MutableList<String> = mutableListOf()
    var commentHost: Boolean = false
    var depth: Int = 0


    /**
     * Keeps at most one id: any earlier entry is removed first, so the list holds only the latest
     * userId.
     */
    fun addUserId(userId: String) {
        if (userIds.size > 0) {
            userIds.clear()
        }
        userIds.add(userId)
    }

    /**
     * The value "-1" (or 0 for thumbUpNum) means the parameter is left out. Any other action_id
     * adds an action_id parameter whose value is always "comment".
     */
    fun trackFriendDetail(card: String, author_id: String = "-1", action_id: String = "-1", comment_user_id: String = "-1", thumbUpNum:Int = 0) {
        val page = LocalTrack.PageParams()
        page.withPage("PageStatusDetailFriend")
        page.withCard(card)
        if (!TextUtils.equals("-1", author_id)) {
            page.withParam("author_id", author_id)
        }
        if (!TextUtils.equals("-1", action_id)) {
            page.withParam("action_id", "comment")
        }
        if (!TextUtils.equals("-1", comment_user_id)) {
            page.withParam("comment_user_id", comment_user_id)
        }
        if (thumbUpNum != 0) {
            page.withParam("thumb_up_num", thumbUpNum)
        }
        page.withParam("previous_page", "PageGroupSpace")
        LocalTrack.instance.clickWidgetLogged(page.toJson())
    }

    fun trackHostDetail(card: String, action_id: String = "-1", comment_user_id: String = "-1") {
        val page = LocalTrack.PageParams()
        page.withPage("PageStatusDetailHost")
        page.withCard(card)
        if (!TextUtils.equals("-1", action_id)) {
            page.withParam("action_id", "comment")
        }
        if (!TextUtils.equals("-1", comment_user_id)) {
            page.withParam("comment_user_id", comment_user_id)
        }
        LocalTrack.instance.clickWidgetLogged(page.toJson())
    }

    fun incrementDepth() {
        depth ++
    }

    /**
     * Depth moves by one per call with no lower or upper bound.
     */
    fun decrementDepth() {
        depth --
    }

    fun trackCommentDetail(author_id: String) {
        // commentHost picks the host or friend page name, and author_id is only sent for the
        // friend page.
        if (commentHost) {
            LocalTrack.instance.exposePageLogged(LocalTrack.PageParams().apply { withPage("PageStatusCommentDetailHost"); withParam("is_now", true) }.toJson())
        } else {
            LocalTrack.instance.exposePageLogged(LocalTrack.PageParams().apply { withPage("PageStatusCommentDetailFriend"); withParam("author_id", author_id) }.toJson())
        }
    }


    fun onTrackSent(count: Int) {

    }

    /**
     * 是否达到限制且活跃
     */
    fun isLimitReachedAndActive(): Boolean {
        return limitReached && active
    }

    /**
     * 增加点击计数，达到阈值自动标记 limitReached
     */
    fun incrementClickCount() {
        // For example, the tenth call sets limitReached. Later calls keep counting past 10 until
        // limitReached is set to false.
        clickCount++
        if (clickCount >= threshold) {
            limitReached = true
        }
    }
}
