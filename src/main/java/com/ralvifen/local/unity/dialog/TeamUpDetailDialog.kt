/*
 * Shows a bottom sheet with a team-up group's name, up to three member avatars and its
 * introduction, and lets the user open the group chat or join the group. A caller builds it with
 * newInstance, adds ids through withArguments and shows it with showIfNotShown. setupDialog then
 * reads those arguments, asks the view model for the detail and fills the views from the
 * teamupDetail observer. The button's current label decides what a tap does. The label changes
 * when the detail loads, when a join succeeds and when an EventBus exit-group event arrives.
 * EventBus registration happens in setupDialog and is undone in onDetach.
 */
package com.ralvifen.local.unity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.widget.LoadingDialog
import com.ralvifen.local.model.TeamupDetailBean
import com.ralvifen.local.unity.viewmodel.PublishComponentsDetailViewModel
import com.rallenia.obteto.track.LocalTrack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import unnamed.BottomSheetDialog2
import zap.ZapTicket
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * The no-argument primary constructor lets the framework recreate the fragment; the secondary
 * constructor also stores the manager that showIfNotShown needs.
 */
class TeamUpDetailDialog() : BottomSheetDialogFragment() {

    private lateinit var tvContent: TextView
    private lateinit var btDone: Button
    private lateinit var tvGroupName: TextView
    private lateinit var ivPhoto: ShapeableImageView
    private lateinit var emojiAvatar: EditText
    private lateinit var headerIcon: RelativeLayout
    /**
     * Set only by the secondary constructor; while null, showIfNotShown does nothing.
     */
    private var fragmentManager: FragmentManager? = null

    private var previousPage: String? = null
    private var loadingDialog: LoadingDialog? = null
    private var teamUserid: String? = null
    private var teamId: String? = null
    /**
     * Both labels are filled in setupDialog from string resources. A tap compares the button text
     * with doneText, so the two strings must differ for joining to be reachable.
     */
    private var doneText = ""
    private var joinGroupText = ""
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first use in
     * setupDialog.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(PublishComponentsDetailViewModel::class.java)
    }
    private var bottomSheet: BottomSheetDialog2? = null

    /**
     * Stores the three values under the keys that setupDialog reads back. It must run before the
     * dialog is set up, and it returns this so it can be chained before showIfNotShown.
     */
    fun withArguments(
        previousPage: String,
        teamUserid: String,
        teamId: String
    ): TeamUpDetailDialog {
        val args = Bundle()
        args.putString("teamUserid", teamUserid)
        args.putString("teamId", teamId)
        args.putString("previousPage", previousPage)
        arguments = args
        return this
    }


    constructor(dialogFragmentManager: FragmentManager) : this() {
        this.fragmentManager = dialogFragmentManager
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // EventBus throws when a subscriber that is already registered is registered again, so
        // registration is guarded.
        if (!EventBus.getDefault().isRegistered(this@TeamUpDetailDialog)) {
            EventBus.getDefault().register(this@TeamUpDetailDialog)
        }
        dialog.setCanceledOnTouchOutside(false)
        val contentView = View.inflate(context, R.layout.dialog_team_up_detail, null)
        dialog.setContentView(contentView)
        // Clears the bottom sheet container's background so only the inflated layout's own
        // background is visible.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(
            Color.TRANSPARENT
        )

        teamUserid = arguments?.getString("teamUserid")
        teamId = arguments?.getString("teamId")
        previousPage = arguments?.getString("previousPage")
        tvContent = contentView.findViewById(R.id.tv_content)
        btDone = contentView.findViewById(R.id.bt_done)
        ivPhoto = contentView.findViewById(R.id.iv_photo)
        val ivClose: ImageView = contentView.findViewById(R.id.iv_close)
        tvGroupName = contentView.findViewById(R.id.tv_group_name)
        emojiAvatar = contentView.findViewById(R.id.emoji_avatar)
        headerIcon = contentView.findViewById(R.id.rl_header_icon)

        ivClose.setOnClickListener {
            dismiss()
        }
        // An empty or missing teamUserid closes the sheet, but dismiss() does not return, so the
        // rest of setup still runs.
        if (teamUserid.isNullOrEmpty()) {
            dismiss()
        }
        if (teamUserid != null && teamId != null) {
            // The callback gets an optional message; a non-null one is shown as a toast.
            viewModel.fetchTeamupDetail(teamUserid!!, teamId!!) { error ->
                error?.run {
                    this@TeamUpDetailDialog.showShortToast(this)
                }
            }
        }

        doneText = resources.getString(R.string.content_post_teamup_popup_checkgrouptalk)
        joinGroupText = resources.getString(R.string.content_post_teamup_popup_joingrouptalk)

        // Each emission rewrites the name, avatars, introduction and label. hasJoined picks
        // doneText or joinGroupText, which later decides the tap action.
        viewModel.teamupDetail.observe(this) { teamupDetail: TeamupDetailBean ->
            tvGroupName.text = teamupDetail.groupName
            teamupDetail.avatars?.let { avatarList ->
                headerIcon.removeAllViews()
                val inflater = LayoutInflater.from(context)
                val avatarView =
                    inflater.inflate(R.layout.item_chat_group_avatar, headerIcon, false)
                headerIcon.addView(avatarView)
                val userImage: ShapeableImageView = avatarView.findViewById(R.id.userImage)
                val leftImage: ShapeableImageView = avatarView.findViewById(R.id.userLeftImage)
                val rightImage: ShapeableImageView = avatarView.findViewById(R.id.userRightImage)
                // With two URLs, slots 0 and 1 get them and slot 2 gets an empty string from
                // getAvatarAt.
                loadAvatar(userImage, getAvatarAt(avatarList, 0))
                loadAvatar(leftImage, getAvatarAt(avatarList, 1))
                loadAvatar(rightImage, getAvatarAt(avatarList, 2))
            }
            tvContent.text = teamupDetail.introduction
            if (teamupDetail.hasJoined) {
                btDone.text = doneText
            } else {
                btDone.text = joinGroupText
            }
        }

        btDone.setOnClickListener {
            // Already a member: open the group chat; otherwise join the group
            if (btDone.text.toString() == doneText) {
                val data = JSONObject()
                // Both values come from the latest loaded detail and are null if none has arrived
                // yet.
                data.put("targetId", viewModel.teamupDetail.value?.groupId)
                data.put("nickname", viewModel.teamupDetail.value?.groupName)
                ZapTicket("ChatService")
                    .withAction("open_group_conversation")
                    .withServiceParams(data)
                    .ship()
                trackAction("view_group")
            } else {
                // Joining needs a loaded detail with a non-null groupId; otherwise no request is
                // made, but the join_group click is still tracked below.
                viewModel.teamupDetail.value?.let {
                    it.groupId?.run {
                        showLoadingDialog()
                        val me = UserInfoServiceManager.userId
                        // Sends the groupId, the current user id and teamId (empty if missing).
                        // Both trailing lambdas hide the loading dialog, and the last one also
                        // toasts a non-null message.
                        viewModel.joinGroup(
                            this,
                            me,
                            teamId ?: "",
                            {
                                hideLoadingDialog()
                            }
                        ) {
                            hideLoadingDialog()
                            it?.run {
                                this@TeamUpDetailDialog.showShortToast(this)
                            }
                        }
                    }
                }
                trackAction("join_group")
            }
        }

        // Non-null group chat data is taken as a successful join, so the label switches to
        // doneText and the next tap opens the conversation instead of joining again.
        // The view model names it createGroupChatData (groupChatData stands nowhere).
        viewModel.createGroupChatData.observe(this) {
            it?.run {
                this@TeamUpDetailDialog.showShortToast(R.string.content_post_toast_joinsuccessfully)
                btDone.text = doneText
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Also clears the window background once the window exists, on top of the container
        // cleared in setupDialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Converted to pixels when the fragment is constructed and handed to BottomSheetDialog2 as its
     * height limit.
     */
    private val maxHeight = DensityUtil.dp2px(548f)

    /**
     * The dialog is built on the activity returned by AppStateObservable rather than this
     * fragment's context; a null activity throws here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet = BottomSheetDialog2(
            AppStateObservable.getActivity()!!,
            R.style.TransBottomSheetDialogStyle,
            maxHeight
        )
        return bottomSheet!!
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in setupDialog.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode means the button text is changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityGroupEixtEvent(event: XBaseEvent) {
        // The label is reset only when the event is an exit-group event whose body is a String
        // equal to the shown groupId; other events are ignored.
        if (event.name == "group_manager_event_type_exit_group") {
            event.body?.run {
                // The user left the group shown here, so offer joining again
                if (this is String && this == viewModel.teamupDetail.value?.groupId) {
                    btDone.text = joinGroupText
                }
            }
        }
    }

    /**
     * Returns an empty string past the end, e.g. a list of size 1 with index 2.
     */
    private fun getAvatarAt(list: List<String>, index: Int): String {
        return if (list.size > index) list[index] else ""
    }

    /**
     * The same drawable is used while loading and when loading fails.
     */
    private fun loadAvatar(imageView: ShapeableImageView, url: String) {
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.icon_group_user_avatar_place)
            .error(R.drawable.icon_group_user_avatar_place)
            .into(imageView)
    }

    fun showIfNotShown() {
        fragmentManager?.let {
            // Showing a fragment after its manager has saved state throws IllegalStateException,
            // so the call is skipped in that case; there is no check for the dialog being shown
            // already.
            if (!it.isStateSaved) {
                this.show(it, "teamup_detail_dialog")
            }
        }
    }

    /**
     * Keeps one LoadingDialog instance. The first call creates and shows it; later calls show it
     * again only if it is hidden and this fragment is not detached.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            val lD = LoadingDialog(this.requireContext())
            lD.setCanceledOnTouchOutside(true)
            lD.show()
            loadingDialog = lD
        } else {
            if (!loadingDialog!!.isShowing && !this.isDetached) {
                loadingDialog!!.show()
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing while this fragment is still attached.
     */
    private fun hideLoadingDialog() {
        loadingDialog?.run {
            if (isShowing && !this@TeamUpDetailDialog.isDetached) {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Records a click on the popup card with the page this sheet was opened from, teamId as doc_id
     * and teamUserid as friend_id; the action id tells viewing apart from joining.
     */
    private fun trackAction(actionId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("interact_detail_popup_card")
                .setPage(previousPage ?: "")
                .addParams("doc_type", 201)
                .addParams("doc_id", teamId)
                .addParams("friend_id", teamUserid)
                .setActionId(actionId)
                .build()
        }
    }

    /**
     * newInstance only sets the fragment manager; withArguments must still be called before
     * showIfNotShown.
     */
    companion object Companion {
        @Synchronized
        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager): TeamUpDetailDialog {
            return TeamUpDetailDialog(fragmentManager)
        }
    }
}
