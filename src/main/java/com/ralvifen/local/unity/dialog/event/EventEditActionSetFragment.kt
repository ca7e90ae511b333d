/*
 * Lets the user pick one of three action modes for an event and reports the choice as JSON.
 * newInstance stores the JSON under "edit_params", onCreate copies it into editParams, and
 * onViewCreated wires the clicks and then restores the stored actionType. Highlighting a mode goes
 * through onActionSelected, which updates actionType, rewrites editParams through saveParams and
 * pushes the result to changeChannel(). The back button pushes the same result to
 * confirmChannel().
 */
package com.ralvifen.local.unity.dialog.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentEventEditActionSetBinding
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ActionSelectedEvent
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService
import kotlin.jvm.JvmStatic

class EventEditActionSetFragment : BaseEventEditFragment() {

    private val binding by lazy {
        FragmentEventEditActionSetBinding.inflate(layoutInflater)
    }

    private lateinit var rootView: View
    private val actionViews = ArrayList<AppCompatImageView>()
    /**
     * Starts as FREE_MOVEMENT and changes only in parseParams, onActionSelected or setActionType;
     * saveParams writes it into the JSON.
     */
    private var actionType = ActionType.FREE_MOVEMENT.value
    private var actionList = ""

    fun initViews() {
        actionViews.add(binding.ivActionAuto)
        actionViews.add(binding.ivActionSame)
        actionViews.add(binding.ivActionLimit)

        // The empty listener makes the container clickable, so taps on its background are consumed
        // here.
        binding.container.setOnClickListener(this::onNoOpClick)

        binding.ivBack.setOnClickListener(this::onConfirmClicked)

        // A row tap only broadcasts the chosen type through XEventService and EventBus. It does
        // not change actionType or the highlighted icon; only parseParams or setActionType do
        // that.
        binding.llActionAuto.setOnSafeClickListener {
            XEventService.postEvent(
                XBaseEvent(
                    "kEventActionSelectNotification",
                    JSONObject().put("actionType", ActionType.FREE_MOVEMENT.value)
                )
            )
            EventBus.getDefault().post(ActionSelectedEvent())
        }

        binding.llActionSame.setOnSafeClickListener {
            XEventService.postEvent(
                XBaseEvent(
                    "kEventActionSelectNotification",
                    JSONObject().put("actionType", ActionType.SAME_ACTION.value)
                )
            )
            EventBus.getDefault().post(ActionSelectedEvent())
        }

        binding.llActionLimit.setOnSafeClickListener {
            XEventService.postEvent(
                XBaseEvent(
                    "kEventActionSelectNotification",
                    JSONObject().put("actionType", ActionType.LIMITED_ACTIONS.value)
                )
            )
            EventBus.getDefault().post(ActionSelectedEvent())
        }
    }

    /**
     * Null or empty editParams leaves the defaults and icons untouched. A missing actionType key
     * falls back to FREE_MOVEMENT, and highlighting it also emits the unchanged params on
     * changeChannel().
     */
    fun parseParams() {
        if (editParams.isNotNullOrEmpty()) {
            val jsonObject = JSONObject(editParams)
            actionType = jsonObject.optInt("actionType", ActionType.FREE_MOVEMENT.value)
            actionList = jsonObject.optString("actionList")
            highlightActionType(actionType)
        }
    }

    /**
     * Any value other than the three known types is ignored: no edit marker appears and actionType
     * keeps its current value.
     */
    fun highlightActionType(type: Int) {
        when (type) {
            ActionType.FREE_MOVEMENT.value -> onActionSelected(binding.ivActionAuto)
            ActionType.SAME_ACTION.value -> onActionSelected(binding.ivActionSame)
            ActionType.LIMITED_ACTIONS.value -> onActionSelected(binding.ivActionLimit)
            else -> {}
        }
    }

    /**
     * Matches by view id, so only the three action image views change anything, and one edit
     * marker is left visible. The save still runs when the id matches none of them.
     */
    fun onActionSelected(selected: View) {

        when (selected.id) {
            binding.ivActionAuto.id -> {
                actionType = ActionType.FREE_MOVEMENT.value
                binding.ivEditActionAuto.visibility = View.VISIBLE
                binding.ivEditActionSame.visibility = View.GONE
                binding.ivEditActionLimit.visibility = View.GONE
            }

            binding.ivActionSame.id -> {
                actionType = ActionType.SAME_ACTION.value
                binding.ivEditActionAuto.visibility = View.GONE
                binding.ivEditActionSame.visibility = View.VISIBLE
                binding.ivEditActionLimit.visibility = View.GONE
            }

            binding.ivActionLimit.id -> {
                actionType = ActionType.LIMITED_ACTIONS.value
                binding.ivEditActionAuto.visibility = View.GONE
                binding.ivEditActionSame.visibility = View.GONE
                binding.ivEditActionLimit.visibility = View.VISIBLE

            }
        }

        saveActionsOnSelected()
    }

    /**
     * When editParams is empty, saveParams returns null and that null is still passed to
     * changeChannel().
     */
    fun saveActionsOnSelected() {
        val result = saveParams()
        changeChannel().setValue(result)
    }

    /**
     * Unlike a row tap, this both highlights and saves the given type.
     */
    fun setActionType(type: Int) {
        this.actionType = type
        highlightActionType(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            editParams = it.getString("edit_params")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        parseParams()
    }

    /**
     * Re-parses editParams on every call and overwrites only actionType, so other keys survive.
     * For example, {"actionType":A,"x":1} becomes {"actionType":B,"x":1}.
     */
    override fun saveParams(): String? {
        if (editParams.isNotNullOrEmpty()) {
            val jsonObject = JSONObject(editParams)
            jsonObject.put("actionType", actionType)
            editParams = jsonObject.toString()
            return editParams
        } else {
            return null
        }
    }

    private fun onNoOpClick(v: View) {}

    private fun onConfirmClicked(v: View) {
        confirmChannel().setValue(
            saveParams()
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String): EventEditActionSetFragment {
            val fragment = EventEditActionSetFragment()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putString("edit_params", param1)
            fragment.arguments = args
            return fragment
        }
    }

}
