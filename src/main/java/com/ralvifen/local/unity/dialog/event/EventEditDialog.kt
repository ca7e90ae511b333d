/*
 * Hosts a bottom-sheet form for an event's title, description, action type, end time and
 * participant count, keeping every value in one EventEditBean and mirroring it to a per-user draft
 * through EventEditorHelper. Typed text flows into the bean through refreshEvent, which always
 * ends in saveEventDraft, while the three setting rows open child pages whose finish and update
 * LiveData hand JSON back through loadEventBean, which re-renders via updateViews. When the view
 * is created it offers to resume a stored draft that differs from the defaults. Cancelling posts
 * the bean as "kCompleteEventEditNotification" and clears the draft, and EventBus events either
 * close the dialog or apply an action type chosen elsewhere.
 */
package com.ralvifen.local.unity.dialog.event

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.base.withAnimationMode
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.toJson
import com.ralvifen.local.model.EventEditBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogEventEditBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import unnamed.BottomSheetDialog2
import unnamed.CloseEventEditEvent

import unnamed.EventEditorHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.local.unity.state.view.TextNoEnterFilter
import utils.AppStateObservable
import zap.XEventService

/**
 * Dialog for editing event details
 */

@Suppress("DEPRECATION", "NAME_SHADOWING")
class EventEditDialog() : BottomSheetDialogFragment() {

    /**
     * Factory for creating instances
     */
    companion object Factory {
        /**
         * The returned instance keeps the manager for showDialog; an instance built with the
         * no-argument constructor has none, so showDialog on it does nothing.
         */
        @JvmStatic
        @Synchronized
        fun create(fragmentManager: FragmentManager): EventEditDialog {
            return EventEditDialog(fragmentManager)
        }
    }

    // B's minified binding fields, pointed at A's DialogEventEditBinding by what the code does with each: e/d the
    // title and content inputs, p/s/u the action, end-time and member-count texts, h the clear button, k/m/n the
    // action, end-time and member-count rows, l the content area and o the sheet (both only hide the keyboard).
    private lateinit var binding: DialogEventEditBinding
    /**
     * Stays empty until onViewCreated reads the login data; while empty, checkUnfinishedDraft
     * skips the lookup, and saveDraft and clearDraft still receive the empty id.
     */
    private var userId: String = ""
    /**
     * Screen height minus 80dp, computed when the instance is built; for example a 2400px screen
     * at density 3 gives 2400 - 240 = 2160px, which onCreateDialog passes to BottomSheetDialog2.
     */
    private val sheetHeight: Int = DensityUtil.getScreenHeight() - DensityUtil.dp2px(80)
    private val eventEditorHelper: EventEditorHelper by lazy { EventEditorHelper() }
    /**
     * Set only by the secondary constructor and read only by showDialog.
     */
    private var dialogFragmentManager: FragmentManager? = null
    var bottomSheetDialog: BottomSheetDialog2? = null
    /**
     * Replaced wholesale by loadEventBean and saveEventDraft, so any reference to an older
     * instance goes stale.
     */
    private var eventBean: EventEditBean = EventEditBean()
    /**
     * Non-null while a child settings page is open; it blocks the draft prompt, feeds
     * saveEventDraft, and decides how cancel, sheet slides and action events are handled.
     */
    private var currentFragment: BaseEventEditFragment? = null

    constructor(dialogFragmentManager: FragmentManager) : this() {
        this.dialogFragmentManager = dialogFragmentManager
    }


    /**
     * Shows the clear button when any field differs from the values resetEventBean restores; for
     * example days = 7 with both texts empty still shows it, while endTime is never considered.
     */
    private fun updateClearButton() {
        val hasContent = isNotNullOrEmpty(binding.etTitle.text.toString()) ||
                isNotNullOrEmpty(binding.etContent.text.toString()) ||
                eventBean.memberCount != 50 ||
                eventBean.days != 3 ||
                eventBean.actionType != ActionType.FREE_MOVEMENT.value
        binding.ivClear.visibility = if (hasContent) View.VISIBLE else View.GONE
    }

    /**
     * Prompts only when a user id exists, a stored draft differs from the defaults and no child
     * page is open. The dialog cannot be cancelled, so one of the two buttons is chosen: the
     * negative one drops the draft, the positive one loads it first, and both remove the stored
     * copy.
     */
    private fun checkUnfinishedDraft() {
        if (isNotNullOrEmpty(userId)) {
            val draft = eventEditorHelper.getDraft(userId)
            if (isNotNullOrEmpty(draft) && !isEmptyBean(draft) && currentFragment == null) {
                var titleStr: String = getString(R.string.map_bon_editbon_popup_unfinished_title_unfinished)
                var confirmStr: String = getString(R.string.map_bon_editbon_thoughts_unfinished_popup_text_discard)
                var cancelStr: String = getString(R.string.map_bon_editbon_thoughts_unfinished_popup_button_continue)
                SystemDialog.create(childFragmentManager)
                    .setTitle(titleStr)
                    .setNegative(confirmStr)
                    .setPositive(cancelStr)
                    .setCanCancelable(false)
                    .showCancelView(false)
                    .setRequestCode(-1)
                    .setListener(object : OnDialogNegativeListener {
                        override fun onNegativeButtonClicked(requestCode: Int) {
                            eventEditorHelper.clearDraft(userId)
                        }
                    })
                    .setListener(object : OnDialogPositiveListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            loadEventBean(draft)
                            eventEditorHelper.clearDraft(userId)
                        }
                    })
                    .show(requireActivity())
            }
        }
    }

    /**
     * Resets the existing bean in place, then re-renders; emptying the text fields fires their
     * watchers, which write the empty text back and save the draft.
     */
    private fun resetEventBean() {
        eventBean.title = ""
        eventBean.describe = ""
        eventBean.days = 3
        eventBean.endTime = 0
        eventBean.memberCount = 50
        eventBean.isCustomMemberCount = true
        eventBean.actionType = ActionType.FREE_MOVEMENT.value
        updateViews()
        updateClearButton()
    }

    /**
     * Returns true for null, empty or unparseable JSON, and for a parsed bean whose fields match
     * the defaults; the action type here is compared with the literal 1.
     */
    private fun isEmptyBean(jsonStr: String?): Boolean {
        if (isNotNullOrEmpty(jsonStr)) {
            var data: EventEditBean? = null
            try {
                data = GsonUtil.gson.fromJson<EventEditBean>(jsonStr, object : TypeToken<EventEditBean>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (data != null) {
                return !(isNotNullOrEmpty(data.title) ||
                        isNotNullOrEmpty(data.describe) ||
                        data.memberCount != 50 ||
                        data.days != 3 ||
                        data.actionType != 1)
            }
        }
        return true
    }

    private fun updateViews() {
        // Skips rendering when the fragment is not attached, since getString needs a context.
        if (!isAdded || isRemoving || isDetached) return
        
        // Text is set only when it differs, because setText fires the watchers, which would call
        // refreshEvent and save the draft again.
        if (binding.etTitle.text.toString() != eventBean.title) {
            binding.etTitle.setText(eventBean.title)
        }
        if (binding.etContent.text.toString() != eventBean.describe) {
            binding.etContent.setText(eventBean.describe)
        }

        // An action type outside these three leaves the previous label unchanged.
        when (eventBean.actionType) {
            ActionType.FREE_MOVEMENT.value -> binding.tvAction.setText(getString(R.string.map_stage_activityview_actionsettings_nolimit))
            ActionType.SAME_ACTION.value -> binding.tvAction.setText(getString(R.string.map_stage_activityview_sameaction))
            ActionType.LIMITED_ACTIONS.value -> binding.tvAction.setText(getString(R.string.map_stage_activityview_specialaction))
        }

        if (eventBean.isCustomMemberCount) {
            binding.tvJoinNumber.setText(String.format(getString(R.string.map_stage_secondeditpage_numberofparticipants), eventBean.memberCount.toString()))
        } else {
            // Without a custom count only 10 and 30 are rendered; any other value keeps the
            // earlier text.
            when (eventBean.memberCount) {
                10 -> binding.tvJoinNumber.setText(String.format(getString(R.string.map_stage_secondeditpage_numberofparticipants), "10"))
                30 -> binding.tvJoinNumber.setText(String.format(getString(R.string.map_stage_secondeditpage_numberofparticipants), "30"))
            }
        }

        // Days of 0 selects an absolute end time formatted as "yyyy-MM-dd HH:mm", and an endTime
        // of 0 leaves the text as it was; otherwise the day count fills the relative template, for
        // example days = 3 inserts "3".
        if (eventBean.days == 0) {
            if (eventBean.endTime > 0) {
                val timeStr: String = TimeUtils.long2Str(eventBean.endTime, "yyyy-MM-dd HH:mm")
                    binding.tvEndTime.setText(timeStr)
                }
            } else {
                binding.tvEndTime.setText(String.format(getString(R.string.map_stage_secondeditpage_endtime_later), eventBean.days.toString()))
            }
    }

    /**
     * The default All copies both inputs into the bean, Title or Content copies only one, and any
     * other type copies nothing; each call still saves the draft.
     */
    private fun refreshEvent(refreshType: RefreshType = RefreshType.All) {
        if (refreshType == RefreshType.All || refreshType == RefreshType.Title) {
            eventBean.title = binding.etTitle.text.toString()
        }
        if (refreshType == RefreshType.All || refreshType == RefreshType.Content) {
            eventBean.describe = binding.etContent.text.toString()
        }
        saveEventDraft()
    }

    /**
     * Removes the given page with commitNow so it is gone synchronously, before the caller clears
     * currentFragment and saves the draft.
     */
    private fun showFragment(fragment: BaseFragment) {
        // l/s/m are the minified beginTransaction/remove/commitNow: the finished page is taken away.
        val fragmentManager = this.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commitNow()
    }

    private fun saveEventDraft() {
        // An open page's saveParams override the bean first, so the draft includes choices made on
        // that page before it finished.
        if (currentFragment != null) {
            val params = currentFragment!!.saveParams()
            if (params != null && isNotNullOrEmpty(params)) {
                var data: EventEditBean? = null
                try {
                    data = GsonUtil.gson.fromJson<EventEditBean>(params, object : TypeToken<EventEditBean>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (data != null) {
                    eventBean= data
                }
            }
        }
        // A JSON round trip makes a separate copy, so forcing the draft's action type to
        // FREE_MOVEMENT leaves the live bean untouched; a restored draft therefore always carries
        // that action type.
        var draftEvent: EventEditBean = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(eventBean), EventEditBean::class.java)
        draftEvent.actionType = ActionType.FREE_MOVEMENT.value
        eventEditorHelper.saveDraft(draftEvent.toJson(), userId)
    }

    /**
     * Empty or unparseable input keeps the current bean and skips rendering; it returns this so
     * calls can be chained after create.
     */
    fun loadEventBean(params: String): EventEditDialog {
        var data: EventEditBean? = null
        if (params.isNotEmpty()) {
            try {
                data = GsonUtil.gson.fromJson<EventEditBean>(params, object : TypeToken<EventEditBean>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (data != null) {
                eventBean = data
                updateViews()
            }
        return this
    }

    /**
     * Skips showing once the manager has saved its state, because DialogFragment.show commits a
     * transaction, which throws IllegalStateException after state is saved.
     */
    fun showDialog() {
        dialogFragmentManager?.let { fm ->
            if (!fm.isStateSaved) {
                super@EventEditDialog.show(fm, "event_edit_dialog")
            }
        }
    }

    private fun navigateToFragment(fragment: BaseEventEditFragment) {
        // currentFragment is set before the commit so drafts saved while the page is open include
        // its parameters.
        currentFragment = fragment
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment.withAnimationMode(AnimMode.TRANSLATE_IN_LEFT))
        transaction.commit()

            // Both observers are bound to the dialog's view lifecycle, so they are dropped when
            // that view is destroyed.
            fragment.finishLiveData().observe(
                this@EventEditDialog.viewLifecycleOwner,
                { params ->
                    if (params != null) {
                            loadEventBean(params)
                        updateClearButton()
                        }
                    showFragment(fragment)
                // Cleared before saveEventDraft so the removed page's saveParams are not applied
                // again.
                currentFragment = null
                saveEventDraft()
                }
            )

            // Intermediate changes are applied and saved while the page stays open.
            fragment.updateLiveData().observe(
                this.viewLifecycleOwner,
                { params ->
                    if (params != null) {
                        loadEventBean(params)
                        saveEventDraft()
                    }
                }
            )
    }

    /**
     * The instance registers with EventBus in onCreateView and is unregistered only through this
     * method.
     */
    fun unregisterBus() {
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // AppStateObservable.getActivity() must be non-null here, or the !! throws; the reference
        // is kept so onViewCreated can attach the slide callback.
        bottomSheetDialog = BottomSheetDialog2(
            AppStateObservable.getActivity()!!,
            R.style.TransBottomSheetDialogStyle,
            sheetHeight
        )
        return bottomSheetDialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guarded because onCreateView can run again for a new view, and EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Binds to a view the superclass supplies, otherwise inflates the layout itself.
        var contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView == null) {
            binding = DialogEventEditBinding.inflate(layoutInflater)
            contentView = binding.root
        } else {
            binding = DialogEventEditBinding.bind(contentView)
        }

        return contentView
    }

    /**
     * Delivered on the main thread, where dismiss must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEventEditEvent) {
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persisting the draft on state save leaves it for checkUnfinishedDraft if the process is
        // later killed.
        saveEventDraft()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Clears the window background so the transparent sheet style is not covered.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set transparent background
        val window = requireDialog().window
        val bottomSheet = window?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)

        requireDialog().setCanceledOnTouchOutside(true)

        // Get current user info
        val loginData = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()
        // userId has to be set before checkUnfinishedDraft, which needs it to read the draft.
        userId = loginData?.uid ?: ""

        // Check unfinished draft
        checkUnfinishedDraft()

        eventBean= eventBean ?: EventEditBean()
        // Round-trips the current bean through loadEventBean only to render its values into the
        // freshly bound views.
        loadEventBean(eventBean.toJson())

        // Setup touch listeners
        binding.rlRoot.setOnClickListener { v -> v.hideKeyboard() }

        binding.rlContent.setOnClickListener { v -> v.hideKeyboard() }

        // Setup title input
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every keystroke recomputes the clear button and saves the draft.
            override fun afterTextChanged(s: Editable?) {
                updateClearButton()
                refreshEvent(RefreshType.Title)
            }
        })
        // Keeps the first filter already on the title input and adds TextNoEnterFilter, so the
        // layout must give that input at least one filter.
        binding.etTitle.filters = arrayOf(
            binding.etTitle.filters[0],
            TextNoEnterFilter()
        )

        // Setup content input
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearButton()
                refreshEvent(RefreshType.Content)
            }
        })

        // Setup action set button
        binding.rlActionGroup.setOnClickListener {
            it.hideKeyboard()
                // Flushing typed text before building the page means the page starts from the
                // latest values and the draft is current.
                refreshEvent()
            val actionSetFragment = EventEditActionSetFragment.newInstance(eventBean.toJson())
                navigateToFragment(actionSetFragment)
        }

        // Setup end time button
        binding.rlEndTimeGroup.setOnClickListener {
            it.hideKeyboard()
                refreshEvent()
            val endTimeFragment = EventEditEndTimeFragment.newInstance(eventBean.toJson())
                navigateToFragment(endTimeFragment)
        }

        // Setup join number button
        binding.rlJoinNumberGroup.setOnClickListener {
            it.hideKeyboard()
                refreshEvent()
            val joinNumberFragment = EventEditJoinNumberFragment.newInstance(eventBean.toJson())
                navigateToFragment(joinNumberFragment)
        }

        // Setup clear button
        binding.ivClear.setOnClickListener { v ->
            SystemDialog.create(childFragmentManager)
                .setTitle(getString(R.string.map_stage_activitydetails_popup_clearornot))
                .setContent(getString(R.string.map_stage_activitydetails_popup_clearbeempty))
                .setNegative(getString(R.string.global_popupbutton_general_center_think))
                .setPositive(getString(R.string.global_popupbutton_general_center_confirm))
                .setRequestCode(1)
                .setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {}
                })
                .setListener(object : OnDialogPositiveListener {
                    // Posts the reset notification before clearing the local bean; the negative
                    // button does nothing.
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        XEventService.postEvent(
                            XBaseEvent("kEventResetNotification", null)
                        )
                        resetEventBean()
                    }
                })
                .show(requireContext())
        }

        // Sets the button's initial state from the bean just loaded.
        updateClearButton()

        // Handle dialog cancel
        getDialog()?.setOnCancelListener { dialog ->
            if (currentFragment == null || !currentFragment!!.isAdded) {
                refreshEvent()
                XEventService.postEvent(
                    XBaseEvent("kCompleteEventEditNotification", eventBean.toJson())
                )
            } else {
                currentFragment!!.onDismiss(dialog)
            }
            eventEditorHelper.clearDraft(userId)
        }

        // Reopen the action settings page if it was showing
        if (currentFragment != null && currentFragment is EventEditActionSetFragment) {
            val fragment = currentFragment as EventEditActionSetFragment
            fragment.onDestroy()
            navigateToFragment(EventEditActionSetFragment.newInstance(eventBean.toJson()))
        }

        // Saves the draft once setup is done, including any reopened page's parameters.
        saveEventDraft()

        // Setup bottom sheet callback
        bottomSheetDialog?.getBehavior()?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (currentFragment != null) {
                    currentFragment!!.onSheetSlide()
                }
                binding.etTitle.hideKeyboard()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onXbaseEvent(event: XBaseEvent) {
        // For "kEventActionCompleteNotification" the body is parsed as JSON, and only a positive
        // actionType is applied to the bean and to an open action page before refreshEvent saves;
        // for example a body of {"actionType":2} sets actionType to 2, and a malformed body makes
        // JSONObject throw the declared JSONException.
        when (event.name) {
            "kEventActionCompleteNotification" -> {
                val action = event.body.toString() ?: ""
                if (isNotNullOrEmpty(action)) {
                    val jsonObject = JSONObject(action)
                    val type = jsonObject.optInt("actionType")
                    if (type > 0) {
                        eventBean.actionType = type
                        val fragment = currentFragment
                        if (fragment != null && fragment is EventEditActionSetFragment) {
                            fragment.setActionType(type)
                        }
                        refreshEvent()
                    }
                }
            }
        }
    }
}
