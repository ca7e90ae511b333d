/*
 * Runs a form screen for filing an appeal with a text body, a phone number or email, and up to
 * nine screenshots picked from a gallery. The screenshot list ends with an "add" sentinel that the
 * grid draws as the add tile whenever fewer than nine pictures are held. Every list edit must also
 * refresh the adapter, the photo-count label and the submit button. Submitting first uploads the
 * pictures, then posts the appeal with the returned URLs. Success swaps in a success fragment,
 * which changes how back works; failure returns a failure message to the caller and closes.
 */
package com.rallenia.obteto.local.compliance

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MaterialButtonType
import com.rallenia.obteto.common.utils.MaterialButtonUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.common.utils.setStrokeColor
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.ActivityAppealBinding
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.adapter.FeedbackPhotoAdapter
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.local.utils.PatternUtils
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AppealActivity : BaseActivity(), View.OnClickListener {

    private val viewBinding: ActivityAppealBinding by lazy { ActivityAppealBinding.inflate(layoutInflater) }
    /**
     * Upper limit on appeal text length, used by the character counter's colour and the
     * submit-time check; the counter's "/300" suffix and the button's < 301 bound hard-code the
     * same figure.
     */
    private val maxNum = 300
    /**
     * Holds local picture paths in selection order plus the trailing "add" sentinel while there is
     * room; the adapter is notified after each edit, and code that appends or deletes assumes the
     * sentinel, when present, is last.
     */
    var feedbackTypePhotos = ArrayList<String>()
    /**
     * Sent as appeal_type; type 3 makes a screenshot mandatory for the submit button and switches
     * the upload label text and the red asterisk.
     */
    var appealType = 1
    private var num = 0
    /**
     * Non-null only after a successful submit, which is how onBackPressed tells the success screen
     * from the form.
     */
    private var successFragment: AppealSuccessFragment? = null
    lateinit var feedbackPhotoAdapter: FeedbackPhotoAdapter

    /**
     * Together with lastShowMsg, lets toast() drop a repeat of the same text shown less than
     * TOAST_DURATION ago.
     */
    private var lastShowTime: Long = 0
    private var curShowMsg: String? = null
    private var lastShowMsg: String? = null

    /**
     * String resource for the photo-count label; chosen in initView from appealType before the
     * first setPhotosLength call reads it.
     */
    private var uploadImageText: Int = R.string.settings_feedback_upload_screenshots

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    companion object {
        /**
         * Milliseconds within which toast() suppresses an identical message.
         */
        private const val TOAST_DURATION = 2000
        /**
         * Intent extra key read in initView for appealType; missing means type 1.
         */
        const val ARG_APPEAL_TYPE = "ARG_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status bar with dark icons, set up before the content view is attached.
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // The binding's root must be attached before initView and initFeedbackPhoto touch its
        // views.
        setContentView(viewBinding.root)
        initView()
        initFeedbackPhoto()
        // Subscribes this activity so onSelectedPicturesEvent receives gallery results, tied to
        // the activity lifecycle by the helper.
        registerEventBusWithLifecycle(this)
    }

    private fun initView() {
        initToolbar()
        // Read before setPhotosLength because both the label text and its asterisk depend on it.
        appealType = intent.getIntExtra(ARG_APPEAL_TYPE, 1)
        uploadImageText =
            if (appealType == 3) R.string.setting_appeal_appeal_middle_idtips
            else R.string.settings_feedback_upload_screenshots
        // Shows a count of 0 before any picture is chosen.
        setPhotosLength(0)
        viewBinding.btnAppealCommit.setOnClickListener(this)
        viewBinding.etAppealContent.addTextChangedListener(object : TextWatcher {

            var wordNum: CharSequence = ""
            var selectionStart = 0
            var selectionEnd = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Re-checks the submit button on every edit; feedbackPhotoAdapter is lateinit but is
            // set by initFeedbackPhoto right after initView in onCreate, before any typing can
            // happen.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { wordNum = it }
                updateSubmitButton()
            }

            // Counter shows num plus the current length, e.g. 305 characters renders as "305" in
            // the alert colour followed by "/300".
            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvTextNumber.text = assembleText(num + (s?.length ?: 0))
                selectionStart = viewBinding.etAppealContent.selectionStart
                selectionEnd = viewBinding.etAppealContent.selectionEnd
            }
        })
    }

    /**
     * Opens the full-size viewer at the tapped index; because the sentinel is only ever last, a
     * photo's grid position is also its index in the sentinel-free list.
     */
    private fun initData(position: Int) {
        val imageList = feedbackTypePhotos
        val tempList = ArrayList<String>()
        imageList.forEach {
            if (it != "add") {
                tempList.add(it)
            }
        }
        // The media service is looked up by name and may be null, in which case nothing opens.
        zap.of<IMediaAbilityService>("MediaAbilityService")?.startActivity("check_big_images", Bundle().apply {
            putStringArrayList("imageList", tempList)
            putString("selected_index", position.toString())
        })
    }

    /**
     * Seeds the list with just the sentinel so the grid starts with one add tile, then wires the
     * adapter and its click handlers.
     */
    private fun initFeedbackPhoto() {
        if (feedbackTypePhotos.isEmpty()) {
            feedbackTypePhotos.add("add")
        }
        feedbackPhotoAdapter = FeedbackPhotoAdapter()
        feedbackPhotoAdapter.setNewInstance(feedbackTypePhotos)
        // Three-column grid with vertical scrolling turned off.
        viewBinding.feedbackPhotoList.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        viewBinding.feedbackPhotoList.adapter = feedbackPhotoAdapter
        // Child clicks cover both deleting a picture and the add tile.
        feedbackPhotoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.img_photo_delete -> {
                    // Removes the picture and animates its removal before the sentinel bookkeeping
                    // below.
                    feedbackTypePhotos.removeAt(position)
                    feedbackPhotoAdapter.notifyItemRemoved(position)
                    // Re-appends the sentinel when the list was full without it, e.g. nine
                    // pictures, delete one, eight remain plus "add" for nine entries, and the
                    // label shows 8.
                    if (feedbackTypePhotos.isEmpty() || feedbackTypePhotos[feedbackTypePhotos.size - 1] != "add") {
                        feedbackTypePhotos.add("add")
                    }
                    setPhotosLength(feedbackTypePhotos.size - 1)
                    feedbackPhotoAdapter.notifyItemRangeChanged(0, feedbackTypePhotos.size)
                    // Clearing the animator after the range refresh keeps the following rebinds
                    // from animating.
                    viewBinding.feedbackPhotoList.itemAnimator = null
                    updateSubmitButton()
                }

                // Opens the gallery with a selection cap of 10 minus the current entry count, so
                // three pictures plus the sentinel (four entries) allow six more.
                R.id.img_add_container -> {
                    zap.of<IMediaAbilityService>("MediaAbilityService")?.startActivity("im_gallery", Bundle().apply {
                        putInt("key_max_size", 10 - feedbackTypePhotos.size)
                        putInt("key_confirm_mode", 7)
                    })
                }
            }
        }
        // Taps on the add tile are ignored here, since adding goes through the child-click
        // handler; other tiles open the viewer.
        feedbackPhotoAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (feedbackPhotoAdapter.getItem(position) == "add") {
                    return
                }
                initData(position)
            }
        })

    }


    /**
     * Enabled when the text is 10 to 300 characters and either the adapter holds more than one
     * entry or the type is not 3; for example, type 3 with 12 characters and only the sentinel
     * stays disabled.
     */
    private fun updateSubmitButton() {
        viewBinding.btnAppealCommit.isEnabled =
            ((viewBinding.etAppealContent.length() >= 10 &&
                    viewBinding.etAppealContent.length() < 301) &&
                    feedbackPhotoAdapter.data.size > 1) || (appealType != 3 && (viewBinding.etAppealContent.length() >= 10 && viewBinding.etAppealContent.length() < 301))
    }

    /**
     * Builds the "n/300" counter as two 12sp spans, with n in the muted colour up to maxNum and in
     * the alert colour above it.
     */
    private fun assembleText(des: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val spanNum = SpannableString(des.toString())
        if (des <= maxNum) {
            spanNum.setSpan(
                ForegroundColorSpan(getColorRes(R.color.content_4_p40)),
                0,
                spanNum.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spanNum.setSpan(
                ForegroundColorSpan(getColorRes(R.color.content_alert)),
                0,
                spanNum.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spanNum.setSpan(
            AbsoluteSizeSpan(
                12,
                true
            ), 0, spanNum.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(spanNum)

        // The denominator is always the muted colour and normal style, whatever n is.
        val specialSpan = SpannableString("/300")
        specialSpan.setSpan(
            ForegroundColorSpan(getColorRes(R.color.content_4_p40)),
            0,
            specialSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        specialSpan.setSpan(
            AbsoluteSizeSpan(
                12,
                true
            ), 0, specialSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        specialSpan.setSpan(
            StyleSpan(Typeface.NORMAL), 0, specialSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(specialSpan)
        return ssb
    }

    /**
     * Renders the upload label from uploadImageText formatted with num at 18sp, adding a red " *"
     * for type 3 to mark the photos as required.
     */
    private fun setPhotosLength(num: Int) {

        val textView = viewBinding.textUploadPhotoLength
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(
            createSpannable(
                getString(
                    uploadImageText, num.format()
                ),
                getColorRes(R.color.content_1_p100),
                18,
                Typeface.NORMAL,
            )
        )
        if (appealType == 3) {
            spannableBuilder.append(
                createSpannable(
                    " *",
                    getColorRes(R.color.content_alert),
                    18,
                    Typeface.NORMAL,
                )
            )
        }
        textView.text = spannableBuilder
    }

    /**
     * Applies colour, an AbsoluteSizeSpan in dip units and a typeface style over the whole text.
     */
    private fun createSpannable(
        text: CharSequence, color: Int, textSize: Int, style: Int,
    ): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(textSize, true),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(StyleSpan(style), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Builds the request map and posts it; imgResult is the upload result keyed by local path, or
     * null when there were no pictures.
     */
    private fun commitAppeal(
        mobileStr: String, contentStr: String, imgResult: Map<String, String?>?,
    ) {
        // Each list entry, sentinel included, is looked up in the result, so URLs keep the list's
        // order and any entry the result lacks maps to null.
        val imgUrlList = imgResult?.let { result -> feedbackTypePhotos.map { result[it] } }
        // Input counts as email only if PatternUtils accepts it and it has at least five
        // characters; anything else is sent as appeal_mobile.
        val isEmail = PatternUtils.isMail(mobileStr) && mobileStr.length >= 5
        LogUtils.e("TAG", "commitAppeal")
        val map = HashMap<String, Any>()
        if (isEmail)
            map["appeal_email"] = mobileStr
        else
            map["appeal_mobile"] = mobileStr
        map["appeal_content"] = contentStr
        map["appeal_type"] = appealType
        map["appeal_images"] = imgUrlList ?: emptyList<String>()
        // Both callbacks dismiss the loading dialog; neither re-enables the submit button.
        NetworkManager.addUserAppeal(map, object : BaseObserver<JSONObject?>() {
            override fun onSuccess(result: JSONObject?) {
                LogUtils.d("AppealActivity", "result = $result")
                // Setting successFragment here switches onBackPressed to its success branch; the
                // fragment covers the whole content area.
                successFragment = AppealSuccessFragment()
                supportFragmentManager.beginTransaction().replace(
                    android.R.id.content,
                    successFragment!!
                ).commit()
                loadingDialog.safeDismiss()
            }

            // Failure still returns RESULT_OK, with a failure heading in the "data" extra, and
            // closes the screen.
            override fun onFailure(errorMessage: String?) {
                LogUtils.e("AppealActivity", "errorMessage = $errorMessage")
                val intent = Intent()
                intent.putExtra("data", getString(R.string.settings_appeal_failed_head))
                setResult(RESULT_OK, intent)
                loadingDialog.safeDismiss()
                finish()
            }
        })
    }

    /**
     * Uploads the chosen pictures and hands the path-to-URL map to callback; on upload failure
     * callback is never invoked.
     */
    private fun uploadPhoto(callback: ((Map<String, String?>?) -> Unit)) {
        // With at most one entry the list holds no real picture, so the appeal goes ahead with a
        // null result and no upload.
        if (feedbackTypePhotos.isEmpty() || feedbackTypePhotos.size <= 1) {
            callback.invoke(null)
            return
        }

        val imageList = ArrayList<String>()
        feedbackTypePhotos.forEach {
            if (it != "add") {
                imageList.add(it)
            }
        }

        // Uploads a sentinel-free copy under the "complaint" tag; the failure branch dismisses the
        // loader, recomputes the submit button so a retry is possible, and shows a toast.
        ImageUploadUtils.upload(ArrayList(imageList), "complaint",
            {
                callback.invoke(it)
            },
            { _, _ ->
                loadingDialog.safeDismiss()
                updateSubmitButton()
                ToastUtils.show(getString(R.string.feedback_failed))
            }
        )
    }

    /**
     * 自定义toast，解决连续弹出多个toast的问题
     * 只处理文字内容一致的toast
     */
    private fun toast(charSequence: CharSequence) {
        // With TOAST_DURATION 2000, the same text at 0 ms and 1500 ms shows once, and again at
        // 2100 ms; a different text always shows immediately.
        curShowMsg = charSequence.toString()
        val now = System.currentTimeMillis()
        if (TextUtils.equals(curShowMsg, lastShowMsg)) {
            if (now - lastShowTime > TOAST_DURATION) {
                val rootView =
                    LayoutInflater.from(this).inflate(R.layout.view_center_toast, null).apply {
                        this.findViewById<TextView>(R.id.tv_center_toast)
                            .let { it.text = curShowMsg }
                    }
                ToastUtils.toast(rootView, Gravity.CENTER, 0, 0, 0)
                lastShowTime = now
                lastShowMsg = curShowMsg
            }
        } else {
            val rootView =
                LayoutInflater.from(this).inflate(R.layout.view_center_toast, null).apply {
                    this.findViewById<TextView>(R.id.tv_center_toast)
                        .let { it.text = curShowMsg }
                }
            ToastUtils.toast(rootView, Gravity.CENTER, 0, 0, 0)
            lastShowTime = now
            lastShowMsg = curShowMsg
        }
    }

    /**
     * super.onBackPressed runs only after the result is set on the success screen; otherwise the
     * discard confirmation decides whether to close.
     */
    override fun onBackPressed() {
        // Only a successful submit sets successFragment; before that, back goes through the
        // discard check.
        if (successFragment != null) {
            val intent = Intent()
            intent.putExtra("data", getString(R.string.settings_appeal_pending_head))
            setResult(RESULT_OK, intent)
            super.onBackPressed()
            finish()
        } else {
            showConfirmDialog()
        }
    }

    /**
     * Asks before discarding typed text; with an empty text box it closes at once.
     */
    private fun showConfirmDialog() {
        if (viewBinding.etAppealContent.text.toString().isNotEmpty()) {
            SystemDialog.create(supportFragmentManager)
                .setTitle(resources.getString(R.string.settings_appeal_popup_head))
                .showCancelView(true)
                .setPositive(getString(R.string.settings_appeal_popup_continue))
                .setNegative(getString(R.string.settings_appeal_popup_cancel))
                .setRequestCode(1)
                .setListener(object : OnDialogNegativeListener {
                    // Only the negative button closes the activity.
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        finish()
                    }
                })
                .show(this)
        } else {
            finish()
        }
    }

    /**
     * 初始化标题栏，左侧按钮点击时弹出确认框
     */
    private fun initToolbar() {
        val materialMenuButton = MaterialButtonUtil.INSTANCE.createMaterialButton(
            this,
            MaterialButtonType.MIDDLE
        ).apply {
            this.maxWidth = resources.getDimensionPixelSize(R.dimen.dp_size_40)
            this.setOnClickListener {
                showConfirmDialog()
            }

        }
        viewBinding.titleBar.setLeftButton(materialMenuButton)
        viewBinding.titleBar.setBarBackgroundColor(R.color.transparent)
        val layoutParams = materialMenuButton.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        materialMenuButton.layoutParams = layoutParams

        materialMenuButton.setBackgroundTintColor(R.color.white_40)
        materialMenuButton.setStrokeColor(R.color.color_gray_super_light)
        materialMenuButton.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)

        val drawable = resources.getDrawable(R.mipmap.icon_inner_back_left_gray, null)
        materialMenuButton.setIcon(drawable)
        viewBinding.titleBar.setCenterTitleText(resources.getString(R.string.settings_appeal_appeal_title))
    }

    override fun onClick(v: View?) {
        // Guards against rapid repeated taps before the id is checked.
        ViewForbidDoubleClick.forbidDoubleClick(v)
        when (v?.id) {
            R.id.btn_appeal_commit -> {
                LogUtils.e("TAG", "commit_onclick")
                val contentStr = viewBinding.etAppealContent.text.toString()
                // Checked on the untrimmed text; the text sent to the server is trimmed.
                if (contentStr.length > maxNum) {
                    ToastUtils.show(R.string.global_toast_content_general_characterexceed)
                } else {
                    // The button is disabled before the async upload so a second tap can't send a
                    // duplicate appeal; it is re-enabled only if the image upload fails, since
                    // both submit outcomes leave the form screen.
                    viewBinding.btnAppealCommit.isEnabled = false
                    loadingDialog.safeShow()
                    uploadPhoto {
                        // Runs once uploadPhoto delivers its result, using the trimmed contact
                        // field and text.
                        commitAppeal(
                            viewBinding.etPhone.text.toString().trim(),
                            contentStr.trim(),
                            it
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Delivered on the main thread because it edits the list, the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicturesEvent(event: SelectedPicturesEvent) {
        // Drops the trailing entry, taken to be the sentinel, before the new paths are appended.
        feedbackTypePhotos.removeAt(feedbackTypePhotos.size - 1)

        if (event.selectedPictures.isNotEmpty()) {
            event.selectedPictures.forEach {
                feedbackTypePhotos.add(it)
            }
        }

        // Below nine entries the sentinel goes back and the label counts size minus one; for
        // example, 3 pictures plus 2 picked gives 5, then "add" makes 6 and the label shows 5.
        if (feedbackTypePhotos.size < 9) {
            feedbackTypePhotos.add("add")
            setPhotosLength(feedbackTypePhotos.size - 1)
        } else {
            // At nine or more entries no sentinel is added, so every entry is a picture and the
            // full size is shown.
            setPhotosLength(feedbackTypePhotos.size)
        }

        // The whole range is refreshed, since the old sentinel position now holds a picture.
        feedbackPhotoAdapter.notifyItemRangeChanged(0, feedbackTypePhotos.size)
        viewBinding.feedbackPhotoList.itemAnimator = null
        updateSubmitButton()
    }
}
