/*
 * Shows a grid of dress-up assets that can switch into a hair-color mode, which has a solid tab
 * and a gradient tab with a top (main) and a bottom (tail) color list. Three ColorListAdapter
 * instances and three GradientColorPickBar sliders all read and write one shared selectedAsset.
 * Its colorInfo and colorShadeInfo are posted through selectedColor as a ClickItemEvent after
 * every pick or user drag. The view model's colorPanelLiveData switches between the two modes,
 * while unityUpdateLiveData, reapplied after each asset list load, restores which colors are
 * selected and their slider values.
 */
package com.ralvifen.local.unity.create

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvifen.common.utils.ColorUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.purse.model.DressUpAssetItemBean
import com.ralvifen.local.purse.model.DressUpAssetListBean
import com.ralvifen.local.unity.create.bean.UnityUpdateBean
import com.ralvifen.local.unity.create.view.GradientColorPickBar
import com.ralvifen.local.unity.event.ClickItemEvent
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.databinding.FragmentUnityAssetsGradientColorTypeBinding
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import org.greenrobot.eventbus.EventBus
import unnamed.ColorPanelState

class AssetAndGradientColorTypeFragment : BaseTypeFragment() {

    /**
     * Solid pick: when the item has no chosen color yet, its mid color becomes the default. The
     * solid bar is then set to the item's left/mid/right gradient, and the item turns into the
     * single-color selection with any shade dropped.
     */
    private val solidColorAdapter = ColorListAdapter {
        it.colorInfo?.apply {
            if (selectColor.isEmpty()) {
                selectColor = mid
            }
            binding.colorPickBarSolidColor.setColor(
                intArrayOf(
                    Color.parseColor(left),
                    Color.parseColor(mid),
                    Color.parseColor(right)
                )
            )
            // The slider position comes from slidePercent as a fraction: 75 gives 0.75, and null
            // falls back to 50, giving 0.5.
            binding.colorPickBarSolidColor.setProgress((slidePercent ?: 50) / 100f)
        }
        selectedAsset = it
        it.colorShadeInfo = null
        selectedColor(it, true)
        binding.colorPickBarSolidColor.makeVisible()
        localTrackClickWidget("hair_one_tone", selectedAsset?.colorInfo?.assetId ?: "")
    }
    /**
     * Top gradient pick: sets up the main bar and also seeds the tail bar with the same gradient,
     * but only while the tail bar has no colors yet, so a bottom color already shown is not
     * overwritten.
     */
    private val mainColorAdapter = ColorListAdapter {
        it.colorInfo?.apply {
            if (selectColor.isEmpty()) {
                selectColor = mid
            }
            binding.colorPickBarMainColor.setColor(
                intArrayOf(
                    Color.parseColor(left),
                    Color.parseColor(mid),
                    Color.parseColor(right)
                )
            )
            binding.colorPickBarMainColor.setProgress((slidePercent ?: 50) / 100f)
            binding.colorPickBarMainColor.makeVisible()

            if(!binding.colorPickBarTailColor.isNotEmpty()) {
                binding.colorPickBarTailColor.setColor(
                    intArrayOf(
                        Color.parseColor(left),
                        Color.parseColor(mid),
                        Color.parseColor(right)
                    )
                )
                binding.colorPickBarTailColor.setProgress((slidePercent ?: 50) / 100f)
            }
            binding.colorPickBarTailColor.makeVisible()

        }
        // This reads the previous selection before it is replaced on the next line, so the bottom
        // color chosen earlier carries over to the newly picked top color.
        it.colorShadeInfo = selectedAsset?.colorShadeInfo
        selectedAsset = it
        selectedColor(it)
        localTrackClickWidget("hair_gradual_top", selectedAsset?.colorInfo?.assetId ?: "")
    }
    /**
     * Bottom gradient pick: mirror of the main callback, but it works on colorShadeInfo and shows
     * both bars.
     */
    private val tailColorAdapter = ColorListAdapter(true, {
        it.colorShadeInfo?.apply {
            if (selectColor.isEmpty()) {
                selectColor = mid
            }
            binding.colorPickBarTailColor.setColor(
                intArrayOf(
                    Color.parseColor(left),
                    Color.parseColor(mid),
                    Color.parseColor(right)
                )
            )
            binding.colorPickBarTailColor.setProgress((slidePercent ?: 50) / 100f)
            binding.colorPickBarTailColor.makeVisible()
            binding.colorPickBarMainColor.makeVisible()
        }
        // Keeps the previous top color on the new bottom item; this must run before selectedAsset
        // is reassigned.
        it.colorInfo = selectedAsset?.colorInfo
        selectedAsset = it
        selectedColor(it)
        localTrackClickWidget("hair_gradual_bottom", selectedAsset?.colorShadeInfo?.assetId?:"")
    })
    /**
     * True while the color panel is open. It blocks load-more, and onEmptyHook uses it to fall
     * back to the asset grid.
     */
    private var restoring = false
    /**
     * Which color tab to reopen; onResume reports it and the pick-color button sends it with its
     * Toggle.
     */
    private var colorTab = ColorTab.SOLID
    private var _binding: FragmentUnityAssetsGradientColorTypeBinding? = null
    /**
     * Throws if it is read outside the interval between onCreateView and onDestroyView, because
     * _binding is null then.
     */
    val binding: FragmentUnityAssetsGradientColorTypeBinding
        get() = _binding!!
    /**
     * The one item whose colorInfo (top or solid) and colorShadeInfo (bottom) are sent with
     * ClickItemEvent. It is null when nothing is selected.
     */
    private var selectedAsset: DressUpAssetItemBean? = null

    override fun getRootView(): View = binding.viewStubEmpty.root

    override fun getPickColorBinding(): LayoutUnityPickColorBinding = binding.layoutPickColor

    override fun initData() {
        super.initData()
        // Every Unity update re-syncs the adapters' selections and selectedAsset.
        viewModel().unityUpdateLiveData().observe(viewLifecycleOwner) { data -> applyUnityUpdate(data) }
        viewModel().colorPanelLiveData().observe(viewLifecycleOwner) {
            // Panel states that arrive while this fragment is not resumed and shown are dropped.
            // onResume reposts this fragment's own state, so nothing is lost.
            if (!isFragmentVisible()) return@observe
            when (it) {
                is ColorPanelState.Toggle -> {
                    // A show of true enters color mode on the tab chosen by isSolid; a show of
                    // false returns to the asset grid.
                    restoring = it.show
                    if (restoring) {
                        colorTab = if (it.isSolid) {
                            ColorTab.SOLID
                        } else {
                            ColorTab.GRADIENT
                        }
                        refreshColorTab()
                    } else {
                        openAssetTab()
                    }
                }
            }
        }
    }

    override fun initLayout(view: View) {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        setupExposureTracker(binding.recyclerView, adapter)
        addScrollLoader(binding.recyclerView)

        binding.layoutPickColor.pickColorButton.setOnClickListener {
            // Opens color mode through the view model rather than directly, so the observer in
            // initData does the switch and restoring is set there.
            viewModel().colorPanelLiveData().postValue(ColorPanelState.Toggle(true, colorTab == ColorTab.SOLID))
            //点击颜色入口
            LocalTrack.clickWidgetAsync {
                LocalTrack.PageParams().withPage("PageSetVitualImage")   //pageName
                    .withCard("edit_body_panel_card") //CardID
                    .withActionId("hair_color")  //动作id
                    .toJson()
            }
        }

        binding.colorPickBarSolidColor.setOnChangeListener(object : GradientColorPickBar.OnChangeListener {
            override fun onProgressChanged(
                bar: GradientColorPickBar,
                progress: Float,
                pickedColor: Int,
                fromUser: Boolean
            ) {
                // Only drags by the user are applied; changes that do not come from the user leave
                // the stored color and the event untouched.
                if (!fromUser) return
                val current = selectedAsset ?: return
                current.colorInfo?.run {
                    selectColor = ColorUtil.parseColorInt(pickedColor)
                    // The slider fraction is stored as a whole percent: 0.426 becomes 42.
                    slidePercent = (progress * 100).toInt()
                    selectedColor(current)
                }
                // Redraws the selected row if it belongs to this adapter; indexOf gives -1 when it
                // does not, and then nothing is notified.
                solidColorAdapter.dataList.indexOf(current).takeIf { it >= 0 }
                    ?.let { solidColorAdapter.notifyItemChanged(it) }
            }
            //止刷
            override fun onStopTrackingTouch(change: GradientColorPickBar) {
               super.onStopTrackingTouch(change)
               localTrackSwipeWidget("hair_one_tone", selectedAsset?.colorInfo?.assetId ?: "")
            }
        })

        binding.colorPickBarMainColor.setOnChangeListener(object : GradientColorPickBar.OnChangeListener {
            override fun onProgressChanged(
                bar: GradientColorPickBar,
                progress: Float,
                pickedColor: Int,
                fromUser: Boolean
            ) {
                if (!fromUser) return
                val current = selectedAsset ?: return
                current.colorInfo?.run {
                    selectColor = ColorUtil.parseColorInt(pickedColor)
                    slidePercent = (progress * 100).toInt()
                    selectedColor(current)
                }
                mainColorAdapter.dataList.indexOf(current).takeIf { it >= 0 }
                    ?.let { mainColorAdapter.notifyItemChanged(it) }
            }

            //止刷
            override fun onStopTrackingTouch(change: GradientColorPickBar) {
                super.onStopTrackingTouch(change)
                localTrackSwipeWidget("hair_gradual_top", selectedAsset?.colorInfo?.assetId ?: "")

            }
        })

        binding.colorPickBarTailColor.setOnChangeListener(object : GradientColorPickBar.OnChangeListener {
            override fun onProgressChanged(
                bar: GradientColorPickBar,
                progress: Float,
                pickedColor: Int,
                fromUser: Boolean
            ) {
                if (!fromUser) return
                val current = selectedAsset ?: return
                // The bottom bar edits colorShadeInfo, so the top color in colorInfo stays as it
                // is.
                current.colorShadeInfo?.run {
                    selectColor = ColorUtil.parseColorInt(pickedColor)
                    slidePercent = (progress * 100).toInt()
                    selectedColor(current)
                }
                tailColorAdapter.dataList.indexOf(current).takeIf { it >= 0 }
                    ?.let { tailColorAdapter.notifyItemChanged(it) }
            }

            //止刷
            override fun onStopTrackingTouch(change: GradientColorPickBar) {
                super.onStopTrackingTouch(change)
                localTrackSwipeWidget("hair_gradual_bottom", selectedAsset?.colorShadeInfo?.assetId ?: "")
            }
        })
    }

    /**
     * Paging is disabled while the color panel is open.
     */
    override fun canLoadMore(): Boolean = !restoring

    /**
     * If the list turns out empty while color mode is open, the state resets to the solid tab and
     * the asset grid is shown again.
     */
    override fun onEmptyHook() {
        if (restoring) {
            restoring = false
            colorTab = ColorTab.SOLID
            openAssetTab()
        }
    }

    override fun loadAssetList() {
        // Only clears the current list; the new data arrives through onAssetListLoaded, which
        // appends to it.
        adapter.dataList.clear()
    }

    override fun onAssetListLoaded(data: DressUpAssetListBean) {
        val list = data.list
        adapter.appendItems(data.cdnDomain, list)

        //颜色
        val colorList = data.colorList
        colorList?.forEach {
            // Every slider starts at the middle, whatever value the server sent. This runs before
            // copyColorShades, so the bottom-color copies also start at 50.
            it.colorInfo?.slidePercent = 50 //初始化位置
        }
        // The solid and main adapters share the same item objects, so a color edited in one also
        // shows in the other.
        solidColorAdapter.setItems(colorList)
        mainColorAdapter.setItems(colorList)

        // The bottom list gets separate copies, so bottom edits don't change the top or solid
        // items.
        tailColorAdapter.setItems(copyColorShades(colorList))
        // Reapplied after the lists are filled, because earlier updates found no items to match.
        applyUnityUpdate(viewModel().unityUpdateLiveData().value)

        setVisibleToUser(adapter.dataList.isEmpty())
    }

    /**
     * Turns each color item into a new bean that has only a shade, copied from its colorInfo, with
     * the same assetId. showGradientTab depends on these matching ids to pair a bottom color with
     * the top one. Returns null for a null or empty list.
     */
    private fun copyColorShades(list: List<DressUpAssetItemBean>?): List<DressUpAssetItemBean>? {
        if (list.isNullOrEmpty()) {
            return null
        }

        val copyList = ArrayList<DressUpAssetItemBean>(list.size)
        for (bean in list) {
            val dressUpAssetItemBean = DressUpAssetItemBean()
            dressUpAssetItemBean.colorShadeInfo = bean.colorInfo?.copy()
            dressUpAssetItemBean.colorInfo = null
            copyList.add(dressUpAssetItemBean)
        }
        return copyList
    }

    /**
     * Restores the selection from a Unity update. The first solid item whose assetId appears in
     * color_info gets that entry's selectColor and slidePercent and is selected in both the solid
     * and main lists. Then the first bottom item matching color_shade_info is selected and takes
     * over the top colorInfo. For example, color_info with A and shade with B select A on top and
     * B at the bottom, and selectedAsset ends as item B carrying A's colorInfo.
     */
    private fun applyUnityUpdate(data: UnityUpdateBean?) {
        onUnityUpdate(data)
        // With no top color, the selection is cleared and the method returns early. The bottom
        // selection is cleared only if there is no shade either; otherwise it is left as it was.
        if (data?.color_info == null) {
            selectedAsset = null
            solidColorAdapter.setSelected(null)
            mainColorAdapter.setSelected(null)
            if (data?.color_shade_info == null)
                tailColorAdapter.setSelected(null)
            return
        } else {
            for (item in solidColorAdapter.dataList) {
                val id = item.colorInfo?.assetId
                val destination = data.color_info?.firstOrNull { id == it.assetId } ?: continue
                item.colorInfo?.selectColor = destination.selectColor
                item.colorInfo?.slidePercent = destination.slidePercent
                solidColorAdapter.setSelected(id)
                mainColorAdapter.setSelected(id)
                selectedAsset = item
                break
            }
        }
        if (data?.color_shade_info == null) {
            tailColorAdapter.setSelected(null)
        } else {
            for (item in tailColorAdapter.dataList) {
                val id = item.colorShadeInfo?.assetId
                val destination = data.color_shade_info?.firstOrNull {
                    id == it.assetId
                } ?: continue
                item.colorShadeInfo?.selectColor = destination.selectColor
                item.colorShadeInfo?.slidePercent = destination.slidePercent
                tailColorAdapter.setSelected(id)
                item.colorInfo = selectedAsset?.colorInfo
                // The bottom item replaces the solid one as selectedAsset, now holding both
                // halves.
                selectedAsset = item
                break
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUnityAssetsGradientColorTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be freed after the view is destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posted after resume, so the observer, which checks isResumed, applies it and reopens the
        // color panel if this fragment had it open.
        viewModel().colorPanelLiveData().postValue(ColorPanelState.Toggle(restoring, colorTab == ColorTab.SOLID))
    }

    private fun isFragmentVisible(): Boolean =
        isResumed && isAdded && !isRemoving && !isHidden

    //点击颜色
    private fun localTrackClickWidget(actionId:String, itemId:String) {
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().withPage("PageSetVitualImage")   //pageName
                .withActionId(actionId)  //动作id
                .withParam("item_id", itemId)
                .toJson()
        }
    }

    private fun localTrackSwipeWidget(actionId:String, itemId: String) {
        LocalTrack.trackAsync("swipeWidget") {
            LocalTrack.PageParams().withPage("PageSetVitualImage")   //pageName
                .withActionId(actionId)  //动作id
                .withParam("item_id", itemId)
                .toJson()
        }
    }

    /**
     * Every caller here keeps syncEvent true, so each pick or drag posts a ClickItemEvent tagged
     * with menuId; clearShade strips the bottom color first.
     */
    fun selectedColor(item: DressUpAssetItemBean, clearShade: Boolean = false, syncEvent: Boolean = true) {
        if (clearShade) {
            item.colorShadeInfo = null
        }
        if (syncEvent) {
            EventBus.getDefault().post(ClickItemEvent(item, menuId = menuId))
        }
    }

    /**
     * Returns to the asset grid: shows the pick-color entry, uses three columns with the asset
     * adapter, and hides the gradient area and all bars.
     */
    private fun openAssetTab() {
        binding.layoutPickColor.pickColorContainer.visibility = View.VISIBLE
        val binding = binding
        binding.recyclerViewContainer.visibility = View.VISIBLE
        (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = 3
        binding.recyclerView.adapter = adapter
        binding.gradientColorContainer.visibility = View.GONE
        binding.colorPickBarMainColor.makeGone()
        binding.colorPickBarTailColor.makeGone()
        binding.colorPickBarSolidColor.makeGone()
        adapter.findPosition().takeIf { it > -1 }?.let {
        }
        setVisibleToUser(adapter.dataList.isEmpty())
    }

    private fun refreshColorTab() {
        // The pick-color entry stays hidden while any color tab is shown.
        binding.layoutPickColor.pickColorContainer.visibility = View.GONE
        if (colorTab == ColorTab.GRADIENT) {
            showGradientTab()
        } else {
            showSolidTab()
        }
    }

    /**
     * Shows both gradient lists and loads the bars from selectedAsset, then scrolls each list to
     * its selected item.
     */
    fun showGradientTab() {
        colorTab = ColorTab.GRADIENT
        val binding = binding
        binding.recyclerViewContainer.visibility = View.GONE
        binding.gradientColorContainer.visibility = View.VISIBLE
        binding.mainColorRecyclerView.adapter = mainColorAdapter
        binding.mainColorRecyclerView.itemAnimator = null
        binding.tailColorRecyclerView.adapter = tailColorAdapter
        binding.tailColorRecyclerView.itemAnimator = null
        binding.colorPickBarSolidColor.makeGone()
        setVisibleToUser(false)

        selectedAsset?.colorInfo?.let {
            binding.colorPickBarMainColor.setColor(
                intArrayOf(
                    Color.parseColor(it.left),
                    Color.parseColor(it.mid),
                    Color.parseColor(it.right)
                )
            )
            binding.colorPickBarMainColor.setProgress((it.slidePercent ?: 50) / 100f)
        }

        // With no bottom color yet, the bottom item that has the same assetId as the top color is
        // adopted and given the top's color and slider. With top A at 30%, bottom A starts at 30%.
        // If there is no top color, the loop does nothing.
        if (selectedAsset?.colorShadeInfo == null) {
            for (data in tailColorAdapter.dataList) {
                val mainId = selectedAsset?.colorInfo?.assetId ?: continue
                val shadeId = data.colorShadeInfo?.assetId
                if (mainId != shadeId) continue

                selectedAsset?.colorShadeInfo = data.colorShadeInfo
                data.colorShadeInfo?.selectColor = selectedAsset?.colorInfo?.selectColor ?: ""
                data.colorShadeInfo?.slidePercent = selectedAsset?.colorInfo?.slidePercent ?: 50

                tailColorAdapter.setSelected(mainId)
            }
        }

        selectedAsset?.colorShadeInfo?.let {
            binding.colorPickBarTailColor.setColor(
                intArrayOf(
                    Color.parseColor(it.left),
                    Color.parseColor(it.mid),
                    Color.parseColor(it.right)
                )
            )
            binding.colorPickBarTailColor.setProgress((it.slidePercent ?: 50) / 100f)

        }

        mainColorAdapter.findSelectedPosition().takeIf { it > -1 }?.let {
            binding.mainColorRecyclerView.scrollToPosition(it)
        }
        tailColorAdapter.findSelectedPosition().takeIf { it > -1 }?.let {
            binding.tailColorRecyclerView.scrollToPosition(it)
        }
    }

    /**
     * Reuses the asset recyclerView with six columns for the solid color list, then scrolls to the
     * selected color.
     */
    fun showSolidTab() {
        colorTab = ColorTab.SOLID
        val binding = binding
        binding.recyclerViewContainer.visibility = View.VISIBLE
        binding.gradientColorContainer.visibility = View.GONE
        binding.colorPickBarMainColor.makeGone()
        binding.colorPickBarTailColor.makeGone()
        (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = 6
        binding.recyclerView.adapter = solidColorAdapter

        solidColorAdapter.findSelectedPosition().takeIf { it > -1 }
            ?.let { binding.recyclerView.scrollToPosition(it) }
        setVisibleToUser(false)
    }

    /**
     * Solid uses one color list; gradient uses separate top and bottom lists.
     */
    enum class ColorTab {
        SOLID,
        GRADIENT
    }
}
