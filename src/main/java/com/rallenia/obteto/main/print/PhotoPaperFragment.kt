/*
 * Shows one photo paper page: the image for its PictureInfo when a URL exists, otherwise a
 * pick-photo placeholder. newInstance packs the PictureInfo and the pick mode into the arguments
 * bundle, and onViewCreated unpacks them before the first updateView, so the page can be rebuilt
 * from its arguments when the fragment is recreated. The host can later push an image with
 * setImageUrl, switch modes with setIsPickMode or render the paper with generatePhotoPaperBitmap.
 * All three touch lateinit views, so onViewCreated must have run first. Tapping the pick button
 * logs a statistic event and posts PickPhotoModeEvent on the default EventBus instead of calling
 * the host directly.
 */
package com.rallenia.obteto.main.print

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.view.PhotographicPaperView
import com.rallenia.obteto.main.R
import com.rallenia.obteto.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 照相纸内容Fragment
 */
class PhotoPaperFragment : BaseFragment() {
    private lateinit var photographicPaperView: PhotographicPaperView
    private lateinit var btnPickPhoto: View
    private lateinit var groupNonePreview: Group
    private var pictureInfo: PictureInfo? = null
    private var pickImageUrl: String? = null
    private var isPickMode = false

    companion object {
        private const val KEY_PAPER_INFO = "paper_info"
        private const val KEY_IS_PICK_MODE = "is_pick_mode"

        fun newInstance(pictureInfo: PictureInfo, isPickMode: Boolean): PhotoPaperFragment {
            val fragment = PhotoPaperFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_PAPER_INFO, pictureInfo)
            bundle.putBoolean(KEY_IS_PICK_MODE, isPickMode)
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_layout_item_photo_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnPickPhoto = view.findViewById(R.id.btn_main_pick_photo)
        groupNonePreview = view.findViewById(R.id.group_main_pick_photo_none)
        photographicPaperView = view.findViewById(R.id.photographicPaperView)
        btnPickPhoto.setOnSafeClickListener {
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().apply {
                put("page", "PagePrintView")
                put("card", "choose_photo_print_card")
            })
            // Any subscriber to PickPhotoModeEvent on the default bus receives this tap; the
            // fragment itself does nothing further.
            EventBus.getDefault().post(PickPhotoModeEvent())
        }
        // The arguments are read again each time the view is created, so pictureInfo stays null
        // until this line runs.
        pictureInfo = arguments?.getSerializable(KEY_PAPER_INFO) as PictureInfo?
        isPickMode = arguments?.getBoolean(KEY_IS_PICK_MODE, false) ?: false
        // The user can scale the paper only outside pick mode.
        photographicPaperView.setCanScale(!isPickMode)
        pictureInfo?.let {
            updateView(it.orderPicBean?.pictureInfo?.url)
        }
    }

    fun setImageUrl(imageUrl: String?) {
        pickImageUrl = imageUrl
        updateView(imageUrl)
    }

    /**
     * A non-empty URL shows the paper view, hides the placeholder and button, and loads the bitmap
     * asynchronously. An empty URL changes the views only when hasPickImages is true; otherwise
     * the layout keeps its inflated defaults.
     */
    private fun updateView(imageUrl: String?) {
        val isEmpty = TextUtils.isEmpty(imageUrl)
        if (!isEmpty) {
            photographicPaperView.isVisible = true
            groupNonePreview.isVisible = false
            btnPickPhoto.isVisible = false
            Glide.with(this).asBitmap().load(imageUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A recycled bitmap is skipped because drawing it would throw.
                    if (!resource.isRecycled) {
                        photographicPaperView.setPhotoBitmap(resource)
                    }
                }
            })
        } else {
            if (pictureInfo?.hasPickImages == true) {
                // isInvisible hides the paper view but keeps its layout space, so the surrounding
                // layout does not shift.
                photographicPaperView.isInvisible = true
                groupNonePreview.isVisible = true
                btnPickPhoto.isVisible = !isPickMode
            }
        }
    }

    fun setIsPickMode(isPickMode: Boolean) {
        this.isPickMode = isPickMode
        btnPickPhoto.isVisible = !isPickMode
        photographicPaperView.setCanScale(!isPickMode)
        // Entering pick mode resets any zoom; leaving it keeps the current scale.
        if (isPickMode) {
            photographicPaperView.resetScale()
        }
    }

    fun generatePhotoPaperBitmap(): Bitmap {
        // Renders the paper's current content, passing 16 dp converted by getDp, so it needs the
        // view to exist.
        return photographicPaperView.drawPaperContent(getDp(16))
    }
}
