/*
 * Shows a list dialog whose rows come from a Builder's SystemDialogBean list, split across two
 * RecyclerViews. The builder constructor sorts the beans by group into topList and bottomList.
 * onCreateView inflates the binding and sizes the window, then onViewCreated wires both lazily
 * created ItemAdapter instances to those lists and to the builder's itemClick callback. The
 * builder must be set before the view is created, because both onCreateView and onViewCreated read
 * it.
 */
package com.ralvifen.common.ui.widget.dialog.system

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.ui.bean.SystemDialogBean
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.yac.common.R
import com.ralvifen.yac.common.databinding.DialogBaseSystemListBinding

class SystemListDialog : NoLeakDialogFragment {

    lateinit var binding: DialogBaseSystemListBinding

    lateinit var builder: Builder
    constructor() : super()

    /**
     * Beans with group 1 go to the top list and every other group value goes to the bottom list,
     * keeping content order; for groups [1, 0, 1, 2] the top list gets the first and third beans
     * and the bottom list gets the other two. topList and bottomList already exist here because
     * their initializers run in the delegated no-arg constructor.
     */
    constructor(builder: Builder) : this() {
        this.builder = builder
        builder.content.forEach {
            if (it.group == 1) {
                topList.add(it)
            } else {
                bottomList.add(it)
            }
        }
    }

    companion object {
        class Builder {
            var visibleClose = false
            /**
             * Shared by both adapters; it receives the dialog itself so the callback can dismiss
             * it, since a row click does not dismiss on its own.
             */
            var itemClick: ((dialog: SystemListDialog, itemId: Int, title: String) -> Unit)? = null

            //是否点击外部区域可取消
            var outsideCancel = false

            @SuppressLint("RtlHardcoded")
            var gravity = Gravity.BOTTOM

            var content = emptyList<SystemDialogBean>()

            /**
             * Rejects an empty content list, so a built dialog always has at least one row in one
             * of its two lists.
             */
            fun build(): SystemListDialog {
                if (content.isEmpty()) {
                    throw IllegalStateException("content is empty ,please set content before build")
                }
                return SystemListDialog(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogBaseSystemListBinding.inflate(inflater, container, false).also {
            this.binding = it
        }

        // The window is configured here, before the view is returned: no title, transparent
        // background, zero decor padding and the builder's gravity.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFragmentFromBottomAnimation
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window!!
        val windowParams = window.attributes
        window.decorView.setPadding(0, 0, 0, 0)
        windowParams.gravity = builder.gravity
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is the screen width minus the dialog margin on each side, e.g. 1080 - 2 * 40 =
        // 1000 px, and it takes effect only once the params are written back through
        // window.attributes.
        val width = (DensityUtil.getScreenWidth() - 2 * resources.getDimensionPixelSize(R.dimen.dialog_base_margin2))
        windowParams.horizontalMargin = 0F
        windowParams.width = width
        window.attributes = windowParams
        return binding.root
    }

    var topList = ArrayList<SystemDialogBean>()
    var bottomList = ArrayList<SystemDialogBean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = builder
        binding.cancelImage.isVisible = builder.visibleClose
        binding.cancelImage.setOnClickListener { dismiss() }
        // Touches outside cancel the dialog only when outsideCancel is true, and the close image
        // is shown only for visibleClose.
        dialog?.setCanceledOnTouchOutside(builder.outsideCancel)
        // Both adapters get the same click callback but separate lists, so each RecyclerView shows
        // only its own group.
        binding.topList.adapter = topAdapter
        topAdapter.itemClick = builder.itemClick
        topAdapter.list = topList
        binding.bottomList.adapter = bottomAdapter
        bottomAdapter.itemClick = builder.itemClick
        bottomAdapter.list = bottomList
    }

    private val bottomAdapter by lazy {
        ItemAdapter()
    }

    private val topAdapter by lazy {
        ItemAdapter()
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        var itemClick: ((dialog: SystemListDialog, itemId: Int, title: String) -> Unit)? = null

        var list = ArrayList<SystemDialogBean>()

        override fun getItemCount(): Int {
            return list.size
        }

        @SuppressLint("ResourceAsColor")
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Each row renders from bean fields, with 0 meaning unset: imageRes 0 hides the icon,
            // and textColorResId 0 leaves the layout's text color.
            val bean = list[position]
            holder.title.text = bean.title
            if (bean.imageRes != 0) {
                holder.icon.isVisible = true
                holder.icon.setImageResource(bean.imageRes)
            } else {
                holder.icon.isVisible = false
            }
            bean.textColorResId.takeIf { it != 0 }?.let {
                holder.title.setTextColor(resources.getColor(it))
            }
            holder.itemView.setOnClickListener {
                itemClick?.invoke(this@SystemListDialog, bean.itemId, bean.title)
            }
            // The last row hides its divider; with three rows, only position 2 has bottomLine
            // hidden. Visibility is set in both branches because holders are recycled.
            if (position == list.size - 1) {
                holder.bottomLine.isVisible = false
            } else {
                holder.bottomLine.isVisible = true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dialog_base_system_list_item, parent, false)
            )
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.tv_title)
            val icon: ImageView = itemView.findViewById(R.id.tv_icon)
            val bottomLine: View = itemView.findViewById(R.id.v_bottom_line)
        }
    }
}
