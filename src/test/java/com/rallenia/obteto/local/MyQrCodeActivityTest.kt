package com.rallenia.obteto.local

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.google.zxing.Result
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.utils.OnScannerCompletionListener
import com.rallenia.obteto.local.utils.QRCodeUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import utils.UserInfoServiceManager
import java.io.File
import java.time.Duration

/** Issue 26, QR code: the user's own code is drawn, and the app's decoder reads it back from the saved image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyQrCodeActivityTest {

    @Test
    fun ownCodeIsShownAndReadBackFromItsImage() {
        PrivacyCheckUtil.setPrivacyDown(true)
        val code = "obteto-qr:user:10001:5f3a"
        // A code fetched within the hour is shown without asking the server again.
        UserInfoServiceManager.updateUserInfo(
            UserInfo(userid = "10001", cookie = "session-cookie", qrCode = code,
                qrCodeRefreshTime = GlobalSettingService.getServiceTime())
        )
        AppStart.createProviders()

        val activity = Robolectric.buildActivity(MyQrCodeActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val bitmap = (activity.findViewById<ImageView>(R.id.ivQrcode).drawable as BitmapDrawable).bitmap
        val image = File(activity.cacheDir, "my_qr.png")
        image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        var read: String? = null
        QRCodeUtil.decodeQR(image.path, object : OnScannerCompletionListener {
            override fun onScannerCompletion(rawResult: Result?, barcode: Bitmap?) {
                read = rawResult?.text
            }
        })
        assertEquals(code, read)
    }
}
