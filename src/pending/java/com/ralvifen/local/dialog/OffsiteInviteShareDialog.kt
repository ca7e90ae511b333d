/*
 * A bottom share sheet for an invite link, configured through a Builder that holds the share type,
 * destination, title and two listeners. onCreateDialog inflates the layout and copies the
 * listeners and the title from the builder. It then fills a LinkShareBottomView with link-share
 * platforms from the current share strategy, filtered by type. Picking a platform reports its name
 * to the WidgetClickListener and dismisses the sheet. Every dismissal, including that one, then
 * reaches the DismissListener through onDismiss.
 */
package com.ralvifen.local.dialog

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
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.local.share.strategy.getShareStrategy
import com.ralvifen.local.view.LinkShareBottomView
import com.rallenia.obteto.R
import unnamed.GroupChatShare

/**
 * Apart from the empty constructor, with which the fragment manager re-creates a shown dialog,
 * only the Builder can construct this dialog, so the Group check in build() runs first.
 */
class OffsiteInviteShareDialog private constructor(val builder: Builder) : NoLeakDialogFragment() {

    constructor() : this(Builder())

    interface WidgetClickListener {
        fun onShareSelected(platform: String)
    }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        class Builder {
            var type: String = "Friends"
            var destination: String = ""
            /**
             * A listener left unset (as in a re-created dialog) is null, and nothing is told.
             */
            var widgetClickListener: WidgetClickListener? = null
                internal set
            var dismissListener: DismissListener? = null
                internal set
            var title: String = ""
            fun withType(type: String): Builder = apply { this.type = type }
            fun withDestination(destination: String): Builder = apply { this.destination = destination }
            fun withWidgetClickListener(listener: WidgetClickListener): Builder = apply { this.widgetClickListener = listener }
            fun withDismissListener(listener: DismissListener): Builder = apply { this.dismissListener = listener }
            fun withTitle(title: String): Builder = apply { this.title = title }

            /**
             * For example, type "Group" with destination "" throws, while type "Group" with any
             * non-empty destination, or type "Friends" with an empty one, builds the dialog.
             */
            fun build() = if (type == "Group" && destination.isEmpty()) {
                throw IllegalArgumentException("group chat sharing, please set the group id")
            } else {
                OffsiteInviteShareDialog(this)
            }
        }
    }

    /**
     * Both listeners are null until onCreateDialog copies them from the builder.
     */
    private var widgetClickListener: WidgetClickListener? = null
    var dismissListener: DismissListener? = null
    var titleView: TextView? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_offsite_invite_share, null)
        titleView = view.findViewById(R.id.tv_title)

        initLinkShareView(view)

        val dialog = Dialog(requireContext(), R.style.ActionSheetDialogStyle)
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        // The cast needs a window; with a null window the cast of null fails at once.
        val lp = dialogWindow?.attributes as WindowManager.LayoutParams

        lp.gravity = Gravity.BOTTOM
        // Full width at the bottom edge makes the content span the screen like an action sheet.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT

        dialogWindow?.attributes = lp
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        widgetClickListener = builder.widgetClickListener
        dismissListener = builder.dismissListener
        // Only a title with non-whitespace characters replaces the layout's own title text; the
        // builder's default empty title leaves it unchanged.
        if (builder.title.isNotEmpty() && !builder.title.isBlank()) {
            titleView?.text = builder.title
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, for every way the dialog is dismissed.
        dismissListener?.onDismiss()
    }

    private fun initLinkShareView(view: View) {
        val shareLinkPlatformView: LinkShareBottomView =
            view.findViewById<LinkShareBottomView>(R.id.lly_share_link_platform)
        // "Friends" keeps every platform, "Group" keeps only GroupChatShare entries, and any other
        // type leaves the list empty.
        val shareDatas = getShareStrategy().linkShare().platforms()
            .filter {
                if (builder.type == "Friends") {
                    true
                } else if (builder.type == "Group") {
                    it is GroupChatShare
                } else {
                    false
                }
            }

        // The callback reports the chosen platform's name and closes the sheet, so a platform can
        // only be picked once per showing.
        shareLinkPlatformView.setData(shareDatas.toMutableList(), 0, builder.type, builder.destination) { baseShare ->
            widgetClickListener?.onShareSelected(baseShare.platformName())
            // The state-loss variant dismisses even after the host's state is saved, where plain
            // dismiss would throw IllegalStateException.
            dismissAllowingStateLoss()
        }

    }

}
