/*
 * Builds the picture card on the status-setting page from a UnityStateSettingViewModel's
 * publishData and storyType. setViewModel inflates the layout and then either sizes the card as a
 * fixed placeholder or loads the existing image with Glide. It shows at most one story-type badge
 * and attaches a click handler. On click, choosePhoto either asks for storage permission and
 * routes to the system photo picker through a ZapTicket call, or wraps the current image in a
 * PhotoInfo list and hands it to the caller's callback. scaleMultiPhoto is driven from outside
 * with a progress value and rescales the multi-photo badge.
 */
package com.ralvifen.local.unity.state.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.storyConsume.StoryType
import com.ralvifen.local.unity.state.setting.UnityStateSettingViewModel
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.R
import org.json.JSONObject

internal class TopPopupImageStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var imageContent: ImageView? = null
    private var rootView: View? = null
    private var constraintContainer: ConstraintLayout? = null

    /**
     * Inflates and binds the card, so it should run once, and before scaleMultiPhoto, which looks
     * up the badge inside this layout.
     */
    fun setViewModel(viewModel: UnityStateSettingViewModel, callback: (MutableList<PhotoInfo>) -> Unit) {
        showView(viewModel, callback)
    }

    private fun showView(settingVm: UnityStateSettingViewModel, chooseFunc: (MutableList<PhotoInfo>) -> Unit) {
        // LayoutInflater returns the root it attaches to when attachToRoot is true, so rootView is
        // this view itself; the size, background and click listener below apply to the whole card.
        rootView = inflateLayout(R.layout.view_top_popup_state_width_image)
        constraintContainer = rootView?.findViewById(R.id.constraint)
        imageContent = rootView?.findViewById(R.id.image_content)
        val publishData = settingVm.publishData
        val imgUrl = publishData?.imageUrl
        // An empty or missing image URL means there is nothing to preview yet.
        if (imgUrl.isNullOrEmpty()) {
            rootView?.apply {
                // Requires this view to already have ConstraintLayout layout params from its
                // parent; a null value or another params type makes this cast throw.
                val layoutParams = layoutParams as LayoutParams
                // Fixed placeholder size of 142 by 226 dp, converted to pixels for the current
                // density.
                layoutParams.width = ScreenUtils.dp2px(context, 142f)
                layoutParams.height = ScreenUtils.dp2px(context, 226f)
                setLayoutParams(layoutParams)
            }
            rootView?.background = AppCompatResources.getDrawable(context, R.drawable.icon_imageview_state_placeholder)
        } else {
            // With an image present the card keeps its existing size and only swaps background and
            // content.
            rootView?.background = AppCompatResources.getDrawable(context, R.drawable.bg_state_popup)
            imageContent?.let {
                Glide.with(context).load(settingVm.publishData?.imageUrl)
                    .placeholder(R.mipmap.user_smile)
                    .into(it)
            }
        }
        //Live on 预览图标
        rootView?.findViewById<View>(R.id.preview_live_on)?.visibility = GONE
        //multi_photo 标识
        rootView?.findViewById<View>(R.id.preview_multi_photo)?.makeGone()
        //video 标识
        rootView?.findViewById<View>(R.id.preview_video)?.visibility = GONE
        //设置当前动态类型icon
        when (settingVm.storyType) {
            // All three badges are hidden just above, so at most one ends up visible; any other
            // story type leaves all of them hidden.
            StoryType.LIVE -> {
                rootView?.findViewById<View>(R.id.preview_live_on)?.visibility = VISIBLE
            }
            StoryType.MULTI_PHOTO -> {
                rootView?.findViewById<View>(R.id.preview_multi_photo)?.makeVisible()
            }
            StoryType.VIDEO -> {
                rootView?.findViewById<View>(R.id.preview_video)?.visibility = VISIBLE
            }
            else -> {

            }
        }
        // Logs the card click before deciding between the permission flow and the callback; the
        // Boolean result is not used further here.
        rootView?.setOnSafeClickListener {
            LocalTrack.clickWidget(LocalTrack.Builder().setPage("PageSetStatus").setCard("picture_card").build())
            if (choosePhoto(settingVm, chooseFunc)) return@setOnSafeClickListener
        }
    }

    private fun inflateLayout(resId: Int): View {
        return LayoutInflater.from(context).inflate(resId, this, true)
    }

    /**
     * Returns true when it started the permission and picker flow because no image exists, and
     * false when it offered the existing image, or did nothing.
     */
    fun choosePhoto(settingVm: UnityStateSettingViewModel, chooseFunc: ((MutableList<PhotoInfo>) -> Unit)?): Boolean {
        val publishData = settingVm.publishData
        val imgUrl = publishData?.imageUrl
        if (imgUrl.isNullOrEmpty()) {
            // Requires the view's context to be an Activity, otherwise the cast throws; the last
            // two callbacks report the dialog choice as agree or disagree.
            RequestPermissionUtil.requestPermission(context as Activity,
                RequestPermissionUtil.STORAGE_PERMISSIONS, {
                    // open the system photo picker through the page router
                    val call = ZapTicket("PageRouterService")
                    call.withAction("openPage")
                    call.withServiceParams(JSONObject().apply {
                        put("routePath", "callSystemPhotoAbility")
                        put("params", JSONObject().apply {
                            put("key_max_size", 9)
                            put("fromWhere", 3)
                            put("from_type", FromType.NATIVE_PUBLISH.value)
                            put("isGalleryToday", true)
                            put("onlyPhoto", false)
                            put("showCamera", true)
                        })
                    })
                    call.ship()
                }, {}, {},
                { trackClickDialog("album_permission_popup_card", "agree") },
                { trackClickDialog("album_permission_popup_card", "disagree") })
            // Returning early skips building a PhotoInfo for an image that does not exist.
            return true
        }
        val photoList = mutableListOf<PhotoInfo>()
        settingVm.publishData?.apply {
            // A null callback, or a null publishData, leaves the list unused and falls through to
            // return false.
            if (chooseFunc != null) {
                photoList.add(
                    PhotoInfo(
                        "",
                        imageUrl,
                        returnOriginalImage = when (settingVm.storyType) {
                            // Live and video stories request the original image; isLive is set
                            // only for LIVE.
                            StoryType.LIVE, StoryType.VIDEO -> true
                            else -> false
                        },
                        isLive = settingVm.storyType == StoryType.LIVE
                    )
                )
                chooseFunc(photoList)
            }
        }
        return false
    }

    /**
     * Sends a clickDialog event through the StaticService track action, with card and action_id as
     * its parameters.
     */
    private fun trackClickDialog(card: String, actionId: String) {
        val call = ZapTicket("StaticService")
        call.withAction("track")
        call.withServiceParams(JSONObject().apply {
            this.put("event", "clickDialog")
            this.put("params", JSONObject().apply {
                put("card", card)
                put("action_id", actionId)
            })
        })
        call.ship()
    }

    /**
     * Does nothing unless the multi-photo badge exists and is visible, so it only affects
     * MULTI_PHOTO cards after setViewModel.
     */
    fun scaleMultiPhoto(per: Float) {
        val multiPhotoIcon = findViewById<View>(R.id.preview_multi_photo)
        if (multiPhotoIcon != null && multiPhotoIcon.visibility == View.VISIBLE) {
            val range = 0.22222222f
            // Maps per linearly so that 1 gives full size and 0 gives 1 - range; for example, per
            // 0.5 gives 0.5 × 0.2222 + 0.7778 ≈ 0.889.
            val scale = per * range + (1 - range)
            multiPhotoIcon.scaleX = scale
            multiPhotoIcon.scaleY = scale
            // Margins change only at the exact endpoints 0f and 1f; values in between keep
            // whichever margins were set last.
            if (per == 0f) {
                // Casts to ConstraintLayout params, so the badge's parent must be a
                // ConstraintLayout.
                val layoutParams = multiPhotoIcon.layoutParams as LayoutParams
                layoutParams.topMargin = ScreenUtil.dpToPx(10)
                layoutParams.rightMargin = ScreenUtil.dpToPx(10)
                multiPhotoIcon.layoutParams = layoutParams
            }
            if (per == 1f) {
                val layoutParams = multiPhotoIcon.layoutParams as LayoutParams
                layoutParams.topMargin = ScreenUtil.dpToPx(12)
                layoutParams.rightMargin = ScreenUtil.dpToPx(12)
                multiPhotoIcon.layoutParams = layoutParams
            }
        }
    }


}
