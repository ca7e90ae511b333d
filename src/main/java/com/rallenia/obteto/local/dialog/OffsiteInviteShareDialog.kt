/*
 * Shows a bottom-anchored, full-width sheet listing share platforms for an invitation, configured
 * entirely through a Builder. onCreateDialog inflates the layout, fills the platform row from the
 * region's share strategy filtered by invite type, copies the Builder's listeners into fields and
 * applies the optional title. Picking a platform passes its action id to the click listener and
 * then dismisses the sheet, which in turn fires the dismiss listener from onDismiss.
 */
package com.rallenia.obteto.local.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.strategy.shareStrategy
import com.rallenia.obteto.local.view.LinkShareBottomView

/**
 * Dialog for sharing a friends or group invitation to an outside platform; instances come from
 * Builder.build, which checks the group destination first, or, for a shown dialog re-created by
 * the fragment manager, from the empty constructor with a default Builder.
 */
class OffsiteInviteShareDialog private constructor(val builder: Builder) : NoLeakDialogFragment() {

    constructor() : this(Builder())

    private var widgetClickListener: OnWidgetClickListener? = null
    private var dismissListener: OnDismissListener? = null
    private var titleView: TextView? = null

    /**
     * Takes the region's bottom-view platforms, keeps those allowed for builder.inviteType and
     * hands them to the bottom view along with the type, destination and a per-platform click
     * callback. An invite type other than FRIENDS or GROUP matches no branch and leaves the list
     * empty.
     */
    private fun initLinkShareView(view: View) {
        val linkShareBottomView = view.findViewById(R.id.lly_share_link_platform) as LinkShareBottomView
        val listOf = shareStrategy.getShareStrategyByRegion().bottomViewSharePlatform
        // Friends invitations offer every platform; group invitations leave out contacts
        val data = listOf.filter {
            when (builder.inviteType) {
                FRIENDS -> true
                GROUP -> it !is ContactShare
                else -> false
            }
        }
        linkShareBottomView.setData(data.toMutableList(), inviteType = builder.inviteType, destination = builder.invitationDestination) {
            widgetClickListener?.onClickPlatform(it.platformActionId)
            // Dismissing with state loss allowed means the platform tap still closes the sheet if
            // the host's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_offsite_invite_share, null)
        titleView = view.findViewById(R.id.tv_title)
        initLinkShareView(view)

        val dialog = Dialog(requireContext(), R.style.ActionSheetDialogStyle)
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        val attributes = dialogWindow!!.attributes
        // Anchors the sheet to the bottom edge and stretches it across the screen width; the
        // attributes are written back so the window applies them.
        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = attributes
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // A Builder without its listeners (as in a re-created dialog) leaves them null here.
        widgetClickListener = builder.widgetClickListener
        dismissListener = builder.dismissListener
        // Only a title with visible characters replaces the layout's text; an empty or
        // whitespace-only title leaves it as inflated.
        if (builder.title.isNotEmpty() && builder.title.isNotBlank()) {
            titleView?.text = builder.title
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The fragment's own dismiss handling runs before the caller is notified.
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    interface OnWidgetClickListener {
        fun onClickCopyLink()
        fun onClickPlatform(id: String)
    }

    companion object {
        const val FRIENDS = "Friends"
        const val GROUP = "Group"

        class Builder {

            /**
             * Compared with FRIENDS and GROUP by exact string; for example "group" in lower case
             * matches neither and shows no platforms.
             */
            internal var inviteType: String = FRIENDS

            internal var invitationDestination: String = ""

            internal var widgetClickListener: OnWidgetClickListener? = null

            internal var dismissListener: OnDismissListener? = null

            internal var title: String = ""

            fun setInviteType(type: String = FRIENDS) = apply { this.inviteType = type }

            fun setInvitationDestination(destination: String) =
                apply { this.invitationDestination = destination }

            fun setOnWidgetClickListener(listener: OnWidgetClickListener) =
                apply { this.widgetClickListener = listener }

            fun setOnDismissListener(listener: OnDismissListener) =
                apply { this.dismissListener = listener }

            fun setTitle(str: String) = apply { this.title = str }

            /**
             * Rejects a GROUP invite with an empty destination by throwing
             * IllegalArgumentException; the check is isEmpty, so a destination of spaces passes.
             * FRIENDS invites need no destination.
             */
            fun build(): OffsiteInviteShareDialog {
                if (inviteType == GROUP) {
                    if (invitationDestination.isEmpty()) {
                        throw IllegalArgumentException("group chat sharing, please set the group id")
                    }
                }
                return OffsiteInviteShareDialog(this)
            }
        }
    }
}
