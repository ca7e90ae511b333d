/*
 * Shows the map publish layout and, for the fragment's lifetime, keeps a no-op scene handler
 * registered under the "map_publish" key with the scene processor manager. It registers in
 * initView and unregisters in onDestroy, using the same key and the same handler instance held in
 * a field, so the removal matches the registration.
 */
package com.ralvifen.local.map.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvifen.local.service.scene.getSceneProcessorManager
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.databinding.FragmentMapPublishBinding
import unnamed.SceneHandler

class MapPublishFragment : BaseBindFragment<FragmentMapPublishBinding>() {
    // Registered for the "map_publish" scene; no actions are handled here.
    private val sceneListener = SceneHandler { scene, action, params, resolver ->

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMapPublishBinding {
        return FragmentMapPublishBinding.inflate(inflater, container, false)
    }

    override fun initView(bundle: Bundle?) {
        getSceneProcessorManager().register("map_publish", sceneListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        getSceneProcessorManager().unregister("map_publish", sceneListener)
    }

    companion object
}
