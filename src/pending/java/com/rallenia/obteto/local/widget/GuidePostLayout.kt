/*
 * Shows a closable prompt bar pinned to the bottom of a parent FrameLayout. The companion adds the
 * view hidden. Once the view is attached, it registers as an observer of the view tree's
 * lifecycle, and onCreate calls NetworkManager.h3. That call's JSON result fills the text, shows
 * the bar, saves the data to MMKV as Gson JSON and logs a view event. removeThis takes the bar
 * down after ten seconds, on a close click, on an error or empty reply, or on onStop.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.google.gson.Gson
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AnyActionManager

/**
 *desc 首页发帖引导布局
 **/
class GuidePostLayout @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : FrameLayout(context, attrs),DefaultLifecycleObserver {

     var guidePostBean:GuidePostBean? =null
    /**
     * A single Runnable instance, so the removeCallbacks call in removeThis cancels the exact
     * callback passed to postDelayed.
     */
    private val autoRemoveRunnable = Runnable {
        removeThis()
    }

    companion object {
        private const val TAG = "GuidePostLayout"
        /**
         * MMKV key under which the latest bean is stored as Gson JSON.
         */
        private const val KV_KEY_GUIDE_POST_BEAN = "main_guide_post_bean";
        //检查并显示引导发帖布局
        fun checkShowPostGuide(parent:FrameLayout,clickListener:View.OnClickListener? = null){
            LogUtils.i(TAG,"Call checkShowPostGuide")
            showGuidePostLayout(parent,clickListener)
        }

        //显示thought导发帖布局
        private fun showGuidePostLayout(parent:FrameLayout,clickListener:View.OnClickListener? = null){
            LogUtils.i(TAG,"Call showGuidePostLayout")
            val guideLayout =  GuidePostLayout(parent.context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, own height, aligned to the
            // bottom edge.
            parent.addView(guideLayout, FrameLayout.LayoutParams(-1, -2).apply {
                gravity = Gravity.BOTTOM
            })
            guideLayout.findViewById<View>(R.id.guidePostContainer)?.setOnClickListener(clickListener)
            // Paired with AnyActionManager.onEnd in removeThis, which every removal path reaches.
            AnyActionManager.onStart("action_post_guide")
        }
        //保存Bean到KV
        fun saveThoughtData(bean: GuidePostBean){
            val  beanStr = Gson().toJson(bean)
            MMKVHelper.putValue(KV_KEY_GUIDE_POST_BEAN,beanStr)
        }
        //从KV中获取
        private fun getThoughtData():GuidePostBean?{
            val beanStr = MMKVHelper.getValue(KV_KEY_GUIDE_POST_BEAN,"")
            if (beanStr.isNullOrEmpty()){
                return null
            }
            try {
                val data = Gson().fromJson(beanStr,GuidePostBean::class.java)
                return data
            }catch (e:Exception){
                return null
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_guide_post_view, this, true)
        // Stays hidden until bindGuideLayout receives valid data.
        visibility = GONE
    }

    /**
     * 绑定view数据
     */
    private fun bindGuideLayout(bean: GuidePostBean){
        findViewById<ImageView>(R.id.ivGuidePostClose).setOnClickListener {
            removeThis()
        }
        findViewById<TextView>(R.id.ivGuidePostDesc).text = bean.postGuide
        visibility = VISIBLE
        // Set before saving, so the copy written next has displayDone true, even though the caller
        // saved once already.
        bean.displayDone = true
        guidePostBean = bean
        saveThoughtData(bean)
        onAutoRemove()
        // A post_from of 1 is tracked as ai; any other value is tracked as preset.
        val from = if (bean.postFrom == 1) "ai" else "preset"
        LocalTrack.viewCard {
            setPage("PageHomeframe")
            setCard( "inspiration_bubble")
            addParams( "text_type",from)
            addParams( "text_detail",bean.postGuide)
        }
    }

    private fun onAutoRemove(){
        // 10000 ms: the bar removes itself ten seconds after it is shown, unless removeThis runs
        // first.
        postDelayed(autoRemoveRunnable,10000L)
    }

    /**
     * 请求网络数据
     */
     private fun requestShowData(){
         LogUtils.i(TAG,"Call requestShowData")

         NetworkManager.h3(object : BaseObserver<JSONObject>(){
             override fun onSuccess(data: JSONObject) {
                 LogUtils.i(TAG,"Call requestShowData success: $data")
                 val guide = data.optString("post_guide")
                 var thought = data.optString("post_thought")
                 // optString yields an empty string for a missing key, so a missing or empty
                 // post_thought takes the guide text.
                 if (TextUtils.isEmpty(thought)){
                     thought = guide
                 }
                 // A missing post_from defaults to 1, which bindGuideLayout tracks as ai.
                 val from = data.optInt("post_from",1)
                 val curr = System.currentTimeMillis()
                 //准备好数据展示
                 val bean = GuidePostBean(thought,guide,from,curr,true)
                 //判断thought和guide是否为空
                 if (bean.postThought.isEmpty() || bean.postGuide.isEmpty()) {
                     LogUtils.i(TAG, "Post thought or guide is empty, skipping display.")
                     removeThis()
                     return
                 }
                 saveThoughtData(bean)
                 bindGuideLayout(bean)
             }

             // On failure the still-hidden view is removed, so nothing stays attached.
             override fun onError(e: Throwable) {
                 LogUtils.i(TAG,"Call requestShowData error: $e")
                 removeThis()
             }
         })
     }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred to a later main-loop pass. If no owner is found up the view tree, no observer
        // is added and no request is ever made.
        post {
            ViewTreeLifecycleOwner.get(this)?.lifecycle?.addObserver(this@GuidePostLayout)
        }
    }
    /**
     * A newly added observer is brought up to the owner's current state, so this runs right after
     * registration and starts the request.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        LogUtils.i(TAG,"Call lifecycle -> onCreate")
        requestShowData()
    }
    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        LogUtils.i(TAG,"Call lifecycle -> onStop")
        // Stopping the owner removes the bar for good; showing it again needs a new instance.
        removeThis()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    /**
     * Reached from the timer, the close icon, an error or empty reply, and onStop.
     */
    fun removeThis(){
        LogUtils.i(TAG,"Call removeThis")
        tryCatch {
            removeCallbacks(autoRemoveRunnable)
            // Runs before removeView, because the owner lookup walks up through the parent and
            // would find nothing once the view is detached.
            ViewTreeLifecycleOwner.get(this)?.lifecycle?.removeObserver(this@GuidePostLayout)
            if(parent is ViewGroup){
                (parent as ViewGroup).removeView(this)
            }
            AnyActionManager.onEnd("action_post_guide")
        }
    }
}
