/*
 * Bottom-sheet editor where the user enters a team-up title and links a group, then returns both
 * to the caller as JSON. The caller creates it with newInstance, calls configure to give the group
 * data, title and callbacks, then calls showDialog. onCreateDialog registers the fragment on
 * EventBus, and setupDialog inflates the layout and wires the listeners. Later
 * AssociationActivityGroupEvent posts replace the group in groupEvent and redraw the group views.
 * Done stays enabled only while a group id is present and the trimmed title is non-empty.
 */
package com.ralvifen.local.unity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.ralvifen.local.model.AssociationActivityGroupEvent
import com.rallenia.obteto.track.LocalTrack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import com.bumptech.glide.Glide
import com.rallenia.obteto.widget.FixedHeightBottomSheetDialog
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import service.widget.MaxLinesTextWatcher
import utils.AppStateObservable
import zap.XEventService

class TeamUpEditDialog : BottomSheetDialogFragment {
    private lateinit var bottomsheet: FixedHeightBottomSheetDialog
    /**
     * Worked out once, when the fragment is constructed: if the screen height is 2400 and
     * dp2px(80) returns 240, the sheet is 2160 tall.
     */
    private val sheetHeight: Int = DensityUtil.getScreenHeight() - DensityUtil.dp2px(80)
    private var fragmentManager: FragmentManager? = null
    private var groupEvent: AssociationActivityGroupEvent? = null
    private lateinit var etContent: EditText
    private lateinit var btDone: Button
    private var titleText: String? = null
    private var onSuccess: ((JSONObject) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private lateinit var ivPhoto: ShapeableImageView
    private lateinit var tvConnectGroupTip: TextView
    private lateinit var tvGroupName: TextView
    private lateinit var etAvatar: EditText
    private lateinit var groupHeader: RelativeLayout
    private var previousPage: String = ""

    /**
     * No-argument constructor: a fragment built through it has no fragmentManager, so showDialog
     * does nothing for it.
     */
    constructor()

    fun configure(
        previousPage: String,
        groupId: String,
        groupName: String,
        groupAvatar: List<String>,
        titleText: String,
        groupType: String,
        dismiss: () -> Unit,
        success: (json: JSONObject) -> Unit
    ): TeamUpEditDialog {
        // The third argument is always an empty string here; groupEvent is replaced later by any
        // posted event.
        groupEvent = AssociationActivityGroupEvent(groupId, groupName, "", groupAvatar, groupType)
        this.previousPage = previousPage
        this.titleText = titleText
        this.onSuccess = success
        this.onDismiss = dismiss
        // Returns this so the call can be chained after newInstance; it must run before the dialog
        // is set up, or setupDialog finds onSuccess null and dismisses.
        return this
    }

    constructor(dialogFragmentManager: FragmentManager) : this() {
        this.fragmentManager = dialogFragmentManager
    }

    fun showDialog() {
        fragmentManager?.let {
            // Showing a fragment after its manager has saved state throws IllegalStateException,
            // so the request is dropped instead.
            if (it.isStateSaved) {
                return
            }
            super.show(it, "teamup_edit_dialog")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssociationActivityGroupEvent(event: AssociationActivityGroupEvent) {
        groupEvent = event
        // Runs on the main thread because it touches views.
        updateGroupViews(event)
    }

    fun updateGroupViews(event: AssociationActivityGroupEvent) {
        // If the id or the name is empty, the views are left as they are, but groupEvent was
        // already replaced by the caller.
        if (event.groupId.isNotNullOrEmpty() && event.groupName.isNotNullOrEmpty()) {
            tvConnectGroupTip.makeGone()
            tvGroupName.makeVisible()
            ivPhoto.makeVisible()
            etAvatar.makeVisible()
            tvGroupName.text = event.groupName
            event.groupAvatar?.let {
                // The avatar header is cleared and inflated again on each update, so repeated
                // events don't stack headers.
                groupHeader.removeAllViews()
                val headerView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_chat_group_avatar_36, groupHeader, false)
                groupHeader.addView(headerView)

                headerView.findViewById<ShapeableImageView>(R.id.userImage)
                    .loadAvatar(it.getAvatarAt(0))
                headerView.findViewById<ShapeableImageView>(R.id.userLeftImage)
                    .loadAvatar(it.getAvatarAt(1))
                headerView.findViewById<ShapeableImageView>(R.id.userRightImage)
                    .loadAvatar(it.getAvatarAt(2))
            }
            // Reads the groupEvent field rather than the event parameter. The same rule is
            // repeated in the text watcher.
            btDone.isEnabled = groupEvent != null &&
                    groupEvent?.groupId.isNotNullOrEmpty() &&
                    etContent.text.toString().trim().isNotEmpty()
        }
    }

    /**
     * Returns "" for an index past the end instead of throwing.
     */
    fun List<String>.getAvatarAt(index: Int) = if (size > index) get(index) else ""

    fun ShapeableImageView.loadAvatar(avatar: String) {
        Glide.with(this)
            .load(avatar)
            .placeholder(R.drawable.icon_group_user_avatar_place)
            .error(R.drawable.icon_group_user_avatar_place)
            .into(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The guard keeps a second onCreateDialog call from registering twice, which EventBus
        // rejects; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Built on the top activity from AppStateObservable rather than the fragment's own
        // context, with the fixed height from sheetHeight.
        bottomsheet = FixedHeightBottomSheetDialog(
            AppStateObservable.getTopActivity(),
            R.style.TransBottomSheetDialogStyle,
            sheetHeight
        )
        return bottomsheet
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Makes the window background transparent so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        dialog.setCanceledOnTouchOutside(false)
        val contentView = View.inflate(context, R.layout.dialog_team_up_edit, null)
        dialog.setContentView(contentView)
        // Clears the default sheet container background for the same reason as in onStart.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(0)

        if (onSuccess == null) {
            // A dialog set up without configure has no success callback. It is dismissed, but the
            // wiring below still runs, so the lateinit views get set.
            dismiss()
        }

        etContent = contentView.findViewById(R.id.et_content)
        btDone = contentView.findViewById(R.id.bt_done)
        val connectGroup = contentView.findViewById<RelativeLayout>(R.id.rl_connect_group)
        ivPhoto = contentView.findViewById(R.id.iv_photo)
        val closeButton = contentView.findViewById<ImageView>(R.id.iv_close)
        tvConnectGroupTip = contentView.findViewById<TextView>(R.id.tv_connect_tip)
        tvGroupName = contentView.findViewById<TextView>(R.id.tv_group_name)
        etAvatar = contentView.findViewById<EditText>(R.id.emoji_avatar)
        groupHeader = contentView.findViewById<RelativeLayout>(R.id.rl_header_icon)

        closeButton.setOnClickListener {
            // Posts the same notification that BottomSheetStateCallback posts when the sheet is
            // swiped hidden.
            XEventService.postEvent(XBaseEvent("kCompleteEditPageCloseNotification", null))
            this.dismiss()
        }

        etContent.addTextChangedListener(object : MaxLinesTextWatcher(etContent, 5) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Recomputed after each edit: a title of only spaces keeps Done disabled.
                btDone.isEnabled =
                    groupEvent != null &&
                            groupEvent?.groupId.isNotNullOrEmpty() &&
                            etContent.text.toString().trim().isNotEmpty()
            }
        })

        connectGroup.setOnClickListener {
            GroupAssociationGroupDialog.newInstance(childFragmentManager).showSafely()
            trackClick("link_group")
        }

        groupEvent?.let {
            // Runs before setText, so the Done state it sets is computed on empty text; the
            // setText below fires the watcher, which computes it again.
            updateGroupViews(it)
        }

        etContent.setText(titleText)

        btDone.setOnClickListener {
            val json = JSONObject()
            // Android's org.json removes a key when put gets null, so a missing group leaves these
            // keys out; groupAvatars is always present, possibly empty.
            json.put("groupId", groupEvent?.groupId)
            json.put("groupName", groupEvent?.groupName)
            val groupAvatars = JSONArray()
            groupEvent?.groupAvatar?.forEach {
                groupAvatars.put(it)
            }
            json.put("groupAvatars", groupAvatars)
            // The title is sent untrimmed, even though the enable check trims it.
            json.put("titleText", etContent.text.toString())
            json.put("groupType", groupEvent?.groupType)
            onSuccess?.invoke(json)
            this.dismiss()
        }

        dialog.setOnDismissListener {
            // Fires for every dismissal, including Done and the close button.
            onDismiss?.invoke()
        }

        etContent.setOnClickListener {
            trackClick("edit_text")
        }

        contentView.findViewById<RelativeLayout>(R.id.rlRoot).setOnClickListener {
            it.hideKeyboard()
        }

        // Swiping the sheet to hidden posts the close notification, just as the close button does.
        bottomsheet.behavior.addBottomSheetCallback(BottomSheetStateCallback())
    }

    fun trackClick(actionId: String) {
        // Tags the click with the fixed card name, the configured previousPage and the given
        // action id ("link_group" or "edit_text").
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("team_edit_popup_card")
                .setPage(previousPage)
                .setActionId(actionId)
                .build()
        }
    }

    companion object {
        @JvmStatic
        @Synchronized
        fun newInstance(fragmentManager: FragmentManager): TeamUpEditDialog {
            // Returns an unconfigured dialog bound to the manager; configure must still be called
            // before showDialog.
            return TeamUpEditDialog(fragmentManager)
        }
    }

}
