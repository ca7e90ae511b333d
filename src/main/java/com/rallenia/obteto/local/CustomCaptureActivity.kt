/*
 * Scans QR codes two ways: continuously from the camera, and from a gallery picture that arrives
 * as a SelectedPicturesEvent. Both paths pass the decoded text to handlerAlbumQRCode, which
 * URL-encodes it and sends it to NetworkManager.verifyQrCode. The returned status then leads to a
 * profile page, an error page or a toast. The shared lastText field drops repeat decodes of the
 * same text and holds the text for the retry button. It is reset by a delayed runnable, by onStop,
 * or never while a profile page is shown. Camera permission is checked in onCreate and again on
 * every onResume.
 */
package com.rallenia.obteto.local

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.md.imlib.common.NetUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.databinding.ActivityCustomCaptureBinding
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.QrCodeVerifyInfo
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.utils.OnScannerCompletionListener
import com.rallenia.obteto.local.utils.QRCodeUtil
import com.rallenia.obteto.local.utils.SettingUtil
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.UserInfoServiceManager
import utils.permission.PermissionDialogUtil

/**
 * Description: Scan qr code page.
 */
@TrackNodeConfig(pageName = "PageScan")
class CustomCaptureActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated in onCreate. Every handler that touches errorLayout or rootLayout relies on it
     * being set already.
     */
    private lateinit var viewBinding: ActivityCustomCaptureBinding
    private lateinit var barcodeScannerView: DecoratedBarcodeView
    /**
     * Drives the camera lifecycle. The activity forwards its onResume, onPause, onDestroy and
     * onSaveInstanceState to it.
     */
    private lateinit var capture: CaptureManager
    /**
     * Last decoded text. While it is non-null, camera results with equal text are ignored, and the
     * retry button resends it.
     */
    private var lastText: String? = null
    /**
     * Holds the URL-encoded form of the most recently verified text.
     */
    private var qrCodeUrl: String = ""
    private val mUserCenterViewModel: UserCenterViewModel by viewModels()
    /**
     * Taken from the "previous_page" intent extra, or empty when absent. Only uploadTrack reads
     * it.
     */
    private var previousFromPage = ""

    private var isPageScan = true

    /**
     * Clearing lastText lets the same code be handled again. postClearResult schedules it.
     */
    private val clearResultRunnable = Runnable { lastText = null }

    companion object {
        /**
         * Delay in milliseconds before lastText is cleared after an unusable or failed result.
         */
        const val INTERVAL_CLEAR_RESULT: Long = 3000

        /**
         * These codes are matched against QrCodeVerifyInfo.status in handlerAlbumQrCodeResult. Any
         * other value falls to the else branch, which shows the invalid-code toast.
         */
        const val STATUS_SUCCESS = 1
        const val STATUS_NOT_APP = 20  // Applet not exist .
        const val STATUS_TARGET_ABNORMAL = 30  // Target user is abnormal.
        const val STATUS_IS_FRIEND = 40  // User is friend .
        const val STATUS_IS_MINE = 50 // Target is user self .
        const val STATUS_USER_ERROR = 60 // Verify user error .
        const val STATUS_CODE_OVERDUE = 10 // Bar code is expired .
    }

    private fun goUserInfo(userId: String?) {
        if (userId == null) return
        NavigatorPageRoute.toUserInfo(this, userId)
    }

    /**
     * Scan bar code handler .
     */
    private fun handlerAlbumQRCode(url: String?) {
        // When offline, the server is not called and no clear is posted. lastText keeps the text
        // for the request_retry button, and the scanner keeps ignoring that same code until
        // onStop.
        val netWorkAvailable: Boolean = NetUtils.isNetWorkAvailable(this)
        if (netWorkAvailable) {
            viewBinding.errorLayout.visibility = View.GONE
            if (!TextUtils.isEmpty(url)) {
                // Encodes as form data in UTF-8. For example, "a b&c" becomes "a+b%26c".
                val encode: String = URLEncoder.encode(url, "UTF-8") ?: ""
                qrCodeUrl = encode
                // The callbacks stop the loading state first. A null bean only schedules the
                // clear, so the same code can be retried after 3 s.
                NetworkManager.verifyQrCode(encode, object : BaseObserver<QrCodeVerifyInfo>() {
                    override fun onSuccess(bean: QrCodeVerifyInfo?) {
                        viewBinding.errorLayout.stopLoading()
                        if (bean == null) {
                            postClearResult()
                            return
                        }
                        handlerAlbumQrCodeResult(bean)
                    }

                    override fun onFailure(msg: String?) {
                        super.onFailure(msg)
                        viewBinding.errorLayout.stopLoading()
                        // Shows the server's message when there is one, otherwise the generic
                        // invalid-code string.
                        ToastUtils.show(
                            if (TextUtils.isEmpty(msg))
                                this@CustomCaptureActivity.resources.getString(R.string.toast_addfriend_qr_invalid)
                            else msg
                        )
                        postClearResult()
                    }
                })
                return
            }
            // Reached for null or empty text, which includes a gallery picture that decoded to no
            // text.
            NavigatorManager.push(this, "qrCodeError_page")
            postClearResult()
            return
        }
        viewBinding.errorLayout.visibility = View.VISIBLE
        // Hides the loading state after 1 s, unless the activity is already finishing.
        viewBinding.errorLayout.postDelayed({ if (!isFinishing) viewBinding.errorLayout.stopLoading() }, 1000)
    }

    /**
     * Handler the scan bar code result .
     */
    private fun handlerAlbumQrCodeResult(qrCodeVerifyInfo: QrCodeVerifyInfo) {
        // None of the profile branches post a clear, so lastText stays set and the same code is
        // ignored until onStop resets it.
        when (qrCodeVerifyInfo.status) {
            STATUS_SUCCESS -> {
                val codeUserId = qrCodeVerifyInfo.codeUserId
                if (codeUserId == null) {
                } else {
                    NavigatorManager.push(this, "profile_page", mutableMapOf(Pair("userid",codeUserId), Pair("previousPage","PageScan")))
                }
            }

            // With a non-null codeUserId this opens the profile and returns. With a null id
            // nothing happens.
            STATUS_IS_FRIEND -> {
                val codeUserId = qrCodeVerifyInfo.codeUserId
                if (codeUserId == null) {
                } else {
                    NavigatorManager.push(this, "profile_page", mutableMapOf(Pair("userid",codeUserId), Pair("previousPage","PageScan")))
                    return
                }
            }

            STATUS_CODE_OVERDUE -> {
                ToastUtils.show(
                    resources.getString(R.string.relationship_addfriend_scanqr_toast_qrexpired)
                )
                postClearResult()
            }

            // Opens the signed-in user's own profile through UserInfoServiceManager.getUserId(),
            // not through codeUserId.
            STATUS_IS_MINE -> {
                NavigatorManager.push(this, "profile_page", mutableMapOf(Pair("userid",UserInfoServiceManager.getUserId()), Pair("previousPage","PageScan")))
            }

            STATUS_NOT_APP -> {
                NavigatorManager.push(this, "qrCodeError_page")
                postClearResult()
            }

            STATUS_TARGET_ABNORMAL -> {
                val codeUserId = qrCodeVerifyInfo.codeUserId
                if (codeUserId == null) {
                } else {
                    NavigatorManager.push(this, "profile_page", mutableMapOf(Pair("userid", codeUserId), Pair("previousPage", "PageScan")))
                }
            }

            STATUS_USER_ERROR -> {
                ToastUtils.show(resources.getString(R.string.toast_addfriend_qr_invalid))
                postClearResult()
            }

            else -> {
                ToastUtils.show(resources.getString(R.string.toast_addfriend_qr_invalid))
                postClearResult()
            }
        }
    }

    /**
     * Removes any pending clear first, so only one is queued and the 3 s delay restarts. For
     * example, calls at t=0 and t=2000 ms clear lastText at t=5000 ms.
     */
    private fun postClearResult() {
        removeClearResult()
        viewBinding.rootLayout.postDelayed(clearResultRunnable, INTERVAL_CLEAR_RESULT)
    }

    /**
     * Also called from onPause, so a pending clear is dropped when the page is left. onStop then
     * resets lastText directly.
     */
    private fun removeClearResult() {
        viewBinding.rootLayout.removeCallbacks(clearResultRunnable)
    }

    /**
     * Shows the no-permission panel in place of the scanner's status text. showScanUI reverses
     * this.
     */
    private fun showNoCameraPermissionUI() {
        viewBinding.flNoCameraPermission.visibility = View.VISIBLE
        barcodeScannerView.statusView.visibility = View.GONE
    }

    private fun showScanUI() {
        viewBinding.flNoCameraPermission.visibility = View.GONE
        barcodeScannerView.statusView.visibility = View.VISIBLE
    }

    /**
     * previous_page is "PageMyQRCode" only when the extra equals "myQrCode". Any other value,
     * including a missing extra, reports "PageAddFriend".
     */
    private fun uploadTrack() {
        if (previousFromPage == "myQrCode") {
            LocalTrack.exposePage(LocalTrack.Builder()
                    .addParams("page", "PageScan")
                    .addParams("previous_page", "PageMyQRCode")
                    .build())
        } else {
            LocalTrack.exposePage(LocalTrack.Builder()
                .addParams("page", "PageScan")
                .addParams("previous_page", "PageAddFriend")
                .build())
        }
    }

    /**
     * Qr coder callback
     */
    private val callback: BarcodeCallback =
        object : BarcodeCallback {
            // decodeContinuous calls this for every decoded frame, so the same code arrives many
            // times. Equal text is skipped until lastText is cleared.
            override fun barcodeResult(result: BarcodeResult) {
                if (result.text == null || result.text == lastText) {
                    // Prevent duplicate scans
                    return
                }
                // Set before the request goes out, so frames that arrive during verification are
                // dropped.
                lastText = result.text

                handlerAlbumQRCode(lastText)
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the app's settings so camera access can be granted there. onResume checks the
            // permission again on return.
            R.id.ll_open_camera -> SettingUtil.toSelfSetting(this)
            R.id.img_back -> finish()
            R.id.tvAlbumIdentification -> {
                isPageScan = false
                // The request is asynchronous. The click is tracked below on every tap, whatever
                // the permission result.
                XXPermissions.with(this)
                    .permission(RequestPermissionUtil.STORAGE_PERMISSIONS)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // Registration happens on any grant, even a partial one, and the
                            // isRegistered check prevents a double registration.
                            // onSelectedPictureEvent unregisters after the first event.
                            if (!EventBus.getDefault().isRegistered(this@CustomCaptureActivity)) {
                                EventBus.getDefault().register(this@CustomCaptureActivity)
                            }
                            if (all) {
                                // zap.of may give null. The safe call then opens no picker and
                                // shows no message.
                                val mediaService: IMediaAbilityService? = zap.of("MediaAbilityService")
                                mediaService?.startActivity(
                                    "qr_gallery_pick",
                                    Bundle()
                                )
                            } else {
                                ToastUtils.show(
                                    getString(R.string.relationship_addfriend_qrcode_toast_album_failed)
                                )
                            }
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            // When permission is permanently denied, the user is sent to the
                            // system permission screen, because the dialog can't be shown again.
                            if (never) {
                                ToastUtils.show(getString(R.string.custom_capture_grant_permission_manually))
                                // If permissions denied forever, you need to guide permissions to the settings page
                                XXPermissions.startPermissionActivity(
                                    this@CustomCaptureActivity,
                                    permissions
                                )
                            } else {
                                ToastUtils.show(getString(R.string.backend_relationship_addfriend_scan_toast_storageaccess))
                            }
                        }
                    })

                LocalTrack.clickWidget(LocalTrack.Builder()
                    .addParams("page", "PageScan")
                    .addParams("card","import_card").build())
            }

            R.id.btn_qrcode -> {
                isPageScan = true
                val params: MutableMap<String, Any> = HashMap()
                params["previous_page"] = "PageScan"
                NavigatorManager.push(this, "myQrCode_page", params)
            }

            R.id.request_retry -> {
                // Resends the held text. Without it, only the loading state is stopped after 1 s.
                if (!TextUtils.isEmpty(lastText)) {
                    handlerAlbumQRCode(lastText)
                } else {
                    viewBinding.errorLayout.postDelayed({ if (!isFinishing) viewBinding.errorLayout.stopLoading() }, 1000)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super receives an empty Bundle in place of null, but CaptureManager below still gets the
        // original nullable savedInstanceState.
        super.onCreate(savedInstanceState ?: Bundle())

        viewBinding = ActivityCustomCaptureBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        barcodeScannerView = findViewById(R.id.dbv_custom)
        // decode() starts the manager's own decoding. decodeContinuous then sets this activity's
        // callback, which receives every result.
        capture = CaptureManager(this, barcodeScannerView)
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
        barcodeScannerView.decodeContinuous(callback)
        viewBinding.llOpenCamera.setOnClickListener(this)
        viewBinding.imgBack.setOnClickListener(this)
        viewBinding.tvAlbumIdentification.setOnClickListener(this)
        viewBinding.btnQrcode.setOnClickListener(this)
        viewBinding.errorLayout.setReloadClickListener(this)

        previousFromPage = intent.getStringExtra("previous_page") ?: ""

        // Without camera permission the dialog is shown first, and capture.onResume() runs only once
        // permission is granted. onResume checks again on every return, covering a grant made in
        // system settings.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionDialogUtil.requestCameraPermission(this, object : IPermissionResultCallback {
                override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
                }

                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                }

                override fun permissionGranted() {
                    // Starts the camera as soon as the dialog grants access, without waiting for
                    // the next onResume.
                    capture.onResume()
                    LocalTrack.clickDialog(LocalTrack.Builder()
                        .addParams("card", "camera_popup_card")
                        .addParams("action_id", "agree").build())
                }

                override fun permissionDenied(isNever: Boolean) {
                    LocalTrack.clickDialog(LocalTrack.Builder()
                        .addParams("card", "camera_popup_card")
                        .addParams("action_id", "disagree").build())
                }

            })
        } else {
            capture.onResume()
        }

        uploadTrack()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
        // Unregisters from EventBus on destroy, including when the gallery flow registered but no
        // picture event ever arrived.
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view handles the key first. The activity's default handling runs only if the
        // scanner view does not consume it.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
        // Cancels any pending clear once the page is paused.
        removeClearResult()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is handled, and only the first grant result is checked.
        if (requestCode == 250) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                barcodeScannerView.resume()
                showScanUI()
            } else {
                showNoCameraPermissionUI()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showScanUI()
            // Runs on every return, so camera access granted in system settings takes effect
            // without restarting the page.
            capture.onResume()
        } else {
            showNoCameraPermissionUI()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: SelectedPicturesEvent) {
        // Only the first selected picture is decoded. The other checks are the same test written
        // twice.
        if (event.selectedPictures.isNotEmpty() && event.selectedPictures.size > 0) {
            val selectedPicture: String = event.selectedPictures[0]
            QRCodeUtil.decodeQR(selectedPicture, object : OnScannerCompletionListener {
                /**
                 * Scan successful callback
                 *
                 * @param rawResult Original analysis results
                 * @param barcode Qr code
                 */
                override fun onScannerCompletion(rawResult: Result?, barcode: Bitmap?) {
                    // A null result text leads to the qrCodeError page through the empty-text
                    // check in handlerAlbumQRCode.
                    handlerAlbumQRCode(rawResult?.text)
                }
            })
        }
        // Unregisters after each event, whatever the decode result. The next album pick registers
        // again in onGranted.
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Resetting on stop means that on return, a code already handled, including one that
        // opened a profile, can be scanned and handled again.
        lastText = null
    }
}
