/*
 * Runs the screen where a user creates a "bon" event for the current group or private chat. The
 * user enters a title and description, picks a start and an end time, and chooses a map location
 * whose screenshot path comes back through an EventBus message. refreshCreateButton re-checks the
 * form each time any of these inputs changes. On tap, publishLetsBon checks the times, the account
 * and the conversation membership. It then uploads the screenshot, posts the bon to the group or
 * chat endpoint, sends an invitation message into the conversation and closes the screen.
 */
package com.ralvifen.local.chat.bon

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.DateUtil
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.databinding.ActivityCreateLetsbonBinding
import com.ralvifen.local.chat.imhepler.IMCenter
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.ralvifen.track.LocalTrack
import com.ralvifen.zheli.uitls.DialogContentBean
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.rallenia.obteto.R

import io.rong.imlib.model.Conversation

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import service.friend.FriendRelationManager

import unnamed.ApiCallback
import unnamed.ConversationRules
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.ImageLoader
import unnamed.ResourceUtil
import unnamed.ToastUtils
import unnamed.UploadManager
import unnamed.UploadTask
import unnamed.w75

import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * 创建bon 页面
 */
class CreateLetsBonActivity : BaseActivity() {
    /**
     * Only entry point shown; the extra keys written here must match the ones onCreate reads back,
     * and the conversation type travels as a Serializable enum.
     */
    companion object Launcher {
        fun start(context: Context, conversionType: Conversation.ConversationType, conversionId: String) {
            Intent(context, CreateLetsBonActivity::class.java).apply {
                putExtra("conversion_type", conversionType)
                putExtra("conversion_id", conversionId)
                context.startActivity(this)
            }
        }
    }

    // data
    private var hasImage = false
    /**
     * Group id for GROUP conversations, the friend's user id otherwise; publishing paths force it
     * with !! and so need it non-null.
     */
    private var conversionId: String? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set only by the location-selected event; it is both the upload source and, through hasImage,
     * a gate for the create button.
     */
    private var imagePath: String? = null
    /**
     * Both coordinates stay 0.0 until a location event arrives and are sent as lon/lat and used
     * for reverse geocoding.
     */
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    // ui
    private val binding by lazy { ActivityCreateLetsbonBinding.inflate(layoutInflater) }
    /**
     * The GROUP default is overwritten in onCreate; every branch below splits on GROUP versus any
     * other type, which is treated as a private chat.
     */
    private var conversionType: Conversation.ConversationType = Conversation.ConversationType.GROUP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        w75.D0(this).apply {
            s0(R.color.WHITE)
            u0(true)
            M()
        }
        // Registered here and unregistered in onDestroy, so location results are only received
        // while this activity exists.
        EventBusManager.getInstance().register(this)
        // The non-null cast requires the caller to have supplied the extra, as Launcher.start
        // always does.
        conversionType = intent.getSerializableExtra("conversion_type") as Conversation.ConversationType
        conversionId = intent.getStringExtra("conversion_id")
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onXBaseEvent(l: EventMessage?) {
        l?.apply {
            when (getKey()) {
                "LetsBonLocationSelectedSuccess" -> {
                    // The payload is re-parsed from its string form, so getData() must produce
                    // JSON text.
                    val receivedData = JSONObject(getData().toString())
                    // optString returns an empty string rather than null for a missing key, so the
                    // let block below runs for every event with this key.
                    imagePath = receivedData.optString("imagePath")
                    longitude = receivedData.optString("longitude", "0.0").toDouble()
                    latitude = receivedData.optString("latitude", "0.0").toDouble()
                    imagePath?.let {
                        hasImage = true
                        refreshCreateButton()
                        // Disk and memory caching are both disabled so the loader reads the file
                        // fresh each time instead of reusing an earlier cached image.
                        ImageLoader.with(this@CreateLetsBonActivity).load(it)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.ivLocation)
                        // INVISIBLE rather than GONE keeps the hint's space, so the location area
                        // keeps its size.
                        binding.layoutLocationHint.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener(::onBackClicked)
        binding.tvHistory.setOnClickListener(::onViewHistoryClicked)

        binding.tvCreate.apply {
            // Starts disabled; only refreshCreateButton turns it on once title, image and time
            // range are all valid.
            isEnabled = false
            setOnSafeClickListener(3000) {
                // The button enables with any non-empty title, so a four-character title still
                // reaches here and is rejected by this toast without publishing.
                if (binding.etTitle.text.length < 5) {
                    ToastUtils.show(getString(R.string.map_bon_letsboneditpage_toast_titlecantbeshorterthanfivewords))
                    return@setOnSafeClickListener
                }
                publishLetsBon()
            }
        }

        //点击事件，点击除了输入框以外的任意处时，收起软键盘
        binding.scrollView.setOnTouchListener(::onTouchHideKeyboard)

        //标题的输入框
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            // Only onTextChanged is used; the other two callbacks are required by TextWatcher.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshCreateButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Description text is not part of the enable rule, but the counter is updated on
                // every edit.
                refreshCreateButton()
                updateDescriptionCount(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Must run before the picker listeners are attached so the pickers start on the same
        // values as the text views.
        fillDefaultTimes()

        binding.layoutStartTime.setOnClickListener(::onStartPickerClicked)
        binding.layoutEndTime.setOnClickListener(::onEndPickerClicked)

        binding.flSelectLocation.setOnSafeClickListener(1000) {
            // The map only opens when permissions are already held or are granted now; this screen
            // picks up the chosen location only through the LetsBonLocationSelectedSuccess event.
            showRequestPermissionDialog { isGranted ->
                if (isGranted) {
                    //打开bon地图
                    UnityCommonContainerActivity.startScene(
                        "MapScene", JSONObject()
                            .put("openType", "PositionSelect")
                            .put("previousPage", "PageCreateLetsBon")
                            .put("groupId", conversionId)
                    )
                }
            }
        }

        // The pickers only write the labels; validation happens later, when a picker is closed or
        // on publish.
        binding.startTimePicker.setSelectListener(::onStartPickerSelected)
        binding.endTimePicker.setSelectListener(::onEndPickerSelected)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onViewHistoryClicked(view: View) {
        // Without an id the history link does nothing, and no tracking event is sent.
        if (conversionId != null) {
            LetsBonListActivity.start(this, conversionType, conversionId!!)
            trackClickWidgetBonHistory()
        }
    }

    private fun onTouchHideKeyboard(view: View, event: MotionEvent): Boolean {
        //点击空白处收起键盘
        hideKeyboard(this)
        // Returning false lets the scroll view still handle the touch, so scrolling works while
        // the keyboard is dismissed.
        return false
    }

    /**
     * Closing the start picker always restores the bottom bar and re-evaluates the button with
     * whatever time was picked.
     */
    private fun hideStartPicker(withTransition: Boolean) {
        binding.layoutStartPicker.visibility = View.GONE
        binding.layoutBottom.visibility = View.VISIBLE
        refreshCreateButton()
    }

    /**
     * Acts as a toggle: a second tap closes the picker; opening it closes the end picker so only
     * one picker shows at a time.
     */
    private fun onStartPickerClicked(view: View) {
        if (binding.layoutStartPicker.visibility == View.VISIBLE) {
            hideStartPicker(true)
        } else {
            binding.layoutStartPicker.visibility = View.VISIBLE
            hideEndPicker(false)
            binding.layoutBottom.visibility = View.GONE
            // The scroll is posted so it runs after the visibility change has been laid out and
            // layoutStartPicker.bottom holds its new position.
            binding.scrollView.postDelayed(::scrollToStartPicker, 100)
        }
    }

    private fun scrollToStartPicker() {
        binding.scrollView.smoothScrollTo(0, binding.layoutStartPicker.bottom)
    }


    /**
     * Closing by user tap (withTransition true) also checks order: if start is at or after end, a
     * dialog explains the problem but leaves the times unchanged.
     */
    private fun hideEndPicker(withTransition: Boolean) {
        binding.layoutEndPicker.visibility = View.GONE
        binding.layoutBottom.visibility = View.VISIBLE
        if (withTransition) {
            val startTime = parseDateTime(
                binding.tvStartDate.text.toString(),
                binding.tvStartTime.text.toString()
            )
            val endTime = parseDateTime(
                binding.tvEndDate.text.toString(),
                binding.tvEndTime.text.toString()
            )
            // Both times must parse; equal times count as invalid here, as in publishLetsBon.
            if (startTime != null && endTime != null && startTime >= endTime) {
                showResetTimeDialog(
                    getString(R.string.map_bon_letsboneditpage_popup_center_resetstarttime),
                    getString(R.string.map_bon_letsboneditpage_popup_center_resetstarttimedescriptionend),
                    false
                )
            }
        }
        refreshCreateButton()
    }

    /**
     * fillDefaultTime chooses whether confirming the dialog also resets all four time labels and
     * both pickers to the defaults.
     */
    private fun showResetTimeDialog(title: String, contentStr: String, fillDefaultTime: Boolean) {
        val tips = getString(R.string.map_bon_letsboneditpage_popup_center_gotit)
        SystemDialog.create(supportFragmentManager)
            .setTitle(title)
            .showCancelView(true)
            .setContent(contentStr)
            .showCancelView(false)
            .setPositive(tips)
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                // The positive button is the only action offered, since the cancel view is hidden
                // by the last showCancelView call.
                override fun onPositiveButtonClicked(buttonId: Int) {
                    if (fillDefaultTime) {
                        fillDefaultTimes()
                    }
                }
            })
            .show(this)
    }

    private fun trackClickWidgetBonHistory() {
        val trackBuilder = LocalTrack.PageParams().apply {
            withParam("page", "PageCreateLetsBon")
            withParam("card", "bon_history_card")
            // Private chats report the friend id; groups report the group id and tell activity
            // groups apart from ordinary ones by previous_page.
            if (conversionType == Conversation.ConversationType.PRIVATE) {
                withParam("previous_page", "PagePrivateLetterChat")
                withParam("friend_id", conversionId)
            } else {
                val isActivityGroup = ConversationRules.ChatTypeCheck.isActivityGroup(conversionId, conversionType)
                val previousPage = if (isActivityGroup) {
                    "PageActivityGroupChat"
                } else {
                    "PageGroupChat"
                }
                withParam("previous_page", previousPage)
                withParam("group_id", conversionId)
            }
        }
        // The builder is fully configured before report is called; report receives a lambda that
        // builds the params.
        LocalTrack.report { trackBuilder.build() }
    }

    /**
     * Same parameters as the history event, plus whether the description is non-empty at tap time.
     */
    private fun trackClickWidgetPublish() {
        val trackBuilder = LocalTrack.PageParams().apply {
            withParam("page", "PageCreateLetsBon")
            withParam("card", "create_card")
            if (conversionType == Conversation.ConversationType.PRIVATE) {
                withParam("previous_page", "PagePrivateLetterChat")
                withParam("friend_id", conversionId)
            } else {
                val isActivityGroup = ConversationRules.ChatTypeCheck.isActivityGroup(conversionId, conversionType)
                val previousPage = if (isActivityGroup) {
                    "PageActivityGroupChat"
                } else {
                    "PageGroupChat"
                }
                withParam("previous_page", previousPage)
                withParam("group_id", conversionId)
            }
            // Whether any description was typed, taken from the field at the moment of publishing.
            withParam("has_text", binding.etDescription.text.isNotNullOrEmpty())
        }
        LocalTrack.report { trackBuilder.build() }
    }

    private fun onEndPickerClicked(view: View) {
        if (binding.layoutEndPicker.visibility == View.VISIBLE) {
            hideEndPicker(true)
        } else {
            // Toggle like the start picker: it hides the start picker without the order check and
            // scrolls to the end picker after layout.
            binding.layoutEndPicker.visibility = View.VISIBLE
            hideStartPicker(false)
            binding.scrollView.postDelayed(::scrollToEndPicker, 100)
        }
    }

    private fun scrollToEndPicker() {
        binding.scrollView.smoothScrollTo(0, binding.layoutEndPicker.bottom)
    }

    /**
     * Labels take the day string from the picker as given; the hour and minute are joined into
     * HH:mm so parseDateTime can read them back.
     */
    private fun onStartPickerSelected(day: String, hours: String, min: String) {
        binding.tvStartDate.text = day
        binding.tvStartTime.text = "$hours:$min"
    }

    private fun onEndPickerSelected(day: String, hours: String, min: String) {
        binding.tvEndDate.text = day
        binding.tvEndTime.text = "$hours:$min"
    }

    /**
     * Called from text changes, picker closes and the location event, so it reflects the latest
     * state of every input.
     */
    private fun refreshCreateButton() {
        val title = binding.etTitle.text
        //标题不能为空，已选择位置图片，并且结束时间至少比开始时间晚60分钟，才能点击创建按钮
        val enable = title.isNotEmpty() && this.hasImage && this.isTimeRangeValid()
        if (enable) {
            binding.tvCreate.background =
                getDrawable(R.drawable.bg_0b0b0b_round_28)
            binding.tvCreate.isEnabled = true
        } else {
            binding.tvCreate.background = getDrawable(R.drawable.bg_rect_0b0b0b_40_corners_28)
            binding.tvCreate.isEnabled = false
        }
    }

    /**
     * Needs an end at least 3,600,000 ms (60 minutes) after the start; an unparseable side makes
     * the check fail.
     */
    private fun isTimeRangeValid(): Boolean {
        val startTime = parseDateTime(
            binding.tvStartDate.text.toString(),
            binding.tvStartTime.text.toString()
        )
        val endTime = parseDateTime(
            binding.tvEndDate.text.toString(),
            binding.tvEndTime.text.toString()
        )
        return endTime != null && startTime != null &&  endTime >= startTime + 60*60*1000
    }

    //上传图片,并发布bon
    private fun publishLetsBon() {
        // Tracking fires on every tap that passes the title check, even if a later check stops the
        // publish.
        trackClickWidgetPublish()
        val startMilliSeconds = parseDateTime(
            binding.tvStartDate.text.toString(),
            binding.tvStartTime.text.toString()
        ) ?: 0L
        val endMilliSeconds = parseDateTime(
            binding.tvEndDate.text.toString(),
            binding.tvEndTime.text.toString()
        ) ?: 0L
        // Unparseable times fall back to 0L, so two such values are equal and also stop the
        // publish here.
        if (startMilliSeconds >= endMilliSeconds) {
            showResetTimeDialog(
                getString(R.string.map_bon_letsboneditpage_popup_center_resetstarttime),
                getString(R.string.map_bon_letsboneditpage_popup_center_resetstarttimedescriptionend),
                false
            )
            return
        }
        // A start already in the past, judged by server time rather than the device clock, opens
        // the dialog that resets both times to fresh defaults.
        if (GlobalSettingService.instance.serverMilliTime > (parseDateTime(
                binding.tvStartDate.text.toString(),
                binding.tvStartTime.text.toString()
            ) ?: 0L)
        ) {
            val title = getString(R.string.map_bon_letsboneditpage_popup_center_resetstarttime)
            val content = getString(R.string.map_bon_letsboneditpage_popup_center_resetstarttimedescription)
            showResetTimeDialog(title, content, true)
            return
        } else {
            // Each of the two status codes aborts with its own toast; any other status continues.
            if (UserInfoServiceManager.instance.getAccountStatus() == 200) {
                ToastUtils.show(getString(R.string.map_bon_letsboneditpage_toast_accountbantopost))
                return
            }
            if (UserInfoServiceManager.instance.getAccountStatus() == 300) {
                ToastUtils.show(getString(R.string.map_bon_letsboneditpage_toast_frozenaccountb))
                return
            }
        }
        if (conversionType == Conversation.ConversationType.GROUP) {
            // Group info is fetched first so a muted group, a group the user has left, or group
            // status 21 stops the publish before any upload; a fetch failure passes no handler and
            // does nothing here.
            GroupManagerService.instance.fetchGroupInfoDefault(conversionId!!,
                onSuccess = {
                    if (it.mute == 1) {
                        ToastUtils.show(getString(R.string.map_bon_letsboneditpage_toast_groupbantopost))
                        return@fetchGroupInfoDefault
                    }
                    if (it.quited == 1 || it.groupStatus == 21) {
                        ToastUtils.show(getString(R.string.message_grouping_whatsup_toast_nomember))
                        return@fetchGroupInfoDefault
                    }
                    uploadImageAndPublish()
                }, onFailure = null)
        } else {// buddy
            // For private chats the other user must still be in the local friend list.
            if (FriendRelationManager.get().findFriend(conversionId!!) == null) {
                ToastUtils.show(getString(R.string.message_chat_whatsup_toast_nofriends))
                return
            }
            uploadImageAndPublish()
        }
    }

    private fun uploadImageAndPublish() {
        // The dialog is shown before the upload and stays up until a request callback dismisses
        // it.
        showLoadingDialog()
        imagePath?.let { path ->
            UploadManager.getInstance().upload(path, "bon-image", object: UploadTask.Callback() {
                override fun onFailure(request: UploadTask<*, *>) {
                    super.onFailure(request)
                    dismissLoadingDialog()
                    ToastUtils.show(getString(R.string.settings_setting_toast_networkerror))
                }

                override fun onSuccess(request: UploadTask<*, *>?) {
                    super.onSuccess(request)
                    // The upload response must be a HashMap; its image_url entry is the remote
                    // screenshot address used in the create request.
                    val response = request?.getResponse() as HashMap<*, *>
                    val imageUrl = response["image_url"] as String?
                    imageUrl?.let {
                        // GROUP goes to the group endpoint; every other type goes to the chat
                        // endpoint.
                        if (conversionType == Conversation.ConversationType.GROUP) {
                            createGroupBon(it)
                        } else {
                            createFriendBon(it)
                        }
                    }
                }

            })
        }
    }

    private fun createGroupBon(imageUrl: String?) {
        val params: HashMap<String, Any?> = HashMap()
        // Stops silently if there is no group id, before any request is made.
        val groupId = conversionId ?: return
        params["group_id"] = groupId
        params["name"] = binding.etTitle.text.toString()
        params["brief"] = binding.etDescription.text.toString()
        params["location_screenshot_url"] = imageUrl
        params["lon"] = longitude
        params["lat"] = latitude
        // A fixed value that this group request always sends, unlike the chat request, which omits
        // the key.
        params["chat_type"] = 2
        // Stored as Long, since both branches yield Long, so the `as Long` cast in onSuccess
        // holds.
        params["start_time"] = parseDateTime(
            binding.tvStartDate.text.toString(),
            binding.tvStartTime.text.toString()
        ) ?: 0L
        params["finish_time"] = parseDateTime(
            binding.tvEndDate.text.toString(),
            binding.tvEndTime.text.toString()
        ) ?: 0L
        // Adds the reverse-geocoded address keys, when a geocoder is available, to the same map
        // before it is sent.
        fillGeoInfo(params, latitude, longitude)
        HttpClient.createGroupLetsBon(params, object : ApiCallback<JSONObject?>() {
            override fun onFailure(httpStatus: Int, businessStatus: String?, message: String?) {
                // Shows the server message as given and keeps the screen open so the user can
                // retry.
                ToastUtils.show(message)
                dismissLoadingDialog()
            }

            override fun onSuccess(data: JSONObject?) {
                data?.let {
                    // Posts the invitation into this conversation with the server-assigned bon id
                    // and the screenshot URL from the response, not the local upload result.
                    IMCenter.getInstance().sendLetsBonInvitation(
                        conversionId,
                        conversionType,
                        it.optString("chat_lets_bon_id"),
                        params["name"].toString(),
                        params["start_time"] as Long,
                        it.optString("location_screenshot_url"),
                        null
                    )
                }
                // Dismissing and finishing happen even if data is null, so a successful request
                // always closes the screen.
                dismissLoadingDialog()
                finish()
            }
        })
    }

    /**
     * Mirrors createGroupBon but identifies both users instead of a group; the rest of the flow is
     * the same.
     */
    private fun createFriendBon(imageUrl: String?) {
        val params: HashMap<String, Any?> = HashMap()
        val chatUserId = conversionId ?: return
        // The current user's id is sent along with the other chat participant's id.
        params["userid"] = UserInfoServiceManager.instance.getUserId()
        params["chat_userid"] = chatUserId
        params["name"] = binding.etTitle.text.toString()
        params["brief"] = binding.etDescription.text.toString()
        params["location_screenshot_url"] = imageUrl
        params["lon"] = longitude
        params["lat"] = latitude
        params["start_time"] = parseDateTime(
            binding.tvStartDate.text.toString(),
            binding.tvStartTime.text.toString()
        ) ?: 0L
        params["finish_time"] = parseDateTime(
            binding.tvEndDate.text.toString(),
            binding.tvEndTime.text.toString()
        ) ?: 0L
        fillGeoInfo(params, latitude, longitude)
        HttpClient.createChatLetsBon(params, object : ApiCallback<JSONObject?>() {
            override fun onFailure(httpStatus: Int, businessStatus: String?, message: String?) {
                ToastUtils.show(message)
                dismissLoadingDialog()
            }

            override fun onSuccess(data: JSONObject?) {
                data?.let {
                    IMCenter.getInstance().sendLetsBonInvitation(
                        conversionId,
                        conversionType,
                        it.optString("chat_lets_bon_id"),
                        params["name"].toString(),
                        params["start_time"] as Long,
                        it.optString("location_screenshot_url"),
                        null
                    )
                }
                dismissLoadingDialog()
                finish()
            }
        })
    }

    /**
     * Defaults put the start 30 minutes and the end 90 minutes after server time; at server time
     * 10:00 that gives 10:30 and 11:30, exactly 60 minutes apart, which just passes
     * isTimeRangeValid.
     */
    private fun fillDefaultTimes() {
        val startMilliSeconds = GlobalSettingService.instance.serverMilliTime + (1000 * 60 * 30)
        val endMilliSeconds = GlobalSettingService.instance.serverMilliTime + (1000 * 60 * 90)
        // The formats written here are the same ones parseDateTime expects when it reads the
        // labels back.
        binding.tvStartDate.text = DateUtil.getDistanceDate(startMilliSeconds, 0, "yyyy-MM-dd")
        binding.tvStartTime.text = DateUtil.getDistanceDate(startMilliSeconds, 0, "HH:mm")
        binding.tvEndDate.text = DateUtil.getDistanceDate(endMilliSeconds, 0, "yyyy-MM-dd")
        binding.tvEndTime.text = DateUtil.getDistanceDate(endMilliSeconds, 0, "HH:mm")

        // fill default date into date-picker
        binding.startTimePicker.setSelectedDay(swapDateSeparator(binding.tvStartDate.text.toString()))
        // Relies on the HH:mm shape just written: for "09:45", substring(0, 2) gives 9 for the
        // hour and substring(3) gives 45 for the minute.
        binding.startTimePicker.setSelectedHour(binding.tvStartTime.text.toString().substring(0, 2).toInt())
        binding.startTimePicker.setSelectedMin(binding.tvStartTime.text.toString().substring(3).toInt())
        // The picker takes days with '.' separators, so the label's '-' form is converted before
        // passing it.
        binding.endTimePicker.setSelectedDay(swapDateSeparator(binding.tvEndDate.text.toString()))
        binding.endTimePicker.setSelectedHour(binding.tvEndTime.text.toString().substring(0, 2).toInt())
        binding.endTimePicker.setSelectedMin(binding.tvEndTime.text.toString().substring(3).toInt())
    }

    private fun swapDateSeparator(input: String): String {
        // replace '-' to '.' (2019-01-01 -> 2019.01.01)
        return if (input.contains("-")) {
            input.replace("-", ".")
        } else {
            // replace '.' to '-' (2019.01.01 -> 2019-01-01)
            input.replace(".", "-")
        }
    }

    /**
     * Reverse-geocodes the first match for the coordinates into geo_* keys, putting an empty
     * string in any field that is missing.
     */
    private fun fillGeoInfo(params: HashMap<String, Any?>, latitude: Double, longitude: Double) {
        if (Geocoder.isPresent()) {
            val geoCoder = Geocoder(this, Locale.getDefault())
            // runCatching swallows any failure, such as I/O errors or an empty result list making
            // first() throw; keys added before the failure stay in params and the rest are
            // omitted.
            kotlin.runCatching {
                val addresses = geoCoder.getFromLocation(latitude, longitude, 1)
                params["geo_country"] = addresses?.first()?.countryName ?: ""
                params["geo_administrative_area"] = addresses?.first()?.adminArea ?: ""
                addresses?.let {
                    params["geo_locality"] = addresses.first()?.locality ?: ""
                    params["geo_sub_locality"] = addresses.first()?.subLocality ?: ""
                    params["geo_thoroughfare"] = addresses.first()?.thoroughfare ?: ""
                }
                params["geo_sub_administrative_area"] = addresses?.first()?.subAdminArea ?: ""
            }
        }
    }

    /**
     * The input must match yyyy-MM-dd HH:mm; text in another shape makes SimpleDateFormat.parse
     * throw ParseException rather than return null.
     */
    private fun parseDateTime(date: String, time: String): Long? {
        val timeStr = "$date $time"
        // Parsed in the device's default time zone, so the result is epoch milliseconds for that
        // local wall-clock time.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val resultDate = simpleDateFormat.parse(timeStr)
        return resultDate?.time
    }

    private fun updateDescriptionCount(content: String) {
        // Shows only the count against a limit of 50; for example 12 characters display as
        // "12/50".
        binding.tvDescriptionCount.text = "${content.length}/50"
    }

    private fun showLoadingDialog() {
        // The dialog is created lazily on first use; creation also shows it, so the method returns
        // right after.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                setCanceledOnTouchOutside(true)
                show()
            }
            return
        }
        // Later calls reuse the instance and skip showing if it is already visible or the activity
        // is destroyed.
        if (loadingDialog?.isShowing == false && isDestroyed == false) {
            loadingDialog?.show()
        }
    }

    private fun dismissLoadingDialog() {
        // Guards against dismissing on a destroyed activity, since callbacks can arrive after the
        // screen has gone.
        if (loadingDialog != null && loadingDialog?.isShowing == true && isDestroyed == false) {
            loadingDialog?.dismiss()
        }
    }

    private fun showRequestPermissionDialog(function: (Boolean) -> Unit) {
        // The callback fires synchronously when permissions are held; otherwise it fires later
        // from the permission result.
        if (hasLocationPermissions()) {
            function.invoke(true)
        } else {
            showLocationPrivacyDialog { isGranted ->
                function.invoke(isGranted)
            }
        }
    }

    private fun showLocationPrivacyDialog(function: (Boolean) -> Unit) {
        //仅在应用处于前台时弹出
        if (!AppStateObservable.instance.isForeground()) {
            return
        }

        val infoBean = DialogContentBean(
            ResourceUtil.getString(R.string.settings_privacy_loacation_head),
            ResourceUtil.getString(R.string.settings_privacy_loacation_head_first),
            ResourceUtil.getString(R.string.settings_privacy_loacation_head),
            ResourceUtil.getString(R.string.settings_privacy_loacation_head_first)
        )

        // Only the two location permissions are requested here.
        val permission = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val permissionCallback = object : IPermissionResultCallback {
            override fun permissionGranted() {
                function.invoke(true)
            }

            // Temporary and permanent denial are treated alike; both report false.
            override fun permissionDenied(isForever: Boolean) {
                function.invoke(false)
            }

        }
        TrulyPermissionUtil.requestPermissions(this, permission, infoBean, permissionCallback)
    }

    private fun hasLocationPermissions(): Boolean {
        // All three listed permissions must be held to skip the request flow; lacking any one,
        // including CAMERA, leads to the location request.
        val permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        return TrulyPermissionUtil.hasPermissions(this, permissions)
    }
}
