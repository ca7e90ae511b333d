/*
 * Hosts one EditPictureParentFragment in fl_publish_picture_content and picks it from the
 * from_where extra and from sticky TakePictureOrVideoEvent posts. onCreate registers the bus
 * listener first, then builds the fragment from intent extras. With from_where 0, onCreate adds
 * nothing and only the event handler fills the screen; 4 opens an empty editor. Capture events (2)
 * that arrive before onCreate has committed content are parked in pendingEvent, and onCreate then
 * builds an event-driven fragment in place of the extras one. The back key goes to the current
 * fragment's updateEditState and does not finish the activity.
 */
package com.ralvifen.editor.image

import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.Keep
import com.ralvifen.common.CacheStatus
import com.ralvifen.common.api.http.SimpleHttpClient
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.event.TakePictureOrVideoEvent
import com.ralvifen.common.services.FromType
import com.ralvifen.common.u3d.IU3DPage
import com.ralvifen.editor.R
import com.ralvifen.editor.db.EditorDBHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditPictureActivity : BaseActivity(), IU3DPage {

    /**
     * The fragment from the latest commit; the back key targets it.
     */
    var editFragment: EditPictureParentFragment? = null

    private val eventBus = EventBusImpl()

    /**
     * Set only by openEditorWithCapture while contentReady is false, and read later in onCreate.
     */
    var pendingEvent: TakePictureOrVideoEvent? = null
    var contentReady = false

    override fun finish() {
        super.finish()
        // Applied after finish so the exit uses activity_anim_out and no enter animation.
        this.overridePendingTransition(0, R.anim.activity_anim_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before the layout lets a sticky event already posted be delivered during
        // registration, because MAIN mode on the main thread runs at once, while contentReady is
        // still false.
        eventBus.register()

        setContentView(R.layout.activity_publish_picture)
        val fromWhere = intent.getIntExtra("from_where", -1)
        // For 0 the container stays empty here; openEditorWithEvent fills it when the sticky event
        // comes.
        if (fromWhere == 0) {
            return
        }
        if (fromWhere == 4) {
            openEmptyEditor()
            return
        }

        val hasEnterTransition = intent.getBooleanExtra("has_enter_transition", false)
        if (hasEnterTransition) {
            postponeEnterTransition()
        }
        // Missing extras fall back to a 0.75 cut ratio, needsEdit and needsBackground true, and
        // empty page and component strings.
        val fragment = EditPictureParentFragment.newInstance(
            imagePath = intent.getStringExtra("image_path_key"),
            imagePaths = intent.getStringArrayListExtra("image_path_key_list"),
            videoPath = intent.getStringExtra("video_path_key"),
            fromWhere = fromWhere,
            hasEnterTransition = hasEnterTransition,
            cutRatio = intent.getFloatExtra(
                "cut_ratio",
                0.75f
            ),
            isFixEditRatio = intent.getBooleanExtra("isFixEditRatio", false),
            needsEdit = intent.getBooleanExtra("needs_edit", true),
            needsBackground = intent.getBooleanExtra("needs_background", true),
            fromType = intent.getStringExtra("from_type")
                ?: FromType.NONE.value,
            showDescribeText = intent.getBooleanExtra("show_describe_text", false),
            previousPage = intent.getStringExtra("previousPage") ?: "",
            componentType = intent.getStringExtra("component_type") ?: "",
            titleText = intent.getStringExtra("image_edit_title_text")
        )
        var existFragment = fragment
        // A parked capture event replaces the extras fragment with one that has empty paths and
        // receives the event, so the fragment built above is dropped.
        if (pendingEvent != null) {
            existFragment = EditPictureParentFragment.newInstance(
                imagePath = "", imagePaths = null, videoPath = "", fromWhere = fromWhere,
                hasEnterTransition = hasEnterTransition,
                cutRatio = intent.getFloatExtra("cut_ratio", 0.75f),
                fromType = intent.getStringExtra("from_type") ?: FromType.NONE.value,
                previousPage = intent.getStringExtra("previousPage") ?: "",
                titleText = intent.getStringExtra("image_edit_title_text")
            )
            existFragment?.handleTakePictureEvent(pendingEvent!!)
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fl_publish_picture_content,
            existFragment
        )
        fragmentTransaction.commit()
        editFragment = existFragment
        // From here on, capture events are opened directly and are not parked.
        contentReady = true
    }

    private fun openEditorWithEvent(event: TakePictureOrVideoEvent) {
        // uid becomes "0" when there is no login listener or no login data, and it is used only
        // for the cache check.
        val loginData = SimpleHttpClient.getInstance().localKitListener?.getCurrentLoginData()
        val uid = loginData?.uid ?: "0"
        // hasCache is true whenever EditorDBHelper reports any status other than STATUS_NO_CACHES
        // for this uid.
        val ft = EditPictureParentFragment.newInstance(
            imagePath = event.imagePath,
            imagePaths = null,
            videoPath = event.videoPath,
            fromWhere = 0,
            hasCache = EditorDBHelper.instance.checkCacheStatus(uid) !=
                    CacheStatus.STATUS_NO_CACHES,
            fromType = intent.getStringExtra("from_type")
                ?: FromType.NONE.value,
            titleText = intent.getStringExtra("image_edit_title_text"),
            beautyStatus = intent.getStringExtra("beauty_status")
        )
        // The event is given to the fragment before the transaction commits.
        ft.handleTakePictureEvent(event)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fl_publish_picture_content,
            ft
        )
        editFragment = ft
        fragmentTransaction.commit()
    }

    private fun openEditorWithCapture(event: TakePictureOrVideoEvent) {
        // This covers events delivered during registration in onCreate, before any fragment
        // exists.
        if (!contentReady) {
            pendingEvent = event
            return
        }
        val loginData = SimpleHttpClient.getInstance().localKitListener?.getCurrentLoginData()
        val uid = loginData?.uid ?: "0"
        // Unlike openEditorWithEvent, this passes fromWhere 2, no from_type and no title.
        val ft = EditPictureParentFragment.newInstance(
            imagePath = event.imagePath,
            imagePaths = null,
            videoPath = event.videoPath,
            fromWhere = 2,
            hasCache = EditorDBHelper.instance.checkCacheStatus(uid) !=
                    CacheStatus.STATUS_NO_CACHES,
            beautyStatus = intent.getStringExtra("beauty_status"),
            titleText = null
        )
        ft.handleTakePictureEvent(event)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fl_publish_picture_content,
            ft
        )
        editFragment = ft
        fragmentTransaction.commit()
    }

    private fun openEmptyEditor(event: TakePictureOrVideoEvent? = null) {
        // Copies all intent extras into a fresh Bundle, which stays empty if the intent has none.
        val ft = EditPictureParentFragment.newInstance(
            imagePath = "", imagePaths = null, videoPath = null, fromWhere = 4,
            titleText = null,
            extras = Bundle().apply { intent.extras?.let { putAll(it) } }
        )
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fl_publish_picture_content,
            ft
        )
        editFragment = ft
        fragmentTransaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops sticky deliveries to this instance after it is destroyed.
        eventBus.unRegister()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here; if no fragment was committed, pressing it does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            editFragment?.updateEditState(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Keep
    inner class EventBusImpl {
        /**
         * Because the subscription is sticky, the last posted event is delivered even when it was
         * posted before registration.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        fun getTakePictureOrVideo(event: TakePictureOrVideoEvent) {
            // A missing extra reads as 0 here, unlike the -1 default in onCreate, so it goes to
            // openEditorWithEvent.
            val fromWhere = intent.getIntExtra("from_where", 0)
            // Removed at once so the same event is not delivered again to later sticky
            // registrations.
            EventBus.getDefault().removeStickyEvent(event)
            // Any other from_where value ignores the event apart from removing it.
            when (fromWhere) {
                0 -> openEditorWithEvent(event)
                2 -> openEditorWithCapture(event)
                4 -> openEmptyEditor(event)
            }
            if (fromWhere == 2) {
                openEditorWithCapture(event)
            }
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }
    }

}
