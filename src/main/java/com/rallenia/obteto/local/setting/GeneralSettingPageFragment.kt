/*
 * Builds the general settings screen as a list of rows for language, an optional theme row,
 * resolution and cache, each opening another page when tapped. onViewCreated sets up the toolbar,
 * attaches the adapter to the shared dataList, and launches a main-thread coroutine that fills
 * that list. The coroutine checks the whitelist on the IO dispatcher to decide whether the theme
 * row is shown, then keeps the cache row's red dot in step with the cache red-dot state. Taps are
 * routed by matching a row's tag against localized label strings, and some routes also send
 * tracking events.
 */
package com.rallenia.obteto.local.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rallenia.obteto.R
import com.rallenia.obteto.cache.CacheOrchestrator
import com.rallenia.obteto.databinding.FragmentGeneralSettingPageBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.adapter.provider.more.MoreSettingItemProvider
import com.rallenia.obteto.local.fragment.ResourceCleanFragment
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.model.more.MoreItemModel
import com.rallenia.obteto.local.state.MoreSettingEntity
import com.rallenia.obteto.track.LocalTrack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

import org.json.JSONObject

import service.routePath.openPage

import utils.UserInfoServiceManager

class GeneralSettingPageFragment
    : SubpageFragment(R.layout.fragment_general_setting_page) {

    // Inflated on first access from the fragment's layoutInflater; onCreateView returns its root,
    // so the visible view is this binding's root.
    private val binding by lazy {
        FragmentGeneralSettingPageBinding.inflate(layoutInflater)
    }

    lateinit var adapter: CommonSettingPageAdapter
    // One list shared by the coroutine that fills it and the adapter that shows it, so positions
    // in it are the positions used by clicks and change notifications.
    var dataList = mutableListOf<MoreSettingEntity>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so recreating the view reports the exposure again.
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage("PageGeneralSet")
                .build()
        }
        // The back arrow finishes the whole host activity rather than popping this fragment.
        binding.viewTool
            .setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick { activity?.finish() }
            .setCenterTitleText(getString(R.string.mine_settings_setting_center_general))

        // Rows are added on the main thread after the adapter below is handed the same list, and
        // the adapter is notified once they are added, so later changes reach the list
        // already bound to the adapter.
        lifecycleScope.launch(Dispatchers.Main) {
            dataList.add(
                MoreItemModel(getString(R.string.mine_settings_setting_center_language), "")
            )
            // 只有在白名单内才添加主题
            if (withContext(Dispatchers.IO) { UserInfoServiceManager.checkVipWhiteListSuspend() }) {
                dataList.add(
                    MoreItemModel(getString(R.string.mine_settings_setting_center_general_theme), "", R.drawable.icon_vip_new)
                )
            }
            // Row order sets positions: with the theme row, resolution is 1 below it at index 2
            // and cache is 3; without it, they are 1 and 2.
            dataList.add(
                MoreItemModel(getString(R.string.mine_settings_setting_center_resolution), "")
            )

            // The cache row starts from the red-dot state's current value, before any collection.
            dataList.add(
                MoreItemModel(getString(R.string.mine_settings_setting_center_cache), "", hasRedDot = CacheOrchestrator.redDotRepository.state.value.show)
            )
            // Rows were added without per-item notifications, so one full refresh shows them all.
            adapter.notifyDataSetChanged()
            // On a StateFlow this first delivers the current value and then each change, and it
            // suspends until lifecycleScope is cancelled.
            CacheOrchestrator.redDotRepository.state.collectLatest {
                // The cache row is found by its label, not a fixed index, because the theme row
                // may shift it; the guard skips updates if no row matches.
                val index = dataList.indexOfFirst { it is MoreItemModel && it.leftLabel == getString(R.string.mine_settings_setting_center_cache) }
                if (index >= 0) {
                    (dataList[index] as? MoreItemModel)?.hasRedDot = it.show
                    // The card view is tracked on every emission with the dot shown, including the
                    // first, already-known value.
                    if (it.show) {
                        LocalTrack.viewCard {
                            this.setPage("PageGeneralSet")
                                .setCard("resources_caching")
                        }
                    }
                    launch(Dispatchers.Main) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }

        adapter = CommonSettingPageAdapter().also {
            // pos indexes dataList directly; a row whose tag matches none of the labels below does
            // nothing on click.
            it.setOnItemClickListener { _, _, pos ->
                when (dataList[pos].tag) {
                    getStrRes(R.string.mine_settings_setting_center_language) -> {
                        NavigatorManager.push(requireActivity(), "app_language_setting")
                    }
                    getString(R.string.mine_settings_setting_center_general_theme) -> {
                        openPage(
                            "unityContainerPage",
                            {
                                put("previousPage", "PageGeneralSet")
                                put("sceneName", "IMBackgroundScene")
                                put("sceneData", JSONObject().also { json ->
                                    json.put("select_background_id", "")
                                    json.put("other_uid", "")
                                    // The payment route from the hybrid URL helper gets benefit
                                    // and page-type query parameters appended as plain text.
                                    json.put("vip_url", ProtocolUrlHelper.getHybridUrl("#/payment") + "&benefitType=im&pageType=popup")
                                })
                            }
                        )
                        LocalTrack.clickWidget {
                            LocalTrack.Builder().setPage("PageGeneralSet").setCard("set_im_bg")
                                .build()
                        }
                    }
                    getString(R.string.mine_settings_setting_center_resolution) -> {
                        NavigatorManager.push(requireActivity(), "graphics_setting")
                    }
                    getString(R.string.mine_settings_setting_center_cache) -> {
                        LocalTrack.clickWidget {
                            // is_red reports the dot as stored in the row by the collector above,
                            // not a fresh read of the state.
                            LocalTrack.Builder().setPage("PageGeneralSet")
                                .setCard("resources_caching")
                                .addParams("is_red", if ((dataList[pos] as MoreItemModel).hasRedDot) "1" else "0")
                                .build()
                        }
                        SubpageActivity.startActivity(requireActivity(), ResourceCleanFragment::class.java.name)
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.setNewInstance(dataList)
    }

    // Picks a provider for each row from the entity's itemType; MoreSettingItemProvider is the
    // only provider registered, so each row's itemType must be one it handles.
    inner class CommonSettingPageAdapter : BaseProviderMultiAdapter<MoreSettingEntity>() {

        init {
            this.addItemProvider(MoreSettingItemProvider())
        }

        override fun getItemType(data: List<MoreSettingEntity>, position: Int): Int {
            return data[position].itemType
        }
    }
}
