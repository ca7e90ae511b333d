/*
 * Runs a profile tag picker: a RecyclerView lists tag groups, and the chips of the chosen group
 * are built in code and placed in clProfileTagType under a flow helper. Each tag-type emission
 * pre-builds chips for new groups and passes the list to setList, which fires the group callback
 * for the current group; that callback swaps that group's cached chip views into the layout. Chip
 * clicks flip a DataWrapper held in the view's tag, update taggedTagList and notify
 * onTagChildClickListener. A chip reads taggedTagList only when it is built, so setTagTypeList
 * must run before the first build for its selection to show.
 */
package com.rallenia.obteto.local.profile.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.applyTo
import com.rallenia.obteto.common.utils.lcbb
import com.rallenia.obteto.common.utils.lcee
import com.rallenia.obteto.common.utils.lcse
import com.rallenia.obteto.common.utils.lcss
import com.rallenia.obteto.common.utils.lctt
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.extend.DataWrapper
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.model.Tag
import com.rallenia.obteto.local.model.isNewTag
import com.rallenia.obteto.local.profile.repo.TagType
import com.rallenia.obteto.local.profile.viewmodel.ProfileTypeListViewModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.databinding.FragmentTagListBinding

class ProfileTagListFragment : BaseBindFragment<FragmentTagListBinding>() {
    private val viewModel by viewModels<ProfileTypeListViewModel>()

    private val tagParentAdapter by lazy { TagParentAdapter() }

    /**
     * Maps tag id to the last chip view built for it; a later build for the same id replaces the
     * entry, so onMarkedTagRemove reaches the newest view.
     */
    private val taggedTagMapper = mutableMapOf<String, View>()
    /**
     * Selected tags, newest first; the chip click handler caps it at 50, and chip builders read it
     * to set each chip's start state.
     */
    val taggedTagList = mutableListOf<Tag>()

    /**
     * Chip views cached per group name; a null or missing entry means the chips are rebuilt the
     * next time that group is shown.
     */
    private val typedTagGroupMapper = mutableMapOf<String, List<View>?>()

    private var prevParentTag = ""

    /**
     * Receives the same wrapper the chip holds, already carrying its new status, or a fresh
     * unselected wrapper from onMarkedTagRemove.
     */
    var onTagChildClickListener: ((data: DataWrapper<Tag>) -> Unit)? = null

    // 构造每个tag然后返回TagView
    private fun buildTagView(content: DataWrapper<Tag>): View {
        val clTag = ConstraintLayout(requireContext()).apply {
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.background_profile_tag_selector
            )
            id = View.generateViewId()
        }
        // A new tag gets an 8dp dot and 8dp side padding instead of 16dp, leaving room for the dot
        // without widening the chip much.
        val redPointView = if (content.data.isNewTag()) {
            View(clTag.context).apply {
                id = View.generateViewId()
                setBackgroundResource(R.drawable.bg_round_f26722_rect)
                layoutParams = ConstraintLayout.LayoutParams(8.getDpToPx(), 8.getDpToPx())
                clTag.addView(this)
            }.apply {
                clTag.setPadding(8.getDpToPx(), 6.getDpToPx(), 8.getDpToPx(), 6.getDpToPx())
            }
        } else {
            clTag.setPadding(16.getDpToPx(), 6.getDpToPx(), 16.getDpToPx(), 6.getDpToPx())
            null
        }

        // Selection is drawn through the selected state of the selector background.
        clTag.isSelected = content.status

        val tvTagContent = TextView(requireContext()).apply {
            id = View.generateViewId()
            text = content.data?.tagName
            setTextBold(false, 500)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(
                (if (content.status) R.color.content_1_inverse_p100 else R.color.content_1_p100).getColorRes()
            )
        }
        clTag.addView(tvTagContent)
        // The text is centred by tying all four sides to the parent (id 0); the dot's top matches
        // the text top and its start follows the text end.
        clTag.applyTo {
            lctt(tvTagContent.id, 0)
            lcbb(tvTagContent.id, 0)
            lcss(tvTagContent.id, 0)
            lcee(tvTagContent.id, 0)
            redPointView?.let {
                lctt(redPointView.id, tvTagContent.id)
                lcse(redPointView.id, tvTagContent.id)
            }
        }

        clTag.setOnSafeClickListener {
            (it.tag as? DataWrapper<Tag>)?.also { wrapper ->
                wrapper.data?.also { tagData ->
                    if (!wrapper.status && taggedTagList.size >= 50) {
                        R.string.mine_settings_setting_editprofile_toast_limited.getStrRes()
                            .let(ToastUtils::show)
                        return@setOnSafeClickListener
                    }
                    // This wrapper is the object stored in the view's tag, so the listener and
                    // onMarkedTagRemove both see the flipped status.
                    wrapper.status = !wrapper.status
                    it.isSelected = wrapper.status
                    tvTagContent.setTextColor(
                        AppCompatResources.getColorStateList(
                            clTag.context,
                            if (wrapper.status) R.color.content_1_inverse_p100 else R.color.content_1_p100
                        )
                    )
                    onTagChildClickListener?.invoke(wrapper)
                    if (wrapper.status) {
                        // New selections go to index 0 so the list stays newest first; removal
                        // depends on Tag equality.
                        taggedTagList.add(0, tagData)
                    } else {
                        taggedTagList.remove(tagData)
                    }
                }
            }
        }
        // onMarkedTagRemove reads this wrapper to decide whether to click the view or edit the
        // list directly.
        clTag.tag = content
        return clTag
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing bundle or missing key both fall back to type 0.
        viewModel.fetchProfileTagList(arguments?.getInt("tagType", 0) ?: 0)
    }

    override fun initListener() {
        super.initListener()
        // Called on each group switch and on every setList, with the target group name, its
        // empty-text key, its tags, the group being left and whether that group was flagged new.
        tagParentAdapter.itemClickListener { it, n, childTagList, prev, prevHasRedPoint ->
            typedTagGroupMapper[prev]?.forEach { view ->
                if (prevHasRedPoint) {
                    // The entry is cleared only when the group being left was flagged new and had
                    // at least one cached view, so its chips are rebuilt from current tag data on
                    // the next visit.
                    typedTagGroupMapper[prev] = null
                }
            }

            (typedTagGroupMapper.getOrPut(it) {
                // Built only on a cache miss; each chip's selection is taken from taggedTagList at
                // this moment.
                mutableListOf<View>().apply {
                    childTagList.forEachIndexed { _, tag ->
                        DataWrapper(
                            status = taggedTagList.any { it.tagId == tag.tagId },
                            data = tag
                        ).let { wrapper ->
                            buildTagView(wrapper).also {
                                taggedTagMapper[tag.tagId] = it
                                add(it)
                            }
                        }
                    }
                }
            })?.let {
                // The child at index 0 stays; everything after it, old chips or an empty view, is
                // removed before the new group's chips are added.
                viewBind.clProfileTagType.removeViews(1, viewBind.clProfileTagType.childCount - 1)
                it.forEach { viewBind.clProfileTagType.addView(it) }
                // The flow places chips in the order of these ids, which matches the group's tag
                // order.
                viewBind.flowTipsChoice.referencedIds = it
                    .map { it.id }
                    .toIntArray()
                // An empty group shows an empty view whose text comes from the group's empty key,
                // centred with a 67dp top margin.
                if (it.isEmpty()) {
                    val noData = CommonEmptyView(context).apply {
                        id = View.generateViewId()
                        setText(n.getStrRes())
                        viewBind.clProfileTagType.addView(
                            this,
                            ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = 67.getDpToPx()
                            })
                    }
                    viewBind.clProfileTagType.applyTo {
                        lctt(noData.id, 0)
                        lcbb(noData.id, 0)
                        lcss(noData.id, 0)
                        lcee(noData.id, 0)
                    }
                }
            }
        }

        // Each emission clears the loading and error views, pre-builds chips for groups not yet
        // cached, then hands the list to the adapter, which fires the group callback.
        viewModel.tagTypeListSharedFlow.collectShareFlow(lifecycleScope) {
            with(viewBind) {
                (viewBind.loadingLayout.parent as? ViewGroup)?.removeView(viewBind.loadingLayout)
                viewBind.root.findViewById<View>(R.id.view_common_network_error)?.let { errorView ->
                    (errorView.parent as? ViewGroup)?.removeView(errorView)
                }
                it.forEach {
                    // Groups that already have views keep them, so a reload leaves their chip
                    // state as it was.
                    if (typedTagGroupMapper[it.data?.tagTypeName.orEmpty()] == null) {
                        typedTagGroupMapper[it.data?.tagTypeName.orEmpty()] =
                            it.data?.tagList.orEmpty().mapIndexed { index, tag ->
                                DataWrapper(
                                    status = taggedTagList.any { it.tagId == tag.tagId },
                                    data = tag.apply { this@apply.tagType = it.data?.tagType ?: 0 }
                                ).let { wrapper ->
                                    buildTagView(wrapper).also {
                                        // These views are only cached here; they enter the layout
                                        // when their group is shown.
                                        taggedTagMapper[tag.tagId] = it
                                    }
                                }
                            }
                    }
                }
                tagParentAdapter.setList(it)
            }
        }

        // On a network error the loading view is hidden and an error view is added to the root;
        // retry brings loading back, removes the error view and fetches again.
        viewModel.networkErrorSharedFlow.collectShareFlow(lifecycleScope) {
            viewBind.loadingLayout.makeGone()
            viewBind.root.addView(
                CommonNetworkErrorView(requireContext()).apply {

                    setRetryClickListener {
                        this@ProfileTagListFragment.viewBind.loadingLayout.makeVisible()
                        (this.parent as? ViewGroup)?.removeView(this)
                        viewModel.fetchProfileTagList()
                    }
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        viewBind.rvProfileTagType.adapter = tagParentAdapter
        viewBind.rvProfileTagType.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    inner class TagParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A selected group gets the primary color, weight 600 and a visible indicator; otherwise
         * muted color, weight 400 and an invisible indicator that keeps its space.
         */
        fun bindData(tagType: DataWrapper<TagType>) {
            itemView.findViewById<TextView>(R.id.tvProfileTagTypeIndicatorTitle).apply{
                text = tagType.data?.tagTypeName?.getStrRes()
                setTextColor(AppCompatResources.getColorStateList(this.context, if (!tagType.status) R.color.content_4_p40 else R.color.content_1_p100))
                setTextBold(false, if (tagType.status) 600 else 400)
            }
            itemView.findViewById<View>(R.id.tvProfileTagTypeIndicator).apply {
                visibility = if (!tagType.status) View.INVISIBLE else View.VISIBLE
            }

            // The red dot shows only when isNew is exactly 1.
            itemView.findViewById<View>(R.id.viewRedPoint).visibility = if (tagType.data?.isNew == 1) View.VISIBLE else View.GONE
        }
    }

    inner class TagParentAdapter : RecyclerView.Adapter<TagParentViewHolder>() {
        private val currentList = mutableListOf<DataWrapper<TagType>>()

        /**
         * Index of the selected group; it is not reset by setList, only limited to the new last
         * index.
         */
        private var currentPosition = 0

        private var tagParentClickListener: ((tagType: String, noDataContentType:String, typeTags: List<Tag>, prev: String, prevHasRedPoint: Boolean) -> Unit)? = null

        override fun onBindViewHolder(holder: TagParentViewHolder, position: Int) {
            val tag = currentList[position]
            holder.bindData(tag)
            holder.itemView.setOnSafeClickListener {
                // Tapping the group already selected does nothing.
                if (tag.status) return@setOnSafeClickListener
                // The previous group's name and new flag are passed before the lines below clear
                // them, so the fragment can still drop that group's cache.
                tagParentClickListener?.let { block ->
                    block(tag.data?.tagTypeName.orEmpty(), tag.data?.emptyDataKey.orEmpty(), tag.data?.tagList.orEmpty(), currentList[currentPosition].data?.tagTypeName.orEmpty(), currentList[currentPosition].data?.isNew==1)
                }

                // The old group is unmarked and its new flag cleared before the tapped group is
                // marked, so both rows rebind with the right state.
                currentList[currentPosition].status = false
                currentList[currentPosition].data?.isNew = 0
                notifyItemChanged(currentPosition)

                tag.status = true
                // The tags' isNew is cleared after the callback built any chips, so this visit
                // still shows the dots and later rebuilds do not.
                tag.data?.tagList?.forEach { it.isNew = 0 }
                currentPosition = position
                notifyItemChanged(position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagParentViewHolder {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_tag_type, parent, false)
                .let { TagParentViewHolder(it) }
        }

        override fun getItemCount(): Int {
            return currentList.size
        }

        fun itemClickListener(block: (tagType: String, noDataContentType: String, typeTags: List<Tag>, prev: String, prevHasRedPoint: Boolean) -> Unit) {
            tagParentClickListener = block
        }

        fun setList(list: List<DataWrapper<TagType>>) {
            currentList.clear()
            currentList.addAll(list)
            // The full rebind happens before the callback, so rows draw from the new list even
            // when it is empty.
            notifyDataSetChanged()
            if (currentList.isEmpty()) {
                return
            }
            // When data loads, the listener is called with the current group as both the target
            // and the previous group, so the tags shown follow the data. currentPosition is kept
            // across reloads, but a shorter list moves it to the last item.
            currentPosition = currentPosition.coerceAtMost(currentList.lastIndex)
            tagParentClickListener?.let { block ->
                block(currentList[currentPosition].data?.tagTypeName.orEmpty(), currentList[currentPosition].data?.emptyDataKey.orEmpty(), currentList[currentPosition].data?.tagList.orEmpty(), currentList[currentPosition].data?.tagTypeName.orEmpty(), currentList[currentPosition].data?.isNew==1)
            }
            // Cleared after the callback, so the first display of the current group still shows
            // its new-tag dots.
            currentList[currentPosition].data?.tagList?.forEach { it.isNew = 0 }
        }
    }

    fun onMarkedTagRemove(tag: Tag) {
        // When the tag has a selected view, clicking it keeps the view, the list and the listener
        // in step; otherwise the list and the listener are updated directly.
        taggedTagMapper[tag.tagId]?.takeIf { (it.tag as? DataWrapper<*>)?.status == true }?.also { view ->
            view.performClick()
        } ?: run {
            taggedTagList.remove(tag)
            onTagChildClickListener?.invoke(DataWrapper(status = false, data = tag))
        }
    }

    /**
     * Only the list is replaced; chips already built keep their shown state until they are
     * rebuilt.
     */
    fun setTagTypeList(list: List<Tag>) {
        this.taggedTagList.clear()
        this.taggedTagList.addAll(list)
    }

}
