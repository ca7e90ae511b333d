/*
 * Implements MediaAbilityService by turning string names into screens. activityMap and fragmentMap
 * resolve a name to a class, and the start methods build an Intent or a fragment instance, copy
 * the optional Bundle into it and launch it. A name missing from the maps does nothing and raises
 * no error. Plain starts go through the application context, while result starts and fragments use
 * the activity that AppStateObservable reports as current. Editor cleanup is handed to
 * EditorDBHelper and LocalKit.
 */
package com.ralvifen.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.base.show
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.editor.activity.VideoTrimActivity
import com.ralvifen.editor.db.EditorDBHelper
import com.ralvifen.editor.fragment.PaperBallPreviewFragment
import com.ralvifen.editor.image.EditPictureActivity
import com.ralvifen.editor.image.ImageEditorActivity
import com.ralvifen.editor.novel.MultiPictureBrowserActivity
import com.ralvifen.gallery.picker.activity.FloatingPickGalleryActivity
import com.ralvifen.gallery.picker.activity.IMPickGalleryActivity
import com.ralvifen.gallery.picker.activity.NewArrivalGalleryActivity
import com.ralvifen.gallery.picker.activity.NormalPickGalleryActivity
import com.ralvifen.gallery.picker.activity.OnlyVideoGalleryActivity
import com.ralvifen.gallery.picker.activity.QrPickGalleryActivity
import com.ralvifen.gallery.picker.activity.RecentGalleryActivity
import com.ralvifen.gallery.picker.activity.RecentGalleryWithResultActivity
import com.ralvifen.gallery.picker.activity.TodayPickGalleryActivity
import com.ralvifen.gallery.picker.fragments.IMThumbnailPreviewFragment
import com.ralvifen.local.MainApp
import com.ralvifen.main.activity.CheckBigImagesActivity
import com.ralvifen.main.activity.PicturePreviewActivity
import com.ralvifen.main.activity.PublishActivity
import com.ralvifen.main.im.IMSingleShotActivity
import com.ralvifen.main.im.camera.IMSingleCameraActivity
import unnamed.ActionResolver
import unnamed.ActivityLauncher
import unnamed.MediaAbilityService
import utils.AppStateObservable

class MediaAbilityNote : MediaAbilityService() {

    override fun onInit() {
    }

    override fun deleteEditorRecord(id: String) {

        EditorDBHelper.instance.removeCache(id)
    }

    override fun release() {
        LocalKit.deleteLastEditCache()
    }

    /**
     * Exposes LocalKit's cache status as the string from its name property.
     */
    override fun currentStateName() = LocalKit.getCacheStatus().name

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {

    }

    override fun startActivityByName(name: String, options: Bundle?) {
        // A name not in activityMap returns silently, so a misspelled key launches nothing.
        val activityClass = activityMap[name] ?: return
        startActivityOnUi(activityClass, options)
    }

    override fun startActivityForResultByName(name: String, options: Bundle?, requestCode: Int) {
        val activityClass = activityMap[name] ?: return
        startActivityForResultOnUi(activityClass, options, requestCode)
    }

    override fun launchActivityWithLauncher(
        name: String,
        options: Bundle?,
        launcher: ActivityLauncher<Intent>
    ) {
        // This starter does not go through runOnUiThreadV2. It builds the Intent on the
        // application context and hands it to the caller's launcher. An unknown name skips both
        // steps.
        activityMap[name]?.let {
            Intent(MainApp.app, it).apply {
                options?.let { b -> putExtras(b) }
                launcher.launch(this)
            }
        }
    }

    override fun startFragmentByName(name: String, options: Bundle?, containerId: Int) {
        runOnUiThreadV2 {
            val self = AppStateObservable.getCurrentActivity()
            // The cast to FragmentActivity happens only when the name resolves, and it throws
            // ClassCastException if the current activity is not one. Class.newInstance needs an
            // accessible no-argument constructor on the fragment class.
            fragmentMap[name]?.newInstance()?.apply {
                arguments = options
                show(self as FragmentActivity, containerId)
            }
        }
    }

    /**
     * Created on first access through lazy. The keys are the names callers pass in. The gallery
     * picker's PicturePreviewActivity is written fully qualified because the main package's class
     * with the same simple name is already imported.
     */
    private val activityMap: Map<String, Class<out BaseActivity>> by lazy {
        mapOf(
            "im_gallery" to IMPickGalleryActivity::class.java,
            "single_shot" to IMSingleShotActivity::class.java,
            "floating_gallery_pick" to FloatingPickGalleryActivity::class.java,
            "normal_gallery_pick" to NormalPickGalleryActivity::class.java,
            "qr_gallery_pick" to QrPickGalleryActivity::class.java,
            "recent_gallery_pick" to RecentGalleryActivity::class.java,
            "only_video_gallery_pick" to OnlyVideoGalleryActivity::class.java,
            "new_arrival_gallery_pick" to NewArrivalGalleryActivity::class.java,
            "today_gallery_pick" to TodayPickGalleryActivity::class.java,
            "video_trim" to VideoTrimActivity::class.java,
            "image_edit" to ImageEditorActivity::class.java,
            "edit_public_picture" to EditPictureActivity::class.java,
            "multi_picture_browser" to MultiPictureBrowserActivity::class.java,
            "picture_preview" to PicturePreviewActivity::class.java,
            "check_big_images" to CheckBigImagesActivity::class.java,
            "publish_content" to PublishActivity::class.java,
            "im_single_camera" to IMSingleCameraActivity::class.java,
            "im_picture_preview" to com.ralvifen.gallery.picker.activity.PicturePreviewActivity::class.java,
            "recent_gallery_pick_with_result" to RecentGalleryWithResultActivity::class.java
        )
    }

    /**
     * Same lazy name lookup for fragments. startFragmentByName instantiates each class
     * reflectively.
     */
    private val fragmentMap: Map<String, Class<out BaseFragment>> by lazy {
        mapOf(
            "paper_ball_preview" to PaperBallPreviewFragment::class.java,
            "im_thumbnail_preview" to IMThumbnailPreviewFragment::class.java
        )
    }

    fun startActivityOnUi(clazz: Class<out Activity>, options: Bundle?) = runOnUiThreadV2 {
        val app = MainApp.app
        Intent(MainApp.app, clazz).apply {
            options?.let {
                putExtras(it)
            }
        }.run {
            // NEW_TASK is mandatory because the start comes from the application context rather
            // than an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            app.startActivity(this)
        }
    }

    /**
     * Starts from the activity AppStateObservable reports as current. That activity, not the
     * caller of this service, receives the result for requestCode.
     */
    fun startActivityForResultOnUi(clazz: Class<out Activity>, options: Bundle?, requestCode: Int) = runOnUiThreadV2 {
        val self = AppStateObservable.getCurrentActivity()
        Intent(AppStateObservable.getCurrentActivity(), clazz).apply {
            options?.let {
                putExtras(it)
            }
        }.run {
            self.startActivityForResult(this, requestCode)
        }
    }
}
