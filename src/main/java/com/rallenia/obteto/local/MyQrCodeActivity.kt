/*
 * Shows the signed-in user's name, avatar and a generated QR code on a card sized to the screen,
 * and lets the user open the scanner, save the card as an image or share it. onCreate inflates the
 * binding and then runs initData, initView and initListener in that order. initData passes a
 * cached or freshly fetched code to showQrCode, which draws the QR bitmap and loads the avatar.
 * The save and share buttons set platformValue and call checkPermission. It requires isLoaded and
 * storage access before shareToFriends renders the card to a bitmap off the main thread and either
 * saves or shares it.
 */
package com.rallenia.obteto.local

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.databinding.ActivityMyQrCodeBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.LocalShare
import com.rallenia.obteto.local.share.strategy.shareStrategy
import com.rallenia.obteto.local.utils.MediaSaveUtil
import com.rallenia.obteto.local.utils.QRCodeUtil
import com.rallenia.obteto.local.utils.RequiredPermissionUtils
import com.rallenia.obteto.local.utils.SettingUtil
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.BitmapUtils
import utils.UserInfoServiceManager

class MyQrCodeActivity : BaseActivity() {

    /**
     * Holds the "previous_page" extra, or empty when absent. The value "PageScan" makes the scan
     * button close this screen, and the value is also sent with the page exposure event.
     */
    private var previousPage: String = ""
    /**
     * Becomes true only in the avatar's onResourceReady callback. Until then checkPermission and
     * shareToFriends show a toast instead of capturing the card.
     */
    private var isLoaded = false

    private val mUserCenterViewModel: UserCenterViewModel by viewModels()

    private lateinit var viewBinding: ActivityMyQrCodeBinding
    /**
     * Destination for the next capture, set by the last save or share tap. It is null when the
     * region's platform list is empty, in which case the bitmap is still written but the null-safe
     * share call does nothing.
     */
    internal var platformValue: BaseShare? = null

    /**
     * Checks storage access by API level: from Android 13 only READ_MEDIA_IMAGES counts, while
     * older versions accept either write or read external storage. If access is granted it goes
     * straight to shareToFriends.
     */
    private fun checkPermission() {
        if (!isLoaded) {
            ToastUtils.show(resources.getString(R.string.mine_sharecard_sharecard_toast_creatingcard))
            return
        }
        val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (isGranted) {
            shareToFriends()
            return
        }

        // When a runtime request should be shown, the answer arrives later in
        // onRequestPermissionsResult. Otherwise the dialog below only offers a way to the app's
        // settings page.
        if (RequiredPermissionUtils.checkNeedShowRequest(
                this,
                RequiredPermissionUtils.STORAGE_PERMISSIONS
            )
        ) {
            RequiredPermissionUtils.requireStoragePermission(this)
            return
        }

        SystemDialog.create(supportFragmentManager)
            .setTitle(getString(R.string.relationship_addfriend_qrcode_unablesave_head_dk))
            .showCancelView(true)
            .setContent(getString(R.string.relationship_addfriend_qrcode_unablesave_subhead_dk))
            .setPositive(getString(R.string.settings_privacy_push_cell_button1))
            .setNegative(getString(R.string.signinup_register_passwordpage_center_option2))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                // Logs "agree" and opens this app's settings. Nothing here retries the capture
                // afterwards, so the user has to tap again.
                override fun onPositiveButtonClicked(requestCode: Int) {
                    MediaSaveUtil.clickPhotoPermission("agree")
                    requestCode.let {
                        SettingUtil.toSelfSetting(this@MyQrCodeActivity)
                    }
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    requestCode.let { MediaSaveUtil.clickPhotoPermission("disagree") }
                }
            })
            .show(this)
    }


    /**
     * Repeats the isLoaded check because onRequestPermissionsResult also calls this method
     * directly. The empty exception handler absorbs any failure in rendering, saving or sharing,
     * so a failure shows no message.
     */
    private fun shareToFriends() {
        if (!isLoaded) {
            ToastUtils.show(resources.getString(R.string.mine_sharecard_sharecard_toast_notrepeatsave))
            return
        }
        lifecycleScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            }
        ) {
            val bitmap = BitmapUtils.viewToBitmapRGB(viewBinding.llyCard)
            val picPath = BitmapUtils.saveBitmapWithName(this@MyQrCodeActivity, bitmap, "")
            // For the "save" action the file is already written by the line above, so only a
            // confirmation is shown. Any other destination receives the saved path on the main
            // thread, and a null path throws here and is absorbed by the handler.
            if (platformValue?.platformActionId == "save") {
                withContext(Dispatchers.Main) {
                    ToastUtils.show(resources.getString(R.string.global_share_chat_toast_saved))
                }
            } else {
                withContext(Dispatchers.Main) {
                    platformValue?.share("image", picPath!!, "")
                }
            }
        }
    }


    /**
     * The binding must exist before the init methods touch views. initData runs before initView so
     * that previousPage is already set when the exposure event is logged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMyQrCodeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        initData()
        initView()
        initListener()
    }

    private fun initData() {
        previousPage = intent.getStringExtra("previous_page") ?: ""
        val qrCode = UserInfoServiceManager.qrCode
        val serviceTime = GlobalSettingService.getServiceTime()
        // The cached QR code is reused for up to an hour; otherwise the profile is fetched again
        if (serviceTime - (UserInfoServiceManager.getLocalUserInfo().qrCodeRefreshTime ?: 0L) > 60 * 60 || qrCode.isEmpty()) {
            // A null refresh time counts as 0, so with serviceTime 10000 the difference is 10000,
            // which is above 3600, and a fetch follows. If the profile comes back null, nothing is
            // shown, showQrCode is never called and isLoaded stays false.
            lifecycleScope.launch {
                mUserCenterViewModel.getUserCenterProfile(
                    UserInfoServiceManager.userId,
                    ""
                ).let {
                    if (it != null) {
                        // Updating the cache first means a reopen within the window takes the else
                        // branch with this new code.
                        UserInfoServiceManager.updateUserInfo(it)
                        viewBinding.tvName.text =
                            String.format(
                                getString(R.string.my_qrcode_nickname),
                                it.auditNickname
                            )
                        showQrCode(it.qrCode)
                    }
                }
            }
        } else {
            showQrCode(qrCode)
        }
    }

    private fun initListener() {
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.llyScan.setOnClickListener {
            // Coming from the scan page, finishing returns there instead of stacking a second
            // scanner.
            if (previousPage == "PageScan") {
                finish()
            } else {
                val parameters = HashMap<String, String>().apply {
                    put("previous_page", "myQrCode")
                }
                NavigatorManager.push(this, "scanCode_Page")
            }
            uploadTrack("scan_card")
        }
        viewBinding.llySave.setOnClickListener {
            platformValue = LocalShare()
            checkPermission()
            uploadTrack("save_card")
        }
        viewBinding.llyShare.setOnClickListener {
            // Uses the first platform of the region's strategy, the same one whose icon
            // shareMiddleImageResource shows.
            platformValue = shareStrategy.getShareStrategyByRegion()
                .shareQrCodeSharePlatform.firstOrNull()
            checkPermission()
            uploadTrack("share_card")
        }
    }

    private fun initView() {
        shareMiddleImageResource()
        var cardWidth: Int
        val cardHeight: Int
        val widthes = ScreenUtils.getScreenWidth(this)
        val heithes = ScreenUtils.getScreenHeight(this)
        // Example with a 1080x2340 screen and 3 px per dp: cardWidth = 1080-240 = 840 and
        // cardHeight = (2340-300)*139/178 = 1593 after integer truncation.
        cardWidth = widthes - getDpToPx(80)
        cardHeight = (heithes - getDpToPx(100)) * 139 / 178
        viewBinding.rlyTop.layoutParams.height = cardHeight
        // The card's total height is its width, plus 26dp, plus a top area of width*195/287. Since
        // 287+195 = 482, the fallback solves for the widest card that fits cardHeight. In the
        // example, 840+78+570 = 1488 is not above 1593, so the width stays 840.
        if (cardWidth + getDpToPx(26) + cardWidth * 195 / 287 > cardHeight) {
            cardWidth = (cardHeight - getDpToPx(26)) * 287 / 482
        }
        viewBinding.llyCard.layoutParams.width = cardWidth
        // The code container is square and the avatar is 168/287 of the card width, so every part
        // scales with the single width value.
        viewBinding.rlyCardTop.layoutParams.height = cardWidth * 195 / 287
        viewBinding.rlyCodeContainer.layoutParams.height = cardWidth
        viewBinding.ivHead.layoutParams.width = cardWidth * 168 / 287
        viewBinding.ivHead.layoutParams.height = cardWidth * 168 / 287
        viewBinding.tvName.text =
            String.format(getString(R.string.my_qrcode_nickname), UserInfoServiceManager.auditNickname)
        LocalTrack.exposePage(
            LocalTrack.Builder().addParams("page", "PageMyQRCode")
                .addParams("previous_page", previousPage).build()
        )
    }

    /**
     * A null or empty URL returns before the avatar load, which leaves isLoaded false. The
     * finishing or destroyed check keeps work from starting on a dying activity, because the
     * profile fetch can return late.
     */
    private fun showQrCode(qrUrl: String?) {
        if (TextUtils.isEmpty(qrUrl)) {
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }

        // Posting defers generation to a later UI-thread pass, when the view normally has been
        // laid out. The bitmap is sized from the view's width and height.
        viewBinding.ivQrcode.post {
            viewBinding.ivQrcode.setImageBitmap(
                QRCodeUtil.generateBitmapWithInsStyle(
                    qrUrl!!,
                    viewBinding.ivQrcode.width,
                    viewBinding.ivQrcode.height,
                    Color.parseColor("#3C3C3C"),
                    Color.WHITE,
                    0f,
                    5
                )
            )
        }

        Glide.with(this)
            .load(UserInfoServiceManager.profile)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide apply its own failure handling. isLoaded stays
                    // false, so save and share remain blocked.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    isLoaded = true
                    // Returning false lets Glide still put the drawable into ivHead itself.
                    return false
                }
            })
            .into(viewBinding.ivHead)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 111 is handled. At least two results are required, and both of the first two
        // must be granted before the capture continues.
        if (requestCode != 111) {
            return
        }
        if (grantResults.size < 2) {
            return
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED
            && grantResults[1] == PackageManager.PERMISSION_GRANTED
        ) {
            LocalTrack.clickDialog(
                LocalTrack.Builder().addParams("card", "album_permission_popup_card")
                    .addParams("action_id", "agree").build()
            )
            shareToFriends()
        } else {
            LocalTrack.clickDialog(
                LocalTrack.Builder().addParams("card", "album_permission_popup_card")
                    .addParams("action_id", "disagree").build()
            )
        }
    }

    /**
     * Logs a click with the page name and the tapped widget's label.
     */
    private fun uploadTrack(clickwidget: String) {
        LocalTrack.clickWidget(
            LocalTrack.Builder().addParams("page", "PageMyQRCode").addParams("card", clickwidget).build()
        )
    }


    /**
     * Shows the icon of the region's first share platform, or a fallback drawable when the list is
     * empty.
     */
    private fun shareMiddleImageResource() {
        val shareQrCodeSharePlatform =
            shareStrategy.getShareStrategyByRegion().shareQrCodeSharePlatform
        val iconId = shareQrCodeSharePlatform.firstOrNull()?.imageShareIconId
            ?: R.drawable.icon_common_share_kakao
        viewBinding.imgSharePlatform.setImageResource(iconId)
    }
}
