package com.rallenia.obteto.local

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.gallery.picker.activity.QrPickGalleryActivity
import com.rallenia.obteto.local.profile.ProfileDetailActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** QR code: a code read from a picture of the album is checked with the server and opens its owner's profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomCaptureActivityTest {

    @Test
    fun codeReadFromAnAlbumPictureOpensItsOwnersProfile() {
        val backend = TestApp.signIn("10001", "session-cookie")
        TestApp.online()
        // Bob (20002) makes his invite code on his own phone.
        backend.sessions["bob-cookie"] = "20002"
        val invite = (URL(backend.baseUrl() + "/api/proxy/relation/relation/invite/createinvite").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Cookie", "bob-cookie") }.inputStream.bufferedReader().readText()
        val code = JSONObject(invite).getJSONObject("result").getString("code")
        // A picture of his code in the album.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val picture = File(app.cacheDir, "bob-qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val scan = Robolectric.buildActivity(CustomCaptureActivity::class.java).setup().get()
        scan.findViewById<View>(R.id.tvAlbumIdentification).performClick()
        TestApp.idle()
        // The album button opens the media service's QR picker.
        assertEquals(QrPickGalleryActivity::class.java.name, shadowOf(scan).nextStartedActivity?.component?.className)
        assertTrue("the page waits for no picture", EventBus.getDefault().isRegistered(scan))
        // The album picker hands the picked picture back as it does to every page that asked.
        EventBus.getDefault().post(SelectedPicturesEvent(arrayListOf(picture.path)))

        val next = TestApp.await { shadowOf(scan).nextStartedActivity }
        assertEquals(ProfileDetailActivity::class.java.name, next?.component?.className)
        assertEquals("20002", next?.getStringExtra("userid"))
    }
}
