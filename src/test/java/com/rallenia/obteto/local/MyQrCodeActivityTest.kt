package com.rallenia.obteto.local

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.service.GlobalSettingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import utils.UserInfoServiceManager
import java.time.Duration

/** QR code: the user's own code is drawn, and a scanner reads it back from its pixels. */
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
        // The image as a scanner reads it: its pixels through zxing.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val read = MultiFormatReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))
        ).text
        assertEquals(code, read)
    }
}
