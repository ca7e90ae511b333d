/*
 * A bottom-anchored DialogFragment that lists three gender choices with the tags "1", "2" and "3",
 * and reports the picked SexItemModel to a PickViewClickListener. Callers chain create(),
 * initialize(), setCurrentSex() and setOnPickListener(), then call show(). initialize must come
 * first, because show uses the FragmentManager stored there. The adapter calls back onSexSelected,
 * and the showOkButton flag decides whether a pick is saved at once or only after the OK button is
 * tapped.
 */
package com.rallenia.obteto.local.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.local.adapter.SexPickListAdapter
import com.rallenia.obteto.local.model.SexItemModel
import android.widget.TextView

class SexPickListDialog : NoLeakDialogFragment(), OnSexSelectedListener {

    /**
     * Set only by initialize; while it is null, show does nothing.
     */
    private var dialogFragmentManager: FragmentManager? = null

    private var adapter: SexPickListAdapter? = null

    /**
     * Holds the selected tag. It survives view re-creation, so a rebuilt list marks the same item.
     */
    private var sex: String? = null

    private var recyclerView: RecyclerView? = null

    private var mContext: Context? = null

    private var onClickListener: PickViewClickListener<SexItemModel>? = null

    private var showOkButton = false

    private var okButton: TextView? = null

    fun initialize(fragmentManager: FragmentManager, showOkButton: Boolean): SexPickListDialog {
        dialogFragmentManager = fragmentManager
        this.showOkButton = showOkButton
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView: View = inflater.inflate(R.layout.dialog_sex_pick_list, null)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFragmentFromBottomAnimation

        recyclerView = contentView.findViewById(R.id.list)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // The list is rebuilt on every view creation, selecting the item matching the stored tag
        // set by setCurrentSex.
        val sexItems = mutableListOf(
            SexItemModel(getString(R.string.global_user_gender_male), "1", sex == "1"),
            SexItemModel(getString(R.string.global_user_gender_female), "2", sex == "2"),
            SexItemModel(getString(R.string.global_user_gender_secret), "3", sex == "3")
        )
        adapter = SexPickListAdapter(this)
        recyclerView?.adapter = adapter
        adapter?.dataList = sexItems
        isCancelable = true
        // The double-bang dereferences assume the fragment is shown as a dialog with a window;
        // otherwise these lines throw.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT

        window.attributes = params

        okButton = contentView.findViewById(R.id.ok)
        if (showOkButton) {
            // The extra 47dp bottom padding makes room for the OK button when it is shown.
            contentView.setPadding(0, 0, 0, 47.getDp())
            okButton?.visibility = View.VISIBLE
        }

        return contentView
    }

    override fun onSexSelected(sexItemModel: SexItemModel) {
        sex = sexItemModel.tag
        // In OK-button mode a pick only highlights the button and attaches a listener for that
        // item. A later pick replaces the listener, so OK saves the most recent choice, and the
        // dialog stays open until OK is tapped.
        if (showOkButton) {
            okButton?.isSelected = true
            okButton?.setOnClickListener {
                onClickListener?.onSave(sexItemModel)
                dismiss()
            }
        } else {
            onClickListener?.onSave(sexItemModel)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        dialog?.apply {
            // The transparent background and 50% dim let the layout's own shape show over a
            // darkened screen. The width is set to the full display width in pixels.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.dimAmount = 0.5F

            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            window?.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setCurrentSex(sex: String?): SexPickListDialog {
        // If this is called before the view exists, the adapter is null and only the tag is
        // stored; onCreateView then uses it. Afterwards it also reselects the list items directly,
        // so a null or unknown tag clears every selection.
        this.sex = sex
        adapter?.dataList?.forEach {
            it.isSelected = sex == it.tag
        }
        adapter?.notifyDataSetChanged()
        return this
    }

    fun setOnPickListener(onClickListener: PickViewClickListener<SexItemModel>): SexPickListDialog {
        this.onClickListener = onClickListener
        return this
    }

    fun show(context: Context?) {
        this.mContext = context
        dialogFragmentManager?.apply {
            // Skipping the show once the manager has saved its state avoids the
            // IllegalStateException that committing a fragment after onSaveInstanceState would
            // raise.
            if (!isStateSaved) {
                super.show(this, null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create() = SexPickListDialog()
    }
}
