/*
 * Image preview screen built on OpenImageActivity, which takes its background, content,
 * swipe-to-close layout, pager and pager container from one view binding. onCreate styles the
 * system bars, registers a page-tracking node, jumps the pager to the requested position and
 * subscribes to EventBus. A photo-wall delete event makes it call k on the adapter for each entry
 * whose PhotoInfo id matches. Whenever the adapter's data is or ends up empty, it forwards an
 * eventPhotoWallDelEmpty event through XEventService. The subscription is dropped in onDestroy.
 */
package com.rallenia.obteto.main.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.flyjingfish.openimagelib.OpenImageActivity
import com.flyjingfish.openimagelib.OpenImageFragmentStateAdapter
import com.flyjingfish.openimagelib.widget.TouchCloseLayout
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.databinding.CustomOpenImageActivityViewpagerBinding
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import zap.XEventService
import com.rallenia.obteto.xarc.xrouter.ResultResolver

class CustomPicturePreviewActivity : OpenImageActivity() {
    /**
     * Lazy, so every getter the base class calls returns views from the same inflated binding;
     * getContentView and getTouchCloseLayout both hand back its root.
     */
    private val rootBinding by lazy { CustomOpenImageActivityViewpagerBinding.inflate(layoutInflater) }

    override fun getBgView(): View {
        return rootBinding.vBg
    }

    override fun getContentView(): View {
        return rootBinding.root
    }

    override fun getTouchCloseLayout(): TouchCloseLayout {
        return rootBinding.root
    }

    override fun getViewPager2(): ViewPager2 {
        // 返回展示 ViewPager2
        return rootBinding.viewPager
    }

    override fun getViewPager2Container(): FrameLayout {
        return rootBinding.flTouchView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_0b0b0b_80)
            .navigationBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .init()
        PageTrackHelper.addTrackNode(
            this, TrackNode(
                toString(), NodeConfig(
                    pageName = "PagePostMediaDetails", exposePrevious = false,
                    exposeParams = listOf("card", "previous_page"),
                    destroyWithPage = true
                )
            )
        )
        PageTrackHelper.findTrackNode(this)?.addParam("card", "post_media_details_card")
        // The start position is the int "position" in the "innerParams" bundle. With no bundle the
        // pager is left where the base class put it, and a bundle without the key yields 0. The
        // jump is not animated.
        intent.getBundleExtra("innerParams")?.getInt("position", 0)?.let {
            viewPager2.setCurrentItem(it, false)
        }
        // Guarded because EventBus rejects a second register call for a subscriber that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        databaseList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@CustomPicturePreviewActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: XBaseEvent?) {
        if ("eventPhotoWallDel" == event?.name) {
            // optInt gives 0 when the body has no "id", so such an event only matches a PhotoInfo
            // whose id is 0.
            val id = JSONObject(event?.body.toString()).optInt("id")
            val adapter = viewPager2.adapter as? OpenImageFragmentStateAdapter ?: return
            // Emptiness is checked both before and after the loop: an already-empty list reports
            // at once, and a list that is empty once the loop has run reports afterwards.
            if(adapter.data.isNullOrEmpty()){
                postEvent()
                return
            }
            adapter.data?.forEachIndexed { index, openImageUrl ->
                if((openImageUrl as PhotoInfo).id == id){
                    adapter.k(index, true)
                }
            }
            if(adapter.data.isNullOrEmpty()){
                postEvent()
            }
        }
    }

    private fun postEvent() {
        val args = JSONObject()
        val paramsBody = JSONObject()
        args.put("name", "eventPhotoWallDelEmpty")
        args.put("body", paramsBody)
        // The outcome of the postEvent action is ignored, since both callbacks are empty.
        XEventService().onAction("", "postEvent", args, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {
            }

            override fun fail(code: Int, msg: String?, tips: String?) {
            }
        })
    }
}
