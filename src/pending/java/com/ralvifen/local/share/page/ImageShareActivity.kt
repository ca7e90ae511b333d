/*
 * Shows a screen for sharing an image. The companion start puts the path, source and user id into
 * the intent, and onCreate inflates the binding. setupFragment then reads those extras, picks a
 * share fragment and layout values by source, and commits it into the container. initListeners
 * wires the share bar so a chosen platform goes through the fragment's share, then the bar's own
 * share, and then a click event is fired. imagePath and sourceFrom are only set in setupFragment,
 * so it must run before the listeners and back handling read them.
 */
package com.ralvifen.local.share.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.u3d.IU3DPage
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.makeVisible
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityShareFloatingBinding
import org.json.JSONObject
import unnamed.EventMessage
import com.gyf.immersionbar.ImmersionBar
import zap.XEventService

class ImageShareActivity : BaseActivity(), IU3DPage {
    private val viewBindLazy = lazy {
        ActivityShareFloatingBinding.inflate(
            layoutInflater
        )
    }
    /**
     * The binding is inflated on first access, which happens at setContentView in onCreate.
     */
    private val viewBind by viewBindLazy

    /**
     * Stays null when sourceFrom matches no known scene; share callbacks from the bar then do
     * nothing.
     */
    private var fragment: BaseShareFragment? = null

    private var imagePath = ""
    private var sourceFrom = ""

    /**
     * Must run after setupFragment: "StateShareScene" gives the "link" share type, and any other
     * source, including an empty one, gives "image".
     */
    private fun initListeners() {
        viewBind.backIcon.setOnClickListener {
            onBackPressed()
        }
        // the first parameter keeps its default value
        viewBind.sbv.setData(shareType = when (sourceFrom) {
            "StateShareScene" -> "link"
            else -> "image"
        }) { isSave, platform ->
            fragment?.share(imagePath, isSave, platform) { dynamicImagePath, shareType ->
                viewBind.sbv.share(dynamicImagePath, null, shareType) {
                    // Runs only after the bar's share calls back, and carries the save flag as its
                    // payload.
                    XEventService.fire(
                        EventMessage("kClickedShardViewNotification", isSave)
                    )
                }
            }
        }
    }

    private fun setupFragment(savedInstanceState: Bundle?) {
        // prepare
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // get args
        sourceFrom = intent.getStringExtra("shareSourceFrom").orEmpty()
        imagePath = intent.getStringExtra("shareImagePath").orEmpty()
        val userId = intent.getStringExtra("userId")
        var ratio = 0f
        var topMargin = 0
        var startMargin = 0
        var newFragment: BaseShareFragment? = null
        // An unknown source leaves newFragment null, so no fragment is committed and ratio and
        // both margins stay zero.
        when (sourceFrom) {
            "StateShareScene" -> {
                ratio = 1.6444445f
                newFragment = StateImageShareFragment.Factory.create()
            }
            "FloatingScene" -> {
                ratio = 1.6413794f
                // For "FloatingScene" the fragment receives 100dp and 42dp converted to pixels,
                // while "StateShareScene" keeps both margins at zero.
                topMargin = DensityUtil.dp2px(100f)
                startMargin = DensityUtil.dp2px(42f)
                newFragment = FloatingImageShareFragment.create()
            }
            "PersonalSpaceScene" -> {
                ratio = 1.3390313f
                topMargin = DensityUtil.dp2px(100f)
                startMargin = DensityUtil.dp2px(12f)
                newFragment = FloatingImageShareFragment.create()
            }
            else -> {}
        }
        if (newFragment != null) {
            val args = Bundle()
            args.putString("path", imagePath)
            args.putFloat("ratio", ratio)
            args.putString("from", sourceFrom)
            args.putInt("topMargin", topMargin)
            args.putInt("startMargin", startMargin)
            args.putString("userId", userId)
            newFragment.arguments = args
            // replace removes any fragment already in the container before adding the new one.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, newFragment)
            transaction.commit()
        }
        fragment = newFragment
    }

    fun showTitle(titleRes: Int) {
        viewBind.actvTitle.text = getString(titleRes)
        viewBind.actvTitle.makeVisible()
    }

    override fun onBackPressed() {
        // The event is fired after the default back handling, and ShareType is always "image"
        // here, even for "StateShareScene".
        super.onBackPressed()
        val event = JSONObject().let {
            it.put("Platform", "back")
            // 分享类型
            it.put("ShareType", "image")
            it.put("ShareUrl", imagePath)
            it
        }
        XEventService.fire(EventMessage("kClickedShardViewNotification", event))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        setupFragment(savedInstanceState)
        initListeners()
    }

    companion object {
        /**
         * These extra keys must match the ones read in setupFragment, or the screen opens with
         * empty values.
         */
        fun start(activity: Activity, path: String, sourceFrom: String, userId: String) {
            val intent = Intent()
            intent.putExtra("shareImagePath", path)
            intent.putExtra("shareSourceFrom", sourceFrom)
            intent.putExtra("userId", userId)
            intent.setClass(activity, ImageShareActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
