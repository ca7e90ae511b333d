/*
 * Shows a four-column image grid with a separate search input view, driven by a shared
 * RongExtensionViewModel. Results arrive through smHotDataLive: a page-1 result replaces the list
 * and sets the page count and the empty view, and later pages are appended. Scrolling to the
 * bottom asks the view model for the next page, as a keyword search or as the plain listing
 * depending on searching. Cancelling, or searchVisibleLive turning false, clears the grid and
 * hands control back to emoticon mode or to the result listener. Tapping an image sends it through
 * the view model.
 */
package com.ralvifen.local.chat.conversation.extension.component.shanmengPanel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.entity.FlickerMessage
import com.ralvifen.local.utils.SoundVibratorUtils
import io.rong.imlib.model.Conversation
import unnamed.DensityUtil2
import unnamed.ImageLoader
import androidx.lifecycle.LifecycleOwner
import unnamed.ListUtil
import unnamed.TouchCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@SuppressLint("NotifyDataSetChanged")
class ShanMengPanel(mActivity: Activity, storeOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, parent: ViewGroup, inputParent: ViewGroup, type: Conversation.ConversationType, targetId: String) {

    private var viewModel: RongExtensionViewModel? = null
    lateinit var rootView: View
    lateinit var searchView: View
    private lateinit var recycleview: RecyclerView
    lateinit var etSearch: EditText
    private lateinit var tvEmpty: RelativeLayout
    lateinit var tvSearch: TextView

    private lateinit var mContext: Context
    private var activity: Activity
    /**
     * Page count from the most recent page-1 result; the scroll listener stops paging once page
     * reaches it.
     */
    private var totalPages = 0
    /**
     * One-based index of the last page requested; the observer treats 1 as the start of a new
     * result set.
     */
    private var page = 1
    private var searching = false
    /**
     * Trimmed search text kept so that later pages of the same search reuse it.
     */
    private var keyword = ""

    /**
     * The adapter holds this same list, so mutating it and then calling notifyDataSetChanged
     * updates the grid.
     */
    private val items: MutableList<FlickerMessage> = ArrayList<FlickerMessage>()
    private lateinit var adapter: ImageAdapter


    init {
        this.activity = mActivity
        // initViews runs before viewModel is assigned, but its listeners read viewModel only when
        // they fire, so they see the assigned value.
        initViews(mActivity, parent, inputParent)
        this.viewModel = ViewModelProvider(storeOwner).get(RongExtensionViewModel::class.java)

        this.viewModel?.smHotDataLive?.observe(lifecycleOwner) {
            if (it == null) return@observe
            val list = it.getImageList()
            // Results are applied only while the input mode is SearchMode; a null list or any
            // other mode drops the update.
            if (list != null && viewModel?.inputModeLive?.value != null && viewModel?.inputModeLive?.value == InputMode.SearchMode) {
                // On a first page the old items are cleared; for example, a total of 0 pages shows
                // the empty view and hides the grid, while any other total shows the grid scrolled
                // to the top.
                if (page == 1) {
                    items.clear()
                    totalPages = it.getTotalPage()
                    if (totalPages == 0) {
                        tvEmpty.visibility = View.VISIBLE
                        recycleview.visibility = View.GONE
                    } else {
                        tvEmpty.visibility = View.GONE
                        recycleview.visibility = View.VISIBLE
                        recycleview.scrollToPosition(0)
                    }
                }
                // Pages after the first land here without clearing, so they extend the existing
                // grid.
                items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }

        this.viewModel?.searchVisibleLive?.observe(lifecycleOwner) {
            // A false value means the search view was hidden, so all search state and the keyboard
            // are reset.
            if (!it) resetSearch()
        }
    }

    private fun initViews(context: Context, parent: ViewGroup, inputPanel: ViewGroup) {

        val inflater = LayoutInflater.from(context)
        this.mContext = context
        rootView = inflater.inflate(R.layout.chat_shanmeng_container, parent, false)
        searchView = inflater.inflate(R.layout.chat_shanment_input_container, inputPanel, false)
        etSearch = searchView.findViewById(R.id.et_search)
        tvEmpty = rootView.findViewById(R.id.tv_empty)
        recycleview = rootView.findViewById(R.id.rv_shanmeng)
        recycleview.layoutManager = GridLayoutManager(context, 4)

        adapter = ImageAdapter(items)
        recycleview.adapter = adapter
        searchView.findViewById<TextView>(R.id.tv_search_cancel).setOnClickListener { onCancelClick(it) }

        etSearch.setOnTouchListener(object : TouchCallback() {
            override fun onTouch() {
                // Touching the field switches to SearchMode, which the results observer requires
                // before it shows anything.
                viewModel?.inputModeLive?.value = InputMode.SearchMode
            }
        })

        tvSearch = searchView.findViewById(R.id.tv_search)
        tvSearch.setOnClickListener { onSearchClick(it) }

        recycleview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list can no longer scroll down
                if (!recyclerView.canScrollVertically(1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE && page < totalPages
                ) {
                    // Example: with page 2 and totalPages 3, page becomes 3 and that page is
                    // requested; at page 3 the condition fails and paging stops. Because page is
                    // no longer 1, the observer appends.
                    page += 1
                    if (searching) {
                        viewModel?.searchSmHot(page, keyword)
                    } else {
                        viewModel?.loadSmHotDetail(page)
                    }
                }
            }
        })

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The search button is shown only while the field holds text.
                if (s.isEmpty()) {
                    tvSearch.visibility = View.GONE
                } else {
                    tvSearch.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Each time the panel is attached, the search field takes focus and the soft keyboard
            // is requested.
            override fun onViewAttachedToWindow(v: View) {
                etSearch.requestFocus()
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etSearch, 0)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }

        })
    }

    private fun onCancelClick(v: View) {
        resetSearch()
    }

    private fun onSearchClick(v: View) {
        // Resetting page to 1 before the request makes the observer clear the old items when this
        // search's first page arrives.
        searching = true
        page = 1
        keyword = etSearch.text.toString().trim()
        viewModel?.searchSmHot(1, keyword)
        val imm = activity.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
        etSearch.clearFocus()
    }

    private fun resetSearch() {
        // Leaving search mode makes later scroll paging call loadSmHotDetail instead of
        // searchSmHot.
        searching = false
        etSearch.setText("")
        tvEmpty.visibility = View.GONE
        recycleview.visibility = View.VISIBLE
        items.clear()
        adapter.notifyDataSetChanged()
        // When the extension is not enabled the input switches back to EmoticonMode; otherwise the
        // result listener is told the search was cancelled.
        if (viewModel?.isExtensionEnabled != true) {
            viewModel?.inputModeLive?.value = InputMode.EmoticonMode
        } else {
            viewModel?.resultListener?.onCancel()
        }
        val imm = activity.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
        etSearch.clearFocus()
    }

    fun clearViewModel() {
        // After this, every viewModel call here does nothing, and the observer's mode check fails,
        // so incoming results are ignored.
        viewModel = null
    }

    inner class ImageAdapter(private val dataList: List<FlickerMessage>) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder2>() {

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ImageViewHolder2, index: Int) {
            val item = dataList[index]
            // Rounded corners of 2 dp, converted to pixels, are applied to every loaded image.
            val radiusOption = RequestOptions.bitmapTransform(RoundedCorners(DensityUtil2.dp2px(2f)))
            
            val gif = item.origin?.gif
            // An image is loaded only when the item's origin has a non-empty gif value.
            if (ListUtil.isNotEmpty(gif)) {
                ImageLoader.with(mContext).load(gif).apply(radiusOption)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.imageView)
            }
            holder.imageView.setOnClickListener { v -> onItemClick(item, v) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, vtype: Int): ImageViewHolder2 {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_shanment_item, parent, false)
            return ImageViewHolder2(itemView)
        }

        private fun onItemClick(item: FlickerMessage, v: View) {
            SoundVibratorUtils.play(4)
            // The tapped item is handed to the view model to be sent.
            viewModel?.sendFlickerMessage(item)
        }

        inner class ImageViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView

            init {
                imageView = itemView.findViewById<ImageView>(R.id.iv_picture)
            }
        }
    }
}
