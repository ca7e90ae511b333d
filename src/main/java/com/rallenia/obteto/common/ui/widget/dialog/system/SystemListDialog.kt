/*
 * Shows a list dialog whose items are split across two RecyclerViews and configured through a
 * Builder. build() rejects empty content and passes the Builder to the dialog's constructor. That
 * constructor sends GROUP_CONTENT_TOP items to one list and every other item to the other.
 * onCreateView sizes and positions the window from the Builder, then onViewCreated gives each list
 * and the shared click callback to its own ItemAdapter. Both lifecycle methods read the builder,
 * so it must be set before the view is created.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.ui.bean.SystemDialogBean
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.yac.common.R
import com.rallenia.obteto.yac.common.databinding.DialogBaseSystemListBinding

class SystemListDialog private constructor() : NoLeakDialogFragment() {

    /**
     * Assigned only by the Builder-taking constructor; reading it while uninitialized throws, so
     * dialogs must come from Builder.build().
     */
    lateinit var builder: Builder
    lateinit var binding: DialogBaseSystemListBinding
    var topList: ArrayList<SystemDialogBean> = ArrayList()
    var bottomList: ArrayList<SystemDialogBean> = ArrayList()
    private val topAdapter: ItemAdapter by lazy {
        ItemAdapter()
    }
    private val bottomAdapter: ItemAdapter by lazy {
        ItemAdapter()
    }

    /**
     * Items are split in Builder order: group 1 goes to topList and any other value goes to
     * bottomList, not just GROUP_CONTENT_BOTTOM. For example, groups [1, 0, 1, 5] give two top
     * items and two bottom items.
     */
    constructor(builder: Builder) : this() {
        this.builder = builder
        builder.content.forEach {
            if (it.group == GROUP_CONTENT_TOP) {
                topList.add(it)
            } else {
                bottomList.add(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBaseSystemListBinding.inflate(inflater, container, false)
        dialog?.window?.attributes?.windowAnimations =
            R.style.DialogFragmentFromBottomAnimation
        // Runs before the dialog's content is installed, which window features require, so it
        // belongs here rather than in a later callback.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog!!.window!!
        val params = window.attributes
        window?.decorView?.setPadding(0, 0, 0, 0)
        params.gravity = builder.gravity
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog?.window?.setDimAmount(0.5f);
        // 获取系统的宽度
        val screenWidth = DensityUtil.getScreenWidth()
        // 获取登位 最外层的宽度
        val contentViewWidth =
            screenWidth - resources.getDimensionPixelSize(R.dimen.dialog_base_margin2) * 2

        params.horizontalMargin = 0f
        // Width is the screen width minus dialog_base_margin2 on each side; e.g. a 1080 px screen
        // and a 48 px margin give 1080 - 96 = 984 px.
        params.width = contentViewWidth
        // Writing the attributes back applies the gravity and width changes to the window.
        window.attributes = params
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imDialogBaseCancel.visibility =
            if (builder.visibleClose) View.VISIBLE else View.GONE
        binding.imDialogBaseCancel.setOnClickListener {
            dismiss()
        }
        dialog?.setCanceledOnTouchOutside(builder.outsideCancel)
        binding.rlTopContent.adapter = topAdapter
        // Both adapters share one callback, so a handler tells rows apart by itemId or title, not
        // by which list was tapped.
        topAdapter.itemClick = builder.itemClick
        topAdapter.list = topList
        binding.rlBottomContent.adapter = bottomAdapter
        bottomAdapter.itemClick = builder.itemClick
        bottomAdapter.list = bottomList
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        /**
         * Receives the dialog itself so the handler can dismiss it; when it is null, taps do
         * nothing.
         */
        var itemClick: ((dialog: SystemListDialog, itemId: Int, title: String) -> Unit)? = null
        var list: ArrayList<SystemDialogBean> = ArrayList()

        @SuppressLint("ResourceAsColor")
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val bean = list[position]
            holder.title.text = bean.title
            // An imageRes of 0 means no icon, so the view is collapsed instead of left empty.
            if (bean.imageRes != 0) {
                holder.icon.visibility = View.VISIBLE
                holder.icon.setImageResource(bean.imageRes)
            } else {
                holder.icon.visibility = View.GONE
            }
            // A value of 0 skips the call; any other value is treated as a color resource id.
            if (bean.textColorResId != 0) {
                holder.title.setTextColor(resources.getColor(bean.textColorResId))
            }
            holder.itemView.setOnClickListener {
                itemClick?.invoke(this@SystemListDialog, bean.ItemId, bean.title)
            }
            // Hides the separator under the last row only; with 3 items, positions 0 and 1 show it
            // and position 2 hides it.
            if (position == list.size - 1) {
                holder.bottomLine.visibility = View.GONE
            } else {
                holder.bottomLine.visibility = View.VISIBLE
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dialog_base_system_list_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.tv_title)
            val icon: ImageView = itemView.findViewById(R.id.tv_icon)
            val bottomLine: View = itemView.findViewById(R.id.v_bottom_line)
        }
    }

    companion object {
        const val GROUP_CONTENT_TOP = 1
        const val GROUP_CONTENT_BOTTOM = 0
        class Builder {
            // 内容列表
            var content: List<SystemDialogBean> = emptyList()

            // 是否展示关闭按钮
            var visibleClose: Boolean = false

            // 是否允许点击外部关闭dialog
            var outsideCancel: Boolean = false

            // 点击回调事件
            var itemClick: ((dialog: SystemListDialog, itemId: Int, title: String) -> Unit)? = null

            // 位置 默认底部
            var gravity: Int = Gravity.BOTTOM

            /**
             * Only content is checked; the other fields keep their defaults: no close button, no
             * outside cancel, bottom gravity and no callback.
             */
            fun build(): SystemListDialog {
                if (content.isEmpty()) {
                    throw IllegalStateException("content is empty ,please set content before build")
                }
                return SystemListDialog(this)
            }
        }
    }
}
