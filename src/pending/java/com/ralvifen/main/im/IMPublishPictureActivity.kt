/*
 * Hosts an IMPublishParentFragment in fl_publish_picture_content, built in one of two ways. When
 * the intent's from_where is 1, onCreate builds it at once from the image and video paths in the
 * intent. Otherwise it waits for a sticky TakePictureOrVideoEvent, which EventBusImpl delivers on
 * the main thread to showPublishFragment. onKeyDown also uses the fragment field, handing the back
 * key to the fragment instead of closing the activity.
 */
package com.ralvifen.main.im

import android.os.Bundle
import android.view.KeyEvent

import androidx.annotation.Keep

import com.ralvifen.common.CacheStatus
import com.ralvifen.common.api.http.SimpleHttpClient
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.event.TakePictureOrVideoEvent
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.editor.R
import com.ralvifen.editor.db.EditorDBHelper
import com.ralvifen.main.im.camera.IMPublishParentFragment
import com.gyf.immersionbar.BarHide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.w75

class IMPublishPictureActivity : BaseActivity() {

    private lateinit var fragment: IMPublishParentFragment
    /**
     * Registered in onCreate and unregistered in onDestroy; as an inner class it, not the
     * activity, is the EventBus subscriber.
     */
    private val eventBus: EventBusImpl = EventBusImpl()

    override fun finish() {
        super.finish()
        // Uses no animation for the activity coming back and activity_anim_out for this one
        // leaving, on every finish call.
        overridePendingTransition(0, R.anim.activity_anim_out)
    }

    override fun initFullScreenConfig() {
        // e.g. a screen 2160 high by 1080 wide gives 2.0 and hides every bar, while 2400 by 1080
        // gives about 2.22 and takes the navigation-bar-only branch.
        val ratio =
            ScreenUtils.getRealScreenHeight(BaseContext.getContext())
                .toFloat() / ScreenUtils.getScreenWidth(BaseContext.getContext())
        // Screens up to this height/width ratio hide all system bars.
        if (ratio <= 2.11f) {
            setNeedFullScreen(true)
            w75.D0(this).J(BarHide.FLAG_HIDE_BAR).M()
        } else {
            w75.D0(this).J(BarHide.FLAG_HIDE_NAVIGATION_BAR).s0(R.color.black)
                .u0(false).M()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.register()
        initFullScreenConfig()

        setContentView(R.layout.activity_publish_picture)
        // Intent path; any other from_where, including a missing extra read as 0, relies on the
        // sticky event instead.
        if (intent.getIntExtra("from_where", 0) == 1) {
            val imagePath = intent.getStringExtra("image_path_key")
            val videoPath = intent.getStringExtra("video_path_key")
            val isSharedElement = intent.getBooleanExtra("has_enter_transition", false)
            // With a shared-element entry the enter transition is postponed here, and
            // hasEnterTransition tells the fragment one is pending.
            if (isSharedElement) {
                postponeEnterTransition()
            }
            fragment = IMPublishParentFragment.newInstance(imagePath, videoPath,
                fromWhere = 1,
                hasEnterTransition = isSharedElement
            )
            supportFragmentManager.l().t(R.id.fl_publish_picture_content, fragment).k()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unRegister()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed: the fragment's refreshPublish(true) is called and the
            // activity is not finished here.
            fragment.refreshPublish(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun showPublishFragment(event: TakePictureOrVideoEvent) {
        val localKitListener = SimpleHttpClient.instance.localKitListener
        // Falls back to "0" when there is no local kit listener or no login data.
        val uid: String = localKitListener?.getCurrentLoginData()?.uid ?: "0"
        // Paths are empty here. The third argument is true unless the editor cache check for this
        // uid reports STATUS_NO_CACHES, and the fourth is 0 for this event path.
        fragment = IMPublishParentFragment.newInstance("", "",
            !(EditorDBHelper.instance.checkCacheStatus(uid) == CacheStatus.STATUS_NO_CACHES
            ),
            0
        )
        // The captured media and camera settings from the event are passed to publish before the
        // fragment is committed.
        fragment.publish(event.imagePath, event.videoPath, event.deviceOrientation, event.filter,
            event.isBeautyOn, event.photoSize, event.flashlightStatus, event.cameraDirection)
        supportFragmentManager.l().t(R.id.fl_publish_picture_content, fragment).k()
    }

    @Keep
    inner class EventBusImpl {
        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        /**
         * Sticky, so an event posted before this activity registers is still delivered once it
         * registers.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        fun getTakePictureOrVideo(event: TakePictureOrVideoEvent) {
            // Only the from_where 0 path builds from the event; e.g. with from_where 1 the
            // fragment already came from onCreate and the event is ignored.
            if (intent.getIntExtra("from_where", 0) != 0) {
                return
            }
            showPublishFragment(event)
        }
    }
}
