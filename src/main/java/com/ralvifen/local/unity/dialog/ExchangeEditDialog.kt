/*
 * Shows a bottom sheet where the user pairs a photo with caption text and returns both as JSON. A
 * caller makes it through newInstance, calls configure to set the tracking page, initial image
 * path, text and two callbacks, and then calls showSheet. onCreateDialog builds the sheet window,
 * and setupDialog inflates the layout and wires every listener. The camera result and the text
 * watcher both read the shared imagePath field and set whether Done is enabled. Done hands
 * imagePath and titleText to the success callback, and every dismissal runs the dismiss callback.
 */
package com.ralvifen.local.unity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.BottomSheetDialog2
import service.widget.MaxLinesTextWatcher
import utils.AppStateObservable
import zap.XEventService
import zap.ZapTicket

class ExchangeEditDialog : BottomSheetDialogFragment {

    /**
     * Screen height minus 80dp, in pixels. It sizes the sheet and is the base from which
     * adjustLayoutHeight shrinks the photo area.
     */
    private val availableHeight: Int = DensityUtil.getScreenHeight() - DensityUtil.dp2px(80)

    private var onDismiss: (() -> Unit)? = null
    private var fragmentManager: FragmentManager? = null

    private var imagePath : String? = null
    private var initialText : String? = null

    private var previousPage: String = ""
    private var onSuccess: ((JSONObject) -> Unit)? = null

    /**
     * Reports a dialog click under the caller's page and a fixed card name; previousPage stays
     * empty if configure was never called.
     */
    fun localTrack(actionId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setPage(previousPage)
                .setCard("now_edit_popup_card")
                .setActionId(actionId)
                .build()
        }
    }

    constructor() : super()

    /**
     * Only instances made this way have a FragmentManager, so showSheet does nothing after the
     * no-argument constructor.
     */
    constructor(dialogFragmentManager: FragmentManager) {
        fragmentManager = dialogFragmentManager
    }
    companion object {
        /*
         * @param fragmentManager 用于显示对话框的 FragmentManager
         * @return 一个新的ExchangeEditDialog instance
         */
        @JvmStatic
        @Synchronized fun newInstance(fragmentManager: FragmentManager): ExchangeEditDialog {
            return ExchangeEditDialog(fragmentManager)
        }
    }

    /**
     * Must run before the dialog is set up, because setupDialog reads the text, image path and
     * callbacks once; returns this so calls can be chained.
     */
    fun configure(previousPage: String, imagePath: String, initialText: String?, dismiss: () -> Unit, success: (JSONObject) -> Unit): ExchangeEditDialog {
        this.previousPage = previousPage
        this.initialText = initialText
        this.onSuccess = success
        this.onDismiss = dismiss
        this.imagePath = imagePath
        return this
    }

    fun showSheet() {
        // Showing after the host state is saved would commit a fragment transaction too late and
        // throw, so the call is skipped then.
        fragmentManager?.let { fm ->
            if (!fm.isStateSaved) {
                super.show(fm, "exchange_edit_dialog")
            }
        }
    }

    lateinit var bottomsheet : BottomSheetDialog2
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on the top activity from AppStateObservable, not the fragment's context;
        // setupDialog relies on this field being assigned here first.
        bottomsheet = BottomSheetDialog2(AppStateObservable.getTopActivity(), R.style.TransBottomSheetDialogStyle, availableHeight)
        return bottomsheet
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    lateinit var llTakePhoto: LinearLayout

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        dialog.setCanceledOnTouchOutside(false)
        val contentView = View.inflate(context, R.layout.dialog_exchange_edit, null)
        dialog.setContentView(contentView)
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        // With no success callback, as when configure was never called, the dialog dismisses
        // itself, and the rest of setup still runs.
        if (onSuccess == null) {
            dismiss()
        }

        val etContent = contentView.findViewById<EditText>(R.id.et_content)
        val btDone = contentView.findViewById<Button>(R.id.bt_done)
        llTakePhoto = contentView.findViewById(R.id.ll_take_photo)
        val ivPhoto = contentView.findViewById<ImageView>(R.id.iv_photo)
        contentView.findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener { onCloseClicked(it) }

        // The watcher is attached before setText below, so filling in initialText already runs it
        // and sets Done from imagePath and the trimmed text.
        etContent.addTextChangedListener(ButtonStateWatcher(etContent, btDone, this))
        llTakePhoto.setOnClickListener { onTakePhotoClicked(ivPhoto, btDone, etContent, it) }
        etContent?.also {
            it.setText(initialText)
        }
        imagePath?.let {
            Glide.with(this)
                .load(it).into(ivPhoto)
            btDone.isEnabled = !(TextUtils.isEmpty(etContent.text.toString().trim()))
        }
        etContent?.setOnClickListener { onTextClicked(it) }
        btDone.setOnClickListener { onDoneClicked(etContent, it) }
        // Runs on every dismissal, whether from Done, close or elsewhere, so the dismiss callback
        // fires whenever the dialog goes away.
        dialog.setOnDismissListener { onDialogDismissed(it) }
        contentView.findViewById<RelativeLayout>(R.id.rlRoot)
            .setOnClickListener { hideKeyboardOnTap(it) }

        adjustLayoutHeight()
        bottomsheet.behavior.addBottomSheetCallback(SheetStateCallback())
    }

    private fun adjustLayoutHeight() {

        // For example, if availableHeight equals dp2px(560), offsetHeight is dp2px(170), below the
        // dp2px(240) threshold, so the photo area gets that height; taller screens keep the
        // layout's own height.
        val offsetHeight = availableHeight - DensityUtil.dp2px(390f)

        if (offsetHeight < DensityUtil.dp2px(240f)) {
            val layoutParams = llTakePhoto.layoutParams as ConstraintLayout.LayoutParams
            // The new height is applied 50 ms later through the view's message queue, not during
            // setup.
            llTakePhoto.postDelayed(LayoutHeightUpdater(layoutParams, llTakePhoto, offsetHeight), 50)
        }
    }

    private class LayoutHeightUpdater(
        private val params: ViewGroup.LayoutParams,
        private val view: View,
        private val height: Int
    ) : Runnable {
        /**
         * The cast holds because the only caller passes ConstraintLayout params; reassigning
         * layoutParams requests a new layout.
         */
        override fun run() {
            (params as ConstraintLayout.LayoutParams).height = height
            view.layoutParams = params
        }
    }

    private fun onCloseClicked(it: View?) {
        XEventService.postEvent(XBaseEvent("kCompleteEditPageCloseNotification", null))
        dismiss()
    }

    private fun onTakePhotoClicked(
        ivPhoto: ImageView,
        btDone: Button,
        etContent: EditText,
        it: View?
    ) {
        // Opens the camera page through the router; a result that fails to parse as JSON is
        // ignored, and the image and button stay unchanged.
        ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(
                JSONObject().apply {
                    put("routePath", "exchange_now_camera_page")
                }
            )
            .onResult {
                runCatching { JSONObject(it.result.toString()) }.getOrNull()?.apply {
                    getString("imagePath")?.let {
                        Glide.with(this@ExchangeEditDialog)
                            .load(it).into(ivPhoto)
                        // Stores the new path for Done and the watcher, then enables Done only if
                        // the trimmed text is non-empty.
                        imagePath = it
                        btDone.isEnabled = !(TextUtils.isEmpty(etContent.text.toString().trim()))
                    }
                }
            }
            .ship()
        localTrack("snap_shoot")
    }

    private fun onTextClicked(it: View?) {
        localTrack("edit_text")
    }

    /**
     * Keeps MaxLinesTextWatcher's handling, built with 5, through the super call; after each edit
     * Done is enabled only when imagePath and the trimmed text are both non-empty, so a path with
     * text of only spaces leaves it disabled.
     */
    private class ButtonStateWatcher(
        private val etContent: EditText,
        private val btDone: Button,
        private val vm: ExchangeEditDialog
    ) : MaxLinesTextWatcher(etContent, 5) {

        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            btDone.isEnabled = vm.imagePath.isNotNullOrEmpty() && !(TextUtils.isEmpty(etContent.text.toString().trim()))
        }
    }


    private fun onDoneClicked(etCaption: EditText, it: View?) {
        onSuccess?.invoke(
            JSONObject().apply {
                // org.json drops a null imagePath from the object, and titleText is the untrimmed
                // text even though the button check trims it.
                put("imagePath", imagePath)
                put("titleText", etCaption.text.toString())
            }
        )
        // Dismissing also fires the dismiss listener, so the caller gets onSuccess followed by
        // onDismiss.
        dismiss()
    }

    private fun onDialogDismissed(di: DialogInterface?) {
        onDismiss?.invoke()
    }

    private fun hideKeyboardOnTap(it: View) {
        it.hideKeyboard()
    }

    private class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    XEventService.postEvent(XBaseEvent("kCompleteEditPageCloseNotification", null))
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // don't need
        }
    }

}
