/*
 * Drives one submenu in two modes on a single RecyclerView: a 3-column asset grid and a 6-column
 * color list paired with a gradient slider. Changes to bottomTabState switch between the modes
 * through showColorView and showAssetsView, but only while the fragment is visible. Picking a
 * color loads its left, mid and right stops into the bar. Dragging the bar writes selectColor and
 * slidePercent back into the current item, recomputes the skin power values and posts a
 * ClickItemEvent. updateData fills both adapters and then reapplies the saved selection from
 * unityUpdateData.
 */
package com.rallenia.obteto.local.unity.create

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.rallenia.obteto.common.utils.ColorUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.FragmentUnityAssetsColorTypeBinding
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.purse.model.DressUpColorItemBean
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst
import com.rallenia.obteto.local.unity.create.bean.UnityUpdateBean
import com.rallenia.obteto.local.unity.create.view.GradientColorPickBar
import com.rallenia.obteto.local.unity.event.ClickItemEvent
import org.greenrobot.eventbus.EventBus

/**
 * Asset and color combined submenu
 */

class AssetAndColorTypeFragment : BaseTypeFragment() {

    companion object {
        private const val COLOR_SPAN_COUNT = 6
        private const val ASSET_SPAN_COUNT = 3
    }

    /**
     * Lazily built and reused for the flesh-color interpolation in setSpecialHandlerBySkinColor.
     */
    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * True while color mode is open; it drives isShowAssetListView and resetData, and onResume
     * posts it again.
     */
    private var isSelectedColor: Boolean = false
    /**
     * The item the gradient bar currently edits; slider changes are written into its colorInfo.
     */
    private var colorItem: DressUpAssetItemBean? = null

    /**
     * The bar is reloaded on every click, but selectedColor runs and the event is posted only when
     * the clicked assetId differs from the previous item's. Clicking the same color again
     * therefore posts nothing. colorItem is reassigned even when colorInfo is null.
     */
    private val colorAdapter = ColorListAdapter {
        val colorInfo = it.colorInfo
        if (colorInfo != null) {
            // Data correction
            fixFleshColorFromServerData(colorInfo)
            binding.gradientColorPickBar.setColor(
                intArrayOf(Color.parseColor(colorInfo.left), Color.parseColor(colorInfo.mid), Color.parseColor(colorInfo.right))
            )
            // A missing slidePercent puts the bar at the middle: 50 becomes 0.5.
            binding.gradientColorPickBar.setProgress((colorInfo.slidePercent ?: 50) / 100f)
            if (!TextUtils.equals(colorItem?.colorInfo?.assetId, colorInfo.assetId)) {
                colorItem = it
                selectedColor(it)
            }
        }
        colorItem = it
        binding.gradientColorPickBar.makeVisible()
    }

    /**
     * Replaces selectColor with the adapter's origin color when it is empty or the asset is a skin
     * flesh color, before the bar and the power math read it.
     */
    private fun fixFleshColorFromServerData(colorInfo: DressUpColorItemBean) {
        if (colorInfo.selectColor.isEmpty() || UnityMaterialConst.isSkinFleshColor(colorInfo.assetId)) {
            colorInfo.selectColor = ColorUtil.parseColorInt(colorAdapter.getOriginColorWhenFleshColor(colorInfo))
        }
    }

    /**
     * True only when the fragment is resumed, added, not being removed and not hidden.
     */
    private fun isVisibleToDo() = isResumed && isAdded && !isRemoving && !isHidden

    /**
     * When update is false, the power fields are recomputed but no ClickItemEvent is posted.
     */
    private fun selectedColor(color: DressUpAssetItemBean, update: Boolean = true) {
        setSpecialHandlerBySkinColor(color)
        if (update) {
            EventBus.getDefault().post(ClickItemEvent(color, menuId = menuId))
        }
    }

    /**
     * For non-flesh colors this only sets a fixed baseColorPower. For flesh colors the result
     * depends on which side of 50 the slider sits.
     */
    private fun setSpecialHandlerBySkinColor(color: DressUpAssetItemBean) {
        val colorItem = color.colorInfo ?: return
        if (UnityMaterialConst.isSkinFleshColor(colorItem.assetId)) {
            // Dynamic handler power-color alpha and base-color power, flesh color is special processing,
            val progress = colorItem.slidePercent ?: 50
            // Below 50, alpha is kept and each RGB channel is scaled up and capped at 255. For
            // example, red 200 becomes 200*255/214 = 238 with integer division.
            if (progress < 50) {
                val parseColor = Color.parseColor(colorItem.selectColor)
                colorItem.powerColor =
                    ColorUtil.parseColorInt(
                        Color.argb(
                            parseColor shr 24 and 0xff,
                            minOf((parseColor shr 16 and 0xff) * 255 / 214, 255),
                            minOf((parseColor shr 8 and 0xff) * 255 / 175, 255),
                            minOf((parseColor and 0xff) * 255 / 160, 255),
                        ),
                    )
                colorItem.baseColorPower = "1.0"
            } else {
                // The first table entry is the power factor, with 1.12 used when the asset has no
                // entry. The second and third entries are the colors interpolated between.
                val colorTrans = UnityMaterialConst.SKIN_FLESH_COLOR_POWER[colorItem.assetId]?.get(0)?.toFloat() ?: 1.12f
                val left = UnityMaterialConst.SKIN_FLESH_COLOR_POWER[colorItem.assetId]?.get(1)?.let { Color.parseColor(it) }
                val mid = UnityMaterialConst.SKIN_FLESH_COLOR_POWER[colorItem.assetId]?.get(2)?.let { Color.parseColor(it) }
                // Maps slidePercent 50..100 onto 0..1, so at 75 the fraction is 0.5 and basePower
                // with factor 1.12 is 0.12*0.5+1 = 1.06. The fraction is passed on to
                // evaluate unchanged.
                val slidePercent = ((progress - 50) / 50f)
                val basePower = (colorTrans - 1) * slidePercent + 1f
                // ArgbEvaluator returns Any, so the result is cast to Int before it is formatted.
                colorItem.powerColor = ColorUtil.parseColorInt(argbEvaluator.evaluate(slidePercent, left, mid) as Int) // must be int
                colorItem.baseColorPower = basePower.toString()
            }
        } else {
            colorItem.baseColorPower = "0.7"
        }
    }

    /**
     * Assigned in onCreateView, so initLayout, the observers and the show methods must run after
     * it.
     */
    private lateinit var binding: FragmentUnityAssetsColorTypeBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUnityAssetsColorTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initLayout(view: View) {

        // With no item animator, the notifyItemChanged calls made on every slider move redraw
        // without change animations.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        bindExposeTrack(binding.recyclerView, adapter)

        setLoadMoreListener(binding.recyclerView)

        // Only posts the open state; the bottomTabState observer does the actual switch.
        binding.btnPickColor.ivColorPick.setOnClickListener {
            viewModel.bottomTabState.postValue(BottomTabState.Color(true))
        }
        binding.gradientColorPickBar.setOnChangeListener(object : GradientColorPickBar.OnChangeListener {
            override fun onProgressChanged(gradientColorPickBar: GradientColorPickBar, progress: Float, color: Int, isUser: Boolean) {
                // Only user drags are handled, so the bar's own updates do not write back or post
                // events.
                if (!isUser) return
                colorItem?.let {
                    it.colorInfo?.apply {
                        selectColor = ColorUtil.parseColorInt(color)
                        slidePercent = (progress * 100).toInt()
                        selectedColor(it)
                    }
                    // Refreshes the edited cell when it is still in the adapter, and skips it when
                    // indexOf returns -1.
                    colorAdapter.data.indexOf(it).takeIf { index -> index >= 0 }?.let { index ->
                        colorAdapter.notifyItemChanged(index)
                    }
                }
            }

            override fun onStartTrackingTouch(bar: GradientColorPickBar) {
                super.onStartTrackingTouch(bar)
            }

            override fun onStopTrackingTouch(bar: GradientColorPickBar) {
                super.onStopTrackingTouch(bar)
            }
        })

    }

    override fun initData() {
        super.initData()
        viewModel.unityUpdateData.observe(viewLifecycleOwner) {
            updateSelectedData(it)
        }
        viewModel.bottomTabState.observe(viewLifecycleOwner) {
            // A fragment that is not visible ignores tab state changes, so its mode and
            // isSelectedColor stay unchanged.
            if (!isVisibleToDo()) {
                return@observe
            }
            when (it) {
                is BottomTabState.Color -> {
                    isSelectedColor = it.isOpen
                    if (it.isOpen) {
                        showColorView()
                    } else {
                        showAssetsView()
                    }
                }

                else -> {
                }
            }
        }

    }

    override fun getEmptyView(): View = binding.viewStubEmpty.root


    private fun showAssetsView() {
        binding.btnPickColor.root.visibility = View.VISIBLE
        binding.gradientColorPickBar.makeGone()
        (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = ASSET_SPAN_COUNT
        // Puts the asset adapter back in place of colorAdapter on the same RecyclerView.
        binding.recyclerView.adapter = adapter
        adapter.getSelectedIndex()
        showEmptyView(adapter.data.isEmpty())

    }

    private fun showColorView() {
        binding.btnPickColor.root.visibility = View.GONE
        (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = COLOR_SPAN_COUNT
        binding.recyclerView.adapter = colorAdapter
        // Scrolls only when a color is selected; -1 means no selection.
        colorAdapter.getSelectedIndex().takeIf { it > -1 }?.let {
            binding.recyclerView.scrollToPosition(it)
        }
        // The color list never shows the empty view, even when it has no items.
        showEmptyView(false)
    }

    /**
     * init selected data
     */
    private fun updateSelectedData(unityUpdateBean: UnityUpdateBean? = null) {
        // The asset selection is updated first. A null color_info clears the color selection.
        // Otherwise only the first adapter item whose assetId appears in color_info gets its color
        // and percent copied and is selected.
        updateAssetSelect(unityUpdateBean)
        val colorInfo = unityUpdateBean?.color_info
        if (colorInfo == null) {
            colorAdapter.setSelectedColorId(null)
            return
        }
        for (colorItem in colorAdapter.data) {
            val matched = colorInfo.find { it.assetId == colorItem.colorInfo?.assetId } ?: continue
            colorItem.colorInfo?.selectColor = matched.selectColor
            colorItem.colorInfo?.slidePercent = matched.slidePercent
            colorAdapter.setSelectedColorId((colorItem.colorInfo?.assetId))
            break
        }
    }

    override fun isShowAssetListView(): Boolean {
        return !isSelectedColor
    }

    /**
     * Only leaves color mode when it is open; in asset mode nothing changes.
     */
    override fun resetData() {
        if (isSelectedColor) {
            isSelectedColor = false
            showAssetsView()
        }
    }

    override fun resetInitData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    override fun updateData(data: DressUpAssetListBean) {
        adapter.setData(data.cdnDomain, data.list)
        // Every color starts at 50; updateSelectedData then restores the saved percent for the one
        // matched item.
        data.colorList?.forEach { it.colorInfo?.slidePercent = 50 }
        colorAdapter.setData(data.colorList)
        updateSelectedData(viewModel.unityUpdateData.value)
        showEmptyView(adapter.data.isEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Reposts the current mode so the observer, which now passes isVisibleToDo, restores the
        // matching view.
        viewModel.bottomTabState.postValue(BottomTabState.Color(isSelectedColor))
    }

    override fun getBottomBarView(): LayoutUnityPickColorBinding {
        return binding.btnPickColor
    }
}
