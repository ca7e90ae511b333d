/*
 * Hosts a skin-choice screen on top of the Unity activity. On creation it reads whether it was
 * opened from registration, styles the system bars, sets a click-tracked layout and registers a
 * handler for "SkinToneScene", which onDestroy unregisters. The handler opens the dress-up page on
 * "jumpToDressupPage" and passes along the registration flag read from the intent.
 */
package com.ralvifen.local.unity.activity

import android.os.Bundle
import com.ralvifen.local.service.scene.sceneProcessorManager
import com.ralvifen.local.u3d.U3DActivity
import com.ralvifen.track.widget.ClickTrackView
import com.gyf.immersionbar.BarHide
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityUnityChooseSkinBinding
import org.json.JSONObject
import unnamed.FriendNavigator
import unnamed.PageName
import unnamed.SceneChangeListener
import unnamed.SceneHandler
import unnamed.w75

@PageName(pageName = "PageSkinChoose")
class UnityChooseSkinActivity : U3DActivity(), SceneChangeListener {

    /**
     * Every action, known or not, is answered with an empty JSON object, so each request from the
     * scene gets a reply even when nothing happens.
     */
    private val sceneHandler = SceneHandler { _, action, _, resolver ->
        when (action) {
            "jumpToDressupPage" -> FriendNavigator.openDressUpPage(
                this,
                pageFromRegister,
                "PageTransitionDynamics"
            )

        }
        resolver.success(JSONObject())
    }

    lateinit var binding: ActivityUnityChooseSkinBinding
    private var pageFromRegister = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the handler is registered, so pageFromRegister already holds the intent
        // value when a jump is requested.
        readIntentExtras()
        w75.D0(this)
            .s0(R.color.transparent)
            .u0(true)
            .J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .M()
        binding = ActivityUnityChooseSkinBinding.inflate(layoutInflater)
        setContentView(ClickTrackView.wrapView(binding.root, "PageSkinChoose"))
        sceneProcessorManager.registerHandler("SkinToneScene", sceneHandler)
    }


    override fun onDestroy() {
        super.onDestroy()
        sceneProcessorManager.unregisterHandler("SkinToneScene", sceneHandler)
    }

    private fun readIntentExtras() {
        // A null intent or a missing extra both give false.
        pageFromRegister = intent?.getBooleanExtra("page_from_register", false) == true
    }

    override fun onSceneChanged(sceneName: String, sceneId: String) {
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this page
    }

    companion object
}
