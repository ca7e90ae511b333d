/*
 * Lists activity clusters in a transparent, non-dimmed bottom sheet and reports the tapped cluster
 * to a callback before closing. The list and the fragment manager come in through the constructor,
 * setOnItemClick supplies the callback, and show() adds the sheet only when the manager can still
 * take a transaction. setupDialog builds the content, caps the list height and wires the adapter.
 * After layout, it sets a taller peek for longer lists and keeps the top arrow icon in step with
 * the sheet state.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.googleMap.adapter.MapPopupAdapter
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster

class GiftClusterDialog(
    private val dialogFragmentManager: FragmentManager? = null,
    private val data: List<ActivityCluster> = emptyList()
) : BottomSheetDialogFragment() {
    private var onItemClick: ((ActivityCluster) -> Unit)? = null

    private var adapter: MapPopupAdapter? = null

    /**
     * This is assigned at the end of setupDialog; the code posted earlier in that method runs
     * later, so it can already use this view.
     */
    var ivTopArrow: AppCompatImageView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Re-created by the system, the sheet has lost its list and click callback, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return BottomSheetDialog(requireContext(), R.style.TransBottomSheetDialogStyleNoDimAmount)
    }

    override fun onStart() {
        super.onStart()
        // A ColorDrawable of color 0 is fully transparent, so only the sheet content shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    fun setOnItemClick(callback: (ActivityCluster) -> Unit): GiftClusterDialog {
        this.onItemClick = callback
        return this
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val root = View.inflate(context, R.layout.dialog_map_gift_cluster, null)
        dialog.setContentView(root)

        // Steps to remove the bottom sheet background color
        (dialog.window?.findViewById(R.id.design_bottom_sheet) as? View)?.setBackgroundColor(Color.TRANSPARENT)

        // This is deferred until setupDialog has returned and the content is in the dialog window,
        // where the sheet container can be found.
        root.post {
            (dialog.window?.findViewById(com.google.android.material.R.id.design_bottom_sheet) as? View)?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Four or more clusters start partly open at 392 dp with the show arrow; shorter
                // lists keep the behavior's default peek.
                if (data.size >= 4) {
                    behavior.peekHeight = 392.getDpToPx()
                    ivTopArrow?.setImageResource(R.drawable.bottom_sheet_show_arrow)
                }
                val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                ivTopArrow?.setImageResource(R.mipmap.bottom_sheet_hide_arrow)
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                ivTopArrow?.setImageResource(R.mipmap.bottom_sheet_show_arrow)
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }
                BottomSheetBehavior.from(it).addBottomSheetCallback(bottomSheetCallback)
            }
        }

        val llRoot = root.findViewById<LinearLayout>(R.id.ll_root)
        val rvGitList = root.findViewById<RecyclerView>(R.id.rv_git_list)
        val layoutParams = llRoot.layoutParams as FrameLayout.LayoutParams
        val maxHeight = DensityUtil.getScreenHeight() - DensityUtil.dp2px(60f)
        // Each row is counted as 96 dp; for example, on an 800 dp screen the limit is 740 dp, so 8
        // rows (768 dp) cap the root height while 7 rows (672 dp) leave it unchanged.
        if (data.size * 96.getDpToPx() > maxHeight) {
            layoutParams.height = maxHeight
            llRoot.layoutParams = layoutParams
        }
        adapter = MapPopupAdapter()
        rvGitList.adapter = adapter
        adapter?.setList(data)
        adapter?.setOnItemClickListener { adapter, view, position ->
            val cluster = adapter.data.getOrNull(position) as? ActivityCluster
                ?: return@setOnItemClickListener
            onItemClick?.invoke(cluster)
            dismiss()
        }
        ivTopArrow = root.findViewById<AppCompatImageView>(R.id.iv_top_arrow)
    }

    fun show() {
        // Showing after the manager has saved its state would throw, and without a manager there
        // is nothing to show into, so both cases return silently.
        if(dialogFragmentManager == null || dialogFragmentManager.isStateSaved) return
        super.show(dialogFragmentManager, null)
    }
}
