/*
 * Runs a feedback screen in steps: the user picks a reason from a remotely configured list, writes
 * details with optional photos and contact info, submits to the server and then sees a success
 * page. A single currentState value decides which root view is visible, and every transition sets
 * currentState first and then calls switchViewPage. initData checks the network before it loads
 * the reason list, and that load can jump straight to the submit step when the fbType extra
 * matches a reason id. The submit button checks the input first, then either uploads photos
 * through the submit view, whose completion LiveData calls submitFeedback, or submits directly.
 * Back navigation walks the states in reverse.
 */
package com.rallenia.obteto.local

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.SoftHideKeyBoardUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.ActivityFeedbackBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.adapter.FeedbackTypeAdapter
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.utils.checkNetwork
import com.rallenia.obteto.local.utils.PatternUtils
import com.rallenia.obteto.local.view.CustomSubmitView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap

import org.json.JSONObject

import service.DynamicConfigManager
import service.IDynamicResult
import service.config.ReportTextConfig

import zap.post

/**
 * The intent extras type, replyId, groupId, fbType and msgId are read once in onCreate and kept in
 * fields for the rest of the screen's life.
 */
@TrackNodeConfig(pageName = "PageFeedBack")
class FeedbackActivity : BaseActivity() {
    /**
     * These four constants are the only values currentState ever takes, and both handleBackEvent
     * and switchViewPage branch on all four.
     */
    companion object {
        /** 选择原因 */
        const val STATE_SELECT_REASON = 1
        /** 提交内容 */
        const val STATE_SUBMIT = 2
        /** 提交成功 */
        const val STATE_SUBMIT_SUCCESS = 3
        /** 无网络 */
        const val STATE_NETWORK_ERROR = 4

        /**
         * Hands NavigatorManager a new mutable copy of params, so the caller's own map is not the
         * one passed on.
         */
        fun open(context: Context, params: Map<String, Any>) {
            NavigatorManager.push(context, "FeedbackActivity", params.toMutableMap())
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }
    /**
     * Shown by the submit click handler and dismissed in both the success and failure callbacks of
     * the submit request.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Set only by the submit click handler, and it decides whether the contact is sent as
     * fb_mobile or fb_email.
     */
    private var isPhone: Boolean = false
    /**
     * Index into feedbackTypeList of the chosen reason, read by showSubmitView. It stays 0 until a
     * row is picked or preselected.
     */
    private var currentPosition = 0
    /**
     * The latest value from editContextLiveData. Above 0 it enables the submit button, and at 10
     * or more it passes the length check.
     */
    private var feedbackEditLength = 0
    private var currentState = STATE_SELECT_REASON
    /**
     * Replaced as a whole each time the config is loaded, and it is the list the adapter shows.
     */
    private var feedbackTypeList: ArrayList<ReportTextConfig> = arrayListOf()

    /**
     * When this equals "vipSubscription", getTypeList preselects the transaction reason.
     */
    private var reportType: String? = null
    private var feedbackTypeAdapter: FeedbackTypeAdapter? = null
    private var customSubmitView: CustomSubmitView? = null

    /**
     * Sent as an empty string when the extra is absent, and groupId below works the same way.
     */
    private var replyId : String? = null

    private var groupId: String? = null

    // 配置fbType可直接到最下一页
    private var fbType : String? = null

    /**
     * When present, a successful submit also posts an im_feedback_success event that carries this
     * id.
     */
    private var msgId: String? = null

    /**
     * Does not call super, so the screen closes only through the finish calls in handleBackEvent.
     */
    override fun onBackPressed() {
        handleBackEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // The extras are read before initView and initData because getTypeList relies on fbType
        // and reportType.
        reportType = intent.getStringExtra("type")
        replyId = intent.getStringExtra("replyId")
        groupId = intent.getStringExtra("groupId")
        fbType = intent.getStringExtra("fbType")
        msgId = intent.getStringExtra("msgId")
        SoftHideKeyBoardUtil.assistActivity(this)
        supportFragmentManager
        // initView must run before initData, because getTypeList calls setList on the adapter that
        // initView creates, and with a null adapter the safe calls would do nothing.
        initView()
        initData()
    }

    /**
     * Steps one page back. On the submit page, empty text returns to the reason list, and text
     * asks for confirmation first. Every other state closes the screen.
     */
    private fun handleBackEvent() {
        Util.g(binding.btnFinish)
        when (currentState) {
            STATE_SUBMIT -> {
                // TextUtils.isEmpty also treats null as empty, so a null submit view counts as
                // having no text.
                if (TextUtils.isEmpty(customSubmitView?.getEditContent())) {
                    // When the screen was opened with fbType the reason page was skipped, so going
                    // back closes the screen.
                    if (!TextUtils.isEmpty(fbType)) {
                        finish()
                    } else {
                    currentState = STATE_SELECT_REASON
                    switchViewPage()
                    }
                } else {
                    SystemDialog.create(supportFragmentManager)
                            .setTitle(getString(R.string.settings_feedback_popup_head))
                            .showCancelView(true)
                            .setPositive(getString(R.string.settings_feedback_popup_continue))
                            .setNegative(getString(R.string.settings_feedback_popup_cancel))
                            .setRequestCode(STATE_SUBMIT)
                            .setListener(object : OnDialogPositiveListener {
                                // The continue button leaves the state as it is, so the user stays
                                // on the submit page.
                                override fun onPositiveButtonClicked(requestCode: Int) {

                                }
                            })
                            .setListener(object : OnDialogNegativeListener {
                                // The cancel button returns to the reason list, and this code does
                                // not clear the text already entered.
                                override fun onNegativeButtonClicked(requestCode: Int) {
                                    currentState = STATE_SELECT_REASON
                                    switchViewPage()
                                }
                            })
                            .show(this@FeedbackActivity)
                }
            }
            STATE_SELECT_REASON, STATE_NETWORK_ERROR -> {
                finish()
            }
            STATE_SUBMIT_SUCCESS -> {
                finish()
            }
        }
    }

    /**
     * A row click only records the selection and enables Next; it does not move to the next page.
     */
    private fun initFeedbackTypeAdapter() {
        feedbackTypeAdapter = FeedbackTypeAdapter()
        binding.reportTypeList.apply {
            layoutManager = LinearLayoutManager(this@FeedbackActivity)
            adapter = feedbackTypeAdapter
        }
        feedbackTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            feedbackTypeAdapter?.setSelectedPosition(position)
            currentPosition = position
            updateNextBtn()
        }
    }

    private fun initView() {
        switchViewPage()
        initFeedbackTypeAdapter()
        // Opens the submit page for the row at currentPosition.
        binding.tvNext.setOnSafeClickListener {
            showSubmitView()
        }
        // 初始化提交内容view
        customSubmitView = binding.customSubmitView
        customSubmitView?.apply {
            customSubmitView?.setSubmitTextView(binding.submit)
        }
        // The result map is keyed by the entries of feedbackTypePhotos, as submitFeedback looks
        // each photo up in it.
        customSubmitView?.uploadImageComplete?.observe(this@FeedbackActivity) { resultMap ->
            submitFeedback(resultMap)
        }
        customSubmitView?.editContextLiveData?.observe(this@FeedbackActivity) { languageEntity ->
            feedbackEditLength = languageEntity
            updateSubmitBtn()
        }
        // 提交
        binding.submit.setOnSafeClickListener {
            // When the adapter is null the comparison is false, so this check lets the submit go
            // on.
            if (feedbackTypeAdapter?.hasSelected() == false) {
                ToastUtils.show(getString(R.string.settings_feedback_toast_choosereason))
                return@setOnSafeClickListener
            }
            // A text of 9 characters is stopped here, even though the button is already enabled at
            // 1.
            if (feedbackEditLength < 10) {
                ToastUtils.show(getString(R.string.settings_feeback_toast_moredeatils))
                return@setOnSafeClickListener
            }

            // The contact is trimmed before the check, so 70 characters where 6 of them are
            // padding spaces still pass at 64.
            if (binding.idEditorPhone.text.toString().trim().length > 64) {
                ToastUtils.show(getString(R.string.settings_setting_default_toast_contactinfo_error))
                return@setOnSafeClickListener
            } else {
                val phone = binding.idEditorPhone.text.toString().trim()
                // "12345" is not a mail address, so it counts as a phone. "a@b" counts as a phone
                // even if isMail accepts it, because its length is 3, which is below 5.
                isPhone = !PatternUtils.isMail(phone) || phone.length < 5
            }
            // Both branches below end in submitFeedback, whose callbacks dismiss this dialog.
            loadingDialog.show()
            (zap.of("ChatService") as? IChatService)?.reportTodayLog()
            // 判断图片个数
            val size = customSubmitView?.feedbackTypePhotos?.size ?: 0
            // With zero or one photo the upload is skipped and submitFeedback gets null, so no
            // fb_images field is sent.
            if (size > 1) {
                // 1、上传图片获取返回的存储地址 回调 提交
                customSubmitView?.uploadPhoto()
            } else {
                // 2、直接提交
                submitFeedback(null)
            }
        }
        binding.btnBack.setOnSafeClickListener { handleBackEvent() }
        // Goes through onBackPressed and so reaches the same handleBackEvent as btnBack.
        binding.btnFinish.setOnSafeClickListener { onBackPressed() }
    }

    /**
     * Needs feedbackTypeList to be loaded; with an empty list the index lookup below throws.
     */
    private fun showSubmitView() {
        currentState = STATE_SUBMIT
        switchViewPage()
        val feedbackTextConfig = feedbackTypeList[currentPosition]
        // Each config field goes through the getString helper. A blank result keeps the current
        // title, or hides the optional text views below.
        val reason = getString(feedbackTextConfig.reason)
        if (reason.isNotBlank()) {
            binding.pageName.text = reason
        }
        // solutionContent
        val solutionContent = getString(feedbackTextConfig.solutionContent)
        if (solutionContent.isBlank()) {
            binding.tvSolutionContent.makeGone()
        } else {
            binding.tvSolutionContent.makeVisible()
            binding.tvSolutionContent.text = solutionContent
        }
        // notResolved
        val notResolved = getString(feedbackTextConfig.notResolved)
        if (notResolved.isBlank()) {
            binding.tvNotResolved.makeGone()
        } else {
            binding.tvNotResolved.makeVisible()
            binding.tvNotResolved.text = notResolved
        }
        // 处理content换行问题
        val content = getString(feedbackTextConfig.content).replace("\\n", "\n")
        binding.customSubmitView.setText(content)
    }

    /** 提交反馈 */
    private fun submitFeedback(imageResult: Map<String, String>?) {
        val arrays = JsonArray()
        // Addresses are added in the order of feedbackTypePhotos, and photos that have no entry in
        // the result are skipped.
        imageResult?.let { result ->
            customSubmitView?.feedbackTypePhotos?.forEach {photo ->
                result[photo]?.let { arrays.add(it) }
            }
        }
        val params = HashMap<String, Any>()
        // The reason goes only to tracking, while the server gets the item id as fb_type.
        val typeEnglish = feedbackTypeAdapter?.currentSelectItem?.reason ?: ""
        val type = getString(typeEnglish)
        val fbType = feedbackTypeAdapter?.currentSelectItem?.id
        params["fb_type"] = fbType.toString()
        if (arrays.size() > 0) {
            params["fb_images"] = arrays
        }
        params["fb_content"] = customSubmitView?.getEditContent().toString()
        val contact = binding.idEditorPhone.text.toString()
        // A blank contact is left out of the request entirely.
        if (contact.isNotBlank()) {
            if (isPhone) {
                params["fb_mobile"] = contact
            } else {
                params["fb_email"] =contact
            }
        }
        params["model"] = Build.MODEL
        params["fb_os"] = "android ${Build.VERSION.RELEASE}"
        params["replyId"] = replyId ?: ""
        params["groupId"] = groupId ?: ""
        // Success moves to the success page. Failure keeps the submit page and shows the error
        // message in a toast.
        NetworkManager.submitFeedback(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                loadingDialog.dismiss()
                currentState = STATE_SUBMIT_SUCCESS
                switchViewPage()
                msgId?.let {
                    XBaseEvent("im_feedback_success", JSONObject().put("msgId", it)).post()
                }
            }

            override fun onFailure(errorMessage: String) {
                loadingDialog.dismiss()
                ToastUtils.show(errorMessage)

            }
        })
        // The tracking event is sent as soon as the request starts, whatever its outcome.
        LocalTrack.Builder().addParams("page", "PageFeedBack")
                .addParams("card", "finish_card")
                .addParams("feedback_type", type)
                .addParams("content", customSubmitView?.getEditContent().toString())
                .addParams("mobile", contact)
                .addParams("photo_num", arrays.size())
                .build()
                .also { LocalTrack.clickWidget(it) }
    }

    /** 根据状态切换页面 */
    private fun switchViewPage() {
        // Each branch makes one root visible and hides the rest. The success branch also hides the
        // page title.
        when (currentState) {
            STATE_SELECT_REASON -> {
                binding.selectReasonRoot.makeVisible()
                binding.submitRoot.makeGone()
                binding.submittedSuccessView.makeGone()
                binding.pageName.setText(R.string.mine_settings_setting_center_feedback)
                binding.root.findViewById<CommonNetworkErrorView>(R.id.view_common_network_error).makeGone()
            }
            STATE_SUBMIT -> {
                binding.selectReasonRoot.makeGone()
                binding.submitRoot.makeVisible()
                binding.submittedSuccessView.makeGone()
                binding.root.findViewById<CommonNetworkErrorView>(R.id.view_common_network_error).makeGone()
            }
            STATE_SUBMIT_SUCCESS -> {
                binding.selectReasonRoot.makeGone()
                binding.submitRoot.makeGone()
                binding.submittedSuccessView.makeVisible()
                binding.pageName.makeGone()
                binding.root.findViewById<CommonNetworkErrorView>(R.id.view_common_network_error).makeGone()
            }
            // The retry listener is set again on each entry into this state and reruns initData.
            STATE_NETWORK_ERROR -> {
                binding.root.findViewById<CommonNetworkErrorView>(R.id.view_common_network_error).apply {
                    makeVisible()
                    setRetryClickListener { initData() }
                }
                binding.selectReasonRoot.makeGone()
                binding.submitRoot.makeGone()
                binding.submittedSuccessView.makeGone()
            }
        }
    }

    private fun updateNextBtn() {
        binding.tvNext.isEnabled = feedbackTypeAdapter?.hasSelected() == true
    }

    /**
     * The 10-character minimum is enforced only on click, not here.
     */
    private fun updateSubmitBtn() {
        binding.submit.isEnabled = feedbackTypeAdapter?.hasSelected() == true && feedbackEditLength > 0
    }

    /**
     * Only the global part of the config is used; the region callback just calls super.
     */
    private fun getTypeList() {
        DynamicConfigManager.getDynamicConfig("obteto-feedback-list-configid", resultCallback = object : IDynamicResult {
            override fun onGlobal(global: JSONObject?) {
                super.onGlobal(global)
                global?.optJSONArray("feedback_key")?.also { feedbackList ->
                    feedbackTypeList = ArrayList(GsonUtils.gson.fromJson<List<ReportTextConfig>>(
                            feedbackList.toString(),
                            object : TypeToken<List<ReportTextConfig>>() {}.type
                    ))
                    feedbackTypeAdapter?.setList(feedbackTypeList)
                    // forEach is inline, so a match on fbType returns from onGlobal at once and
                    // opens the submit page. A vipSubscription match only preselects the row and
                    // keeps the reason page showing.
                    feedbackTypeList.indices.forEach {
                        if (!TextUtils.isEmpty(fbType) && feedbackTypeList[it].id == fbType) {
                            feedbackTypeAdapter?.setSelectedPosition(it)
                            currentPosition = it
                            updateNextBtn()
                            showSubmitView()
                            return
                        }
                        if ((reportType == "vipSubscription") && (feedbackTypeList[it].reason == "settings_feedback_tags_transaction")) {
                            feedbackTypeAdapter?.setSelectedPosition(it)
                            currentPosition = it
                            updateNextBtn()
                        }
                    }
                }
            }

            override fun onRegion(region: JSONObject?) {
                super.onRegion(region)
            }
        })
    }

    /**
     * Also called by the network-error retry button, so the reason list can load more than once.
     */
    fun initData() {
        // Without a usable network the error page is shown and the config is not requested.
        checkNetwork { isNetworkEffective ->
            if (!isNetworkEffective) {
                currentState = STATE_NETWORK_ERROR
                switchViewPage()
            } else {
                currentState = STATE_SELECT_REASON
                switchViewPage()
                getTypeList()
            }
        }
    }
}
