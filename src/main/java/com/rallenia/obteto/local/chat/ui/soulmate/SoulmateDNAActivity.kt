/*
 * Shows the user's soulmate DNA text on a card and switches among loading, success and empty
 * layouts based on what SoulmateViewModel's soulmateDNA flow emits. onCreate sets up the top bar's
 * share and settings buttons, starts collecting the flow, asks for the first load and registers
 * for EventBus events that either go to the view model or ask for a new load. Each non-empty
 * emission fills the text, keeps the DNA for the settings button and rebuilds a masked background
 * image. Sharing draws the card into a PNG in the cache directory and passes its path to a
 * page-router call, and onDestroy deletes that file.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.SoulmateDNA
import com.rallenia.obteto.local.chat.databinding.SoulmateDnaBinding
import com.rallenia.obteto.local.chat.event.SoulmateDNASetUpdateEvent
import com.rallenia.obteto.local.chat.event.SoulmateDNAUpdateEvent
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateViewModel
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import utils.SoulmateTrack
import utils.UserInfoServiceManager
import zap.ZapTicket

class SoulmateDNAActivity : BaseViewBindActivity<SoulmateDnaBinding>() {
    /**
     * The three state codes are only compared for equality in refreshUIState.
     */
    private val UI_LOADING = 0
    private val UI_SUCCESS = 1
    private val UI_EMPTY = 2
    private lateinit var viewModel: SoulmateViewModel
    /**
     * Holds the last non-empty DNA from the flow and stays null until one arrives, so the settings
     * button sends is_recommend 1 before the first load.
     */
    private var soumateDNA: SoulmateDNA? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun soulmateDNAUpdate(event: SoulmateDNASetUpdateEvent) {
        // Set-update events are handed on unchanged, and EventBus delivers them on the main
        // thread.
        viewModel.soulmateDNAUpdate(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun soulmateDNAUpdate(event: SoulmateDNAUpdateEvent) {
        // Only status 2 starts a new request, and every other status is ignored.
        if (event.status == 2)
            viewModel.requestSoulmateDNA()
    }

    private fun getShareImagePath(): String {
        // The file name is fixed, so each share overwrites the previous image and
        // tryDeleteShareImage can find it again.
        return "${cacheDir.absolutePath}/dna_share.png"
    }

    private fun saveImageToCache(bitmap: Bitmap): String {
        val imagePath = getShareImagePath()
        // Returns the path on success or an empty string on any exception, and recycles the bitmap
        // in finally in both cases, so the caller must not use the bitmap after this call.
        return try {
            FileOutputStream(imagePath).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
            }
            imagePath
        } catch (e: Exception) {
            ""
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * 显示分享面板
     */
    private fun showShareComponent(
        imagePath: String = ""
    ) {
        // The same path is used for both thumbnailPath and messageContent.filePath in the share
        // request.
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(JSONObject().apply {
                put("routePath", "share")
                put("params", JSONObject().apply {
                    put("previousPage", "SoulmateDNAActivity")
                    put("panelType", "normal")
                    put("contentType", "image")
                    put("content", JSONObject().apply { put("thumbnailPath", imagePath) })
                    put("sharedPurposeType", "CommonMediaShare")
                    put("messageType", "RC:ImgMsg")
                    put("messageContent", JSONObject().apply { put("filePath", imagePath) })
                    put("analyticsContent", JSONObject().apply { put("page", "PageQupidDNA") })
                    put("body", "")
                })
            })
            .ship()
    }

    /**
     * The result is set before super.onBackPressed finishes the page, so the caller always
     * receives RESULT_OK with isUpdated set to true, even when nothing changed.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isUpdated", true)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        viewModel = ViewModelProvider(this).get(SoulmateViewModel::class.java)
        // The cast requires the bar's layout params to be MarginLayoutParams, and the change takes
        // effect at the next layout.
        val topParams = viewBind.stSoulmateBar.layoutParams as ViewGroup.MarginLayoutParams
        topParams.topMargin = resources.getDimensionPixelSize(R.dimen.top_bar_margin_top)
        viewBind.stSoulmateBar.addEndView(AppCompatImageView(this).apply {
            setImageResource(R.mipmap.icon_dns_shared)
            setOnClickListener {
                tryCatch {
                    // createBitmap needs a positive width and height, so a tap before cvDNA is
                    // laid out throws IllegalArgumentException inside tryCatch.
                    val bitmap = Bitmap.createBitmap(
                        viewBind.cvDNA.width, viewBind.cvDNA.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    viewBind.cvDNA.draw(canvas)
                    showShareComponent(imagePath = saveImageToCache(bitmap))
                    SoulmateTrack.clickWidgetDNA("share")
                }
            }
        }, ViewGroup.MarginLayoutParams(getDpToPx(40), getDpToPx(40)).apply {
            marginEnd = getDpToPx(12)
        })
        viewBind.stSoulmateBar.addEndView(AppCompatImageView(this).apply {
            setImageResource(R.mipmap.more_vector_bg)
            setOnClickListener {
                val intent = Intent(this@SoulmateDNAActivity, SoulmateDNASettingActivity::class.java)
                // Falls back to 1 when no DNA has loaded yet.
                intent.putExtra("is_recommend", soumateDNA?.isRecommend ?: 1)
                startActivity(intent)
            }
        }, ViewGroup.LayoutParams(getDpToPx(40), getDpToPx(40)))
        // Retry goes through the loading state again and starts a new request.
        viewBind.emptyView.setRetryListener {
            refreshUIData()
        }
        GlideModule.withContext(this)
            .loadUrl(UserInfoServiceManager.getLocalUserInfo().apose)
            .into(viewBind.ivDNAAvatar)
        // The back arrow goes through onBackPressed so that the activity result is set before the
        // page closes.
        viewBind.stSoulmateBar.setLeftClick(View.OnClickListener { onBackPressed() })
        // The description TextView scrolls its own text with the scroll bar hidden.
        viewBind.tvDNADesc.movementMethod = ScrollingMovementMethod.getInstance()
        viewBind.tvDNADesc.isVerticalScrollBarEnabled = false
        val share = viewModel.soulmateDNA.asSharedFlow()
        lifecycleScope.launch {
            // The block runs for each emission, and a newer value cancels any run still in
            // progress.
            share.collectLatest {
                // Null or empty dna shows the empty view and leaves soumateDNA unchanged, so the
                // settings button keeps the last good value.
                if (TextUtils.isEmpty(it.dna)) {
                    refreshUIState(UI_EMPTY)
                    return@collectLatest
                }
                refreshUIState(UI_SUCCESS)
                MDLog.d(
                    "soulmate_AISoulmateDNAActivity",
                    "soulmateDNA flow status = : ${it.isRecommend}"
                )
                viewBind.tvDNADesc.text = it.dna
                soumateDNA = it
                // Called after the text is set, and the work is posted so it measures the views
                // after layout.
                resizeDNABg()
            }
        }
        // The collector is launched before the first request.
        refreshUIData()
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        SoulmateTrack.exposeDNAPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        tryDeleteShareImage()
        // The share image is deleted before the view model is released.
        viewModel.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun refreshUIData() {
        refreshUIState(UI_LOADING)
        viewModel.requestSoulmateDNA()
    }

    private fun resizeDNABg() {
        // drawToBitmap throws if the view has not been laid out, so the work waits for a posted
        // layout pass.
        viewBind.cvDNA.post {
            val targetView = viewBind.ivDNABg2
            val targetBitmap = targetView.drawToBitmap()
            val overlay = resources.getDrawable(R.drawable.bg_dna_share_fg, null)
            // Scales the overlay to the target's width. For example, a 1080 px target and a
            // 360×600 overlay give wScale 3 and newHeight 1800.
            val wScale = targetBitmap.width.toFloat() / (overlay?.intrinsicWidth ?: 0)
            val newHeight = ((overlay?.intrinsicHeight ?: 0) * wScale).toInt()
            val overlayBitmap = overlay?.toBitmap(
                width = targetBitmap.width, height = newHeight, Bitmap.Config.ARGB_8888
            )
            // When the drawable is missing, nothing is drawn and ivDNABg1 keeps its previous
            // image.
            if (overlayBitmap != null) {
                val finalBitmap = Bitmap.createBitmap(
                    targetBitmap.width, targetBitmap.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(finalBitmap)
                val paint = Paint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
                // The overlay is centered vertically. A 1200 px target with newHeight 1800 gives
                // an offset of −300, so 300 px are cut off at both the top and the bottom.
                canvas.drawBitmap(
                    overlayBitmap,
                    0f,
                    (targetBitmap.height - newHeight) / 2f,
                    null
                )
                // With DST_IN, the overlay already on the canvas is kept only where the target
                // bitmap has alpha, so the result is the overlay shaped by the target.
                canvas.drawBitmap(targetBitmap, 0f, 0f, paint)
                viewBind.ivDNABg1.setImageBitmap(finalBitmap)
            }
        }
    }

    /**
     * 设置不同状态下UI
     */
    fun refreshUIState(state: Int) {
        // Each branch sets all three views, so the result does not depend on the previous state.
        if (state == UI_LOADING) {
            viewBind.loadingView.makeVisible()
            viewBind.emptyView.makeGone()
            viewBind.scrollDNA.makeGone()
            val loadingAnim = AnimationUtils.loadAnimation(this, com.rallenia.obteto.R.anim.refresh_loading)
            viewBind.loadingView.startAnimation(loadingAnim)
        } else if (state == UI_SUCCESS) {
            viewBind.loadingView.makeGone()
            // Stops the animation started in the loading branch.
            viewBind.loadingView.clearAnimation()

            viewBind.emptyView.makeGone()
            viewBind.scrollDNA.makeVisible()
        } else if (state == UI_EMPTY) {
            viewBind.loadingView.makeGone()
            viewBind.loadingView.clearAnimation()
            viewBind.emptyView.refreshStatus(2)
            viewBind.emptyView.makeVisible()
            viewBind.scrollDNA.makeGone()

        }
    }

    /**
     * Any exception and the return value of delete are ignored, so a leftover file causes no
     * error.
     */
    fun tryDeleteShareImage() {
        try {
            val filePath = getShareImagePath()
            val file = File(filePath)
            if (file.exists())
                file.delete()
        } catch (_: Exception) {

        }
    }
}
