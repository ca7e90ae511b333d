/*
 * Hosts the post-editing screen. launch packs string parameters into intent extras, and the
 * activity passes those extras to a PostPublishFragment that it places in fragment_container. The
 * activity owns the top bar (back button, send button, character counter). It forwards back
 * presses, the exit dialog and publishing to that one fragment instance. setTitleValue,
 * setTopBarTopMargin and updateBtnSendEnable are public hooks for updating the bar. Page exposure
 * is tracked in initView, and time on the page is reported in finish.
 */
package com.rallenia.obteto.local.publish

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityPostPublishBinding
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import utils.AppStateObservable

/**
 * 发布帖子页面Activity
 */
class PostPublishActivity : BaseViewBindActivity<ActivityPostPublishBinding>() {

    /**
     * Built lazily from the intent extras on first use, so the container and both button handlers
     * share the same fragment instance.
     */
    private val fragment by lazy { PostPublishFragment.newInstance(intent.extras) }
    /**
     * Set when the activity object is constructed, so the reported duration includes creation
     * time, not just time visible.
     */
    private var currentTimeTrack: Long = System.currentTimeMillis()
    companion object {
        // 最大字符限制常量
        const val MAX_TITLE_LENGTH: Int = 1000
        // A null context falls back to AppStateObservable.topActivity. Missing keys become null
        // extras, except post_from (default "0") and goPublishPage (default "true"). For example,
        // mapOf("topicValue" to "x") yields topicValue "x", post_from "0", goPublishPage "true",
        // and null for the rest.
        fun launch(paramsValue: Map<String, String>? = null, context: Context? = null) {
            val curContext = context ?: AppStateObservable.topActivity
            val intent = Intent(curContext, PostPublishActivity::class.java).apply {
                putExtra("previousPage", paramsValue?.get("previousPage"))
                putExtra("topicValue", paramsValue?.get("topicValue"))    // 该话题名字
                putExtra("imagePaths", paramsValue?.get("imagePaths"))    // 注：传递可以为空
                putExtra("postThought",paramsValue?.get("postThought"))
                putExtra("closeOpenPage", paramsValue?.get("closeOpenPage"))
                putExtra("postThought",paramsValue?.get("postThought"))
                putExtra("post_from",paramsValue?.get("post_from") ?: "0")
                putExtra("goPublishPage", paramsValue?.get("goPublishPage") ?: "true")
            }
            curContext.startActivity(intent)
            LogUtils.d("OpenPostPublishHandler", "launch: $paramsValue")
        }
    }

    override fun createViewBinding() = ActivityPostPublishBinding.inflate(layoutInflater)

    override fun finish() {
        super.finish()
        // Duration is the current time minus construction time; created at 1000 ms and finished at
        // 6000 ms reports 5000.
        LocalTrack.pageTime(
            LocalTrack.Builder().addParams("page", "PageEditPost")
                .addParams("duration_time", System.currentTimeMillis() - currentTimeTrack)
                .build()
        )
    }

    /**
     * The fragment is attached with commitAllowingStateLoss, so the transaction runs even if state
     * was already saved.
     */
    override fun initView(savedInstanceState: Bundle?) {

        //弹出fragment
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
        //返回
        viewBind.btnBack.setOnClickListener {
            // The back button does not finish the activity itself; the fragment's exit dialog
            // handles leaving.
            fragment.showExitDialog(this@PostPublishActivity)
        }

        // 发布按钮事件
        viewBind.btnSend2.setOnSafeClickListener {
            // The keyboard is hidden before publishing starts.
            fragment.hideEditTextSoftInput()
            fragment.publish()
        }
        // is_show_album is 1 when the storage permission check passes, otherwise 0.
        LocalTrack.exposePage(LocalTrack.Builder()
            .addParams("page", "PageEditPost")
            .addParams("is_show_album", if(TrulyPermissionUtil.checkStorage(this@PostPublishActivity)) 1 else 0)
            .build())
        // 设置最大可输入 1000 个字符
        viewBind.maxLength.text = "/${format(MAX_TITLE_LENGTH)}"
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // System back goes only to the fragment; super is not called, so the activity does not
        // close unless the fragment closes it.
        fragment.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and makes both system bars transparent, with dark status-bar
        // icons.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows the count and reveals llTitle only above the limit: 1001 shows it, 1000 hides it.
     */
    fun setTitleValue(value: Int) {
        viewBind.length.text = format(value)
        viewBind.llTitle.visibility = if (value > MAX_TITLE_LENGTH) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTopBarTopMargin(marginTop: Int) {
        // The cast requires clTopBar to have ConstraintLayout params; any other parent type throws
        // ClassCastException.
        val params: ViewGroup.MarginLayoutParams = viewBind.clTopBar.getLayoutParams() as ConstraintLayout.LayoutParams
        params.topMargin = marginTop
        viewBind.clTopBar.setLayoutParams(params)
    }

    /**
     * The enabled state and the background drawable are switched together, so the button's look
     * matches whether it can be tapped.
     */
    fun updateBtnSendEnable(enablePublish: Boolean) {
        viewBind.btnSend2.isEnabled = enablePublish
        if (enablePublish) {
            viewBind.btnSend2.setBackgroundResource(R.drawable.bg_0b0b0b_round_25)
        } else {
            viewBind.btnSend2.setBackgroundResource(R.drawable.bg_0b0b0b_20_round_25)
        }
    }
}
