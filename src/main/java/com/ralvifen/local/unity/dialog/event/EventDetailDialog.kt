/*
 * Shows one event's details in a bottom sheet and offers the actions that fit the viewer: join, go
 * to the event space, end, leave or report. Callers chain newInstance(fragmentManager), then
 * withArguments(...), then showDialog(). onViewCreated reads the Bundle back, parses the event
 * JSON into eventBean, and then runs initView and initListener. The rest of the class reads
 * eventBean, eventId and from. Join requests and exit results leave the dialog as XEventService
 * notifications. Opening the event space goes through a ZapTicket page route. The participants and
 * rules pages slide in as child fragments and are removed when they post a result.
 */
package com.ralvifen.local.unity.dialog.event

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.base.withAnimationMode
import com.rallenia.obteto.common.dialog.actionsheet.ActionSheetDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.orTrue
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.ralvifen.local.model.EventDetailBean
import com.rallenia.obteto.local.report.ReportActivity
import com.ralvifen.local.unity.viewmodel.PublishComponentsDetailViewModel
import com.rallenia.obteto.track.LocalTrack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogEventDetailBinding
import org.json.JSONObject
import androidx.lifecycle.ViewModelProvider
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import unnamed.BottomSheetDialog2
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.XEventService
import zap.ZapTicket

/**
 * The no-argument constructor leaves fragmentManager null, so showDialog on such an instance does
 * nothing; only the secondary constructor, via newInstance, makes it showable.
 */
class EventDetailDialog() : BottomSheetDialogFragment() {

    /**
     * Worked once per instance and passed to BottomSheetDialog2 as its third argument; e.g. a 2400
     * px screen with dp2px(80) = 240 gives 2160.
     */
    private val maxHeight = DensityUtil.getScreenHeight() - DensityUtil.dp2px(80)
    private lateinit var binding: DialogEventDetailBinding
    private var bottomSheetDialog: BottomSheetDialog2? = null

    private var eventId: String? = null
    private var eventSpaceId: String? = null
    private var eventBean: EventDetailBean? = null
    /**
     * Falls back to the AR value when the argument is missing; it decides the main button's label
     * and visibility, whether joining is allowed, and the page name sent to tracking.
     */
    private var from: String = EventDetailFrom.AR.value

    /**
     * Lazy, so requireContext() runs only on first use, which is the cancel listener set in
     * initListener.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives only as long as the
     * dialog fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PublishComponentsDetailViewModel::class.java]
    }

    private var fragmentManager: FragmentManager? = null

    constructor(dialogFragmentManager: FragmentManager) : this() {
        this.fragmentManager = dialogFragmentManager
    }

    /**
     * Builds the sheet on the activity from AppStateObservable rather than this fragment's
     * context; the !! throws if that activity is null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog2(
            AppStateObservable.getActivity()!!, R.style.TransBottomSheetDialogStyle, maxHeight
        )
        return bottomSheetDialog!!
    }

    /**
     * When the superclass returns no view the binding is inflated here; otherwise it binds to the
     * returned view. Either way, binding is set before initView and initListener use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view == null) {
            binding = DialogEventDetailBinding.inflate(layoutInflater)
            return binding.root
        } else {
            binding = DialogEventDetailBinding.bind(view)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window background stays transparent each time the dialog is
        // shown again.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the Material sheet container's background so that only the inflated layout's own
        // background is drawn.
        requireDialog().window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        requireDialog().setCanceledOnTouchOutside(true)

        // Keys match those written by withArguments.
        eventId = arguments?.getString("event_id")
        eventSpaceId = arguments?.getString("event_space_id")
        // The default covers a missing key, and the elvis covers a key stored with a null value.
        from = arguments?.getString("from", EventDetailFrom.AR.value) ?: EventDetailFrom.AR.value
        val detailJson = arguments?.getString("event_detail")
        // An empty or malformed JSON leaves eventBean null. initView then fills nothing, and the
        // more menu can only offer report, which also does nothing without a bean.
        eventBean = if (!detailJson.isNullOrEmpty()) {
            try {
                GsonUtil.gson.fromJson(detailJson, object : TypeToken<EventDetailBean>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // A non-empty event_id argument always wins; the bean's eventId is used only as a
        // fallback.
        if (eventId.isNullOrEmpty()) {
            val id = eventBean?.eventInfo?.eventId
            if (id != null) eventId = id
        }

        // Runs after the arguments are parsed, because initView and initListener read eventBean
        // and from.
        initView()
        initData()
        initListener()

        // Logged after the fallback above, so the tracked event_id can come from the bean.
        LocalTrack.viewDialog {
            LocalTrack.Builder().apply {
                setCard("event_detail")
                setPage(toPageName(from))
                addParams("event_id", eventId)
            }.build()
        }
    }

    private fun initData() {

    }

    /**
     * The more button builds a fresh action sheet on each click, so its items reflect eventBean at
     * click time.
     */
    fun initListener() {
        binding.rlJoinNumber.setOnClickListener { openParticipants() }
        binding.rlActionRules.setOnClickListener { openActionRules() }
        binding.ivMore.setOnClickListener {
            val activity = context as FragmentActivity
            val actionSheetDialog = ActionSheetDialog.create(activity.supportFragmentManager)
            // The creator only gets the end item. Other users always get report, plus leave when
            // the status is IN_PROGRESS and isJoinEvent.orTrue() holds.
            if (eventBean?.eventInfo?.creatorUserid == UserInfoServiceManager.getUserId()) {
                //结束活动
                actionSheetDialog.addSheetItem(
                    getString(R.string.map_stage_activityspace_toast_endactivity),
                    R.color.color_0b0b0b_80
                ) { confirmEndEvent() }
            } else {
                if (eventBean?.eventInfo?.eventStatus == EventStatus.IN_PROGRESS.value) {
                    if (eventBean?.isJoinEvent.orTrue()) {
                        //离开活动
                        actionSheetDialog.addSheetItem(
                            getString(R.string.map_stage_activityspace_toast_exitactivity),
                            R.color.color_0b0b0b_80
                        ) { confirmExitEvent() }
                    }
                }
                //举报
                actionSheetDialog.addSheetItem(
                    getString(R.string.global_sheetbutton_general_bottom_report),
                    R.color.color_0b0b0b_80
                ) { reportEvent() }
            }
            actionSheetDialog.setCancelTextColor(R.color.color_0b0b0b_80)
            // Skips showing the sheet if this fragment is no longer attached.
            if (isAdded) {
                actionSheetDialog.show(context)
            }
        }
        // The dialog already exists here because onCreateDialog runs before the view is created;
        // cancelling the sheet also dismisses the loading dialog.
        dialog?.apply {
            setOnCancelListener {
                loadingDialog.dismiss()
            }
        }
    }

    private fun reportEvent() {
        // Reporting needs the parsed bean; with no bean the item does nothing.
        eventBean?.let {
            launchReport(it)
        }
    }

    private fun launchReport(bean: EventDetailBean) {

        // The creator id falls back to an empty string, while the eventId map entry may hold null.
        ReportActivity.open(
            requireActivity(),
            "REPORT_CONTENT",
            "Offline_Event_Report",
            bean.eventInfo?.creatorUserid ?: "",
            mapOf("eventId" to bean.eventInfo?.eventId),
            ""
        )
    }

    /**
     * Ending and exiting share exitEvent; the flag only picks the dialog title and the tracking
     * card.
     */
    private fun confirmEndEvent() {
        exitEvent(true)
    }

    private fun confirmExitEvent() {
        exitEvent(false)
    }

    private fun initView() {

        eventBean?.let { bean ->

            binding.tvEventTitle.setText(bean.eventInfo?.title)
            binding.tvEventContent.setText(bean.eventInfo?.describe)
            // A finished or disbanded event hides the button, whatever the value of from.
            if (bean.eventInfo?.eventStatus == EventStatus.OVER.value
                || bean.eventInfo?.eventStatus == EventStatus.DISBANDED.value
            ) {
                binding.btDone.setVisibility(View.GONE)
            } else {
                // The button reads "join" only for a non-member coming from AR or STAGE. Otherwise
                // it reads "go to activity space" and is hidden from STAGE. For example, a joined
                // user from STAGE sees no button, and a non-member from BUZZ sees the go-to-space
                // label.
                if (!bean.isJoinEvent && (from == EventDetailFrom.AR.value || from == EventDetailFrom.STAGE.value)) {
                    //未加入活动
                    binding.btDone.setVisibility(View.VISIBLE)
                    binding.btDone.setText(getString(R.string.map_stage_activityview_join))
                } else {
                    binding.btDone.setVisibility(if (from != EventDetailFrom.STAGE.value) View.VISIBLE else View.GONE)
                    binding.btDone.setText(getString(R.string.map_stage_activityview_gotoactivityspace))
                }
            }
            val isInProgress = bean.eventInfo?.eventStatus == EventStatus.IN_PROGRESS.value
            val isEventCreator = bean.eventInfo?.creatorUserid == UserInfoServiceManager.getUserId()
            // Hidden only for the creator of an event that is not in progress, so the end item
            // cannot be reached once the event has ended.
            binding.ivMore.setVisibility(
                if (isInProgress || !isEventCreator) View.VISIBLE
                else View.GONE
            )
            binding.btDone.setOnSafeClickListener {
                // Mirrors the label condition above, so the click does what the label says: join
                // path or go-to-space path.
                if (bean.isJoinEvent != true && (from == EventDetailFrom.AR.value || from == EventDetailFrom.STAGE.value)) {

                    // step 1. check if event is over or disbanded
                    if (bean.eventInfo?.eventStatus == EventStatus.OVER.value
                        || bean.eventInfo?.eventStatus == EventStatus.DISBANDED.value
                    ) {
                        showShortToast(getString(R.string.map_stage_activityview_toast_over))
                    } else if (from == EventDetailFrom.AR.value) {
                        // step 2. only joinable from AR

                        // step 3.1 check if event is full
                        if (bean.eventInfo?.memberCurCount.orDefault()
                            < bean.eventInfo?.memberMaxLimit.orDefault()
                        ) {
                            // step 3.2 check if user is kicked out
                            if (bean.isSpaceKickedout) {
                                showShortToast(getString(R.string.map_stage_activityview_toast_bemoved))
                            } else {
                                // step 3.3 join event
                                dismiss()
                                // The sheet is dismissed first; the join itself is left to whoever
                                // listens for this notification. A null eventId leaves the key out
                                // of the JSONObject.
                                XEventService.postEvent(
                                    XBaseEvent(
                                        "kEventJoinActionSelectNotification",
                                        JSONObject().apply {
                                            put("eventId", bean.eventInfo?.eventId)
                                        }
                                    )
                                )
                            }
                        } else {
                            showShortToast(getString(R.string.map_stage_activityview_toast_personfull))
                        }
                    } else {
                        // Reached from STAGE: a non-member there is told to join elsewhere instead
                        // of joining here.
                        showShortToast(getString(R.string.map_stage_activityspace_toast_gotobonworld))
                    }

                    // Logged for every click on the join path, whether it ended in a toast or a
                    // join request.
                    LocalTrack.clickDialog {
                        LocalTrack.Builder().apply {
                            setCard("join_event")
                            setPage(toPageName(from))
                            addParams("event_id", eventId)
                        }.build()
                    }
                } else {
                    handlerToActivitySpace()
                }
            }

            // Only a positive endAt is shown; otherwise tvEndTime keeps whatever the layout holds.
            if (bean.eventInfo?.endAt.orDefault() > 0L) {
                binding.tvEndTime.setText(
                    TimeUtils.long2Str(
                        bean.eventInfo?.endAt.orDefault(), "yyyy-MM-dd HH:mm"
                    )
                )
            }
            // A's dialog_event_detail (DialogEventDetailBinding) has no member-count or action-type text: its
            // join-number and action-rules rows open the participants and rules pages, and the rules page
            // names the action type (EventDetailActionRulesFragment).

            // set location
            var locationText = ""
            // Picks the most specific non-empty field in the order thoroughfare, sub-locality,
            // sub-administrative area, locality, administrative area, country. For example, with
            // only locality and country set, the locality is shown. Without location info the text
            // is empty.
            bean.eventInfo?.extData?.locationInfo?.let {
                if (it.geoThoroughfare.isNotNullOrEmpty()) {
                    locationText = it.geoThoroughfare
                } else if (it.geoSubLocality.isNotNullOrEmpty()) {
                    locationText = it.geoSubLocality
                } else if (it.geoSubAdministrativeArea.isNotNullOrEmpty()) {
                    locationText = it.geoSubAdministrativeArea
                } else if (it.geoLocality.isNotNullOrEmpty()) {
                    locationText = it.geoLocality
                } else if (it.geoAdministrativeArea.isNotNullOrEmpty()) {
                    locationText = it.geoAdministrativeArea
                } else if (it.geoCountry.isNotNullOrEmpty()) {
                    locationText = it.geoCountry
                }
            }
            binding.tvLocation.setText(locationText)
        }
    }

    private fun openParticipants() {
        // Without an eventId no page opens.
        val fragment = eventId?.let {
            EventDetailParticipantsFragment.createInstance(it)
        }
        fragment?.let {
            showEditFragment(it)
        }
    }

    private fun openActionRules() {
        // free movement has no rules to show
        if (eventBean?.eventInfo?.actionType.orDefault() != 0
            && eventBean?.eventInfo?.actionType.orDefault() != ActionType.FREE_MOVEMENT.value
        ) {
            showEditFragment(
                EventDetailActionRulesFragment.newInstance(
                    eventBean.toJson()
                )
            )
        }
    }

    /**
     * Called from the result observer in showEditFragment; it takes the finished child page away
     * again in its own transaction.
     */
    private fun showChildFragment(fragment: BaseFragment) {
        // s/m are the minified remove/commit: EventEditDialog takes its finished page away with them.
        childFragmentManager.beginTransaction().apply {
            remove(fragment)
            commit()
        }
    }

    private fun showEditFragment(fragment: BaseEventEditFragment) {
        childFragmentManager.beginTransaction().apply {
            // Adds the page on top of fragment_container with a slide-in animation; earlier pages
            // are not removed.
            add(
                R.id.fragment_container, fragment.withAnimationMode(AnimMode.TRANSLATE_IN_LEFT)
            )
            commit()
        }
        // Observed with viewLifecycleOwner so the observer goes away with this view; any result
        // string closes the page.
        fragment.getFragmentResult().observe(
            viewLifecycleOwner
        ) { _: String ->
            showChildFragment(fragment)
        }
    }

    private fun handlerToActivitySpace() {
        // Always asks for confirmation first, with request code 1, before leaving for the event
        // space.
        SystemDialog.create(childFragmentManager)
            .setTitle(getString(R.string.mine_profile_myandotherprofile_popup_leave))
            .setNegative(getString(R.string.global_popupbutton_general_center_cancel))
            .setPositive(getString(R.string.mine_personalspace_spacesettingpage_popup_confirm))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // Members of the event or its group go straight to the space. Others first
                    // fetch it with eventSpaceId, or an empty string when it is null.
                    if (eventBean?.isJoinEvent == true || eventBean?.isJoinGroup == true) {
                        openEventSpacePage()
                    } else {
                        viewModel.fetchEventSpace(
                            eventSpaceId ?: "",
                            {
                                openEventSpacePage()
                            },
                            { errorCode: Int ->
                                if (errorCode == 40026) {
                                    showShortToast(
                                        getString(R.string.map_stage_activityview_toast_unabletoview)
                                    )
                                } else {
                                    openEventSpacePage()
                                }
                            }
                        )
                    }
                }
            })
            .show(requireContext())
    }

    private fun openEventSpacePage() {
        // Dismisses before routing, so the sheet is not left over the event space page.
        dismiss()
        ZapTicket("PageRouterService").withAction("openPage").withServiceParams(JSONObject().apply {
                put("routePath", "event_space_page")
                put(
                    "params",
                    JSONObject().apply {
                        // org.json drops a key put with a null value, so a null eventSpaceId or
                        // creatorUserid is simply absent from params.
                        put("bizId", eventSpaceId)
                        put("bizType", 7)
                        put("creatorUserid", eventBean?.eventInfo?.creatorUserid)
                    }
                )
            }).ship()
    }

    private fun exitEvent(isEndEvent: Boolean) {
        // Shared by end and exit: the title depends on isEndEvent, while the request below is the
        // same signUpEvent call for both.
        SystemDialog.create(childFragmentManager)
            .setTitle(
                getString(
                    if (isEndEvent) R.string.map_stage_secondeditpage_toast_confirmend
                    else R.string.map_stage_activityspace_settings_confirmexitornot
                )
            )
            .setNegative(getString(R.string.mine_personalspace_spacepage_popup_rethink))
            .setPositive(getString(R.string.map_bon_propmanagementpage_popup_confirm))
            .setRequestCode(1)
            .setListener(EmptyNegativeListener())
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // The request is sent only when the bean has an eventId; the tracking below
                    // runs on confirm either way.
                    eventBean?.eventInfo?.eventId?.let { eventId ->
                        viewModel.signUpEvent(eventId, {
                            // On success, listeners are notified with this dialog's eventId and
                            // the sheet closes. On failure, a non-null message is shown as a toast
                            // and the sheet stays open.
                            XEventService.postEvent(
                                XBaseEvent(
                                    "kEventActivitySpaceExitNotification",
                                    JSONObject().apply {
                                        // Qualified because the lambda parameter eventId shadows
                                        // the field; this sends the field, which may have come
                                        // from the arguments.
                                        put("eventId", this@EventDetailDialog.eventId)
                                    }
                                )
                            )
                            dismiss()
                        }, {
                            if (it != null) {
                                showShortToast(it)
                            }
                        })
                    }

                    // Logged as soon as the user confirms, before the request result is known.
                    if (isEndEvent) {
                        LocalTrack.clickWidget {
                            LocalTrack.Builder().apply {
                                setPage(toPageName(from))
                                setCard("end_event")
                                // Outside the let block, so eventId here is the field, not the
                                // bean's id.
                                addParams("doc_id", eventId)
                                addParams("doc_type", "offline_event")
                            }.build()
                        }
                    } else {
                        LocalTrack.clickWidget {
                            LocalTrack.Builder().apply {
                                setPage(toPageName(from))
                                setCard("quit_event")
                                addParams("doc_id", eventId)
                            }.build()
                        }
                    }
                }
            })
            .show(requireContext())
    }

    /**
     * A do-nothing negative listener: "rethink" just closes the confirmation dialog.
     */
    private class EmptyNegativeListener : OnDialogNegativeListener {
        override fun onNegativeButtonClicked(requestCode: Int) {}
    }

    /**
     * Maps the entry source to the tracking page name; any unknown source gives an empty string.
     */
    private fun toPageName(from: String): String {
        return when (from) {
            EventDetailFrom.AR.value -> "PageAR"
            EventDetailFrom.BUZZ.value -> "PageDocDetail"
            EventDetailFrom.STAGE.value -> "PageEventSpace"
            else -> ""
        }
    }

    companion object {
        @JvmStatic
        @Synchronized
        fun newInstance(fragmentManager: FragmentManager): EventDetailDialog {
            return EventDetailDialog(fragmentManager)
        }
    }

    fun withArguments(
        previousPage: String,
        eventId: String,
        eventSpaceId: String,
        from: String,
        eventDetail: String,
    ): EventDetailDialog {
        // Replaces any earlier arguments. Only four keys are stored, and previousPage is not among
        // them; onViewCreated reads these back.
        this.arguments = Bundle().apply {
            putString("event_id", eventId)
            putString("event_space_id", eventSpaceId)
            putString("from", from)
            putString("event_detail", eventDetail)
        }
        // Returns this so withArguments can be chained between newInstance and showDialog.
        return this
    }

    fun showDialog() {
        // Shows the dialog only when a manager was given and its state is not yet saved, avoiding
        // the exception a commit after onSaveInstanceState throws; otherwise nothing is shown.
        fragmentManager?.takeIf {
            !it.isStateSaved
        }?.let {
            super.show(it, "event_detail_dialog")
        }
    }

}
