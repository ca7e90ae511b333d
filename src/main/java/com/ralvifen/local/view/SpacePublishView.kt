/*
 * Banner that shows the progress of a publish task and what became of it. showPublish sets the
 * icon, slides the banner in and starts a dot animation. JSON updates then switch between three
 * sections (progress, success and failure), of which only one is visible at a time. A failed
 * task's PublishData is kept in retryData so the retry button can pass it back to PublishManager.
 * Success and some failures hide the banner after a delay, and the end of the hide animation
 * resets the views for the next task.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.ralvifen.local.service.publish.PublishManager
import com.ralvifen.local.service.publish.task.PublishData
import com.rallenia.obteto.utils.GsonUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import org.json.JSONObject

class SpacePublishView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    lateinit var img: RoundedImageView
    lateinit var processLayout: LinearLayout
    lateinit var processAnim: TextView
    lateinit var process: TextView
    lateinit var successLayout: LinearLayout
    lateinit var failedLayout: RelativeLayout
    lateinit var retryBtn: TextView
    lateinit var giveupBtn: TextView
    lateinit var tickView: LottieAnimationView
    lateinit var showAnim: Animation
    lateinit var hideAnim: Animation

    /**
     * Payload of the last failed task; it is set by parseFailed or showFailed and cleared by
     * resetViews.
     */
    var retryData: PublishData? = null
    /**
     * Number of dots in the progress animation, cycling 1, 2, 3.
     */
    var animationCount = 0

    init {
        initViews()
    }

    fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_space_publish, this)
        img = findViewById(R.id.img)
        processLayout = findViewById(R.id.process_layout)
        processAnim = findViewById(R.id.process_anim)
        process = findViewById(R.id.process)
        successLayout = findViewById(R.id.success_layout)
        failedLayout = findViewById(R.id.failed_layout)
        retryBtn = findViewById(R.id.retry_btn)
        giveupBtn = findViewById(R.id.giveup_btn)
        tickView = findViewById(R.id.tick_view)

        showAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
        hideAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        // When the slide-out finishes, the banner is restored to its empty state, so the next
        // showPublish starts from a clean state.
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                resetViews()
            }
        })

        retryBtn.setOnClickListener(this)
        giveupBtn.setOnClickListener(this)
    }

    /**
     * 开始发布
     * 1. 展示View
     * 2. 执行进度Loading动画
     */
    fun showPublish(data: PublishData) {
        setIcon(data)
        visibility = View.VISIBLE
        startProgressAnim()
        startAnimation(showAnim)
    }

    /**
     * 发布进度更新
     */
    fun updateProgress(data: JSONObject) {
        processLayout.visibility = View.VISIBLE
        successLayout.visibility = View.GONE
        failedLayout.visibility = View.GONE
        // A missing body leaves the old percentage in place; {"body":{"process":42}} shows "42%",
        // and a body with no process key shows "0%" because optInt defaults to 0.
        data.optJSONObject("body")?.let {
            val progress = it.optInt("process")
            process.text = "$progress%"
        }
    }

    /**
     * 发布失败
     * 1. 显示重试UI
     * 2. 保存重试数据
     */
    fun parseFailed(data: JSONObject) {
        processLayout.visibility = View.GONE
        successLayout.visibility = View.GONE
        failedLayout.visibility = View.VISIBLE
        // If body.data is present, it is parsed into PublishData and kept for retry, and the early
        // return leaves the failure UI on screen. Otherwise nothing can be retried, so the banner
        // hides itself after the delay.
        data.optJSONObject("body")?.let {
            it.optJSONObject("data")?.let { data->
                val publishData = GsonUtils.gson.fromJson(data.toString(), PublishData::class.java)
                retryData = publishData
                return
            }
        }
        hideDelayed()
    }

    fun showFailed(data: PublishData) {
        setIcon(data)
        processLayout.visibility = View.GONE
        successLayout.visibility = View.GONE
        failedLayout.visibility = View.VISIBLE
        visibility = View.VISIBLE
        retryData = data
    }

    /**
     * 发布成功
     * 1. 执行成功动画
     * 2. 延迟消失View
     */
    fun showSuccess(data: JSONObject) {
        processLayout.visibility = View.GONE
        successLayout.visibility = View.VISIBLE
        failedLayout.visibility = View.GONE
        // Rewinding to frame 0 makes the tick replay from the start on each success.
        tickView.setFrame(0)
        tickView.setAnimation(LottiePathUtil.getAnimationPath("publish/publish_tick.json"))
        tickView.playAnimation()
        hideDelayed()
    }

    private fun setIcon(data: PublishData) {
        LogUtils.d("Rowan", "SpacePublishView ===> setIcon() called with: data = $data");
        // The state icon is used first, and the first image's containTextFile only when the state
        // icon is null or empty; a failed load shows mis_default_error.
        var img: String? = data.stateIcon
        if (img.isNullOrEmpty()) {
            img = data.images?.getOrNull(0)?.containTextFile
        }
        Glide.with(this.img).load(img).error(R.drawable.mis_default_error).into(this.img);
    }

    fun startProgressAnim() {
        // handler is null while the view is detached, and then no animation is scheduled. Each
        // tick reschedules itself every 500 ms as long as both the banner and the progress section
        // are visible, and stops otherwise.
        handler?.postDelayed(object : Runnable {
            override fun run() {
                if (visibility == View.VISIBLE && processLayout.visibility == View.VISIBLE) {
                    animationCount++
                    animationCount = if (animationCount > 3) 1 else animationCount
                    var dots = ""
                    for (i in 1..animationCount) {
                        dots += "."
                    }
                    processAnim.text = dots
                    handler?.postDelayed(this, 500)
                } else {
                    handler?.removeCallbacks(this)
                }
            }
        }, 500)
    }

    /**
     * 延迟2s后隐藏
     */
    fun hideDelayed() {
        // A detached view has no handler to delay with, so it is hidden at once and without
        // animation.
        if (handler == null) {
            visibility = View.GONE
        } else {
            // After 2000 ms the view is set to GONE and the slide-out runs; its end listener then
            // calls resetViews.
            handler.postDelayed({
                visibility = View.GONE
                startAnimation(hideAnim)
            }, 2_000)
        }
    }

    /**
     * 立即隐藏View
     */
    fun hideImmediately() {
        visibility = View.GONE
        startAnimation(hideAnim)
        // The reset is also scheduled directly after 500 ms, not only through the animation's end
        // listener.
        handler?.postDelayed({ resetViews() }, 500)
    }

    fun resetViews() {
        // The layout's image is swapped back to the placeholder. The percentage returns to 0%, but
        // processLayout's visibility is left as it was.
        img.setImageResource(R.drawable.mis_default_error)
        process.visibility = View.VISIBLE
        process.text = "0%"
        successLayout.visibility = View.GONE
        failedLayout.visibility = View.GONE
        retryData = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.retry_btn -> {
                // A retry is only started when PublishManager reports no task state; if there is
                // no retryData, the tap does nothing.
                if (PublishManager.getTaskState() == null) {
                    retryData?.apply {
                        PublishManager.publish(this, PublishManager.PublishStoryType.STORY_SPACE)
                    }
                }
            }

            R.id.giveup_btn -> {
                // Giving up tells PublishManager to resume its cached publish, then hides the
                // banner without the 2 s delay.
                PublishManager.resumeCachedPublish()
                hideImmediately()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are cleared when the view is detached; the isInitialized checks guard against
        // a detach that comes before initViews has assigned the animations.
        if (::showAnim.isInitialized) showAnim.setAnimationListener(null)
        if (::hideAnim.isInitialized) hideAnim.setAnimationListener(null)
    }
}
