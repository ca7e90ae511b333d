/*
 * Shows a profile's picture wall on a rounded card, either as a row of thumbnails or as an empty
 * placeholder that prompts the user to add a wall or add photos. setImages is the entry point: it
 * asks inflateView for one of two layouts depending on whether the image list is empty, then sets
 * text, padding and click actions according to which binding type came back. The upload and
 * open-wall clicks read the user id from the stored profile model, and tracking goes through the
 * stored analysis helper. Both are nullable, so if they are not set, the ids are null and tracking
 * is skipped.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.databinding.ViewProfilePictureWallBinding
import com.rallenia.obteto.databinding.ViewProfilePictureWallEmpyBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.PunctuationRules
import com.rallenia.obteto.formatter.PunctuationType
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.post.view.RoundRectLayout
import com.rallenia.obteto.local.profile.IProfileView
import service.routePath.openPage
import zap.ZapTicket
import zap.unity.UnityRequest
import org.json.JSONObject

/**
 * The card itself is built on a context wrapped with the card style, so the rounded layout picks
 * up that theme.
 */
class ProfilePictureWallView(context: Context, attribute: AttributeSet? = null) :
    RoundRectLayout(ContextThemeWrapper(context, R.style.profile_card_style), attribute), IProfileView {

    /**
     * Keeps the unwrapped context so inflated children and image views do not inherit the card
     * style.
     */
    private val noThemeContext = context
    private var profileModel: ProfileModel? = null
    private var analysisHelper: ProfileAnalysisHelper? = null

    var onPictureWallClickListener: (() -> Unit)? = null


    init {
        setRadius(16.getDp().toFloat(), 16.getDp().toFloat(), 16.getDp().toFloat(), 16.getDp().toFloat())
    }

    /**
     * Clears every child first, so repeated setImages calls never stack layouts. It inflates with
     * attachToRoot true, which lets bind(this) find the views on this card. The returned binding's
     * type is what setImages branches on.
     */
    private fun inflateView(empty: Boolean): ViewBinding {
        removeAllViews()
        return if (empty) {
            LayoutInflater.from(noThemeContext)
                .inflate(R.layout.view_profile_picture_wall_empy, this, true)
            ViewProfilePictureWallEmpyBinding.bind(this).apply {
                tvPictureWallName.setTextBold(fontWeight = 600)
                ivPictureWallAdd.makeVisible()
            }
        } else {
            LayoutInflater.from(noThemeContext).inflate(R.layout.view_profile_picture_wall, this, true)
            ViewProfilePictureWallBinding.bind(this).apply {
                tvPictureWallName.setTextBold(fontWeight = 600)
            }
        }
    }

    /**
     * 去unity页面安装相册墙
     */
    private fun toUnityPageInstallPictureWall() {
        analysisHelper?.pictureWallAddWallClickTrack()
        // Only a fourth callback argument that is the Boolean true fires the listener; any other
        // result is ignored.
        UnityRequest.api().profileEnterPictureWall(JSONObject()) { _, _, _, o ->
            if (o is Boolean && o) {
                onPictureWallClickListener?.invoke()
            }
        }
    }

    /**
     * 去选择图片
     */
    private fun toUploadImage(wallId: String) {
        analysisHelper?.pictureWallAddPhotoClickTrack()
        // Fixed picker options plus the target wall id; space_id is null when no profile model has
        // been set.
        val params = JSONObject().apply {
            this.put("showCamera", true)
            this.put("ratio", 1)
            this.put("key_max_size", 9)
            this.put("show_describe_text", false)
            this.put("from_type", FromType.NATIVE_PUBLISH.value)
            this.put("cutOut", true)
            this.put("needUpload", true)
            // 空间id，如果是空间都传这个值
            this.put("space_id", profileModel?.userInfo?.userid)
            // 相册墙ID
            this.put("wall_id", wallId)
            this.put("galleryInfo", GalleryInfo(false))
        }
        // Routes to the album picker page through the page router service, nesting the picker
        // options under "params".
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(JSONObject().apply {
                this.put("routePath", "all_albums_picker_page")
                this.put("params", params)
            })
            .ship()
    }

    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }

    /**
     * installed 是否已安装相册墙
     */
    fun setImages(
        installed: Boolean,
        name: String,
        count: Int,
        images: List<String>,
        wallId: String = ""
    ) {
        // The placeholder layout is chosen only by an empty list; a non-empty list ignores
        // installed. For example, images = [] with installed = false shows the add-wall prompt,
        // and with installed = true it shows the add-photo prompt for wallId.
        val binding = inflateView(images.isEmpty())
        when (binding) {
            is ViewProfilePictureWallEmpyBinding -> {
                // With a wall already installed, the add button uploads into that wall; otherwise
                // it goes to the Unity page to install one.
                if (installed) {
                    binding.ivPictureWallAdd.setOnSafeClickListener {
                        toUploadImage(wallId = wallId)
                    }
                    binding.tvPictureWallContent.text = getStrRes(R.string.mine_myprofile_photowall_addphoto)
                    binding.ivPictureWallAdd.setImageResource(R.drawable.profile_picture_wall_add_picture)
                } else {
                    binding.ivPictureWallAdd.setOnSafeClickListener {
                        toUnityPageInstallPictureWall()
                    }
                    binding.ivPictureWallAdd.setImageResource(R.drawable.profile_picture_wall_add_prop)
                    binding.tvPictureWallContent.text = getStrRes(R.string.mine_myprofile_photowall_addphotowall)
                }
                binding.tvPictureWallContent.setTextColor(getColorRes(R.color.content_3_p60))
                val padding = 12.getDpToPx()
                // Padding stays on this view across calls, so the placeholder sets 12dp here and
                // the thumbnail branch resets it to zero.
                setPadding(padding, padding, padding, padding)
            }
            is ViewProfilePictureWallBinding -> {
                setPadding(0, 0, 0, 0)
                // Cleared again in case the container layout already held views.
                binding.llPictureWallContainer.removeAllViews()
                // An empty name falls back to the default photo wall title.
                binding.tvPictureWallName.text = if (name.isEmpty()) getStrRes(R.string.mine_myprofile_photowall_title) else name
                // Each URL gets its own image view, 156dp tall with weight 1, so the views share
                // the row's spare width. Every image after the first gets a 1dp left gap; for
                // example, three images give two gaps.
                images.forEachIndexed { index, url ->
                    val imageView = AppCompatImageView(noThemeContext)
                    GlideModule.withView(imageView)
                        .loadUrl(url).into(imageView)
                    binding.llPictureWallContainer.addView(
                        imageView,
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 156.getDpToPx(), 1f)
                            .apply {
                                if (index != 0) leftMargin = 1.getDpToPx()
                            }
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                setBackgroundColor(getColorRes(R.color.transparent))
                binding.tvPictureWallName.setTextColor(ContextCompat.getColor(noThemeContext, R.color.content_1_inverse_p100))
                binding.tvPictureWallName.setTextBold(fontWeight = 500)
                // The count is formatted, then wrapped in round brackets by the punctuation rules.
                binding.tvPictureWallCount.text = PunctuationRules.format(PunctuationType.ROUND_BRACKETS, count.format())
                // Tapping anywhere on the thumbnail layout tracks the click and opens the photo
                // wall page. The user id is sent as both user_id and space_id, next to the wall
                // id, which may be the default empty string.
                binding.root.setOnSafeClickListener {
                    analysisHelper?.pictureWallClickTrack()
                    val params = JSONObject().apply {
                        this.put("wall_id", wallId)
                        this.put("user_id", profileModel?.userInfo?.userid)
                        // 空间id
                        this.put("space_id", profileModel?.userInfo?.userid)
                    }
                    openPage(
                        "open_photo_wall",
                        params
                    )
                }
            }
        }
    }

}
