/*
 * Shows the user's avatar in a square frame over a background the user picks from eight colors. It
 * also supplies a share view and tracking parameters through WallpaperPageProvider. onCreateView
 * binds the views, sizes the portrait and calls initData. initData observes the host activity's
 * card LiveData, which loads the avatar into avatarBitmap, and it wires the color list so that
 * clicks change the background and currentPosition. createShareView and getPageParams read those
 * two fields. isAvatarLoaded lets a caller check whether the bitmap has arrived before sharing.
 */
package com.ralvifen.local.unity.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.unity.activity.VirtualIDActivity
import com.ralvifen.local.unity.bean.VirtualIDHeadProColorSelectItem
import com.rallenia.obteto.R
import java.util.ArrayList
import java.util.Locale
import unnamed.ColorSelectAdapter
import unnamed.ImageLoader
import unnamed.WallpaperPageProvider

class VirtualIDHeadPortraitFragment : BaseFragment(), WallpaperPageProvider {

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var rlBg: RelativeLayout
    private lateinit var ivHeadPortrait: ImageView
    private lateinit var rvColorSelect: RecyclerView
    private lateinit var viewHeadProtrait: ConstraintLayout
    private lateinit var progress: FrameLayout
    /**
     * Index into colorList for the selected background. It starts at 0, matching the initial
     * background set in initData.
     */
    private var currentPosition = 0
    private val colorList = arrayListOf(
        R.color.color_virtual_head_por_select_1,
        R.color.color_virtual_head_por_select_2,
        R.color.color_virtual_head_por_select_3,
        R.color.color_virtual_head_por_select_4,
        R.color.color_virtual_head_por_select_5,
        R.color.color_virtual_head_por_select_6,
        R.color.color_virtual_head_por_select_7,
        R.color.color_virtual_head_por_select_8
    )
    /**
     * Kept so createShareView can reuse the decoded avatar. It stays null until the first load
     * succeeds.
     */
    private var avatarBitmap: Bitmap? = null
    private var avatarLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_virtual_i_d_head_portrait, container, false)
        rlBg = rootView.findViewById(R.id.rl_virtual_head_portrail_bg)
        viewHeadProtrait = rootView.findViewById(R.id.view_virtual_head_portrail)
        ivHeadPortrait = rootView.findViewById(R.id.iv_virtual_head_portrail)
        ivHeadPortrait.adjustViewBounds = true
        rvColorSelect = rootView.findViewById(R.id.rv_virtual_head_portrail_color_select)
        progress = rootView.findViewById(R.id.virtual_id_progress)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvColorSelect.layoutManager = layoutManager
        screenWidth = DensityUtil.getScreenWidth()
        updateHeadSize()
        initData()
        return rootView
    }

    /**
     * Drops the alpha byte and emits the low 24 bits as six hex digits, one per 4-bit nibble, so
     * leading zeros are kept. Example: 0xFF12AB34 gives nibbles 1,2,a,b,3,4, which becomes
     * "#12AB34" after uppercasing.
     */
    private fun colorToHex(@ColorRes c: Int): String {
        val stringBuffer = StringBuffer()
        val color = resources.getColor(c)
        stringBuffer.append("#")
            .append(Integer.toHexString(0xf and (color shr 20)))
            .append(Integer.toHexString(0xf and (color shr 16)))
            .append(Integer.toHexString(0xf and (color shr 12)))
            .append(Integer.toHexString(0xf and (color shr 8)))
            .append(Integer.toHexString(0xf and (color shr 4)))
            .append(Integer.toHexString(0xf and (color)))
        return stringBuffer.toString().uppercase(Locale.getDefault())
    }

    /**
     * Recorded in onCreateView, so a value of 0 means the view has not been created yet and
     * onResume skips resizing.
     */
    private var screenWidth = 0
    override fun onResume() {
        super.onResume()
        // 这里处理屏幕尺寸变换导致Fragment的Size变换
        if (screenWidth != 0 && DensityUtil.getScreenWidth() != screenWidth) {
            screenWidth = DensityUtil.getScreenWidth()
            updateHeadSize()
        }
    }

    /**
     * Half the screen width in dp minus 58 sets the limit. Below 109 the side is 2×(limit−5) dp,
     * otherwise it is capped at 218 dp. Example: 320 dp gives 160−58=102, so the side is 194 dp.
     * 360 dp gives 122, so the side is 218 dp.
     */
    private fun updateHeadSize() {
        val maxSize = DensityUtil.getScreenWidthDp() / 2 - 58
        val layoutParams = (viewHeadProtrait.layoutParams as ConstraintLayout.LayoutParams)
        if (maxSize < 109) {
            layoutParams.width = DensityUtil.dp2px((maxSize - 5) * 2f)
            layoutParams.height = DensityUtil.dp2px((maxSize - 5) * 2f)
        } else {
            layoutParams.width = DensityUtil.dp2px(218f)
            layoutParams.height = DensityUtil.dp2px(218f)
        }
        // Reassigning the params makes the view apply the new size.
        viewHeadProtrait.layoutParams = layoutParams
    }

    private fun initData() {
        // The cast throws if the host activity is not a VirtualIDActivity, so this fragment must
        // be hosted by one.
        val activity = activity as VirtualIDActivity

        // The observer is tied to the fragment view's lifecycle. Every card emission reloads the
        // avatar.
        activity.viewModel.cardLiveData().observe(viewLifecycleOwner) {
            // Decodes at full size in RGB_565 (2 bytes per pixel, no alpha). The memory cache is
            // skipped and only the decoded resource is kept on disk.
            val options = RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
            val imageLoader = ImageLoader.with(activity)
            imageLoader.setOptions(options)
            imageLoader.load(it.user_info.avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        avatarBitmap = resource
                        ivHeadPortrait.setImageBitmap(avatarBitmap)
                        // The progress overlay is hidden only here, on a successful load.
                        progress.visibility = View.GONE
                        avatarLoaded = true
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // do nothing
                    }
                })
        }
        // One item per color resource, all built with -1 and false.
        val colorSelectData = arrayListOf<VirtualIDHeadProColorSelectItem>()
        colorList.forEach {
            colorSelectData.add(VirtualIDHeadProColorSelectItem(it, -1, false))
        }
        val colorAdapter = ColorSelectAdapter()
        colorAdapter.setData(colorSelectData as ArrayList<VirtualIDHeadProColorSelectItem>)
        rvColorSelect.adapter = colorAdapter
        // Starts on the first color so the background matches currentPosition 0.
        rlBg.setBackgroundColor(resources.getColor(colorList[0]))
        colorAdapter.setOnItemClickListener(object : ColorSelectAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Position indexes colorList directly, so the adapter must list items in the same
                // order as colorList.
                rlBg.setBackgroundColor(resources.getColor(colorList[position]))
                currentPosition = position
            }
        })
    }

    /**
     * Builds a detached copy of the portrait with the selected color and avatarBitmap. Measuring
     * with UNSPECIFIED lets it take its content size, and laying it out at the origin gives it
     * bounds so it can be drawn off-screen. If the avatar has not loaded, the image is empty.
     */
    override fun createShareView(): View {
        val newView = LayoutInflater.from(context).inflate(
            R.layout.layout_virtual_i_d_head_portrait_save,
            null
        )
        val bg = newView.findViewById<RelativeLayout>(R.id.rl_virtual_head_portrail_bg)
        bg.setBackgroundColor(resources.getColor(colorList[currentPosition]))
        val image = newView.findViewById<ImageView>(R.id.iv_virtual_head_portrail)
        image.adjustViewBounds = true
        image.setImageBitmap(avatarBitmap)
        newView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        newView.layout(0, 0, newView.measuredWidth, newView.measuredHeight)
        return newView
    }

    override fun getPageParams(): Map<String, String> {
        // head_type is fixed. head_color is the selected color as "#RRGGBB", for example
        // "#12AB34".
        return mutableMapOf("head_type" to "head_01", "head_color" to colorToHex(colorList[currentPosition]))
    }

    override fun getExcludedViews(): List<View> {
        return ArrayList()
    }

    override fun isAvatarLoaded(): Boolean {
        return avatarLoaded
    }

    /**
     * The two strings are stored in the arguments Bundle and read back into param1 and param2 in
     * onCreate.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VirtualIDHeadPortraitFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
