/*
 * Runs a three-step feedback flow. First the user picks a reason from a remotely configured list,
 * then writes details with optional photos and a contact, and finally sees a success view.
 * pageState decides which of the three roots updateViewState shows, and back navigation steps
 * through the same states. Reason configs arrive asynchronously from RemoteConfigHelper into
 * feedbackTypeList and the adapter, and the adapter's selection feeds both the detail screen and
 * the submitted fb_type. A submit click validates the form and may upload photos through
 * CustomSubmitView, whose LiveData then calls submitFeedback to post the form and log a tracking
 * event.
 */
package com.ralvifen.local

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.utils.SoftHideKeyBoardUtil
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.view.CustomSubmitView
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GsonUtils
import com.google.gson.JsonArray
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityFeedbackBinding
import org.json.JSONObject
import service.config.ReportTextConfig
import unnamed.ApiCallback
import unnamed.ContactValidator
import unnamed.FeedbackTypeAdapter
import unnamed.HttpClient
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName
import unnamed.PageRouter2
import unnamed.RemoteConfigCallback
import unnamed.RemoteConfigHelper
import unnamed.ToastUtils

@PageName(pageName = "PageFeedBack")
class FeedbackActivity : BaseActivity() {

    /**
     * Created on first access, which is setContentView in onCreate, and every later view lookup
     * goes through this same instance.
     */
    private val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }
    private var submitView: CustomSubmitView? = null
    private var feedbackAdapter: FeedbackTypeAdapter? = null
    /**
     * Empty until the remote config loads, after which it is replaced with a new list rather than
     * changed in place.
     */
    private var feedbackTypeList: ArrayList<ReportTextConfig> = arrayListOf()
    /**
     * Length reported by the submit view's LiveData; the submit button is enabled when it is above
     * 0, and a click requires at least 10.
     */
    private var contentLength = 0
    /**
     * Set when submit is clicked and read later in submitFeedback, possibly after an asynchronous
     * photo upload, to choose between fb_mobile and fb_email.
     */
    private var useMobile = false
    // 1: choosing a reason, 2: entering details, 3: submitted
    private var pageState = 1
    /**
     * Index into feedbackTypeList of the last selected reason, read by showReasonDetail.
     */
    private var currentPosition = 0
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Optional "type" intent extra; the value "vipSubscription" preselects the transaction reason
     * once the configs load.
     */
    private var type:String? = null

    companion object {
        fun start(context: Context, extras: Map<String, Any>) {
            // Opens the page through PageRouter2 by the route name "FeedbackActivity" instead of
            // an explicit Intent.
            PageRouter2.open(context, "FeedbackActivity", extras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is never passed to the base class; a fresh start gets an empty Bundle
        // instead.
        super.onCreate(savedInstanceState ?: Bundle())

        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // Read before initView, so it is already set when the config callback compares it for the
        // preselect.
        type = intent.getStringExtra("type")
        SoftHideKeyBoardUtil.assistActivity(this)

        val fragmentManager = supportFragmentManager
        initView()
    }


    /**
     * The fetch is asynchronous, so the list and adapter start empty and are filled only in the
     * success callback.
     */
    private fun loadFeedbackConfig() {
        RemoteConfigHelper.fetch(
            "obteto-feedback-list-configid",
            false,
            object : RemoteConfigCallback {

                override fun onSuccess(json: JSONObject?) {
                    super.onFailure(json)
                    // Only a present "feedback_key" array replaces the list; a null JSON or a
                    // missing key leaves the current list and adapter as they were.
                    val array = json?.optJSONArray("feedback_key")
                    if (array != null) {
                        feedbackTypeList =
                            ArrayList(
                                GsonUtils.gson.fromJson<List<ReportTextConfig>>(array.toString(), FeedbackTypeToken().type)
                            )
                        feedbackAdapter?.I0(feedbackTypeList)
                        // The loop does not stop at the first match, so if several items carry the
                        // transaction reason key, the last one ends up selected and stored in
                        // currentPosition.
                        if(type == "vipSubscription"){
                            val size = feedbackTypeList.size
                            for (i in 0 until size){
                                if(feedbackTypeList[i].reason == "settings_feedback_tags_transaction"){
                                    feedbackAdapter?.selectItem(i)
                                    currentPosition = i
                                    updateNextButton()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(json: JSONObject?) {
                    super.onSuccess(json)
                }
            }
        )
    }

    /**
     * From the reason list or the success view this closes the page; from the detail step it goes
     * back to the list, asking first if text was entered.
     */
    private fun onBackNavigate() {
        when (pageState) {
            1 -> finish()
            2 -> {
                // Empty detail text goes straight back to step 1 without a dialog.
                if (TextUtils.isEmpty(submitView?.editContent)) {
                    pageState = 1
                    updateViewState()
                } else {
                    SystemDialog.create(supportFragmentManager)
                        .setTitle(getString(R.string.settings_feedback_popup_head))
                        .showCancelView(true)
                        .setPositive(getString(R.string.settings_feedback_popup_continue))
                        .setNegative(getString(R.string.settings_feedback_popup_cancel))
                        .setRequestCode(2)
                        .setListener(PositiveDialogListener())
                        .setListener(object : OnDialogNegativeListener {
                            override fun onNegativeButtonClicked(requestCode: Int) {
                                pageState = 1
                                updateViewState()
                            }
                        })
                        .show(this)
                }
            }
            3 -> finish()
        }
    }

    /**
     * Must run before loadFeedbackConfig, whose callback uses feedbackAdapter.
     */
    private fun initRecycler() {
        feedbackAdapter = FeedbackTypeAdapter()
        binding.rvReason.layoutManager = LinearLayoutManager(this)
        binding.rvReason.adapter = feedbackAdapter
        // Tapping a row stores its position and re-checks whether Next is enabled.
        feedbackAdapter?.setOnItemClickListener { _, _, position ->
            feedbackAdapter?.selectItem(position)
            currentPosition = position
            updateNextButton()
        }
    }

    private fun initView() {
        // Shows the step-1 layout before any data arrives.
        updateViewState()
        initRecycler()
        loadFeedbackConfig()

        binding.tvNext.setOnSafeClickListener { showReasonDetail() }

        // Assigned before the observers below, which all go through submitView.
        submitView = binding.customSubmitView
        submitView?.submitTextView = binding.submit

        // Fires after uploadPhotos finishes and continues the submit with the uploaded file map.
        submitView?.uploadImageComplete?.observe(this) { fileMap ->
            submitFeedback(fileMap)
        }

        submitView?.editContextLiveData?.observe(this) { len ->
            contentLength = len
            updateSubmitButton()
        }

        // Checks run in order: a reason is selected, the detail has at least 10 characters, and
        // the trimmed contact has at most 64. Each failure shows a toast and stops. The button is
        // enabled from 1 character, so 1 to 9 characters reach the toast.
        binding.submit.setOnSafeClickListener {
            if (feedbackAdapter?.hasSelection() == false) {
                ToastUtils.show(getString(R.string.settings_feedback_toast_choosereason))
                return@setOnSafeClickListener
            }
            if (contentLength < 10) {
                ToastUtils.show(getString(R.string.settings_feeback_toast_moredeatils))
                return@setOnSafeClickListener
            }

            val email = binding.etContact.text.toString().trim()
            if (email.length > 64) {
                ToastUtils.show(getString(R.string.settings_setting_default_toast_contactinfo_error))
                return@setOnSafeClickListener
            }

            // A contact shorter than 5 characters, or one that fails ContactValidator, is sent as
            // a mobile number; for example "a@b" (3 characters) counts as mobile whatever the
            // validator says.
            useMobile = !ContactValidator.isValid(email) || email.length < 5

            // Dismissed only by the post callbacks in submitFeedback.
            loadingDialog.show()

            val size = submitView?.feedbackTypePhotos?.size ?: 0
            // With more than one entry in feedbackTypePhotos, the upload runs first and
            // submitFeedback is reached through uploadImageComplete; otherwise submitFeedback is
            // called at once with no images.
            if (size > 1) {
                submitView?.uploadPhotos()
            } else {
                submitFeedback(null)
            }
        }

        binding.btnBack.setOnSafeClickListener { onBackNavigate() }

        binding.btnFinish.setOnSafeClickListener { finish() }
    }

    /**
     * Moves to step 2 and fills the detail screen from the reason at currentPosition; a blank
     * solution or not-resolved text hides its view instead of showing it empty.
     */
    private fun showReasonDetail() {
        pageState = 2
        updateViewState()
        val currentReason = feedbackTypeList[currentPosition]
        val reason = getString(this, currentReason.reason)
        // The title keeps its previous text if the reason text is null or blank.
        if (!reason.isNullOrBlank()){
            binding.pageName.text = reason
        }

        val solution = getString(this, currentReason.solutionContent)
        if (solution.isBlank()){
            binding.tvSolutionContent.makeGone()
        }else{
            binding.tvSolutionContent.makeVisible()
            binding.tvSolutionContent.text = solution
        }

        val unsolved = getString(this, currentReason.notResolved)
        if (unsolved.isBlank()){
            binding.tvNotResolved.makeGone()
        }else{
            binding.tvNotResolved.makeVisible()
            binding.tvNotResolved.text = unsolved
        }

        // Turns each literal backslash followed by n in the configured text into a real line
        // break.
        binding.customSubmitView.setText(getString(this,currentReason.content).replace("\\n", "\n"))
    }

    /**
     * fileMap is null when no upload was needed; otherwise it maps each picked photo to its
     * uploaded result.
     */
    private fun submitFeedback(fileMap: Map<String?, String?>?) {
        val imageArray = JsonArray()

        // Walks feedbackTypePhotos in order and keeps only photos with a non-null entry in the
        // map, so images follow the pick order and unmatched photos are dropped.
        fileMap?.let { map ->
            submitView?.feedbackTypePhotos?.forEach { pickResult ->
                map[pickResult]?.let { result ->
                    imageArray.add(result)
                }
            }
        }

        val params = hashMapOf<String, Any?>()
        val reason = feedbackAdapter?.selectedConfig()?.reason ?: ""
        val string = getString(this, reason)
        // Kotlin's toString on a null id gives the text "null".
        params["fb_type"] = feedbackAdapter?.selectedConfig()?.id.toString()
        if (imageArray.size() > 0) {
            params["fb_images"] = imageArray
        }
        params["fb_content"] = submitView?.editContent.toString()

        val mobile = binding.etContact.text.toString()
        // A blank contact is left out; otherwise the text goes under fb_mobile or fb_email,
        // depending on useMobile.
        if(!mobile.isBlank()) params[if (useMobile) "fb_mobile" else "fb_email"] = mobile

        params["model"] = Build.MODEL
        params["fb_os"] = "android ${Build.VERSION.RELEASE}"

        // Success moves to the step-3 success view, while failure stays on step 2 and shows the
        // server message; both dismiss the loading dialog.
        HttpClient.post(params, object : ApiCallback<JSONObject?> {
            override fun onSuccess(data: JSONObject?) {
                loadingDialog.dismiss()
                pageState = 3
                updateViewState()
            }

            override fun onFailure(msg: String?) {
                loadingDialog.dismiss()
                ToastUtils.show(msg)
            }
        })

        // Logged as soon as the post is issued and before its result arrives, so failed
        // submissions are recorded too.
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", "PageFeedBack")
                withParam("card", "finish_card")
                withParam("feedback_type", string)
                withParam("content", submitView?.editContent.toString())
                withParam("mobile", mobile)
                withParam("photo_num", imageArray.size())
            }.toJson()
        )
    }

    /**
     * Exactly one of the three roots is visible in each state; step 1 also resets the title, which
     * showReasonDetail may have replaced.
     */
    private fun updateViewState() {
        when (pageState) {
            1 -> {
                binding.selectReasonRoot.makeVisible()
                binding.submitRoot.makeGone()
                binding.submittedSuccessView.makeGone()
                binding.pageName.text = getString(R.string.mine_settings_setting_center_feedback)
            }
            2 -> {
                binding.selectReasonRoot.makeGone()
                binding.submitRoot.makeVisible()
                binding.submittedSuccessView.makeGone()
            }
            3 -> {
                binding.selectReasonRoot.makeGone()
                binding.submitRoot.makeGone()
                binding.submittedSuccessView.makeVisible()
                binding.pageName.makeGone()
            }
        }
    }

    private fun updateNextButton() {
        // Next is enabled only while the adapter reports a selection.
        binding.tvNext.isEnabled = feedbackAdapter?.hasSelection() == true
    }

    private fun updateSubmitButton() {
        // Needs a selection and any detail text; the stricter 10-character rule is checked on
        // click.
        binding.submit.isEnabled = feedbackAdapter?.hasSelection() == true && contentLength > 0
    }

    /**
     * System back follows the same state-based steps as the on-screen back button.
     */
    override fun onBackPressed() {
        onBackNavigate()
    }
}
