/*
 * A rounded bubble view that shows an optional keyword and a looping Lottie voice animation, and
 * starts or stops one audio URL through the "AudioService" ZapTicket call. setBindData,
 * setEmotionColor and setKeyword replace the bound data and call refreshView, which rebuilds the
 * text, the background (an image URL first, otherwise a colour) and the click toggle. Play and
 * stop requests go out asynchronously, and the playback state comes back as "AudioStateChange"
 * events, filtered by audioSession, which drive the animation and lastAudioState. A weak reference
 * shared by all instances marks the view that is playing, so starting one view first stops the
 * other. Detaching from the window or a lifecycle pause stops playback.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.XeventManager
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import zap.ZapTicket

class StreamAudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * The default has an empty audioUri, so playAudio and stopAudio return early until real data
     * is bound.
     */
    var bean: StreamAudioData = StreamAudioData("", "")
    /**
     * This lazy lookup works because init inflates the layout before initAudioAnim first reads
     * this property.
     */
    val lottieVoiceAnim by lazy { findViewById<LottieAnimationView>(R.id.lottieVoiceAnim) }
    val tvVoiceKeyword by lazy { findViewById<TextView>(R.id.tvVoiceKeyword) }

    // 2001：播放中，2003：已停止，-1：初始状态
    var lastAudioState: Int = -1

    companion object {
        /**
         * Set on state 2001 and cleared on 2003. The weak reference does not keep a detached view
         * alive just because it was the last one to play.
         */
        var currentAudioPlayView: WeakReference<StreamAudioView>? = null
    }

    init {
        // With attachToRoot set to true, the inflated children are added directly into this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.stream_voice_view, this, true)
        initAudioAnim()
    }

    data class StreamAudioData (
        val session: String,                                    // 流ID
        val audioUri: String,                                   // 音乐源
        val keyword: String? = null,                            // 气泡，显示的问题
        val emotionColor: Int? = null,                          // 气泡，表情场景下 的背景色
        val bubbleTreadUrl: String? = null,                     // 气泡，数字人形象图背景
        val emotionBgBitmap: String? = null,                    // 气泡，表情场景下 的背景图
        val actionClick: ((action: String) -> Unit)? = null     // 点击回调
    )

    private fun initAudioAnim() {
        //设置初始的lottie动画
        lottieVoiceAnim.setAnimation(LottiePathUtil.getAnimationPath("stream_voice_anim.json"))
        /**
         * RESTART with INFINITE loops from the first frame until stopAudioAnim cancels the
         * animation and rewinds it.
         */
        lottieVoiceAnim.repeatMode = LottieDrawable.RESTART
        lottieVoiceAnim.repeatCount = LottieDrawable.INFINITE
    }

    /**
     * Sends only the request. The animation and lastAudioState change later, when onXBaseEvent
     * receives code 2001 for this session.
     */
    private fun playAudio() {
        if (bean.audioUri.isEmpty()) {
            return
        }

        // Stops whichever view is recorded as playing, which may be this view itself.
        currentAudioPlayView?.get()?.stopAudio()

        // session is this view's own channel and category is the stream id. The source list holds
        // a single entry for the bound URL.
        val args = JSONObject().apply {
            put("session", audioSession)
            put("category", bean.session)
            put("zIndex", 9)
            put("extra", JSONObject().apply {
                put("sourceList", JSONArray().apply {
                    put(JSONObject().apply {
                        put("music_id", 0)
                        put("music_url", bean.audioUri)
                    })
                })
                put("startTime", 0L)
            })
        }
        ZapTicket("AudioService").withAction("play")
            .withServiceParams(args)
            .onResult { result ->
                val params = result.result as? JSONObject ?: return@onResult
            }.ship()
    }

    private fun refreshView() {
        val data = bean ?: return

        // 文本区域显示
        tvVoiceKeyword.text = data.keyword
        // TextUtils.isEmpty treats null and "" alike, so the text view is hidden in both cases.
        tvVoiceKeyword.visibility = if (TextUtils.isEmpty(data.keyword)) GONE else VISIBLE

        // 具体点击逻辑
        fun setSafeClick() {
            setOnSafeClickListener {
                if(lastAudioState == 2001) {
                    stopAudio()
                    data.actionClick?.invoke("stop")
                } else {
                    playAudio()
                    data.actionClick?.invoke("play")
                }
            }
        }

        // 处理背景的 Drawable，先清空旧背景
        background = null

        val bgColor = data.emotionColor
        // An image URL takes priority, and the emotion colour is used only when the URL is null or
        // empty.
        if (TextUtils.isEmpty(data.bubbleTreadUrl)){
            //直接用背景颜色渲染
            if (bgColor != null) {
                val colorDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DensityUtil.dp2px(28f).toFloat()
                    setColor(bgColor)
                }
                background = colorDrawable
            }
        } else if (!isLaidOut || isLayoutRequested) {
            // 布局尚未完成时，等下一次布局完成后再发起 Glide 请求
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // 移除监听，防止重复触发
                    v.removeOnLayoutChangeListener(this)
                    // 真正去加载图片
                    GlideModule.withView(this@StreamAudioView).loadBitmap(data.bubbleTreadUrl).skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // This is an identity check. Any later setBindData, setKeyword or
                            // setEmotionColor assigns a new object, even through copy, so a slower
                            // load for older data is discarded.
                            if (bean !== data) return
                            // The bitmap is stretched to exactly the view size and does not keep
                            // its aspect ratio. For example, a 300x300 image in a 600x200 view
                            // becomes 600x200.
                            val roundBitmap = Bitmap.createScaledBitmap(
                                resource, width, height, true
                            )
                            val roundDrawable = RoundedBitmapDrawableFactory.create(resources, roundBitmap)
                            roundDrawable.cornerRadius = DensityUtil.dp2px(28f).toFloat()
                            val colorDrawable = GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = DensityUtil.dp2px(28f).toFloat()
                            }
                            // LayerDrawable draws in array order, so the image is painted above
                            // the rounded rectangle layer.
                            val layerDrawable = LayerDrawable(arrayOf(colorDrawable, roundDrawable))
                            background = layerDrawable
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                }
            })
        } else {
            // 走到这个分支，说明 View 确定已经拿到了正常的宽高，正常加载图片
            GlideModule.withView(this@StreamAudioView).loadBitmap(data.bubbleTreadUrl).skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // This has the same stale-data check and rendering as the deferred path, used
                    // when the size is already known.
                    if (bean !== data) return
                    val roundBitmap = Bitmap.createScaledBitmap(
                        resource, width, height, true
                    )
                    val roundDrawable = RoundedBitmapDrawableFactory.create(resources, roundBitmap)
                    roundDrawable.cornerRadius = DensityUtil.dp2px(28f).toFloat()
                    val colorDrawable = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = DensityUtil.dp2px(28f).toFloat()
                    }
                    val layerDrawable = LayerDrawable(arrayOf(colorDrawable, roundDrawable))
                    background = layerDrawable
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        // 设置点击事件
        setSafeClick()
    }

    /**
     * Unlike play, a reply with code 0 applies the stopped state here without waiting for the
     * event. The 2003 event additionally clears the shared reference.
     */
    private fun stopAudio() {
        if (bean.audioUri.isEmpty()) {
            return
        }
        val args = JSONObject().apply {
            put("session", audioSession)
            put("zIndex", 9)
        }
        ZapTicket("AudioService").withAction("stop")
            .withServiceParams(args)
            .onResult { result ->
                if (result.code == 0) {
                    stopAudioAnim()
                    lastAudioState = 2003
                }
            }.ship()
    }

    private fun stopAudioAnim() {
        lottieVoiceAnim.cancelAnimation()
        lottieVoiceAnim.setFrame(0)
    }

    /**
     * hashCode keeps two views bound to the same stream on distinct channels. For example, session
     * "abc" with hash 12345 gives "stream_audio_abc_12345". The value changes whenever
     * bean.session changes.
     */
    val audioSession: String
        get() = "stream_audio_${bean.session}_${hashCode()}"


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        XeventManager.INSTANCE.register(this)
        // The lifecycle owner lookup runs in a posted runnable, after this attach call has
        // returned. If no owner is found, the view gets no pause handling.
        post {
            findViewTreeLifecycleOwner()?.lifecycle ?.addObserver(this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        XeventManager.INSTANCE.unRegister(this)
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        // Stop is requested only if the last reported state is playing.
        tryStopAudio()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // A pause of the owning lifecycle stops audio that is playing, and does nothing otherwise.
        tryStopAudio()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * ThreadMode.MAIN delivers this handler on the main thread, so it can touch the animation view
     * directly.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        if (event == null) return
        if (event.name == "AudioStateChange") {
            val data = event.body as? JSONObject ?: return
            // 忽略 session 不同的事件
            if (audioSession != data.optString("session")) return

            val result = data.optJSONObject("result")
            // A missing result gives -1 and a missing code gives 0. Neither matches a branch, so
            // the event changes nothing.
            val state = result?.optInt("code") ?: -1
            when(state) {
                2001 -> {
                    //展示启动动画
                    lottieVoiceAnim.playAnimation()
                    lastAudioState = state
                    //如果播放了，需要记录为当前的View
                    currentAudioPlayView = WeakReference(this)
                }
                2003 -> {
                    stopAudioAnim()
                    lastAudioState = state
                    currentAudioPlayView = null
                }
            }
        }
    }

    fun setBindData(data: StreamAudioData) {
        // The old stream must be stopped before bean is replaced, because audioSession is derived
        // from bean.session and would otherwise point at the new stream. Rebinding with the same
        // session keeps the current playback state.
        if (data.session != bean.session) {
            tryStopAudio()
            lastAudioState = -1
            stopAudioAnim()
        }
        this.bean = data
        refreshView()
    }

    // 动态更新表情颜色
    fun setEmotionColor(emotionColor: Int) {
        // copy produces a new object, which also makes any image load still running for the
        // previous data discard its result.
        bean = bean.copy(emotionColor = emotionColor)
        refreshView()
    }

    // 动态更新问题文本
    fun setKeyword(keyword: String) {
        bean = bean.copy(keyword = keyword)
        refreshView()
    }

    // 正在播放时停止音频
    fun tryStopAudio() {
        // Any state other than 2001 (-1 or 2003) sends nothing.
        if (lastAudioState == 2001) {
            stopAudio()
        }
    }
}
