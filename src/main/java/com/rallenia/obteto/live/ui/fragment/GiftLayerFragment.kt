/*
 * Shows a banner for the current gift message and plays its PAG gift animation, using the
 * LiveViewModel shared with the host activity. initListener, run from onCreate, starts two
 * collectors: one slides or hides the banner by giftMsgLayerHeight, the other fills the banner
 * from the item it peeks and starts its animation. An item's giftState goes from 1 to 2 when its
 * animation starts, and to 3 when the animation ends, is cancelled or hits the 4 s fallback. The
 * banner timer removes the last peeked item from the view model 3 s after the most recent message.
 */
package com.rallenia.obteto.live.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FagGiftAnimatorLayerBinding
import com.rallenia.obteto.live.databinding.LayerGiftMessageContinuousBinding
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.ui.widget.GiftMsgItem
import com.rallenia.obteto.local.glide.transformation.ColorBgTransformation
import com.rallenia.obteto.local.purse.animManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.libpag.PAGFile
import org.libpag.PAGView

class GiftLayerFragment : Fragment() {
    companion object {
        const val TAG = "GiftPlayerLayer"
    }

    /**
     * Inflated on first access. The collectors started in onCreate may touch it before
     * onCreateView, and the same root is returned every time.
     */
    val viewBinding: FagGiftAnimatorLayerBinding by lazy {
        FagGiftAnimatorLayerBinding.inflate(layoutInflater)
    }
    val layerGiftMessage: LayerGiftMessageContinuousBinding by lazy {
        viewBinding.layerGiftMessageContinuous
    }

    private val viewModel: LiveViewModel by activityViewModels()
    /**
     * The item shown most recently, or null if the last peek found nothing. Only
     * autoHideGiftMsgRunnable reads it.
     */
    private var lastGiftMsgItem: GiftMsgItem? = null
    /**
     * At most one pending fallback is kept. It is posted on the root view and is cleared in
     * onAnimationEnd or replaced by the next playerPagAnim call.
     */
    internal var autoSafeGiftAnimationRunnable: AutoSafeGiftAnimationRunnable? = null

    /**
     * Gives the callback a usable file path, or "" if the download fails or an exception is
     * thrown. When a cached file already exists, the callback runs right away, before this method
     * returns.
     */
    private fun loadAnimFile(giftMsgItem: GiftMsgItem, callback: (String) -> Unit) {
        val filePath = animManager.getFilePath(giftMsgItem.giftAnimUrl)
        try {
            if (filePath.isNotEmpty() && File(filePath).exists()) {
                callback(filePath)
            } else {
                animManager.download(
                    giftMsgItem.giftId,
                    giftMsgItem.giftAnimUrl,
                    { _, path ->
                        callback(path)
                    },
                    {
                        callback("")
                    })
            }
        } catch (e: Exception) {
            callback("")
        }
    }


    /**
     * Called from both the end and the cancel listener. It releases the PAG composition and cache,
     * marks the item done (3) and cancels the pending fallback, so that runnable cannot fire
     * later.
     */
    internal fun onAnimationEnd(pagView: PAGView, giftMsgItem: GiftMsgItem) {
        tryCatch {
            pagView.composition = null
            pagView.freeCache()
            pagView.visibility = View.GONE
            giftMsgItem.giftState = 3

            if (autoSafeGiftAnimationRunnable != null) {
                viewBinding.root.removeCallbacks(autoSafeGiftAnimationRunnable)
                autoSafeGiftAnimationRunnable = null
            }
        }
    }

    private fun playerPagAnim(giftMsgItem: GiftMsgItem) {
        loadAnimFile(giftMsgItem) { animFilePath ->
            lifecycleScope.launch {
                // lifecycleScope runs on the main thread, so a local file is loaded there. With no
                // usable path, the remote giftAnimUrl is loaded on the IO dispatcher instead.
                val pagFile: PAGFile? = if (!TextUtils.isEmpty(animFilePath) && File(animFilePath).exists()) {
                    PAGFile.Load(animFilePath)
                } else {
                    withContext(Dispatchers.IO) {
                        PAGFile.Load(giftMsgItem.giftAnimUrl)
                    }
                }

                // Nothing is shown and no fallback is posted, so the item keeps giftState 2.
                if (pagFile == null) {
                    // pag文件获取失败，直接返回
                    return@launch
                }

                val pagGiftAnimLayout = viewBinding.pagGiftAnimLayout
                // Any earlier PAGView is stopped and released before removal, so only one gift
                // animation is on screen at a time.
                if (pagGiftAnimLayout.childCount > 0) {
                    val childCount = pagGiftAnimLayout.childCount
                    for (i in 0 until childCount) {
                        val childView = pagGiftAnimLayout.getChildAt(i)
                        if (childView is PAGView) {
                            childView.stop()
                            childView.composition = null
                            childView.freeCache()
                            childView.visibility = View.GONE
                        }
                    }
                    //删除所有布局
                    pagGiftAnimLayout.removeAllViews()
                }

                val layoutParams = pagGiftAnimLayout.layoutParams as FrameLayout.LayoutParams
                // After 50 ms the container is set to screen width with a 1125:1300 aspect ratio.
                // For example, width 1080 gives a scale of 0.96 and a height of 1248.
                pagGiftAnimLayout.postDelayed({
                    layoutParams.width = DensityUtil.getScreenWidth()
                    val scaleFactor = layoutParams.width / 1125.0
                    layoutParams.height = (1300 * scaleFactor).toInt()
                    pagGiftAnimLayout.layoutParams = layoutParams
                }, 50)

                // The coroutine resumes after loading, by which time the fragment may be detached.
                // requireContext would then throw.
                if (isAdded) {
                    try {
                        val pagView = PAGView(requireContext())
                        pagGiftAnimLayout.addView(pagView, FrameLayout.LayoutParams(-1, -1))
                        pagView.visibility = View.VISIBLE
                        pagView.composition = pagFile
                        // The animation plays once, so the end listener fires after a single pass.
                        pagView.repeatCount = 1
                        pagView.scaleMode = 3


                        // A fallback from an earlier animation is cancelled so it cannot hide this
                        // new view.
                        if (autoSafeGiftAnimationRunnable != null) {
                            viewBinding.root.removeCallbacks(autoSafeGiftAnimationRunnable)
                            autoSafeGiftAnimationRunnable = null
                        }

                        autoSafeGiftAnimationRunnable = AutoSafeGiftAnimationRunnable(pagView, giftMsgItem)
                        // If neither end nor cancel arrives within 4 s, the runnable hides the
                        // view and marks the item done. It does not free the composition.
                        viewBinding.root.postDelayed(autoSafeGiftAnimationRunnable!!, 4000)

                        pagView.addListener(object : PAGView.PAGViewListener {
                            override fun onAnimationStart(pag: PAGView?) {
                            }

                            override fun onAnimationEnd(pag: PAGView?) {
                                this@GiftLayerFragment.onAnimationEnd(pagView, giftMsgItem)
                            }

                            override fun onAnimationCancel(pag: PAGView?) {
                                this@GiftLayerFragment.onAnimationEnd(pagView, giftMsgItem)
                            }

                            override fun onAnimationRepeat(pag: PAGView?) {
                            }

                            override fun onAnimationUpdate(pag: PAGView?) {
                            }
                        })
                        pagView.play()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Fallback for a single animation. It only hides the view and sets giftState to 3. It does not
     * clear the stored runnable field.
     */
    inner class AutoSafeGiftAnimationRunnable(val pagView: PAGView, val giftMsgItem: GiftMsgItem) : Runnable {
        override fun run() {
            pagView.visibility = View.GONE
            giftMsgItem.giftState = 3
        }
    }


    /**
     * Both collectors run in the fragment's lifecycleScope, not the view's, so they stay active
     * until the fragment is destroyed.
     */
    fun initListener() {
        val layerHeightStateFlow = this.viewModel.giftLayerHeightFlow
        lifecycleScope.launch {
            layerHeightStateFlow.collectLatest {
                val giftMsgLayerHeight = viewModel.giftMsgLayerHeight
                // When visible, the banner animates to -height over 180 ms. Otherwise it jumps to
                // that offset at once and is hidden.
                if (viewModel.isGiftMsgVisible()) {
                    layerGiftMessage.root.visibility = View.VISIBLE
                    layerGiftMessage.root.animate()
                        .translationY(-giftMsgLayerHeight.toFloat())
                        .setDuration(180)
                        .start()
                } else {
                    layerGiftMessage.root.translationY = -giftMsgLayerHeight.toFloat()
                    layerGiftMessage.root.visibility = View.GONE
                }
            }
        }

        val giftMessageStateFlow = this.viewModel.giftMessageNewFlow
        lifecycleScope.launch {
            giftMessageStateFlow.collectLatest {
                // Peeking does not remove the item. Removal happens later in
                // autoHideGiftMsgRunnable.
                val giftMsgItem = viewModel.peekGiftMsgItem()
                lastGiftMsgItem = giftMsgItem
                if (null == giftMsgItem) return@collectLatest
                Glide.with(requireContext())
                    .load(giftMsgItem.senderProfile)
                    .transform(
                        ColorBgTransformation(Color.parseColor("#F3F3F3")),
                        CircleCrop(),
                    ).into(layerGiftMessage.ivSenderAvatar)
                Glide.with(requireContext())
                    .load(giftMsgItem.giftImg)
                    .into(layerGiftMessage.ivGiftAvatar)

                layerGiftMessage.tvSenderName.text = giftMsgItem.senderName
                // If the context is gone this is "". Otherwise each occurrence of the receiver
                // names is wrapped in a font tag, e.g. "to Ann" becomes "to <font
                // color='#FFF028'>Ann</font>".
                val temp1 = context?.getString(R.string.bonshow_gift_message_sendto, giftMsgItem.receiverNames) ?: ""
                val temp2 = temp1.replace(
                    giftMsgItem.receiverNames,
                    "<font color='#FFF028'>" + giftMsgItem.receiverNames + "</font>"
                )

                layerGiftMessage.tvReceiverNames.text = Html.fromHtml(temp2)
                layerGiftMessage.tvContinueCount.text = "x${giftMsgItem.giftContinueCount}"

                // Only a fresh item (state 1) starts an animation, so later emissions for the same
                // item update the text without replaying it.
                if (giftMsgItem.giftState == 1) {
                    giftMsgItem.giftState = 2
                    playerPagAnim(giftMsgItem)
                }

                // The 3 s countdown restarts on each emission, so a steady stream of messages
                // keeps the banner up.
                viewBinding.root.removeCallbacks(autoHideGiftMsgRunnable)
                viewBinding.root.postDelayed(autoHideGiftMsgRunnable, 3000)
            }
        }
    }

    /**
     * Removes the last peeked item if its giftState is above 0. A null item is skipped.
     */
    private val autoHideGiftMsgRunnable = Runnable {
        lastGiftMsgItem?.let {
            if (it.giftState > 0) {
                viewModel.removeGiftMsgItem(it)
            }
        }
    }

    /**
     * Listeners start before any view exists. This works because viewBinding inflates on demand.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
    }

    /**
     * Returns the same lazily inflated root on every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }
}
