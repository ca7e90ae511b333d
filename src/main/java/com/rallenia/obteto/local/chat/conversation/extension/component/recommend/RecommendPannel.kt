/*
 * A full-width popup, 73dp tall, shows a horizontal row of FlickerMessage thumbnails and sends the
 * chosen one through the shared RongExtensionViewModel. The items come from mSMData. A tap on a
 * thumbnail, or on the RecommendView overlay, calls sengShanMengData. A 5-second CountDownTimer
 * closes the popup. Touching the overlay or scrolling the list cancels the timer, and lifting the
 * finger or the list going idle restarts it. When the list is scrolled to its last item, the next
 * page is requested from the view model while its page is below mTotalPage. Dismissing puts the
 * overlay back at its resting position.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.recommend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.conversation.utils.RongUtils
import com.rallenia.obteto.local.chat.conversation.utils.checkNotEmpty
import com.rallenia.obteto.local.chat.entity.FlickerMessage
import com.rallenia.obteto.local.glide.GlideModule

/**
 * 闪萌推荐接口
 */
@SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
class RecommendPannel : PopupWindow {
    private lateinit var mRecycleview: RecyclerView
    /**
     * The adapter holds this same list object, so items added here appear once the adapter is
     * notified; the overlay's click handler also indexes into it.
     */
    private val mSMData: MutableList<FlickerMessage> = ArrayList()
    private lateinit var adapter: SMAdapter
    private val mContext: Context
    /**
     * Paging bound: a further page is requested only while the view model's page is below this
     * value.
     */
    private var mTotalPage = 0
    private var mExtensionViewModel: RongExtensionViewModel? = null
    val rootView: View

    /**
     * Item count when the last page request was made; no new request is sent until the list size
     * differs from it.
     */
    var lastItemCount = 0
    var itemCount = 0
    var lastPosition = 0
    lateinit var layoutManager: LinearLayoutManager

    constructor(
        context: Context,
        storeOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        parent: ViewGroup,
    ) : super() {
        mContext = context
        // Taken from storeOwner, so components using the same owner share this view model
        // instance.
        mExtensionViewModel = ViewModelProvider(storeOwner).get(
            RongExtensionViewModel::class.java
        )
        rootView = LayoutInflater.from(mContext).inflate(
            R.layout.chat_recommend_expression,
            parent, false
        )
        contentView = rootView
        // Matches the 73dp split RecommendView uses to tell its click side 0 from side 1.
        height = RongUtils.dpToPx(73f)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        mRecycleview = rootView.findViewById(R.id.rc_recommend)
        val rv_recommend = rootView.findViewById<RecommendView>(R.id.rv_recommend)
        mRecycleview.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        adapter = SMAdapter(mSMData)
        mRecycleview.adapter = adapter

        // The overlay's touches pause and resume the auto-dismiss timer without consuming the
        // event.
        rv_recommend.setOnTouchListener(MyTouch())

        mRecycleview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state change first stops the countdown. Only IDLE restarts it, so the popup
                // stays for a full 5 seconds after scrolling ends, and a settling fling keeps it
                // paused.
                countDownTimer.cancel()
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> startTimer()
                    RecyclerView.SCROLL_STATE_DRAGGING -> countDownTimer.cancel()
                }
                val manager = recyclerView.layoutManager
                if (manager !is LinearLayoutManager)
                    return
                else {
                    layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    itemCount = layoutManager.itemCount
                    lastPosition = layoutManager.findLastVisibleItemPosition()
                    // Example: with 10 items and the last visible position at 9, lastItemCount
                    // becomes 10 and one page is requested. Later scrolls to the end do nothing
                    // until the list grows, for example to 20.
                    if (lastItemCount != itemCount) {
                        if (lastPosition == itemCount - 1) {
                            lastItemCount = itemCount
                            mExtensionViewModel?.run {
                                if (page < mTotalPage) {
                                    // The page number is advanced before the request, and
                                    // isRecommend marks the request as coming from this panel.
                                    page++
                                    isRecommend = true
                                    getShanMengSearchData(page)
                                }
                            }
                        }
                    }
                }
            }
        })
        rv_recommend.setOnListener(object : RecommendView.IOnClickListener {
            override fun onClick(postion: Int) {
                // postion comes from RecommendView's click side, so it is 0 or 1. Only an empty
                // list is guarded here.
                if (checkNotEmpty(mSMData)) {
                    val messsage = mSMData.get(postion)
                    mExtensionViewModel?.run {
                        sengShanMengData(messsage)
                    }
                }

            }
        })
        setOnDismissListener {
            rv_recommend.resetPosition();
        }
    }

    /**
     * Created on first use. The whole countdown is 5000 ms and the 1000 ms ticks do nothing. On
     * finish it dismisses only if the popup is still showing.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (isShowing) {
                    dismiss()
                }
            }

        }
    }

    fun onDestroy() {

    }

    inner class MyTouch : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent?): Boolean {
            if (event != null) {
                when (event.action) {
                    // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Returning false lets the
                    // overlay's own touch handling still run.
                    0 -> countDownTimer.cancel()
                    1 -> startTimer()
                }
            }
            return false
        }
    }

    fun startTimer() {
        countDownTimer.start()
    }

    inner class SMAdapter(private val dataList: List<FlickerMessage>) :
        RecyclerView.Adapter<SMAdapter.SMViewHolder>() {
        @SuppressLint("ResourceAsColor")
        override fun onBindViewHolder(holder: SMViewHolder, position: Int) {
            val item = dataList[position]
            // Gives 8dp rounded corners and decodes images at 300 by 300.
            val options =
                RequestOptions.bitmapTransform(RoundedCorners(RongUtils.dpToPx(8f))).override(300, 300)
            // The item layout's background must be a GradientDrawable, or this cast throws. The
            // 8dp radius and fill colour match the rounded image behind it.
            with(holder.imageView.background as GradientDrawable) {
                cornerRadius = RongUtils.dpToPx(8f).toFloat()
                setColor(getColor(R.color.color_f2f3f7))
                holder.imageView.background = this
            }
            // The block runs even when gif is null, so checkNotEmpty is what skips loading. The
            // context check keeps Glide from starting on an invalid context.
            item.thumb?.gif.let {
                if (checkNotEmpty(it)&& SystemUtils.isValid(mContext)) {
                    GlideModule.withContext(mContext)
                        .loadUrl(it)
                        .apply(options)
                        .diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE
                        )
                        .into(holder.imageView)
                }
            }
            // Tapping sends the exact item bound to this row.
            holder.imageView.setOnClickListener {
                mExtensionViewModel?.run {
                    sengShanMengData(item)
                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SMViewHolder {
            val inflate: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_shanment_recommend_item, parent, false)
            return SMViewHolder(inflate)

        }

        inner class SMViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.iv_picture)
        }
    }

}
