/*
 * Shows the user's avatar on a coloured background picked from a vertical list of eight colours,
 * and serves the VirtualIDActivity host through IVirtualIDView. onCreateView binds the views,
 * sizes the square head area from the screen width and then calls initData. initData observes the
 * activity's card info, loads the avatar with Glide into bitmap and sets isReady. Colour clicks
 * update currentPosition. currentView and tracParams read bitmap and currentPosition, so they
 * reflect the avatar only once isLoaded is true. onResume resizes the head area when the screen
 * width has changed.
 */
package com.rallenia.obteto.local.unity.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.adapter.VirtualIDHeadPorColorSelectAdapter
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.unity.activity.VirtualIDActivity
import com.rallenia.obteto.local.unity.bean.VirtualIDHeadProColorSelectItem
import java.util.Locale

/**
 * 虚拟证卡头像样式
 */
class VirtualIDHeadPortraitFragment : BaseFragment(), IVirtualIDView {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Index into colorList of the chosen background; it starts at 0 to match the initial
     * background set in initData.
     */
    private var currentPosition: Int = 0
    /**
     * Latest loaded avatar; it stays null until the first Glide result, so an earlier currentView
     * shows no image.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set to true by the first successful load and never set back to false; isLoaded reports it.
     */
    private var isReady = false
    private var screenWidth = 0 // 记录屏幕宽，辨别屏幕宽变化

    private lateinit var viewHeadProtrait: ConstraintLayout
    private lateinit var ivHeadPortrait: ImageView
    private lateinit var rlBg: RelativeLayout
    private lateinit var rvColorSelect: RecyclerView
    private lateinit var progress: FrameLayout

    /**
     * Colour resource ids; an adapter position is used directly as an index into this list.
     */
    private val colorList = arrayListOf(
        R.color.color_virtual_head_por_select_1, R.color.color_virtual_head_por_select_2,
        R.color.color_virtual_head_por_select_3, R.color.color_virtual_head_por_select_4,
        R.color.color_virtual_head_por_select_5, R.color.color_virtual_head_por_select_6,
        R.color.color_virtual_head_por_select_7, R.color.color_virtual_head_por_select_8)

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VirtualIDHeadPortraitFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Builds "#RRGGBB" from the low 24 bits one nibble at a time, so leading zeros stay and alpha
     * is dropped, e.g. 0xFF0A0B0C gives "#0A0B0C".
     */
    private fun getColorString(colorId: Int): String {
        val color = resources.getColor(colorId)
        val sb = StringBuffer()
        sb.append("#").append(Integer.toHexString((color shr 20) and 0xF))
            .append(Integer.toHexString((color shr 16) and 0xF))
            .append(Integer.toHexString((color shr 12) and 0xF))
            .append(Integer.toHexString((color shr 8) and 0xF))
            .append(Integer.toHexString((color shr 4) and 0xF))
            .append(Integer.toHexString(color and 0xF))
        return sb.toString().uppercase(Locale.getDefault())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
// Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_virtual_i_d_head_portrait, container,
            false)
        rlBg = view.findViewById<RelativeLayout>(R.id.rl_virtual_head_portrail_bg)
        viewHeadProtrait =
            view.findViewById<ConstraintLayout>(R.id.view_virtual_head_portrail)
        ivHeadPortrait = view.findViewById<ImageView>(R.id.iv_virtual_head_portrail)
        ivHeadPortrait.adjustViewBounds = true
        rvColorSelect =
            view.findViewById<RecyclerView>(R.id.rv_virtual_head_portrail_color_select)
        progress = view.findViewById<FrameLayout>(R.id.virtual_id_progress)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvColorSelect.layoutManager = layoutManager

        // 记录屏幕宽并按屏幕宽缩放头像区域
        screenWidth = DensityUtil.getScreenWidth()
        scaleHeadView()
        // 初始化数据
        initData()
        return view
    }

    private fun initData() {
        // Throws ClassCastException if the host activity is not a VirtualIDActivity.
        val activity = activity as VirtualIDActivity
        // The observer is tied to the fragment view's lifecycle, so every new card info value
        // starts another avatar load, and the latest result replaces the bitmap.
        activity.viewModel.virtualCardInfoLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // SIZE_ORIGINAL decodes at the source size, and RGB_565 uses 2 bytes per pixel but
            // keeps no alpha.
            val options = RequestOptions().override(Target.SIZE_ORIGINAL,
                Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_RGB_565)
            // Skips the memory cache but keeps the decoded resource on disk, so repeat loads avoid
            // the network yet still decode a new bitmap.
            GlideModule.withContext(activity).setRequestOptions(options)
                .loadBitmap(it.userInfo.avatar).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmap = resource
                        ivHeadPortrait.setImageBitmap(bitmap)
                        // The progress overlay is hidden only on success; a failed load leaves it
                        // showing and isReady false.
                        progress.visibility = View.GONE
                        isReady = true
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
        // Builds one unselected item for each colour, in colorList order, so list positions match
        // colour indices.
        val list = ArrayList<VirtualIDHeadProColorSelectItem>()
        for (it in colorList)
            list.add(VirtualIDHeadProColorSelectItem(it, -1, false))
        val adapter = VirtualIDHeadPorColorSelectAdapter()
        adapter.mDataList = list
        rvColorSelect.adapter = adapter
        // Matches currentPosition's starting value of 0, so the shown colour and the reported
        // colour agree before any click.
        rlBg.setBackgroundColor(resources.getColor(colorList[0]))
        adapter.setOnItemClickListener(object :
            VirtualIDHeadPorColorSelectAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                rlBg.setBackgroundColor(resources.getColor(colorList[position]))
                currentPosition = position
            }

        })
    }

    override val currentView: View?
        get() {
        // Inflates a fresh view on every call from a separate layout, using the same selected
        // colour and bitmap, with no parent attached.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_virtual_i_d_head_portrait_save, null)
        val rlBg = view.findViewById<RelativeLayout>(R.id.rl_virtual_head_portrail_bg)
        rlBg.setBackgroundColor(resources.getColor(colorList[currentPosition]))
        val ivHeadProtrail = view.findViewById<ImageView>(R.id.iv_virtual_head_portrail)
        ivHeadProtrail.adjustViewBounds = true
        ivHeadProtrail.setImageBitmap(bitmap)
        // UNSPECIFIED lets the view take its content size, and layout at (0,0) gives it real
        // bounds without attaching it to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    override val allCardView: MutableList<View>
        get() {
        // No extra card views; a new empty list is returned on each call.
        return ArrayList()
    }

    override val tracParams: MutableMap<String, String>
        get() {
        // For colour 0xFF336699, head_color is "#336699"; head_type is always "head_01".
        return mutableMapOf(
            "head_type" to "head_01",
            "head_color" to getColorString(colorList[currentPosition])
        )
    }

    override val isLoaded: Boolean
        get() {
        return isReady
    }

    /**
     * Half the screen width in dp, minus 58, is compared with 109; small screens get a side of
     * (half − 63)·2 dp, larger ones a fixed 218 dp. Example: 320 dp gives 160, and 102 < 109, so
     * the side is 194 dp. 360 dp gives 180, and 122 ≥ 109, so the side is 218 dp.
     */
    private fun scaleHeadView() {
        val screenWidth = DensityUtil.getScreenWidthDp()
        val widthDp = screenWidth / 2
        val viewWidth = widthDp - 58
        val layoutParams = viewHeadProtrait.layoutParams as ConstraintLayout.LayoutParams
        if (viewWidth < 109) {
            layoutParams.width = DensityUtil.dp2px((widthDp - 63) * 2F)
            layoutParams.height = DensityUtil.dp2px((widthDp - 63) * 2F)
        } else {
            layoutParams.width = DensityUtil.dp2px((109 * 2F))
            layoutParams.height = DensityUtil.dp2px((109 * 2F))
        }
        // Reassigning the params makes the view request a new layout with the new size.
        viewHeadProtrait.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // The check on 0 skips resizing until onCreateView has recorded a width; a change such as
        // rotation then rescales the head area.
        if (screenWidth != 0 && screenWidth != DensityUtil.getScreenWidth()) {
            screenWidth = DensityUtil.getScreenWidth()
            scaleHeadView()
        }
    }
}
