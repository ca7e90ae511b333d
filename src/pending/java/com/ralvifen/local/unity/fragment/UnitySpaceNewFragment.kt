/*
 * Hosts a Unity scene container and reports show and hide events for "PageSpace" to
 * BannerPageTrace. The sceneReady flag links the scene listener to the lifecycle. The first scene
 * change sets it and reports a show if the fragment is resumed. After that, each onResume reports
 * a show, while onPause reports a hide whether or not a scene has loaded. onCreate passes the
 * launching activity's "page_source" extra to the track node as the previous page.
 */
package com.ralvifen.local.unity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.databinding.FragmentUnityNewSpaceBinding
import service.banner.BannerPageTrace
import unnamed.PageName
import unnamed.SceneChangeListener
import unnamed.TrackHelper
import unnamed.UnityNavigator

@PageName(pageName = "PageSpace", exposeParams = "previous_page")
class UnitySpaceNewFragment : BaseBindFragment<FragmentUnityNewSpaceBinding>() {

    /**
     * Set by the first scene change and never cleared, so every later resume reports a show.
     */
    private var sceneReady: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        viewBind.trackView.setPageName("PageSpace")
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUnityNewSpaceBinding {
        return FragmentUnityNewSpaceBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        viewBind.unityContainer.addSceneChangeListener(object : SceneChangeListener {
            override fun onSceneChanged(sceneName: String, sceneId: String) {
                sceneReady = true
                // A scene that arrives while paused is not reported here; the next onResume
                // reports it instead.
                if (isResumed) {
                    BannerPageTrace.onPageShow("PageSpace", "")
                }
            }
        })
    }

    override fun handleBackPressed(): Boolean {
        UnityNavigator.back()
        // Returning true consumes the back press after UnityNavigator handles it.
        return true
    }

    override fun onPause() {
        super.onPause()
        BannerPageTrace.onPageHide("PageSpace")
    }

    override fun onResume() {
        super.onResume()
        if (sceneReady) {
            BannerPageTrace.onPageShow("PageSpace", "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty string when there is no activity or the extra is absent.
        val previousPage = activity?.intent?.getStringExtra("page_source") ?: ""
        (TrackHelper.getTrackNode(this))?.setPreviousPage(previousPage)
    }
}
