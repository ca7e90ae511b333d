/*
 * A compose screen for a floating bottle post made of text, an optional picked image, or both. The
 * gallery button goes through a storage permission request and a page router command. The JSON
 * reply from that command fills viewModel.imagePaths and previews the first image. The throw
 * button logs a click, checks the input, shows a loading dialog and hands the text to
 * viewModel.publishFloating. Closing, the back key and a successful publish all go through
 * dismissWithResult, which reports to closeCallback and removes the fragment. The keyboard
 * listener is registered in initView, and the provider is resumed and paused with the fragment.
 */
package com.ralvifen.local.floating

import android.os.Bundle
import android.text.Selection
import android.text.TextWatcher
import android.text.Editable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.KeyboardHeightProvider
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.SystemUtil
import com.ralvifen.common.utils.dp
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GlideRoundTransform
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentThrowFloattingBinding
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.ChatMessageSender
import unnamed.ImageLoader
import unnamed.ToastUtils
import unnamed.s66
import utils.AppStateObservable

class FloatingPublishFragment : BaseBindFragment<FragmentThrowFloattingBinding>() {

    /**
     * Built on first use in throwBottle, from AppStateObservable's current context rather than
     * this fragment's context.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(AppStateObservable.getCurrentContext())
    }

    private val viewModel: FloatingPublishViewModel by viewModels()

    companion object {
        fun newInstance(bundle: Bundle?) = FloatingPublishFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Null if no activity is attached when first read; every call on it then does nothing through
     * the safe calls.
     */
    private val keyboardHeightProvider: KeyboardHeightProvider? by lazy {
        this.activity?.let { KeyboardHeightProvider(it) }
    }

    // Keeps the input area above the soft keyboard
    private val keyboardListener = object : KeyboardHeightProvider.KeyboardListener {
        // A height of 100 or less counts as keyboard closed and gives a fixed 116dp. Otherwise,
        // for example, a height of 800 with a navigation bar of 48 gives a bottom margin of 848.
        override fun onHeightChanged(height: Int) {
            val layoutParams = viewBind.visibleArea.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = if (height <= 100) {
                116.dp
            } else {
                height + SystemUtil.getNavigationBarHeight()
            }
            viewBind.visibleArea.layoutParams = layoutParams
        }
    }

    private val topicHints = intArrayOf(
        R.string.world_floating_floatingbottle_popup_topiclive,
        R.string.world_floating_floatingbottle_popup_topicmotion,
        R.string.world_floating_floatingbottle_popup_topicootd,
        R.string.world_floating_floatingbottle_popup_topicread,
        R.string.world_floating_floatingbottle_popup_topicskill,
        R.string.world_floating_floatingbottle_popup_topicstory,
        R.string.world_floating_floatingbottle_popup_topicthink
    )

    private val random = Random(System.currentTimeMillis())

    /**
     * Stays null until setCloseCallback runs, so a dismissal before then reports to no one.
     */
    private var closeCallback: ((Boolean) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The index is always between 0 and 6, so getOrNull always finds a hint here. The hint is
        // picked again on each initView.
        viewBind.contentEdit.hint = this.context?.getString(
            topicHints.getOrNull(random.nextInt(topicHints.size)) ?: 0
        )
        viewBind.contentEdit.requestFocus()
        keyboardHeightProvider?.addKeyboardListener(keyboardListener)

        this.viewBind.actvOpenGallery.setOnSafeClickListener(1000) {
            openGallery()
        }

        this.viewBind.acivCloseBtn.setOnSafeClickListener {
            dismissWithResult(false)
        }

        // Clears only the paths and hides the group, so canSubmit and getPublishType then treat
        // the post as text only.
        this.viewBind.acivDeleteImage.setOnSafeClickListener {
            viewModel.imagePaths.clear()
            viewBind.imageGroup.makeGone()
        }

        this.viewBind.tvThrow.setOnSafeClickListener {
            throwBottle()
        }

        this.viewBind.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // Scrolling is recomputed on every edit, including deletions that bring the line
                // count back under four.
                adjustScroll()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    private fun canSubmit(): Boolean {
        // A post with no image needs an inputCharacterLength of at least 10. A post with an image
        // passes even with empty text.
        if (viewModel.imagePaths.isEmpty() && viewBind.contentEdit.inputCharacterLength < 10) {
            ToastUtils.show(getString(R.string.world_floating_floatingbottle_toast_writemore))
            return false
        }
        return true
    }

    /**
     * The keyboard is hidden and the callback gets the result before the remove transaction is
     * committed.
     */
    fun dismissWithResult(success: Boolean) {
        try {
            hideKeyboard()
            closeCallback?.invoke(success)
            parentFragmentManager.beginTransaction().apply {
                remove(this@FloatingPublishFragment)
                commit()
            }
        } catch (e: Exception) {

        }
    }

    private fun getPublishType(): String {
        // Returns text_photo for text plus an image, photo for an image alone, and text otherwise,
        // which includes empty text. throwBottle calls it before validation, so rejected attempts
        // are logged too.
        return if (viewModel.imagePaths.isNotEmpty() && viewBind.contentEdit.text.toString().isNotEmpty()) {
            "text_photo"
        } else if (viewModel.imagePaths.isNotEmpty()) {
            "photo"
        } else {
            "text"
        }
    }

    private fun openGallery() {
        // The tracking and the picker run only when storage permission is granted. Denial and
        // never-ask-again do nothing.
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            {
                val params = LocalTrack.PageParams().apply {
                    withPage("PageEditBottle")
                    withCard("import_photo_card")
                }
                LocalTrack.clickWidgetLogged(params.toJson())

                AudioCommand("PageRouterService").apply {
                    setMethod("openPage")
                    setParams(
                        JSONObject()
                            .put(
                                "routePath",
                                "callSystemPhotoAbility",
                            )
                            .put(
                                "params",
                                JSONObject()
                                    .put("cutOut", true)
                                    .put("isFromFloating", true)
                                    .put("needsBackground", false)
                            )
                    )
                    setCallback { result ->
                        lifecycleScope.launch(s66.c()) {
                            // result.data must be a String holding a JSON array; any other type
                            // fails the cast.
                            val mediaInfo =
                                JSONArray(result.data as String)
                            // Each pick replaces the earlier selection. Array entries that are not
                            // objects are skipped.
                            viewModel.imagePaths.clear()
                            for (i in 0 until mediaInfo.length()) {
                                mediaInfo.optJSONObject(i)?.apply {
                                    viewModel.imagePaths.add(optString("imagePath") ?: "")
                                }
                            }
                            // 显示选中的图片
                            val imageSize =
                                viewModel.readImageSize(viewModel.imagePaths.firstOrNull() ?: "")
                            // The preview height is the edit width divided by b over a. For
                            // example, a width of 900 with a()=800 and b()=1200 gives 900 / 1.5 =
                            // 600. When imageSize is null the group stays hidden, but the image
                            // still loads below.
                            imageSize?.let {
                                viewBind.imageGroup.makeVisible()
                                val targetImageWidth: Int = viewBind.contentEdit.width
                                val scaleWidth = targetImageWidth / (imageSize.b().toFloat() / imageSize.a())
                                val layoutParams = viewBind.imageView.layoutParams
                                layoutParams.height = scaleWidth.toInt()
                                viewBind.imageView.layoutParams = layoutParams
                            }
                            // Only the first selected path is shown, with GlideRoundTransform(2)
                            // applied.
                            ImageLoader.with(viewBind.imageView)
                                .load(viewModel.imagePaths.firstOrNull())
                                .apply(
                                    RequestOptions()
                                        .transform(GlideRoundTransform(2))
                                )
                                .into(viewBind.imageView)
                        }
                    }
                    call()
                }
            },
            onDenied = {},
            onNeverAskAgain = {}
        )
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider?.onResume()
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider?.onPause()
    }

    /**
     * Returning true consumes the back press after the dismissal has started.
     */
    override fun onBackPressed(): Boolean {
        dismissWithResult(false)
        return true
    }

    fun setCloseCallback(callback: (Boolean) -> Unit) {
        closeCallback = callback
    }

    // From the fourth line on, scrolls so that the cursor line stays visible
    private fun adjustScroll() {
        val lineCount: Int = viewBind.contentEdit.lineCount
        val scrollY = viewBind.scrollView.scrollY
        when {
            lineCount < 4 -> {
                if (scrollY > 0) {
                    viewBind.scrollView.scrollTo(0, 0)
                }
            }

            else -> {
                val cursor = Selection.getSelectionStart(viewBind.contentEdit.text)
                val layout = viewBind.contentEdit.layout
                if (cursor != -1) {
                    // For example, a cursor on line index 5 gives 6 × 28dp − 102dp = 66dp, and
                    // line index 3 gives 10dp. The target grows by 28dp for each line.
                    val targetY = (layout.getLineForOffset(cursor) + 1) * DensityUtil.dp2px(28.0f) - DensityUtil.dp2px(102.0f)
                    // Skipping an equal target avoids a redundant scroll on edits that stay on the
                    // same line.
                    if (scrollY != targetY) {
                        viewBind.scrollView.scrollTo(0, targetY)
                    }
                }
            }
        }
    }

    private fun throwBottle() {
        // The click is logged before canSubmit, whatever the outcome.
        LocalTrack.clickWidgetLogged(LocalTrack.PageParams().apply {
            withPage("PageEditBottle")
            withCard("publish_card")
            withParam("edit_doc_type", getPublishType())
        }.toJson())

        if (!canSubmit()) return
        loadingDialog.show()
        // On a false result only the dialog closes, so the text and image stay in place for
        // another try. On success an empty JSON event is sent before the fragment dismisses with
        // true.
        viewModel.publishFloating(viewBind.contentEdit.text.toString()) {
            loadingDialog.dismiss()
            if (it) {
                ToastUtils.showRes(R.string.world_floating_floatingbottle_toast_throwsuccessfully)
                ChatMessageSender.getInstance().sendEvent(JSONObject())
                dismissWithResult(true)
            }
        }
    }
}
