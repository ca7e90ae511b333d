/*
 * Gatekeeper screen that chooses a full-screen mode from the display's aspect ratio and requests
 * camera and storage permissions on every start. On success it passes its own launch extras on to
 * LocalKitMainActivity and closes itself. Failure or denial just closes it.
 */
package com.ralvifen.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvifen.common.api.bean.PhotoPacketBean
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ScreenUtils
import com.gyf.immersionbar.BarHide
import unnamed.w75

class LocalKitHomePage : BaseActivity() {

    override fun initFullScreenConfig() {
        // Height divided by width. For example, 1920/1080 ≈ 1.78 takes the hide-bars branch, while
        // 2400/1080 ≈ 2.22 falls back to the base configuration.
        val sizeRatio = ScreenUtils.getRealScreenHeight(BaseContext.getContext())/
                        ScreenUtils
                            .getScreenWidth(BaseContext.getContext())
                            .toFloat()
        if (sizeRatio <= 2.11f) {
            setNeedFullScreen(true)
            // 隐藏系统栏
            val immersionBar = w75.D0(this)
            immersionBar.J(BarHide.FLAG_HIDE_BAR)
            immersionBar.M()
        }else {
            super.initFullScreenConfig()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreenConfig()
    }

    override fun onStart() {
        super.onStart()
        // Sits in onStart rather than onCreate, so the request runs again each time this screen
        // returns to the foreground.
        RequestPermissionUtil.requestPermission(
                this, RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS,
                successCallback = { forwardToMainActivity() },
                failureCallback = { finish() },
                permissionDeniedAction = { finish() }
        )
    }

    fun forwardToMainActivity(bean: PhotoPacketBean? = null) {
        // Reuses the incoming extras, so whatever was given to start reaches the main activity.
        // The bean is added under EXTRA_PHOTO_PACKET_BEAN and is null when called without an
        // argument, as the success callback does.
        val options = this.intent.extras ?: Bundle()
        options.putSerializable("EXTRA_PHOTO_PACKET_BEAN", bean)
        LocalKitMainActivity.start(this,options)
        finish()
    }

    companion object {
        fun start(context: Context,extras: Bundle) {
            val intent = Intent(context, LocalKitHomePage::class.java)
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
