/*
 * Hosts an asset grid that can switch to a hair colour picker with either one solid colour or a
 * two-part gradient: the top part lives in an item's colorInfo and the bottom part in its
 * colorShadeInfo. updateData fills the asset adapter and the three colour adapters, then
 * updateSelectedData restores the current choice from the view model's unityUpdateData. The view
 * model's bottomTabState decides whether the assets or the colours are shown. Swatch clicks and
 * slider drags all edit the shared currentColorItem and post a ClickItemEvent on the default
 * EventBus. The binding is only valid between onCreateView and onDestroyView.
 */
package com.rallenia.obteto.local.unity.create

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.rallenia.obteto.common.utils.ColorUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.FragmentUnityAssetsGradientColorTypeBinding
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.unity.create.bean.UnityUpdateBean
import com.rallenia.obteto.local.unity.create.view.GradientColorPickBar
import com.rallenia.obteto.local.unity.event.ClickItemEvent
import com.rallenia.obteto.track.LocalTrack
import org.greenrobot.eventbus.EventBus

//渐变色
open class AssetAndGradientColorTypeFragment : BaseTypeFragment() {
    private var _binding: FragmentUnityAssetsGradientColorTypeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * listeners and observers must only run while the view exists.
     */
    val binding: FragmentUnityAssetsGradientColorTypeBinding get() = _binding!!

    //单色
    private val solidColorAdapter = ColorListAdapter(false, ::onSolidColorItemClick)

    //渐变色上半部分
    private val mainColorAdapter = ColorListAdapter(false, ::onMainColorItemClick)

    //渐变色下半部分
    private val tailColorAdapter = ColorListAdapter(true, ::onTailColorItemClick)

    /**
     * Item that the sliders edit; in gradient mode it is a merged item holding colorInfo from the
     * top list and colorShadeInfo from the bottom list.
     */
    private var currentColorItem: DressUpAssetItemBean? = null

    //是否选择了颜色
    private var isSelectedColor = false
    /**
     * Remembered so the colour view reopens on the same tab and onResume can report it.
     */
    private var colorTab = ColorTab.SOLID

    val isVisibleToDo: Boolean
        get() = isResumed && isAdded && !isRemoving && !isHidden

    override fun getBottomBarView(): LayoutUnityPickColorBinding = binding.btnPickColor
    override fun getEmptyView(): View = binding.viewStubEmpty.root
    /**
     * The asset list is shown only while the colour picker is closed.
     */
    override fun isShowAssetListView() = !isSelectedColor

    private fun onUnityUpdateChanged(bean: UnityUpdateBean?) {
        updateSelectedData(bean)
    }

    private fun onBottomTabStateChanged(state: BottomTabState?) {
        // States posted while this fragment is not resumed, is hidden or is being removed are
        // dropped, so an inactive instance never switches layouts.
        if (!isVisibleToDo) {
            return
        }
        if (state is BottomTabState.ColorGradient) {
            isSelectedColor = state.isOpen
            if (state.isOpen) {
                // isSelectedSolidColor picks the tab, so the state's flag wins over the tab
                // remembered locally.
                colorTab = if (state.isSelectedSolidColor) ColorTab.SOLID else ColorTab.GRADIENT
                showColorView()
            } else {
                showAssetsView()
            }
        }
    }

    private fun onPickColorClick(view: View) {
        // Only posts the open state; the layout switch happens later, when onBottomTabStateChanged
        // observes it. The current tab is reused.
        viewModel.bottomTabState.postValue(BottomTabState.ColorGradient(true, colorTab == ColorTab.SOLID))
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .setCard("edit_body_panel_card")
                .setActionId("hair_color")
                .build()
        }
    }

    /**
     * 发色渐变色上方部分
     */
    private fun onMainColorItemClick(bean: DressUpAssetItemBean) {
        bean.colorInfo?.let {
            // An empty selectColor falls back to the middle colour, so a first pick starts at the
            // centre of its range.
            if (it.selectColor.isEmpty()) {
                it.selectColor = it.mid
            }
            binding.colorPickBarMainColor.setColor(
                intArrayOf(
                    Color.parseColor(it.left), Color.parseColor(it.mid),
                    Color.parseColor(it.right)
                )
            )
            // slidePercent is stored as 0 to 100 and the bar takes 0 to 1; null counts as 50, so
            // 30 becomes 0.3 and null becomes 0.5.
            binding.colorPickBarMainColor.setProgress((it.slidePercent ?: 50) / 100F)
            binding.colorPickBarMainColor.makeVisible()

            // The bottom bar is seeded with the top colours only while it has none, so the first
            // top pick still gives the bottom bar a gradient to show.
            if (!binding.colorPickBarTailColor.hasColors()) {
                binding.colorPickBarTailColor.setColor(
                    intArrayOf(
                        Color.parseColor(it.left), Color.parseColor(it.mid),
                        Color.parseColor(it.right)
                    )
                )
                binding.colorPickBarTailColor.setProgress((it.slidePercent ?: 50) / 100F)
            }
            binding.colorPickBarTailColor.makeVisible()
        }

        // Carries the previous bottom choice onto the newly clicked top item, so changing the top
        // colour keeps the bottom one. This writes into the bean held by the main adapter's list.
        bean.colorShadeInfo = this.currentColorItem?.colorShadeInfo
        this.currentColorItem = bean
        selectedColor(bean)
        localTrackClickWidget(
            "hair_gradual_top", currentColorItem?.colorInfo?.assetId ?: ""
        )
    }

    /**
     * 发色单色
     */
    private fun onSolidColorItemClick(bean: DressUpAssetItemBean) {
        val data = bean.colorInfo
        if (data != null) {
            if (data.selectColor.isEmpty()) {
                data.selectColor = data.mid
            }
            binding.colorPickBarSolidColor.setColor(
                intArrayOf(
                    Color.parseColor(data.left), Color.parseColor(data.mid),
                    Color.parseColor(data.right)
                )
            )
            binding.colorPickBarSolidColor.setProgress((data.slidePercent ?: 50) / 100F)
        }
        this.currentColorItem = bean
        bean.colorShadeInfo = null
        // Passing clearShade again sets colorShadeInfo to null, so the posted event describes a
        // solid colour.
        selectedColor(currentColorItem!!, true)
        binding.colorPickBarSolidColor.makeVisible()

        val id = currentColorItem?.colorInfo?.assetId ?: ""
        localTrackClickWidget("hair_one_tone", id)
    }

    /**
     * 渐变色下方部分
     */
    private fun onTailColorItemClick(bean: DressUpAssetItemBean) {
        bean.colorShadeInfo?.let {
            if (it.selectColor.isEmpty()) {
                it.selectColor = it.mid
            }

            binding.colorPickBarTailColor.setColor(
                intArrayOf(
                    Color.parseColor(it.left), Color.parseColor(it.mid),
                    Color.parseColor(it.right)
                )
            )
            binding.colorPickBarTailColor.setProgress((it.slidePercent ?: 50) / 100F)
            binding.colorPickBarTailColor.makeVisible()
            binding.colorPickBarMainColor.makeVisible()
        }

        // Mirror of the top click: the bottom item takes over the current top colorInfo, so the
        // event carries both parts.
        bean.colorInfo = this.currentColorItem?.colorInfo
        this.currentColorItem = bean
        selectedColor(bean)
        localTrackClickWidget(
            "hair_gradual_bottom", currentColorItem?.colorShadeInfo?.assetId ?: ""
        )
    }

    private fun localTrackClickWidget(actionId: String, itemId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .setActionId(actionId)
                .addParams("item_id", itemId)
                .build()
        }
    }

    /**
     * Clears the shade only when clearShade is true, then posts a ClickItemEvent tagged with
     * menuId unless postEvent is false. Every caller in this class leaves postEvent at true.
     */
    fun selectedColor(
        bean: DressUpAssetItemBean,
        clearShade: Boolean = false,
        postEvent: Boolean = true,
    ) {
        if (clearShade) {
            bean.colorShadeInfo = null
        }
        if (postEvent) {
            EventBus.getDefault().post(ClickItemEvent(bean, menuId = menuId))
        }
    }

    fun updateSelectedData(unityUpdateBean: UnityUpdateBean? = null) {
        // Asset selection is always synced first, even when no colour data is present.
        updateAssetSelect(unityUpdateBean)
        if (unityUpdateBean?.color_info != null) {
            // Only the first solid entry whose asset id appears in color_info is restored. It
            // takes that entry's selectColor and slidePercent and becomes currentColorItem.
            for (data in solidColorAdapter.data) {
                val dataAssetId = data.colorInfo?.assetId
                val selected =
                    unityUpdateBean.color_info.find { dataAssetId == it.assetId }
                if (selected != null) {
                    data.colorInfo?.selectColor = selected.selectColor
                    data.colorInfo?.slidePercent = selected.slidePercent

                    // The main adapter gets the same id because updateData passes it the same
                    // colorList as the solid adapter.
                    solidColorAdapter.setSelectedColorId(dataAssetId)
                    mainColorAdapter.setSelectedColorId(dataAssetId)
                    currentColorItem = data
                    break
                }
            }
            if (unityUpdateBean.color_shade_info != null) {
                // First tail entry whose shade asset id matches color_shade_info wins; it absorbs
                // the top colorInfo found above and replaces currentColorItem, giving a merged
                // gradient item.
                for (data in tailColorAdapter.data) {
                    val dataAssetId = data.colorShadeInfo?.assetId
                    val selectedTailColorBean =
                        unityUpdateBean.color_shade_info.find { dataAssetId == it.assetId }
                    if (selectedTailColorBean != null) {
                        data.colorShadeInfo?.selectColor = selectedTailColorBean.selectColor
                        data.colorShadeInfo?.slidePercent = selectedTailColorBean.slidePercent

                        tailColorAdapter.setSelectedColorId(dataAssetId)

                        // If no top colour matched above, the merged item gets a null colorInfo.
                        data.colorInfo = currentColorItem?.colorInfo ?: null
                        currentColorItem = data
                        break
                    }
                }
            } else {
                //清空选中状态
                tailColorAdapter.setSelectedColorId(null)
            }
        } else {
            //重置选中状态
            currentColorItem = null
            solidColorAdapter.setSelectedColorId(null)
            mainColorAdapter.setSelectedColorId(null)
            // This branch means color_info is null; the tail selection is cleared only if
            // color_shade_info is null too, otherwise it is left as it was.
            if (unityUpdateBean?.color_shade_info == null) {
                tailColorAdapter.setSelectedColorId(null)
            }
        }
    }

    fun localTrackSwipeWidget(actionId: String, itemId: String) {
        LocalTrack.track("swipeWidget") {
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .setActionId(actionId)
                .addParams("item_id", itemId)
                .build()
        }
    }

    /**
     * The two gradient lists use their own RecyclerViews, and the solid bar is hidden. Each bar is
     * then filled from currentColorItem.
     */
    fun showGradientColorView() {
        colorTab = ColorTab.GRADIENT
        binding.apply {
            llAssetsColor.visibility = View.GONE
            groupGradientColor.visibility = View.VISIBLE
            rcvMainColor.adapter = mainColorAdapter
            rcvMainColor.itemAnimator = null
            rcvTailColor.adapter = tailColorAdapter
            rcvTailColor.itemAnimator = null
            binding.colorPickBarSolidColor.makeGone()
            showEmptyView(false)
        }

        currentColorItem?.colorInfo?.let {
            binding.colorPickBarMainColor.setColor(
                intArrayOf(
                    Color.parseColor(it.left), Color.parseColor(it.mid),
                    Color.parseColor(it.right)
                )
            )
            binding.colorPickBarMainColor.setProgress((it.slidePercent ?: 50) / 100F)
        }
        // With no bottom colour yet, the tail entry with the same asset id as the top colour is
        // adopted and given the top's colour and position. For example, top asset a at 70 makes
        // tail entry a selected at 70. The loop does not stop at the first match.
        if (currentColorItem?.colorShadeInfo == null) {
            for (tailColor in tailColorAdapter.data) {
                val assetId = currentColorItem?.colorInfo?.assetId
                if (assetId != null && assetId == tailColor.colorShadeInfo?.assetId) {
                    currentColorItem?.colorShadeInfo = tailColor.colorShadeInfo
                    tailColor.colorShadeInfo?.selectColor =
                        currentColorItem?.colorInfo?.selectColor ?: ""
                    tailColor.colorShadeInfo?.slidePercent =
                        currentColorItem?.colorInfo?.slidePercent ?: 50

                    tailColorAdapter.setSelectedColorId(assetId)
                }

            }
        }

        currentColorItem?.colorShadeInfo?.let {
            binding.colorPickBarTailColor.setColor(
                intArrayOf(
                    Color.parseColor(it.left),
                    Color.parseColor(it.mid),
                    Color.parseColor(it.right)
                )
            )
            binding.colorPickBarTailColor.setProgress((it.slidePercent ?: 50) / 100F)
        }

        // getSelectedIndex returns -1 when nothing is selected, so scrolling only happens for a
        // real selection.
        mainColorAdapter.getSelectedIndex().let { if (it > -1) binding.rcvMainColor.scrollToPosition(it) }
        tailColorAdapter.getSelectedIndex().let { if (it > -1) binding.rcvTailColor.scrollToPosition(it) }
    }

    /**
     * Reuses the asset RecyclerView with six columns and the solid adapter, and hides both
     * gradient bars.
     */
    fun showSolidColorView() {
        colorTab = ColorTab.SOLID
        binding.apply {
            llAssetsColor.visibility = View.VISIBLE
            groupGradientColor.visibility = View.GONE
            colorPickBarMainColor.makeGone()
            colorPickBarTailColor.makeGone()
            (recyclerView.layoutManager as GridLayoutManager).spanCount = 6
            recyclerView.adapter = solidColorAdapter
            solidColorAdapter.getSelectedIndex()
                .let { if (it > -1) recyclerView.scrollToPosition(it) }

            showEmptyView(false)
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise each entry becomes a new item with
     * colorShadeInfo set to copy() of the source colorInfo and colorInfo set to null, so bottom
     * edits go to separate objects from the top list's.
     */
    fun makeTailColorList(list: MutableList<DressUpAssetItemBean>?): MutableList<DressUpAssetItemBean>? {
        if (list.isNullOrEmpty()) {
            return null
        }
        return mutableListOf<DressUpAssetItemBean>().also { tailList ->
            for (bean in list) {
                tailList.add(DressUpAssetItemBean().apply {
                    colorShadeInfo = bean.colorInfo?.copy()
                    colorInfo = null
                })
            }
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
     * matching the binding's lifetime.
     */
    override fun initData() {
        super.initData()
        with(viewModel) {
            unityUpdateData.observe(viewLifecycleOwner, ::onUnityUpdateChanged)
            bottomTabState.observe(viewLifecycleOwner, ::onBottomTabStateChanged)
        }
    }

    override fun initLayout(view: View) {
        binding.apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
            bindExposeTrack(recyclerView, adapter)
            setLoadMoreListener(recyclerView)

            btnPickColor.ivColorPick.setOnClickListener(::onPickColorClick)
            colorPickBarSolidColor.setOnChangeListener(object :
                GradientColorPickBar.OnChangeListener {
                override fun onProgressChanged(
                    gradientColorPickBar: GradientColorPickBar,
                    progress: Float,
                    color: Int,
                    isUser: Boolean,
                ) {
                    // Changes not flagged as user-made are ignored, so only drags write back into
                    // the data and post events.
                    if (!isUser) {
                        return
                    }
                    currentColorItem?.let {
                        it.colorInfo?.let { data ->
                            data.selectColor = ColorUtil.parseColorInt(color)
                            // The float is scaled and truncated toward zero, so 0.456 stores 45.
                            data.slidePercent = (progress * 100).toInt()
                            selectedColor(it)
                        }
                        // Looked up with indexOf, so the swatch refreshes only if this same item
                        // is in the solid list.
                        val changeIndex = solidColorAdapter.data.indexOf(it)
                        if (changeIndex >= 0) solidColorAdapter.notifyItemChanged(changeIndex)
                    }
                }

                override fun onStopTrackingTouch(gradientColorPickBar: GradientColorPickBar) {
                    super.onStopTrackingTouch(gradientColorPickBar)
                    // Reported once per drag, when the touch ends, not on every progress change.
                    localTrackSwipeWidget("hair_one_tone", currentColorItem?.colorInfo?.assetId ?: "")
                }
            })
            colorPickBarMainColor.setOnChangeListener(object :
                GradientColorPickBar.OnChangeListener {
                override fun onProgressChanged(
                    gradientColorPickBar: GradientColorPickBar,
                    progress: Float,
                    color: Int,
                    isUser: Boolean,
                ) {
                    if (!isUser) {
                        return
                    }
                    currentColorItem?.let {
                        it.colorInfo?.let { data ->
                            data.selectColor = ColorUtil.parseColorInt(color)
                            data.slidePercent = (progress * 100).toInt()
                            selectedColor(currentColorItem!!)
                        }
                        // After a bottom click, currentColorItem comes from the tail list, so this
                        // lookup can find nothing and skip the refresh.
                        val index = mainColorAdapter.data.indexOf(it)
                        if (index >= 0) mainColorAdapter.notifyItemChanged(index)
                    }
                }

                override fun onStopTrackingTouch(gradientColorPickBar: GradientColorPickBar) {
                    super.onStopTrackingTouch(gradientColorPickBar)
                    localTrackSwipeWidget("hair_gradual_top", currentColorItem?.colorInfo?.assetId ?: "")
                }
            })
            // The bottom bar writes into colorShadeInfo instead of colorInfo, but otherwise works
            // like the other two bars.
            colorPickBarTailColor.setOnChangeListener(object :
                GradientColorPickBar.OnChangeListener {
                override fun onProgressChanged(
                    gradientColorPickBar: GradientColorPickBar,
                    progress: Float,
                    color: Int,
                    isUser: Boolean,
                ) {
                    if (!isUser) {
                        return
                    }
                    currentColorItem?.let {
                        it.colorShadeInfo?.let { data ->
                            data.selectColor = ColorUtil.parseColorInt(color)
                            data.slidePercent = (progress * 100).toInt()
                            selectedColor(currentColorItem!!)
                        }
                        // Only the tail list's own items are found here, so a merged item made
                        // from a top click gets no refresh in this list.
                        val index = tailColorAdapter.data.indexOf(it)
                        if (index >= 0) tailColorAdapter.notifyItemChanged(index)
                    }
                }

                override fun onStopTrackingTouch(gradientColorPickBar: GradientColorPickBar) {
                    super.onStopTrackingTouch(gradientColorPickBar)
                    localTrackSwipeWidget("hair_gradual_bottom", currentColorItem?.colorShadeInfo?.assetId ?: "")
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        _binding = FragmentUnityAssetsGradientColorTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means binding throws until the next onCreateView.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-posts this fragment's open or closed state and tab, so the shared bottom state
        // matches the fragment the user returned to.
        viewModel.bottomTabState.postValue(BottomTabState.ColorGradient(isSelectedColor, isSelectedSolidColor = colorTab == ColorTab.SOLID))
    }

    override fun resetData() {
        // Acts only while the colour picker is open; closing it resets the tab to solid and shows
        // the assets again.
        if (isSelectedColor) {
            isSelectedColor = false
            colorTab = ColorTab.SOLID
            showAssetsView()
        }
    }

    override fun resetInitData() {
        // Only the asset list is cleared; the colour adapters keep their data.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    //显示资产View布局
    fun showAssetsView() {
        binding.apply {
            btnPickColor.root.visibility = View.VISIBLE
            llAssetsColor.visibility = View.VISIBLE
            (recyclerView.layoutManager as GridLayoutManager).spanCount = 3
            recyclerView.adapter = adapter
            groupGradientColor.visibility = View.GONE
            colorPickBarMainColor.makeGone()
            colorPickBarTailColor.makeGone()
            colorPickBarSolidColor.makeGone()
            adapter.getSelectedIndex()
            // The empty view depends only on the asset list, so the colour views force it off.
            showEmptyView(adapter.data.isEmpty())
        }
    }

    //显示颜色View布局
    fun showColorView() {
        binding.btnPickColor.root.visibility = View.GONE
        // Chooses the layout from colorTab, which onBottomTabStateChanged sets before calling
        // this.
        if (colorTab == ColorTab.GRADIENT) {
            showGradientColorView()
        } else {
            showSolidColorView()
        }
    }

    override fun updateData(data: DressUpAssetListBean) {
        val list = data.list
        adapter.setData(
            cdnDomain = data.cdnDomain,
            list = list
        )

        val colorList = data.colorList
        // Every colour starts at the middle position; saved positions are restored afterwards by
        // updateSelectedData.
        colorList?.forEach { it.colorInfo?.slidePercent = 50 }
        solidColorAdapter.setData(colorList)
        // The solid and main adapters share one list, so a colorInfo edit through either shows in
        // both.
        mainColorAdapter.setData(colorList)

        // 深拷贝
        tailColorAdapter.setData(makeTailColorList(colorList))
        // Must run after the adapters are filled, since it matches the saved selection against
        // their data.
        updateSelectedData(viewModel.unityUpdateData.value)
        showEmptyView(adapter.data.isEmpty())
    }

    /**
     * Solid and gradient colour tabs of the colour picker.
     */
    enum class ColorTab {
        SOLID,
        GRADIENT,
    }
}
