/*
 * Shows the asset list for the avatar-creation flow in a RecyclerView. The base fragment supplies
 * the data through updateData. Each result is handed to the adapter, but only a load into an empty
 * adapter also restores the selection, scrolls to it, toggles the empty view and, for lockType 1,
 * inflates a mask. The mask's invite button routes to the home page's map tab and reports the
 * click. The fragment also observes the view model's unityUpdateData, so the highlighted asset
 * stays in sync.
 */
package com.rallenia.obteto.local.unity.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.databinding.FragmentUnityAssetsTypeBinding
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.unity.create.bean.UnityUpdateBean
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.LocalTrack.Builder
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONObject

/**
 * 资产列表 Fragment
 */
class AssetListTypeFragment : BaseTypeFragment() {
    override fun isShowAssetListView(): Boolean = true

    override fun getEmptyView(): View = binding.viewStubEmpty.root

    override fun getBottomBarView(): LayoutUnityPickColorBinding = binding.btnPickColor

    private lateinit var binding: FragmentUnityAssetsTypeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnityAssetsTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts None, because this tab has no color bottom bar; its pick-color button
        // is hidden in initLayout.
        viewModel.bottomTabState.postValue(BottomTabState.None)
    }

    override fun initLayout(view: View) {
        binding.btnPickColor.root.visibility = View.GONE
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        // Without an item animator, selection refreshes redraw rows in place rather than running
        // change animations.
        binding.recyclerView.itemAnimator = null
        bindExposeTrack(binding.recyclerView, adapter)

        setLoadMoreListener(binding.recyclerView)
    }

    override fun initData() {
        super.initData()
        // Observer updates only re-mark the selection; they never scroll, because scrollToPosition
        // keeps its default of false.
        viewModel.unityUpdateData.observe(viewLifecycleOwner) {
            updateSelectedData(it)
        }
    }


    private fun updateSelectedData(
        unityUpdateBean: UnityUpdateBean? = null,
        scrollToPosition: Boolean = false
    ) {
        updateAssetSelect(unityUpdateBean)
        if (scrollToPosition) {
            binding.recyclerView.scrollToPosition(adapter.getSelectedIndex())
        }
    }


    override fun resetData() {

    }

    /**
     * Emptying the adapter makes the next updateData see oldSize 0, so the first-load steps run
     * again.
     */
    override fun resetInitData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    override fun updateData(data: DressUpAssetListBean) {
        // The size is read before setData. If oldSize is 0, every step below runs; if it is 20,
        // the method returns right after setData.
        val oldSize = adapter.data.size
        adapter.setData(data.cdnDomain, data.list)
        if(oldSize > 0){
            return
        }
        updateSelectedData(viewModel.unityUpdateData.value, scrollToPosition = true)
        showEmptyView(adapter.data.isEmpty())
        // A ViewStub can be inflated only once, and a second call throws. The catch below logs it
        // and keeps the mask already shown.
        if (data.lockType == 1) {
            try {
                binding.viewStubLikeMask.inflate().let { likeMaskView ->
                    // Swallow clicks on the mask
                    likeMaskView.findViewById<View>(R.id.like_mask).setOnClickListener { }
                    likeMaskView.findViewById<View>(R.id.ll_add_friend).setOnClickListener {
                        offsiteInviteShare(context as FragmentActivity)
                        reportAddFriendClick()
                    }
                }
            } catch (e: Exception) {
                LogUtils.d("CreateUnityAvatar", "null ==> null() called")
            }
        }
    }

    private fun offsiteInviteShare(ctx: FragmentActivity) {
        // Builds a PageRouterService "openPage" request for the native home page with the map tab,
        // then sends it with ship().
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(JSONObject().apply {
                put("routePath", "native_homePage")
                put("params", JSONObject().apply {
                    put("openPage", "map_tab")
                })
            })
            .ship()
    }

    private fun reportAddFriendClick() {
        // Reports the invite-card click on the avatar page, tagged with the current menuId.
        LocalTrack.clickWidget {
            Builder().apply {
                setPage("PageSetVitualImage")
                setCard("invite_card")
                addParams("menu", menuId)
            }.build()
        }
    }

    private fun reportInvitePanelClickWidgetTrack(
        actionId: String
    ) {
        LocalTrack.clickWidget(
            Builder().apply {
                setPage("PageSetVitualImage")
                setCard("invite_panel_card")
                setActionId(actionId)
            }.build()
        )
    }
}
