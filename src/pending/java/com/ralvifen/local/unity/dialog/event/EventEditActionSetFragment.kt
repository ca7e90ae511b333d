package com.ralvifen.local.unity.dialog.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentEventEditActionSetBinding
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ActionSelectedEvent
import unnamed.EventMessage
import zap.XEventService
import kotlin.jvm.JvmStatic

class EventEditActionSetFragment : BaseEventEditFragment() {

    private val binding by lazy {
        FragmentEventEditActionSetBinding.inflate(layoutInflater)
    }

    private lateinit var rootView: View
    private val actionViews = ArrayList<AppCompatImageView>()
    private var actionType = ActionType.FREE_MOVEMENT.value
    /**
     * Read from the params but never written back, so saveParams leaves any existing actionList
     * untouched.
     */
    private var actionList = ""

    fun initViews() {
        actionViews.add(binding.ivActionAuto)
        actionViews.add(binding.ivActionSame)
        actionViews.add(binding.ivActionLimit)

        binding.container.setOnClickListener(this::onNoOpClick)

        binding.ivBack.setOnClickListener(this::onConfirmClicked)

        binding.rlAcitonAuto.setOnSafeClickListener {
            // A tap here does not change actionType or the checkmarks; it only announces the pick,
            // and the highlight changes later through setActionType.
            XEventService.sendEvent(
                EventMessage(
                    "kEventActionSelectNotification",
                    JSONObject().put("actionType", ActionType.FREE_MOVEMENT.value)
                )
            )
            EventBus.getDefault().post(ActionSelectedEvent())
        }

        binding.rlAcitonSame.setOnSafeClickListener {
            XEventService.sendEvent(
                EventMessage(
                    "kEventActionSelectNotification",
                    JSONObject().put("actionType", ActionType.SAME_ACTION.value)
                )
            )
            EventBus.getDefault().post(ActionSelectedEvent())
        }

        binding.rlAcitonLimit.setOnSafeClickListener {
            XEventService.sendEvent(
                EventMessage(
                    "kEventActionSelectNotification",
                    JSONObject().put("actionType", ActionType.LIMITED_ACTIONS.value)
                )
            )
            EventBus.getDefault().post(ActionSelectedEvent())
        }
    }

    fun parseParams() {
        if (getEditParams().isNotNullOrEmpty()) {
            val jsonObject = JSONObject(getEditParams())
            // A missing actionType falls back to free movement, so an old params string still gets
            // a checkmark.
            actionType = jsonObject.optInt("actionType", ActionType.FREE_MOVEMENT.value)
            actionList = jsonObject.optString("actionList")
            highlightActionType(actionType)
        }
    }

    /**
     * An unknown value changes nothing, so actionType and the checkmarks keep their previous
     * state.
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
     * Views other than the three action icons skip the branch but still republish the current
     * params.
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

        // Every selection, including the one made while parsing params, publishes on the change
        // channel.
        saveActionsOnSelected()
    }

    fun saveActionsOnSelected() {
        val result = saveParams()
        changeChannel().publish(result)
    }

    fun setActionType(type: Int) {
        this.actionType = type
        highlightActionType(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            setEditParams(it.getString("edit_params"))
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
        // Listeners must exist before parseParams highlights an option, since that highlight
        // already publishes a change.
        initViews()
        parseParams()
    }

    /**
     * Merges actionType into the existing JSON so other keys survive; with empty params there is
     * nothing to merge into and null is returned.
     */
    override fun saveParams(): String? {
        if (getEditParams().isNotNullOrEmpty()) {
            val jsonObject = JSONObject(getEditParams())
            jsonObject.put("actionType", actionType)
            setEditParams(jsonObject.toString())
            return getEditParams()
        } else {
            return null
        }
    }

    private fun onNoOpClick(v: View) {}

    /**
     * The back button also confirms, publishing whatever is currently saved.
     */
    private fun onConfirmClicked(v: View) {
        confirmChannel().publish(
            saveParams()
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String): EventEditActionSetFragment {
            val fragment = EventEditActionSetFragment()
            val args = Bundle()
            args.putString("edit_params", param1)
            fragment.arguments = args
            return fragment
        }
    }

}
