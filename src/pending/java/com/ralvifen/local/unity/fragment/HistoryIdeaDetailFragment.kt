/*
 * Hosts an idea detail inside the Unity space, reading user, comment, state and back-type ids from
 * the arguments built by create. Most space callbacks inherited from UnitySpaceFragment are
 * overridden as no-ops, and loading is reported as blocked. When handleShowIdeaDetail receives an
 * event, it stores it in pendingEvent2 and forwards it through sendPendingEvent with the view
 * model's current refresh state. initListener also wires a leave signal that closes the host
 * activity after 500 ms.
 */
package com.ralvifen.local.unity.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.local.unity.bean.SpaceOnRefreshBean
import com.ralvifen.local.unity.event.OnGelSpaceUpdateEvent
import com.ralvifen.local.utils.IdeaDetailStateManager
import com.ralvifen.unity.UnityPlayViewManager
import com.rallenia.obteto.R
import unnamed.IdeaDetailEvent
import utils.MainThreadHandler

/**
 * Unity 世界内的 IdeaDetail Fragment
 */
class HistoryIdeaDetailFragment : UnitySpaceFragment() {

    private var userId: String? = null
    private var commentId: String? = null
    /**
     * These default to empty, but onCreate overwrites them with whatever the arguments hold, which
     * may be null.
     */
    private var stateId: String? = ""
    private var backType: String? = ""
    private var paused = false
    private var pendingRefresh2 = false
    /**
     * Holds the latest event until sendPendingEvent forwards it, and is cleared afterwards so each
     * event is shown once.
     */
    private var pendingEvent2: IdeaDetailEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            userId = args.getString(KEY_USER_ID)
            commentId = args.getString(KEY_COMMENT_ID)
            stateId = args.getString(KEY_STATE_ID)
            backType = args.getString(KEY_BACK_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tab_unity_single, container, false)

    override fun initViews(view: View) {
    }

    override fun onResume() {
        super.onResume()

        if (paused) return
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun scheduleResume() {

    }

    /**
     * Reports loading as blocked unconditionally for this fragment.
     */
    override fun isLoadingBlocked(): Boolean = true

    override fun onMomentStateUpdated(visible: Boolean) {
    }

    /**
     * The flag is cleared again before sendPendingEvent runs, so the refresh observer in
     * initListener skips this event.
     */
    override fun handleShowIdeaDetail(event: IdeaDetailEvent) {
        pendingEvent2 = event
        pendingRefresh2 = true
        val forceRefresh = getSpaceViewModel().getRefreshState()
        pendingRefresh2 = false
        sendPendingEvent(forceRefresh)

    }

    /**
     * Does nothing when no event is pending. Otherwise it opens the detail with the event's fields
     * and forceRefresh, drops the event and marks the space visible.
     */
    private fun sendPendingEvent(forceRefresh: Int) {
        pendingEvent2?.let {
            showIdeaDetailFragment(it.getUserId(), it.getStateId(), forceRefresh, it.getCommentId(), it.getBackType(), it.getExtra())
            pendingEvent2 = null
            onSpaceVisibilityChanged(true)
        }
    }

    override fun initListener() {
        // 避免在 activity detached 时访问 requireActivity()
        if (!isAdded) return
        // This observer is bound to the activity lifecycle, not the fragment's. A true value
        // unpauses IdeaDetailStateManager. Then, 500 ms later, it tells Unity to leave to the
        // moment detail and finishes the activity if one is still attached.
        getSpaceViewModel().getLeaveLiveData().observe(requireActivity()) {
            if (it){
                IdeaDetailStateManager.getInstanceLazy().setPaused(false)
                val handler  = MainThreadHandler.getInstance().getHandler()
                handler.postDelayed({
                    UnityPlayViewManager.getInstance().sendMsgToUnity("LeaveToMomentDetail", "")
                   if (activity != null) requireActivity().finish()
                }, 500)
            }
        }
        // A refresh-state change resends the pending event only while pendingRefresh2 is set, and
        // it uses the fresh refresh state.
        getSpaceViewModel().getRefreshStateLiveData().observe(this) {
            if (pendingRefresh2) {
                pendingRefresh2 = false
                sendPendingEvent(getSpaceViewModel().getRefreshState())

            }
        }
    }

    override fun onGelSpaceJsonUpdate(event: OnGelSpaceUpdateEvent) {
    }

    override fun onSpaceRefresh(event: SpaceOnRefreshBean) {
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_COMMENT_ID = "comment_id"
        private const val KEY_STATE_ID = "state_id"
        private const val KEY_BACK_TYPE = "back_type"

        /**
         * Only a non-empty commentId is stored, so for an empty or null commentId, onCreate reads
         * commentId back as null. userId, stateId and backType are always put into the bundle.
         */
        @JvmStatic
        fun create(userId: String, commentId: String?, stateId: String, backType: String?): HistoryIdeaDetailFragment {
            val fragment = HistoryIdeaDetailFragment()
            val args = Bundle()
            args.putString(KEY_USER_ID, userId)
            args.putString(KEY_STATE_ID, stateId)
            args.putString(KEY_BACK_TYPE, backType)
            if (!TextUtils.isEmpty(commentId)) {
                args.putString(KEY_COMMENT_ID, commentId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
