/*
 * Shows a list of ActivityCluster items in a transparent bottom sheet dialog. clusters must be
 * assigned before the dialog is shown, because setupDialog reads it and the posted
 * setupBottomSheet reads it again. setupDialog inflates the layout, caps its height, fills the
 * adapter and assigns topArrow. It then defers behavior setup with post, so that setup runs after
 * topArrow exists. SheetCallback keeps the arrow icon in step with expand and collapse, and an
 * item tap passes the cluster to onClusterClick and then dismisses the sheet.
 */
package com.ralvifen.local.googleMap.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import unnamed.ActivityClusterAdapter
import unnamed.DensityUtil3

class GiftClusterDialog : BottomSheetDialogFragment() {

    private var topArrow: AppCompatImageView? = null
    private var adapter: ActivityClusterAdapter? = null

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var clusters: List<ActivityCluster>

    override fun onStart() {
        super.onStart()
        // Together with the transparent design_bottom_sheet background, only the inflated layout
        // draws any background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val view = View.inflate(context, R.layout.dialog_map_gift_cluster, null)
        dialog.setContentView(view)
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        // The posted runnable runs after this method returns, so topArrow (assigned below) is
        // already set when setupBottomSheet uses it.
        view.post { setupBottomSheet(dialog, this) }
        val llRoot = view.findViewById<LinearLayout>(R.id.ll_root)
        val rvGitList = view.findViewById<RecyclerView>(R.id.rv_git_list)
        val lp = llRoot.layoutParams as FrameLayout.LayoutParams
        // Items are estimated at 96dp each against screen height minus 60dp. At density 3 on a
        // 2000 px screen the limit is 1820 px, so 7 clusters (2016 px) are capped and 6 (1728 px)
        // keep the layout's own height.
        val maxHeight = DensityUtil.getScreenHeight() - DensityUtil.dp2px(60f)
        if (clusters.size * DensityUtil3.dpToPx(96) > maxHeight) {
            lp.height = maxHeight
            llRoot.layoutParams = lp
        }
        adapter = ActivityClusterAdapter()
        rvGitList.adapter = adapter
        adapter?.B0(clusters)
        adapter?.notifyDataSetChanged()
        adapter?.setOnItemClickListener { adapter, view, position -> onItemClick(this, adapter, view, position) }
        topArrow = view.findViewById(R.id.iv_top_arrow)
    }

    /**
     * Only EXPANDED and COLLAPSED change the icon; dragging, settling and hidden states leave it
     * as is.
     */
    class SheetCallback(private val dialog: GiftClusterDialog) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> dialog.topArrow?.setImageResource(R.mipmap.bottom_sheet_hide_arrow)
                BottomSheetBehavior.STATE_COLLAPSED -> dialog.topArrow?.setImageResource(R.mipmap.bottom_sheet_show_arrow)
            }
        }

    }

    companion object {

        private fun setupBottomSheet(dialog: Dialog, dialogFragment: GiftClusterDialog) {
            val bottomSheet = dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // With 4 or more clusters the collapsed height is fixed at 392dp and the arrow
                // starts as "show"; fewer keep the default peek.
                if (dialogFragment.clusters.size >= 4) {
                    behavior.peekHeight = DensityUtil3.dpToPx(392)
                    dialogFragment.topArrow?.setImageResource(R.drawable.bottom_sheet_show_arrow)
                }
                // The callback is added whatever the cluster count.
                BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(SheetCallback(dialogFragment))
            }
        }

        private fun onItemClick(dialogFragment: GiftClusterDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            dialogFragment.onClusterClick?.invoke(adapter.P()[position] as ActivityCluster)
            // Dismisses after invoking the listener, so the listener runs while the fragment is
            // still attached.
            dialogFragment.dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Supplies the dialog that setupDialog then fills.
        return BottomSheetDialog(requireContext(), R.style.TransBottomSheetDialogStyleNoDimAmount)
    }

    /**
     * When null, a tap only dismisses the sheet.
     */
    var onClusterClick: ((ActivityCluster) -> Unit)? = null

}
