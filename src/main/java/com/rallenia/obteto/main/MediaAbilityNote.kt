/*
 * Routes screen and fragment launches, which callers request by a string name, to concrete
 * activity and fragment classes through two lookup tables. The class also forwards image preview
 * and edit-cache calls. Each name-based start looks its name up in activityMap or fragmentMap, and
 * does nothing when the name is absent. Activity and fragment starts hop to the UI thread and act
 * on AppStateObservable.topActivity, so a visible activity must exist when the posted block runs.
 * The launcher-based overload is the exception: it builds and launches its Intent on the calling
 * thread.
 */
package com.rallenia.obteto.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet
import com.rallenia.obteto.OpenImageManager
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.base.show
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.editor.activity.VideoTrimActivity
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.editor.image.EditPictureActivity
import com.rallenia.obteto.editor.image.ImageEditorActivity
import com.rallenia.obteto.editor.novel.MultiPictureBrowserActivity
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.gallery.picker.activity.FloatingPickGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.IMPickGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.NewArrivalGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.NormalPickGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.OnlyVideoGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.QrPickGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.RecentGalleryActivity
import com.rallenia.obteto.gallery.picker.activity.RecentGalleryWithResultActivity
import com.rallenia.obteto.gallery.picker.activity.TodayPickGalleryActivity
import com.rallenia.obteto.gallery.picker.fragments.GalleryPickFragment
import com.rallenia.obteto.gallery.picker.fragments.IMThumbnailPreviewFragment
import com.rallenia.obteto.gallery.picker.fragments.QuickGalleryPickFragment
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.main.activity.CheckBigImagesActivity
import com.rallenia.obteto.main.activity.PicturePreviewActivity
import com.rallenia.obteto.main.activity.PublishActivity
import com.rallenia.obteto.main.im.IMSingleShotActivity
import com.rallenia.obteto.main.im.camera.IMSingleCameraActivity
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import utils.AppStateObservable

class MediaAbilityNote : IMediaAbilityService() {

    /**
     * Keys are the exact names passed to startActivity and startActivityForResult. The map is
     * built on first lookup. Two different PicturePreviewActivity classes are registered, under
     * "picture_preview" and "im_picture_preview", so the key picks the package.
     */
    private val activityMap: Map<String, Class<out FragmentActivity>> by lazy { mapOf(
        Pair("im_gallery", IMPickGalleryActivity::class.java),
        Pair("single_shot", IMSingleShotActivity::class.java),
        Pair("floating_gallery_pick", FloatingPickGalleryActivity::class.java),
        Pair("normal_gallery_pick", NormalPickGalleryActivity::class.java),
        Pair("qr_gallery_pick", QrPickGalleryActivity::class.java),
        Pair("recent_gallery_pick", RecentGalleryActivity::class.java),
        Pair("only_video_gallery_pick", OnlyVideoGalleryActivity::class.java),
        Pair("new_arrival_gallery_pick", NewArrivalGalleryActivity::class.java),
        Pair("today_gallery_pick", TodayPickGalleryActivity::class.java),
        // VideoCutActivity is in no file of the tree: the trim screen is VideoTrimActivity, which takes the
        // gallery's trim extras (key_video_input_path, key_video_output_path, from_type, image_edit_title_text).
        Pair("video_trim", VideoTrimActivity::class.java),
        Pair("image_edit", ImageEditorActivity::class.java),
        Pair("edit_public_picture", EditPictureActivity::class.java),
        Pair("multi_picture_browser", MultiPictureBrowserActivity::class.java),
        Pair("picture_preview", PicturePreviewActivity::class.java),
        Pair("check_big_images", CheckBigImagesActivity::class.java),
        Pair("publish_content", PublishActivity::class.java),
        Pair("im_single_camera", IMSingleCameraActivity::class.java),
        Pair("im_picture_preview", com.rallenia.obteto.gallery.picker.activity.PicturePreviewActivity::class.java),
        Pair("recent_gallery_pick_with_result", RecentGalleryWithResultActivity::class.java)
    ) }

    /**
     * Only the else branch of startFragment consults this map. Entries are created by reflection,
     * so each class needs a public no-argument constructor.
     */
    private val fragmentMap: Map<String, Class<out BaseFragment>> by lazy { mapOf(
        Pair("im_thumbnail_preview", IMThumbnailPreviewFragment::class.java),
        Pair("post_publish_quick_album", GalleryPickFragment::class.java)
    ) }

    override fun onInit() {

    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
    }

    /**
     * The Intent is built from the application context, not the activity. The flags are then set
     * to exactly FLAG_ACTIVITY_NEW_TASK, replacing any flags the Intent already carried.
     */
    fun startActivity(clazz: Class<out Activity>, bundle: Bundle?) {
        runOnUiThreadV2 {
            val topActivity = AppStateObservable.topActivity
            val intent = Intent(MainApp.instance, clazz)
            bundle?.let { intent.putExtras(it) }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            topActivity.startActivity(intent)
        }
    }

    override fun startActivity(name: String, bundle: Bundle) {
        // An unknown name is silently ignored, with no error and no fallback screen.
        activityMap[name]?.let { startActivity(it, bundle) }
    }

    override fun startActivityForResult(name: String, bundle: Bundle, requestCode: Int) {
        // The result arrives in the top activity's onActivityResult with this requestCode, not in
        // the caller.
        activityMap[name]?.let { startActivityForResult(it, bundle, requestCode) }
    }

    override fun startActivityForResult(name: String, bundle: Bundle, launcher: ActivityResultLauncher<*>) {
        // This overload does not post to the UI thread, so the caller must already be on it. The
        // cast below is unchecked, so the launcher must have been registered with a contract whose
        // input is an Intent.
        activityMap[name]?.let { clazz ->
            val intent = Intent(MainApp.instance, clazz)
            bundle?.let { intent.putExtras(it) }
            @Suppress("UNCHECKED_CAST")
            (launcher as ActivityResultLauncher<Intent>).launch(intent)
        }
    }

    fun startActivityForResult(clazz: Class<out Activity>, bundle: Bundle?, requestCode: Int) {
        runOnUiThreadV2 {
            val topActivity = AppStateObservable.topActivity
            // The top activity serves as the context here and no NEW_TASK flag is added, so the
            // screen opens in that activity's task and can return a result to it.
            val intent = Intent(topActivity, clazz)
            bundle?.let { intent.putExtras(it) }
            topActivity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * All three branches cast the top activity to FragmentActivity, so they throw
     * ClassCastException when the top activity is a plain Activity. The id is passed through
     * unchanged to the fragment's show extension.
     */
    override fun startFragment(name: String, bundle: Bundle, id: Int) {
        runOnUiThreadV2 {
            val topActivity = AppStateObservable.topActivity
            when (name) {
                "im_thumbnail_preview" -> IMThumbnailPreviewFragment.newInstance().apply {
                    arguments = bundle
                    show(topActivity as FragmentActivity, id)
                }
                "post_publish_quick_album" -> QuickGalleryPickFragment().apply {
                    // This unexplained mode value is passed through unchanged.
                    mode = 5
                    arguments = bundle
                    // The first size comes from the bundle's "peekHeight" int, defaulting to 390
                    // converted by dpToPx. The second is the screen height minus 20 converted by
                    // dpToPx. For example, if 20.dpToPx gave 60 on a 2400-pixel-tall screen, the
                    // second size would be 2340.
                    val dialog = CustomBottomSheetDialog3.newInstance(
                        this,
                        bundle?.getInt("peekHeight", 390.dpToPx) ?: 390.dpToPx,
                        MainApp.instance.resources.displayMetrics.heightPixels - 20.dpToPx, "", 0f
                    )
                    dialog.onDismissDialog = { }
                    dialog.onOkCallback = { }
                    // The dialog is attached to the top activity's support fragment manager as it
                    // is read again at this point, under the dialog's own tag.
                    dialog.show(
                        (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
                        dialog.tag,
                    )
                }
                else -> {
                    // Reflection builds a fresh instance on each call. An unmapped name yields
                    // null, and nothing is shown.
                    fragmentMap[name]?.newInstance()?.apply {
                        arguments = bundle
                        show(topActivity as FragmentActivity, id)
                    }
                }
            }
        }
    }

    override fun goPreview(itemList: List<*>?, view: ImageView?, bundle: Bundle?, position: Int) {
        // Forwards with no clicked RecyclerView and no source-view id getter.
        goPreview(itemList, view, bundle, position, null, null)
    }

    override fun goPreview(
        itemList: List<*>?, view: ImageView?, bundle: Bundle?, position: Int,
        clickRecyclerView: RecyclerView?, sourceImageViewIdGet: Any?, clickImageViews: List<*>?
    ) {
        // The list and image-view casts are unchecked, so the elements must really be OpenImageUrl
        // and ImageView. The id getter uses a safe cast and becomes null when it has any other
        // type.
        OpenImageManager.INSTANCE.openImage(
            itemList as List<OpenImageUrl>?, view, bundle, position,
            clickRecyclerView, sourceImageViewIdGet as? SourceImageViewIdGet<OpenImageUrl>,
            clickImageViews as List<ImageView>?
        )
    }

    /**
     * Deletes the cache entry stored under this id through EditorDBHelper.
     */
    fun clearEditCache(id: String) = EditorDBHelper.remove(id)

    fun deleteLastEditCache() = LocalKit.deleteLastEditCache()

    /**
     * Returns the name of the status value, not the value itself, so callers compare strings.
     */
    fun getEditCacheStatus(): String = LocalKit.getEditCacheStatus().name

    override fun onExit() {

    }

}
