/*
 * Shows one page of an event-edit dialog where the participant count is chosen: a fixed 10 or 30,
 * or a custom number typed into a field that is clamped to 2..50. onCreate reads the starting
 * count and custom flag from the JSON string in the "edit_params" argument. onViewCreated
 * registers the option views and then runs setupViews, which applies that state and wires the
 * listeners. Each option pick, and each delayed clamp of a non-empty field, publishes
 * getResultParams through paramsChangeEvent, and the back button sends it through backEvent.
 * getResultParams writes the current count back into editParams, so each later call builds on the
 * last result.
 */
package com.ralvifen.local.unity.dialog.event

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.showKeyboard
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentEventEditJoinNumberBinding
import org.json.JSONObject

class EventEditJoinNumberFragment : BaseEventEditFragment() {
    private lateinit var rootView: View
    /**
     * Lazy, so the binding is inflated once per fragment instance, on first access, with the
     * fragment's layoutInflater.
     */
    private val binding: FragmentEventEditJoinNumberBinding by lazy {
        FragmentEventEditJoinNumberBinding.inflate(layoutInflater)
    }
    private val maxMemberCount: Int = 50
    private val minMemberCount: Int = 2
    /**
     * Starts at 50 and stays there unless the JSON arguments hold a "memberCount".
     */
    private var memberCount: Int = maxMemberCount
    private var customMemberCount: Boolean = true

    /**
     * Filled by initOptionViews, which must run before setupViews because selectOption sets the
     * selected state only on views in this list.
     */
    private val optionImageViews = ArrayList<AppCompatImageView>()

    override fun onPageHide() {
        super.onPageHide()
        binding.etAutoJoinNumber.hideKeyboard()
    }

    private fun initOptionViews() {
        optionImageViews.add(binding.ivTimeSelect10)
        optionImageViews.add(binding.ivTimeSelect30)
        optionImageViews.add(binding.ivTimeSelectAuto)
    }

    private fun setupViews() {
        // In custom mode the field shows the stored count and the auto option is selected;
        // otherwise only a count of exactly 10 or 30 selects an option.
        binding.etAutoJoinNumber.visibility = if (customMemberCount) View.VISIBLE else View.GONE
        if (customMemberCount) {
            binding.etAutoJoinNumber.setText(memberCount.toString())
            selectOption(binding.ivTimeSelectAuto)
            binding.etAutoJoinNumber.setSelection(binding.etAutoJoinNumber.text.toString().length)
        } else {
            // Any other fixed count selects nothing, so no paramsChangeEvent is sent during setup.
            when (memberCount) {
                10 -> {
                    selectOption(binding.ivTimeSelect10)
                }

                30 -> {
                    selectOption(binding.ivTimeSelect30)
                }
            }
        }

        binding.container.setOnClickListener {
            it.hideKeyboard()
        }

        binding.clContent.setOnClickListener {
            it.hideKeyboard()
        }

        binding.rlJoinNumber10.setOnClickListener {
            it.hideKeyboard()
        }
        binding.rlJoinNumber30.setOnClickListener {
            it.hideKeyboard()
        }

        // Fills the same format string with "10", and with "30" below.
        binding.tvTimeSelect10.text = String.format(
            getString(R.string.map_stage_secondeditpage_numberofparticipants),
            10.toString()
        )
        binding.tvTimeSelect30.text = String.format(
            getString(R.string.map_stage_secondeditpage_numberofparticipants),
            30.toString()
        )

        binding.ivBack.setOnClickListener {
            it.hideKeyboard()
            // Sends the merged JSON, which is null when getResultParams rejects editParams.
            backEvent.setValue(getResultParams())

        }
        // Replaces the keyboard-hiding listener set on container above, since a view keeps only
        // one click listener, so taps there now do nothing.
        binding.container.setOnClickListener {
            //do nothing
        }
        binding.ivTimeSelect10.setOnClickListener {
            it.hideKeyboard()
            selectOption(it)
        }
        binding.ivTimeSelect30.setOnClickListener {
            it.hideKeyboard()
            selectOption(it)
        }
        // Unlike the fixed options this does not hide the keyboard, because selectOption focuses
        // the field and shows it.
        binding.ivTimeSelectAuto.setOnClickListener {
            selectOption(it)
            binding.etAutoJoinNumber.setSelection(binding.etAutoJoinNumber.text.toString().length)
        }

        // Clamps the typed count into range one second after the last edit
        val countDownTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (binding.etAutoJoinNumber.text.isNotEmpty()) {
                    // The timer fires after the edit, when the fragment may already be gone, so
                    // the views are left alone then.
                    if (!isAdded || isRemoving || isDetached) return
                    // Three digits or more, such as "100", always become "50"; "75" becomes "50"
                    // and "1" becomes "2".
                    if (binding.etAutoJoinNumber.text.toString().length > 2) {
                        binding.etAutoJoinNumber.setText(maxMemberCount.toString())
                        binding.etAutoJoinNumber.setSelection(maxMemberCount.toString().length)
                    } else {
                        if (binding.etAutoJoinNumber.text.toString().toInt() > maxMemberCount) {
                            binding.etAutoJoinNumber.setText(maxMemberCount.toString())
                            binding.etAutoJoinNumber.setSelection(maxMemberCount.toString().length)
                        } else if (binding.etAutoJoinNumber.text.toString().toInt() < minMemberCount) {
                            binding.etAutoJoinNumber.setText(minMemberCount.toString())
                            binding.etAutoJoinNumber.setSelection(
                                minMemberCount.toString().length
                            )
                        }
                    }
                    // Published even when the value was already in range.
                    paramsChangeEvent.setValue(getResultParams())
                }
            }
        }

        binding.etAutoJoinNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Four or more characters, such as "1234", are replaced at once by "50"; that
                // setText re-enters this method, where "50" is in range and cancels the timer.
                if (binding.etAutoJoinNumber.text.toString().length > 3) {
                    countDownTimer.cancel()
                    binding.etAutoJoinNumber.setText(maxMemberCount.toString())
                    binding.etAutoJoinNumber.setSelection(maxMemberCount.toString().length)
                } else if (binding.etAutoJoinNumber.text.isNotEmpty() &&
                    (binding.etAutoJoinNumber.text.toString().toInt() > maxMemberCount ||
                            binding.etAutoJoinNumber.text.toString()
                                .toInt() < minMemberCount)
                ) {
                    countDownTimer.cancel()
                    countDownTimer.start()
                } else {
                    countDownTimer.cancel()
                }
            }
        })
    }

    private fun selectOption(view: View) {
        // The local variable shadows the field; the field is set from the field's visibility
        // below.
        var customMemberCount = true
        for (optionView in optionImageViews) {
            customMemberCount = optionView.id == view.id
            optionView.isSelected = customMemberCount
        }
        binding.etAutoJoinNumber.visibility =
            if (view.id == binding.ivTimeSelectAuto.id) View.VISIBLE else View.GONE
        this.customMemberCount = binding.etAutoJoinNumber.visibility == View.VISIBLE
        // Only the fixed options set memberCount; in custom mode getResultParams reads the count
        // from the text.
        when (view.id) {
            binding.ivTimeSelect10.id -> {
                memberCount = 10
            }

            binding.ivTimeSelect30.id -> {
                memberCount = 30
            }

            binding.ivTimeSelectAuto.id -> {
                binding.etAutoJoinNumber.requestFocus()
                binding.etAutoJoinNumber.showKeyboard()
            }
        }
        // Runs on every pick, including the one setupViews makes at start.
        paramsChangeEvent.setValue(getResultParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            editParams = it.getString("edit_params")
            if (!editParams.isNullOrEmpty()) {
                val jsonObject = JSONObject(editParams)
                // Missing keys keep the defaults, 50 and custom mode.
                memberCount = jsonObject.optInt("memberCount", memberCount)
                customMemberCount = jsonObject.optBoolean("isCustomMemberCount", true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        rootView = binding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOptionViews()
        setupViews()
    }

    override fun getResultParams(): String? {
        // Returns null when isNotNullOrEmpty rejects editParams, so no JSON is built.
        if (!isNotNullOrEmpty(editParams)) return null
        var resultCustomMemberCount = customMemberCount
        // 自定义人数
        if (customMemberCount) {
            // A typed value is clamped the same way as by the timer, so "75" is sent as 50 and "1"
            // as 2.
            if (binding.etAutoJoinNumber.text.toString().isNotEmpty()) {
                memberCount = binding.etAutoJoinNumber.text.toString().toInt()
                if (memberCount > maxMemberCount) {
                    memberCount = maxMemberCount
                } else if (memberCount < minMemberCount) {
                    memberCount = minMemberCount
                }
            } else {
                // An empty field falls back to the stored count, and to the stored custom flag,
                // which is false when that key is missing.
                memberCount = JSONObject(editParams).optInt("memberCount", memberCount)
                resultCustomMemberCount = JSONObject(editParams).optBoolean("isCustomMemberCount")
            }
        }
        val jsonObject = JSONObject(editParams)
        jsonObject.put("isCustomMemberCount", resultCustomMemberCount)
        jsonObject.put("memberCount", memberCount)
        // Overwriting editParams means a later call with an empty field falls back to the values
        // written here.
        editParams = jsonObject.toString()
        return editParams
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(params: String) =
            EventEditJoinNumberFragment().apply {
                // Stored under the key that onCreate reads.
                arguments = Bundle().apply {
                    putString("edit_params", params)
                }
            }
    }
}
