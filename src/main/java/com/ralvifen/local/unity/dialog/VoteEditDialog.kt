/*
 * Shows a bottom sheet where the user edits a vote title and a list of option strings, and hands
 * the result back as JSON. Callers are expected to go create, then configure, then showDialog:
 * onCreateDialog builds the sheet and registers on EventBus, and setupDialog wires the views. The
 * option rows are driven by VoteEditOptionAdapter over the same options list. The adapter writes
 * edits back and posts VoteOptionTextChangedEvent, which makes the dialog recompute whether Done
 * is enabled. Adding and deleting change options here and only notify the adapter, so both sides
 * rely on sharing that one list.
 */
package com.ralvifen.local.unity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.track.LocalTrack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import service.widget.MaxLinesTextWatcher
import unnamed.BottomSheetDialog2
import unnamed.VoteOptionTextChangedEvent
import utils.AppStateObservable
import utils.KeyboardStatusListener
import zap.XEventService

class VoteEditDialog() : BottomSheetDialogFragment() {
    /**
     * Page name sent as the page in every tracking event, both from this dialog and from the
     * adapter.
     */
    private var previousPage = ""

    private var fragmentManager: FragmentManager? = null
    private var initialText: String? = null
    private var onConfirm: ((JSONObject) -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null
    private lateinit var etContent: EditText
    private lateinit var btDone: Button
    private lateinit var rvVoteList: RecyclerView
    private lateinit var bottomsheet: BottomSheetDialog2
    private var optionAdapter: VoteEditOptionAdapter? = null
    private var options = ArrayList<String>()
    /**
     * Computed once at construction: screen height minus 80dp, so at density 3 on a 2000px screen
     * the peek is 2000 - 240 = 1760px.
     */
    private val sheetPeekHeight = DensityUtil.getScreenHeight() - DensityUtil.dp2px(80)
    private lateinit var llAddOption: LinearLayout
    private var keyboardListener: KeyboardStatusListener? = null

    /**
     * Only this constructor sets fragmentManager; an instance built through the no-arg constructor
     * keeps it null, and showDialog then does nothing.
     */
    constructor(dialogFragmentManager: FragmentManager) : this() {
        fragmentManager = dialogFragmentManager
    }

    companion object Factory {
        @JvmStatic
        @Synchronized
        fun create(
            fragmentManager: FragmentManager
        ): VoteEditDialog {
            return VoteEditDialog(fragmentManager)
        }
    }

    /**
     * Stores the page and callbacks and pads options with blank entries up to two, so [] becomes
     * ["", ""] and three entries stay as they are. The caller's list is assigned, not copied, so
     * the padding and later edits land in that same list. Must run before the dialog is shown,
     * because setupDialog dismisses when no confirm callback is set.
     */
    fun configure(
        previousPage: String,
        options: ArrayList<String>,
        initialText: String?,
        dissmiss: () -> Unit,
        success: (JSONObject) -> Unit,
    ): VoteEditDialog {
        this.previousPage = previousPage
        this.initialText = initialText
        this.onConfirm = success
        this.onDismissed = dissmiss

        this.options = options
        if (options.size < 2) {
            for (i in options.size until 2) {
                this.options.add("")
            }
        }
        return this
    }

    /**
     * Skipped once the manager has saved its state, because committing a show after that point
     * throws IllegalStateException.
     */
    fun showDialog() {
        fragmentManager?.let {
            if (!it.isStateSaved) {
                show(it, "vote_detail_dialog")
            }
        }
    }

    /**
     * The isRegistered guard matters because EventBus rejects registering the same subscriber
     * twice. The sheet is attached to the current top activity with the computed peek height, and
     * ADJUST_RESIZE makes the window shrink when the keyboard opens.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        bottomsheet = BottomSheetDialog2(
            AppStateObservable.getTopActivity(),
            R.style.TransBottomSheetDialogStyle,
            sheetPeekHeight
        )
        bottomsheet.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return bottomsheet
    }

    /**
     * Undoes the EventBus registration and the keyboard listener set up during creation.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        keyboardListener?.unRegister()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Delivered on the main thread because the handler changes btDone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoteOptionTextChangedEvent(event: VoteOptionTextChangedEvent) {
        updateDoneButtonState()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setCanceledOnTouchOutside(false)
        val contentView = View.inflate(context, R.layout.dialog_vote_edit, null)
        dialog.setContentView(contentView)
        // Clears the background of the material sheet container so only the inflated layout's own
        // background shows.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(0)

        // Without a confirm callback there is nowhere to send the result, so the dialog dismisses
        // itself; the rest of the setup below still runs.
        if (onConfirm == null) {
            dismiss()
        }
        etContent = contentView.findViewById(R.id.et_content)
        btDone = contentView.findViewById(R.id.bt_done)
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Tells other listeners the edit page closed before dismissing; a swipe-to-hide sends
            // the same event through VoteEditSheetCallback.
            XEventService.postEvent(XBaseEvent("kCompleteEditPageCloseNotification", null))
            dismiss()
        }
        llAddOption = contentView.findViewById(R.id.ll_add_option)
        rvVoteList = contentView.findViewById(R.id.rv_vote_list)
        val manager = LinearLayoutManager(context)
        rvVoteList.layoutManager = manager
        optionAdapter = VoteEditOptionAdapter()
        optionAdapter?.updatePreviousPage(previousPage)
        optionAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.ivDelete -> {
                        // The position comes from the adapter and indexes options directly. This
                        // relies on options being the adapter's data, so a single notify refreshes
                        // every row and its delete icon.
                        options.removeAt(position)
                        adapter.notifyDataSetChanged()
                        updateAddOptionVisibility()
                        updateDoneButtonState()
                    }
                }
            }
        })
        rvVoteList.adapter = optionAdapter
        optionAdapter?.setNewInstance(options)

        // The superclass handler runs first so the 5-line watcher keeps its behaviour; the Done
        // state is then recomputed on each title change.
        etContent.addTextChangedListener(object : MaxLinesTextWatcher(etContent, 5) {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                updateDoneButtonState()
            }
        })

        llAddOption.setOnClickListener {
            // Appends a blank row. The add row hides once options reaches 4, so going from 3 to 4
            // options removes it.
            options.add("")
            optionAdapter?.notifyDataSetChanged()
            updateAddOptionVisibility()
            trackAction("add_option")
        }

        // The watcher is attached before setText, so it already sees the initial text; the
        // explicit call fixes the Done state regardless.
        etContent.setText(initialText)
        updateDoneButtonState()

        btDone.setOnClickListener {
            // Only non-blank options are sent, though they are not trimmed: ["A", " ", "B"] yields
            // ["A","B"]. The title is sent as typed.
            val json = JSONObject()
            val validOptions = JSONArray()
            for (op in options) {
                if (op.trim().isNotEmpty()) validOptions.put(op)
            }
            json.put("options", validOptions)
            json.put("titleText", etContent.text.toString())
            onConfirm?.invoke(json)
            dismiss()
        }

        // Runs on every dismissal, whether from Done, the close icon or a self-dismiss, so
        // onDismissed also fires after a successful confirm.
        dialog.setOnDismissListener {
            onDismissed?.invoke()
        }

        etContent.setOnClickListener {
            trackAction("edit_text")
        }

        // Created only once per fragment; it hides Done while the keyboard is shown and shows it
        // again when the keyboard closes.
        if (keyboardListener == null) {
            keyboardListener = KeyboardStatusListener(requireActivity(), requireActivity()) { shown, _ ->
                if (shown) {
                    btDone.makeGone()
                } else {
                    btDone.makeVisible()
                }
            }
            keyboardListener?.register()
        }

        // Taps on empty areas of either root layout close the keyboard.
        contentView.findViewById<RelativeLayout>(R.id.rlRoot).setOnClickListener {
            it.hideKeyboard()
        }
        contentView.findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener {
            it.hideKeyboard()
        }
        bottomsheet.behavior.addBottomSheetCallback(VoteEditSheetCallback())
    }

    private fun updateAddOptionVisibility() {
        // New options may be added only while fewer than four exist.
        llAddOption.visibility = if (options.size < 4) View.VISIBLE else View.GONE
    }

    /**
     * Done needs at least two non-blank options and a non-blank title. For example, options ["A",
     * ""] with title "T" leave it disabled, and ["A", "B"] with title "T" enable it.
     */
    private fun updateDoneButtonState() {
        val validOptions = options.filter { op ->
            op.trim().isNotEmpty()
        }

        btDone.isEnabled =
            validOptions.size >= 2 && etContent.text.toString().trim().isNotEmpty()
    }

    /**
     * Logs a click on the vote edit card, tagged with the entry page and the given action.
     */
    private fun trackAction(actionId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("vote_edit_popup_card")
                .setPage(previousPage)
                .setActionId(actionId)
                .build()
        }
    }
}
