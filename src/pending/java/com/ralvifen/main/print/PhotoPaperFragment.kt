/*
 * Shows one photo-paper page. It displays either a bitmap that Glide loads from a URL onto a
 * PhotographicPaperView, or, when the PictureInfo reports picked images but there is no URL, a
 * placeholder group with a pick button. newInstance stores the PictureInfo and pick mode as
 * arguments, and onViewCreated reads them to show the first preview. setPaperUrl, setPickMode and
 * renderPaperContent touch lateinit views, so they must be called after onViewCreated. The pick
 * button logs a click statistic and posts PickPhotoEvent on the event bus.
 */
package com.ralvifen.main.print

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.dp
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.view.PhotographicPaperView
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.PickPhotoEvent

class PhotoPaperFragment : BaseFragment() {
    private lateinit var btnPickPhoto: View
    private lateinit var groupNonePreview: Group
    private lateinit var photographicPaperView: PhotographicPaperView

    private var pictureInfo: PictureInfo? = null
    /**
     * In pick mode the pick button is hidden and scaling on the paper view is disabled.
     */
    private var isPickMode = false
    private var paperUrl: String? = null

    private fun showPaperPreview(url: String?) {
        // A null or empty URL with no picked images changes no visibility, so the views stay as
        // they were.
        if (!TextUtils.isEmpty(url)) {
            photographicPaperView.visibility = View.VISIBLE
            groupNonePreview.visibility = View.GONE
            btnPickPhoto.visibility = View.GONE
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Recycled bitmaps are skipped, because drawing one would fail.
                        if (!resource.isRecycled) {
                            photographicPaperView.setPhotoBitmap(resource)
                        }
                    }
                })
        } else if (pictureInfo?.hasPickImages == true) {
            // INVISIBLE rather than GONE keeps the paper view's space in the layout while the
            // placeholder shows.
            photographicPaperView.visibility = View.INVISIBLE
            groupNonePreview.visibility = View.VISIBLE
            btnPickPhoto.visibility = if (isPickMode) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.main_layout_item_photo_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnPickPhoto = view.findViewById(R.id.btn_main_pick_photo)
        groupNonePreview = view.findViewById(R.id.group_main_pick_photo_none)
        photographicPaperView = view.findViewById(R.id.photographicPaperView)
        btnPickPhoto.setOnSafeClickListener {
            val extrasJsonObject = JSONObject()
            extrasJsonObject.put("page", "PagePrintView")
            extrasJsonObject.put("card", "choose_photo_print_card")
            StatisticUtils.onEventStatistic("clickWidget", extrasJsonObject)
            EventBus.getDefault().post(PickPhotoEvent())
        }

        // If no PictureInfo was passed, showPaperPreview is not called and the views keep their
        // layout defaults.
        pictureInfo = arguments?.getSerializable("paper_info") as PictureInfo?

        isPickMode = arguments?.getBoolean("is_pick_mode", false) ?: false
        photographicPaperView.setCanScale(!isPickMode)
        pictureInfo?.let {
            val url = it.orderPicBean?.pictureInfo?.url
            showPaperPreview(url)
        }
    }

    /**
     * Draws the paper view's current content into a bitmap, passing 16 dp converted to pixels.
     */
    fun renderPaperContent(): Bitmap {
        return photographicPaperView.drawPaperContent(16.dp)
    }

    fun setPaperUrl(url: String?) {
        paperUrl = url
        showPaperPreview(url)
    }

    /**
     * Scale is reset only when entering pick mode. Leaving pick mode re-enables scaling without
     * restoring any earlier zoom.
     */
    fun setPickMode(isPickMode: Boolean) {
        this.isPickMode = isPickMode
        btnPickPhoto.visibility = if (isPickMode) View.GONE else View.VISIBLE
        photographicPaperView.setCanScale(!isPickMode)
        if (isPickMode) {
            photographicPaperView.resetScale()
        }
    }

    companion object {
        /**
         * The keys here must match the ones onViewCreated reads, and PictureInfo must be
         * Serializable for putSerializable.
         */
        fun newInstance(pictureInfo: PictureInfo, isPickMode: Boolean): PhotoPaperFragment {
            val fragment = PhotoPaperFragment()
            val bundle = Bundle()
            bundle.putSerializable("paper_info", pictureInfo)
            bundle.putBoolean("is_pick_mode", isPickMode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
