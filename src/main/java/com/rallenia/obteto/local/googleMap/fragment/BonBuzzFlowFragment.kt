/*
 * Shows a two-column, paged grid of items for one map cell (the bean's quadKey) and one target
 * user, with data loaded through MapBonViewModel. A parent calls showData, which resets the paging
 * cursor and requests the first page. The first-page flow replaces the list, and the adapter's
 * load-more callback requests later pages using lastId, which the more-flow then appends. Delete
 * events arrive on the main thread through an EventBus subscriber and remove matching items. hide
 * clears the target and cursor, so later load-more calls return early.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.FragmentBonBuzzFlowBinding
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.buzz.bean.BuzzConstants
import com.rallenia.obteto.local.buzz.ui.BuzzDetailActivity
import com.rallenia.obteto.local.buzz.widget.CustomLoadMoreView
import com.rallenia.obteto.local.floating.collectMutableFlow
import com.rallenia.obteto.local.googleMap.adapter.BonFlowAdapter
import com.rallenia.obteto.local.googleMap.bean.MapBonBean
import com.rallenia.obteto.local.googleMap.bean.MapBonClusterBean
import com.rallenia.obteto.local.googleMap.bean.MapBonItem
import com.rallenia.obteto.local.googleMap.bean.isSupportType
import com.rallenia.obteto.local.googleMap.viewmodel.MapBonViewModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.UserInfoServiceManager

class BonBuzzFlowFragment : BaseBindFragment<FragmentBonBuzzFlowBinding>(), OnLoadMoreListener {

    private var bean: MapBonBean? = null
    private var lastId: String? = null
    private var targetId: String? = null
    private val bonViewModel by viewModels<MapBonViewModel>()

    /**
     * The lazy initialiser reads targetId only once, at first access, so showData later updates
     * the page name and friend id with explicit setters.
     */
    private val adapter by lazy {
        BonFlowAdapter(if (targetId == UserInfoServiceManager.userId) "PageBonHistoryMapHost" else "PageBonHistoryMapFriend", targetId.orEmpty())
    }
    /**
     * A separate subscriber object is registered with EventBus, and it keeps a reference to this
     * fragment until onDestroy unregisters it.
     */
    private val evenImpl by lazy { EvenImpl(this) }

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentBonBuzzFlowBinding {
        return FragmentBonBuzzFlowBinding.inflate(inflater, container, false)
    }

    /**
     * Null or empty ids are ignored, and only the first item whose itemId matches is removed. If
     * that removal empties the list and the parent is a BonMapFragment, the parent's pop view is
     * hidden.
     */
    private fun deleteBon(bonId: String?) {
        if (bonId.isNullOrEmpty()) return
        adapter.data.find { it.itemId == bonId }?.let {
            adapter.remove(it)
            if (adapter.data.isEmpty()) {
                (parentFragment as? BonMapFragment)?.hidePopView()
            }
        }
    }

    /**
     * Works like deleteBon but matches on buzzId, so it removes the first item tied to the deleted
     * buzz.
     */
    private fun deleteBuzz(buzzId: String?) {
        if (buzzId.isNullOrEmpty()) return
        adapter.data.find { it.buzzId == buzzId }?.let {
            adapter.remove(it)
            if (adapter.data.isEmpty()) {
                (parentFragment as? BonMapFragment)?.hidePopView()
            }
        }
    }

    private fun toBonDetail(bean: MapBonItem) {
        UnityCommonContainerActivity.open("BuzzSituationScene") {
            put("previousPage", "PageBonDetailHost")
            put("buzz_id", bean.buzzId)
            put("bon_index_id", bean.itemId)
            // ctype is turned into a string and then mapped to a bon index type; a null ctype
            // passes null to the mapper.
            put("bon_index_type", BuzzConstants.cTypeToBonIndexType(bean.ctype?.toString()))
            put("bon_index_user_id", targetId)
        }
    }

    /**
     * Fields are reset before the isAdded check, so even a detached fragment forgets its target
     * and cursor. The list is cleared only while the fragment is attached.
     */
    fun hide() {
        targetId = null
        lastId = null
        if (!isAdded) {
            return
        }
        adapter.setList(null)
    }

    override fun initListener() {
        bonViewModel.mapBonFlow.collectMutableFlow(lifecycleScope) {
            // The loading indicator is hidden before the null check, so a null result still
            // removes the spinner.
            viewBind.llLoading.makeGone()
            if (null == it) return@collectMutableFlow
            lastId = it.lastId
            adapter.setList(it.items.orEmpty())
            // Fewer than a full page of items: nothing more to load
            if ((it.items?.size ?: 0) < 20) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        bonViewModel.mapBonMoreFlow.collectMutableFlow(lifecycleScope) {
            // Completing before the null check resets the load-more footer even when the result is
            // null.
            adapter.loadMoreModule.loadMoreComplete()
            if (null == it) return@collectMutableFlow
            // An empty cursor marks the last page, so load-more is ended.
            if (it.lastId.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            }
            lastId = it.lastId
            adapter.addData(it.items.orEmpty())
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Clicks on unsupported types are ignored. Items without a buzz open the scene view,
            // and all others open BuzzDetailActivity.
            if (!item.isSupportType) return@setOnItemClickListener
            if (!item.hasBuzz()) {
                toBonDetail(item)
                return@setOnItemClickListener
            }
            val bundle = Bundle()
            bundle.putString("buzz_id", item.buzzId)
            bundle.putString("bon_index_id", item.itemId)
            bundle.putString("buzz_userid", targetId)
            bundle.putString("page_name", "PageBonDetailHost")
            activity?.let { it1 ->
                BuzzDetailActivity.start(it1, bundle)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The check prevents registering twice if initView runs again, because EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(evenImpl)) {
            EventBus.getDefault().register(evenImpl)
        }
        viewBind.rvBon.layoutManager = GridLayoutManager(context, 2)
        viewBind.rvBon.adapter = adapter
        // Load-more does not fire on its own when the first page doesn't fill the screen. It fires
        // automatically when the user scrolls to the end.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription lasts until the fragment itself is destroyed, not just its view.
        EventBus.getDefault().unregister(evenImpl)
    }

    /**
     * Requires both a bean and a non-empty target, so nothing loads after hide or before showData.
     * The current lastId is passed as the page cursor.
     */
    override fun onLoadMore() {
        val bean = bean ?: return
        val targetId = targetId
        if (targetId.isNullOrEmpty()) return
        bonViewModel.getBonBuzzData(bean.quadKey.orEmpty(), targetId, lastId)
    }

    fun showData(bean: MapBonBean, targetId: String) {
        this.targetId = targetId
        adapter.setPageValue(if (targetId == UserInfoServiceManager.userId) "PageBonHistoryMapHost" else "PageBonHistoryMapFriend")
        adapter.setFriendIdValue(targetId)
        lastId = null
        this.bean = bean
        // State is stored even when the fragment is detached; the fetch itself happens only while
        // attached.
        if (!isAdded) {
            return
        }
        // Load-more is re-enabled because a previous loadMoreEnd may have switched it off.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.setList(null)
        bonViewModel.getBonBuzzData(bean.quadKey.orEmpty(), targetId, null)
        viewBind.llLoading.makeVisible()
    }

    class EvenImpl(private val fragment: BonBuzzFlowFragment) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: XBaseEvent) {
            // A body that can't be parsed is logged and dropped. A missing id key gives optString
            // an empty string, which the delete methods ignore.
            val data = event.body.getJSONObject()
            if (null == data) {
                LogUtils.e("BonBuzz", "XBaseEvent body null")
                return
            }
            when (event.name) {
                "kBuzzDeleteNotification" -> {
                    fragment.deleteBuzz(data.optString("buzz_id"))
                }

                "kBonDeleteNotification" -> {
                    fragment.deleteBon(data.optString("bon_id"))
                }

            }
        }
    }
}
