package com.rallenia.obteto.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.utils.BitmapCropUtil
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.event.PictureTextEditResultEvent
import com.rallenia.obteto.common.event.PublishData
import com.rallenia.obteto.common.event.PublishDataEvent
import com.rallenia.obteto.common.event.PublishImageData
import com.rallenia.obteto.common.event.TakePictureOrVideoEvent
import com.rallenia.obteto.editor.activity.EditTextActivity
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.editor.image.EditPictureActivity
import com.rallenia.obteto.editor.image.EditPictureEmptyFragment
import com.rallenia.obteto.editor.image.EditPictureParentFragment
import com.rallenia.obteto.editor.image.EditPictureFragment
import com.rallenia.obteto.editor.image.ImageEditFragment
import com.rallenia.obteto.editor.image.PublishTextPictureFragment
import com.rallenia.obteto.editor.image.AutoFilterDialog
import com.rallenia.obteto.editor.image.PublishPictureFragment
import com.rallenia.obteto.editor.image.MusicDialogFragment
import com.rallenia.obteto.editor.util.EditorPreferences
import com.rallenia.obteto.editor.image.view.ImageEditLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The single-picture editor, opened on a picture with the arguments the gallery's pick gives
 * (from_where 2; EditPictureParentFragment hands them on whole), cut to the ratio chosen; publishing hands back
 * the edited file.
 */
@RunWith(RobolectricTestRunner::class)
class EditPictureTest {

    class Results {
        val paths = ArrayList<String>()
        @Subscribe fun onResult(event: GalleryResultEvent) { paths += event.selectedList.map { it.second } }
    }

    class TextResults {
        val events = ArrayList<PictureTextEditResultEvent>()
        @Subscribe fun onResult(event: PictureTextEditResultEvent) { events += event }
    }

    @Test
    fun aPictureCutToOneToOneComesBackAsAFile() {
        TestApp.signIn("50009", "cookie-50009")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picture = File(host.cacheDir, "pick.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val editor = EditPictureFragment().apply {
            arguments = Bundle().apply {
                putString("image_path_key", picture.absolutePath)
                putInt("from_where", 2)
                putFloat("cut_ratio", 0.75f)
            }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        TestApp.awaitUntil("the picture shown") { editor.imageEditLayout?.imageView?.drawable != null }

        val results = Results().also { EventBus.getDefault().register(it) }
        val root = editor.requireView()
        root.findViewById<android.view.View>(R.id.iv_ratio).performClick() // 3:4 -> 1:1
        root.findViewById<android.view.View>(R.id.mbtn_editor_publish_picture_publish).performClick()
        TestApp.awaitUntil("the edited picture") { results.paths.isNotEmpty() }
        EventBus.getDefault().unregister(results)

        val out = BitmapFactory.decodeFile(results.paths.single())
        assertEquals(300, out.width)
        assertEquals(300, out.height)
        out.getPixel(150, 150).let { assertTrue(Color.red(it) > 240 && Color.green(it) < 16 && Color.blue(it) < 16) } // the picture, as a JPEG
        assertTrue(results.paths.single() != picture.absolutePath)
        TestApp.awaitUntil("the editor closed") { host.isFinishing }
    }

    /** A cut frame a pixel taller than the picture (the view's rounding) crops the whole picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFrameTallerThanThePictureCropsToTheWholePicture() {
        val picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val out = BitmapCropUtil(picture, RectF(0f, 0f, 400f, 301f), RectF(0f, 0f, 400f, 300f), 1f, 0f).crop()
        assertEquals(400, out.width)
        assertEquals(300, out.height)
    }

    /** The publish event the picture page posts, with its event data set, goes through Java serialization (as an extra would). */
    @Test
    fun aPublishEventWithEventDataSerializes() {
        val image = PublishImageData("/sdcard/raw.jpg", "/sdcard/text.jpg", 400, 300)
        val data = PublishData(JSONObject().put("photo_source", "shoot"), 2, images = arrayListOf(image), videos = null)
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).writeObject(PublishDataEvent(data)) }.toByteArray()
        val copy = java.io.ObjectInputStream(bytes.inputStream()).readObject() as PublishDataEvent
        assertEquals(listOf(image), copy.data.images)
    }

    /** The throw-paper editor (from_where 4): a paper with nothing on it is not sent, the user is told so. */
    @Test
    fun anEmptyPaperIsNotThrown() {
        TestApp.signIn("50010", "cookie-50010")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val paper = EditPictureEmptyFragment.newInstance(Bundle().apply { putInt("from_where", 4) })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, paper).commitNow()
        ShadowToast.reset()
        TestApp.idle(600) // the throw button's SafeClickListener drops a click within 500 ms of the clock's start
        paper.requireView().findViewById<android.view.View>(R.id.btn_edit_paper_ball_throw).performClick()
        val refused = host.getString(R.string.map_ar_throwpaper_toast_notblank)
        TestApp.awaitUntil("the refusal") {
            (ShadowToast.getTextOfLatestToast()
                ?: ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text)?.toString() == refused
        }
        assertFalse(host.isFinishing)
    }

    /**
     * The text-picture editor (from_where 6, the parent's PublishTextPictureFragment): a plain background, a text
     * typed on the text screen goes on it as a layer, publish hands back the composed picture, not an empty block.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the composite crops the whole picture: legacy graphics hands back the recycled source
    fun aTextTypedOnAPlainBackgroundComesBackAsAPicture() {
        TestApp.signIn("50011", "cookie-50011")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val editor = PublishTextPictureFragment().apply {
            arguments = Bundle().apply { putInt("from_where", 6); putFloat("cut_ratio", 1f) }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        val root = editor.requireView()
        TestApp.awaitUntil("the page") { root.findViewById<android.view.View>(R.id.item_image_edit_layout) != null }
        TestApp.idle(1100) // the tap's SafeClickListener and the text screen's one-second debounce

        root.findViewById<android.view.View>(R.id.tv_tap_to_type).performClick()
        val typing = shadowOf(host).nextStartedActivityForResult
        assertEquals(EditTextActivity::class.java.name, typing.intent.component?.className)
        val typed = EditTextBean(text = "Hello", widgetId = 0)
        shadowOf(host).receiveResult(typing.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(EditTextActivity.RESULT_KEY_TEXT, typed))
        TestApp.idle(600)

        val listener = TextResults().also { EventBus.getDefault().register(it) }
        val results = listener.events
        root.findViewById<android.view.View>(R.id.mbtn_editor_publish_picture_publish).performClick()
        TestApp.awaitUntil("the picture") { results.isNotEmpty() }
        EventBus.getDefault().unregister(listener)

        val out = results.single().selectedList.single()
        assertFalse(out.pureBlock)
        val picture = BitmapFactory.decodeFile(out.path)
        assertTrue(picture.width > 0 && picture.height > 0)
    }

    /**
     * The activity as the gallery's multi-pick opens it (NormalPickGallery.pickPhotoList's extras, from_where 2,
     * supportMultiple: the parent's PublishPictureFragment): the picture is cut to 1:1, the auto filter is turned on,
     * a text and a sticker of the sticker sheet (the backend's catalogue) are put on; publish hands back a new file,
     * 300x300 (the 400x300 picture cut to 1:1), with the sticker on it. (The page has no rotate: that is the light editor's, which
     * the page's OPEN_LIGHT_EDITOR keeps closed; the auto filter is the native engine's, so it changes no pixel here.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theGallerysPickIsEditedAndHandedBack() {
        TestApp.signIn("50012", "cookie-50012")
        val (screen, page, picture) = openAsTheMultiPickDoes("multi.png")
        val root = page.requireParentFragment().requireView()
        root.findViewById<android.view.View>(R.id.iv_ratio).performClick() // 3:4 -> 1:1
        root.findViewById<android.view.View>(R.id.btn_editor_publish_filter).performClick() // first use: the auto filter's dialog
        TestApp.idle()
        val filterDialog = (page.childFragmentManager.findFragmentByTag("AutoFilterDialog") as AutoFilterDialog).dialog as android.app.AlertDialog
        filterDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        assertTrue(EditorPreferences.lastAutoFilterIsOpenByPhoto.get())
        root.findViewById<android.view.View>(R.id.btn_editor_publish_picture_text).performClick()
        val typing = shadowOf(screen).nextStartedActivityForResult
        assertEquals(EditTextActivity::class.java.name, typing.intent.component?.className)
        shadowOf(screen).receiveResult(typing.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(EditTextActivity.RESULT_KEY_TEXT, EditTextBean(text = "Hello", widgetId = 0)))
        TestApp.idle(600)
        val layout = root.findViewById<ImageEditLayout>(R.id.item_image_edit_layout)
        assertEquals(1, layout.layerContentLayout.getTextLayerList()?.size)

        val sticker = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        backend.EditorEndpoints.addSticker(7, "Shapes", "green-square", sticker)
        root.findViewById<android.view.View>(R.id.btn_editor_add_sticker).performClick()
        val item = TestApp.await {
            (page.childFragmentManager.findFragmentByTag("StickerBottomSheetFragment")?.view
                ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view))
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.id_image)
        }!!
        item.performClick()
        TestApp.awaitUntil("the sticker on the picture") {
            (0 until layout.layerContentLayout.childCount).map { layout.layerContentLayout.getChildAt(it) }
                .any { it is com.rallenia.obteto.editor.newLayer.item.ImageLayerItemView && it.drawable != null && it.width > 0 }
        }
        TestApp.idle(600)

        val results = Results().also { EventBus.getDefault().register(it) }
        root.findViewById<android.view.View>(R.id.mbtn_editor_publish_picture_publish).performClick()
        TestApp.awaitUntil("the edited picture") { results.paths.isNotEmpty() }
        EventBus.getDefault().unregister(results)

        val saved = results.paths.single()
        assertTrue(saved != picture.absolutePath)
        val out = BitmapFactory.decodeFile(saved)
        assertEquals(300, out.width) // the 400x300 picture cut to 1:1
        assertEquals(300, out.height)
        val pixels = IntArray(out.width * out.height).also { out.getPixels(it, 0, out.width, 0, 0, out.width, out.height) }
        assertTrue(pixels.any { Color.green(it) > 200 && Color.red(it) < 60 && Color.blue(it) < 60 }) // the sticker
        assertTrue(pixels.any { Color.blue(it) > 200 && Color.red(it) < 60 && Color.green(it) < 60 }) // the picture
        TestApp.awaitUntil("the editor closed") { screen.isFinishing }
    }

    /**
     * The page's music button opens A's music sheet over the backend's tracks (MusicAPI.getMusicList); the
     * track tapped is the page's music, the one its publishing sends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTrackPickedInTheMusicSheetIsThePagesMusic() {
        TestApp.signIn("50013", "cookie-50013")
        backend.EditorEndpoints.addMusic("rain-1", "Rain", byteArrayOf(1, 2, 3))
        backend.EditorEndpoints.addMusic("sun-2", "Sun", byteArrayOf(4, 5, 6))
        val (_, page) = openAsTheMultiPickDoes("music.png")
        page.requireParentFragment().requireView().findViewById<android.view.View>(R.id.btn_editor_publish_picture_music).performClick()
        val tracks = TestApp.await {
            (page.childFragmentManager.findFragmentByTag("MusicDialogFragment") as? MusicDialogFragment)?.view
                ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vp_editor_music)?.takeIf { it.adapter?.itemCount == 2 }
        }!!
        val music = PublishPictureFragment::class.java.getDeclaredField("currentSelectedMusic").apply { isAccessible = true }
        assertEquals(null, music.get(page)) // the sheet opens with music off
        val rain = TestApp.await { tracks.findViewHolderForAdapterPosition(0)?.itemView }!!
        assertEquals("Rain", rain.findViewById<android.widget.TextView>(R.id.tv_editor_music_name).text.toString())
        rain.performClick()
        TestApp.idle()
        val held = music.get(page) as com.rallenia.obteto.common.api.bean.MusicItemBean
        assertEquals("rain-1", held.id)
        assertTrue(held.url!!.endsWith("/ossmanager/file?uri=music/rain-1.mp3"))
    }

    /** The music sheet with no tracks: its On button turns music on and reports no track. */
    @Test
    fun anEmptyMusicSheetTakesItsOnButton() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = ArrayList<com.rallenia.obteto.common.api.bean.MusicItemBean?>()
        val sheet = MusicDialogFragment.newInstance(emptyList(), null, object : MusicDialogFragment.OnChangeMusicListener {
            override fun onChange(musicItemBean: com.rallenia.obteto.common.api.bean.MusicItemBean?, isOpen: Boolean?) { picked += musicItemBean }
            override fun dismiss() {}
        })
        sheet.show(host.supportFragmentManager)
        TestApp.idle(600) // the buttons' SafeClickListener
        val on = sheet.requireView().findViewById<android.view.View>(R.id.btn_editor_music_on)
        on.performClick()
        assertTrue(on.isSelected)
        assertTrue(picked.isEmpty())
    }

    /** A picture the page holds only as a drawable (a remote one, once Glide has it) is measured at its own ratio. */
    @Test
    fun aPictureHeldOnlyAsADrawableKeepsItsRatio() {
        val layout = ImageEditLayout(androidx.test.core.app.ApplicationProvider.getApplicationContext(), null)
        var ratio = 0f
        layout.ratioCallback { ratio = it }
        layout.imageView.setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        val exactly = android.view.View.MeasureSpec.EXACTLY
        layout.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1440, exactly))
        assertEquals(ImageEditLayout.DISPLAY_RATIO_4_3, ratio, 0f)
    }

    /**
     * Two pictures picked: publish hands back both, each composed from its own picture, not only the page
     * shown (the other page's path was empty).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bothPicturesOfATwoPickComeBack() {
        TestApp.signIn("50014", "cookie-50014")
        val (screen, page, _) = openAsTheMultiPickDoes("two-1.png", "two-2.png")
        val results = Results().also { EventBus.getDefault().register(it) }
        page.requireParentFragment().requireView().findViewById<android.view.View>(R.id.mbtn_editor_publish_picture_publish).performClick()
        TestApp.awaitUntil("the edited pictures") { results.paths.isNotEmpty() }
        EventBus.getDefault().unregister(results)

        assertEquals(2, results.paths.size)
        assertTrue(results.paths.all { it.isNotEmpty() })
        val second = BitmapFactory.decodeFile(results.paths[1])!!
        val pixels = IntArray(second.width * second.height).also { second.getPixels(it, 0, second.width, 0, 0, second.width, second.height) }
        assertTrue(pixels.any { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) < 60 }) // the second picture
        TestApp.awaitUntil("the editor closed") { screen.isFinishing }
    }

    /**
     * The camera's publish (NowPublishCameraFragment.openPublishPage: from_where 0, the capture as a sticky event): the
     * page shown is the one built from the capture, not one built from the extras alone over it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCamerasCaptureIsThePageShown() {
        TestApp.signIn("50015", "cookie-50015")
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val capture = File(app.cacheDir, "capture.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Posted off the main thread: editors that earlier tests left open (the bus outlives a test) then get it only after
        // this page has taken it, as the one editor open would on a device.
        Thread { EventBus.getDefault().postSticky(TakePictureOrVideoEvent(capture.absolutePath, null, 0, null, false, "16:9", null, null)) }
            .apply { start(); join() }
        val intent = android.content.Intent(app, EditPictureActivity::class.java).putExtras(Bundle().apply {
            putInt("from_where", 0)
            putString("from_type", "None")
            putStringArrayList("image_path_key_list", arrayListOf(capture.absolutePath))
        })
        val screen = Robolectric.buildActivity(EditPictureActivity::class.java, intent).setup().get()
        val page = screen.supportFragmentManager.findFragmentById(R.id.fl_publish_picture_content) as EditPictureParentFragment
        assertEquals(capture.absolutePath, page.requireArguments().getString("image_path_key"))
    }

    /**
     * The editor as the gallery's multi-pick opens it on new 400x300 pictures (NormalPickGallery.pickPhotoList's extras), every
     * page shown; the first picture is blue, the others yellow.
     */
    private fun openAsTheMultiPickDoes(vararg names: String): Triple<EditPictureActivity, PublishPictureFragment, File> {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val pictures = names.mapIndexed { i, name ->
            File(app.cacheDir, name).apply {
                outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(if (i == 0) Color.BLUE else Color.YELLOW) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val picture = pictures[0]
        val intent = android.content.Intent(app, EditPictureActivity::class.java).putExtras(Bundle().apply {
            putString("image_path_key", picture.absolutePath)
            putInt("from_where", 2)
            putFloat("cut_ratio", 0.75f)
            putString("from_type", "None")
            putStringArrayList("image_path_key_list", ArrayList(pictures.map { it.absolutePath }))
            putInt("key_max_size", 9)
            putParcelable("galleryInfo", GalleryInfo(false).apply { supportMultiple = true })
        })
        val screen = Robolectric.buildActivity(EditPictureActivity::class.java, intent).setup().get()
        val parent = screen.supportFragmentManager.findFragmentById(R.id.fl_publish_picture_content) as EditPictureParentFragment
        val root = parent.requireView()
        TestApp.awaitUntil("the page") {
            root.findViewById<ImageEditLayout>(R.id.item_image_edit_layout)?.imageView?.drawable != null
        }
        val page = parent.childFragmentManager.findFragmentById(R.id.fl_publish_parent_container) as PublishPictureFragment
        TestApp.awaitUntil("every page") {
            page.childFragmentManager.fragments.filterIsInstance<ImageEditFragment>()
                .count { it.getCurrenImageEditLayout()?.imageView?.drawable != null } == names.size
        }
        TestApp.idle(1100) // the buttons' SafeClickListener and the text screen's one-second debounce
        return Triple(screen, page, picture)
    }
}
