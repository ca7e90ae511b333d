/*
 * Lets the user choose when an event ends: 3 days, 7 days, or a custom moment from a picker,
 * stored as days and endTime in a JSON string. onCreate reads both values from the "edit_params"
 * argument before any view exists. onViewCreated then wires the clicks and restores the matching
 * option and picker position. Every option or picker change rewrites editParams through saveParams
 * and pushes it to changeChannel(). The back button first checks a custom time against
 * getServiceMillisecond() and only then pushes the result to confirmChannel().
 */
package com.ralvifen.local.unity.dialog.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentEventEditEndTimeBinding
import org.json.JSONObject
import kotlin.jvm.JvmStatic

class EventEditEndTimeFragment : BaseEventEditFragment() {

    private val binding by lazy {
        FragmentEventEditEndTimeBinding.inflate(layoutInflater)
    }

    private lateinit var rootView: View
    private val optionViews = ArrayList<AppCompatImageView>()

    // 0 means a custom end time chosen in the time picker
    private var days: Int = 3
    /**
     * Set by parseSelectedTime or read from the params. A value of 0 means nothing is set, and
     * isTimeValid then reads the picker instead.
     */
    private var endTime = 0L
    /**
     * Must match the picker's text. selectedDay and selectedHour are joined with one space and
     * parsed with this pattern, and restoreSelection splits a formatted endTime at that space.
     */
    private val datePattern = "yyyy.MM.dd HH:mm"

    fun initViews() {
        optionViews.add(binding.ivTimeSelect3)
        optionViews.add(binding.ivTimeSelect7)
        optionViews.add(binding.ivTimeSelectAuto)

        binding.container.setOnClickListener(this::onNoOpClick)

        binding.ivBack.setOnClickListener(this::onConfirmClicked)

        binding.ivTimeSelect3.setOnClickListener(this::onDay3Clicked)
        binding.ivTimeSelect7.setOnClickListener(this::onDay7Clicked)
        binding.ivTimeSelectAuto.setOnClickListener(this::onAutoClicked)

        binding.eventTimePicker.apply {
            // The three picker values are ignored, because onTimeSelected reads selectedDay and
            // selectedHour from the picker itself.
            setSelectListener { leftValue, middleValue, rightValue ->
                onTimeSelected(leftValue, middleValue, rightValue)
            }

        }
    }

    fun restoreSelection() {
        binding.tvTimeSelect3.text =
            String.format(getString(R.string.map_stage_secondeditpage_endtime_later), "3")
        binding.tvTimeSelect7.text =
            String.format(getString(R.string.map_stage_secondeditpage_endtime_later), "7")
        // A days value other than 0, 3 or 7 selects no option. Selecting an option also emits the
        // params on changeChannel().
        when (days) {
            0 -> selectTimeOption(binding.ivTimeSelectAuto)
            3 -> selectTimeOption(binding.ivTimeSelect3)
            7 -> selectTimeOption(binding.ivTimeSelect7)
        }
        // The picker is positioned only for a stored custom time, after selectTimeOption has made
        // it visible. The formatted text splits into a date part for selectedDay and a time part
        // for selectedHour.
        if (days == 0 && endTime > 0) {
            val showText = TimeUtils.long2Str(endTime, datePattern)
            val time = showText.split(" ")
            if (time.size > 1) {
                binding.eventTimePicker.selectedDay = time[0]
                binding.eventTimePicker.selectedHour = time[1]
            }
        }
    }

    /**
     * Switching to 3 or 7 leaves endTime unchanged, so the saved JSON still carries the last
     * custom end time next to the new days value.
     */
    fun selectTimeOption(selected: View) {
        optionViews.forEach {
            it.isSelected = it.id == selected.id
        }
        binding.eventTimePicker.isVisible = selected.id == binding.ivTimeSelectAuto.id
        binding.viewLine.isVisible = selected.id == binding.ivTimeSelectAuto.id

        when (selected.id) {
            binding.ivTimeSelect3.id -> {
                days = 3
            }
            binding.ivTimeSelect7.id -> {
                days = 7
            }
            binding.ivTimeSelectAuto.id -> {
                days = 0
            }
        }
        if (selected.id == binding.ivTimeSelect3.id ||
            selected.id == binding.ivTimeSelect7.id)
            // INVISIBLE rather than GONE keeps the subtitle's space, so the layout does not shift
            // between options.
            binding.tvTitleSub.visibility = View.VISIBLE
        else
            binding.tvTitleSub.visibility = View.INVISIBLE
        changeChannel().setValue(saveParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            editParams = it.getString("edit_params")
            // Read here rather than in onViewCreated so that restoreSelection sees the stored
            // values. A missing days key keeps the default 3.
            if (editParams.isNotNullOrEmpty()) {
                val jsonObject = JSONObject(editParams)
                days = jsonObject.optInt("days", days)
                endTime = jsonObject.optLong("endTime", 0)
            }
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
        restoreSelection()
    }

    /**
     * Overwrites only days and endTime in the stored JSON and keeps its other keys. Returns null
     * when there are no params.
     */
    override fun saveParams(): String? {
        if (editParams.isNotNullOrEmpty()) {
            val jsonObject = JSONObject(editParams)
            jsonObject.put("days", days)
            jsonObject.put("endTime", endTime)
            editParams = jsonObject.toString()
            return editParams
        } else {
            return null
        }
    }

    private fun onNoOpClick(v: View) {}

    private fun onConfirmClicked(v: View) {
        if (!isTimeValid()) {
            return
        }
        confirmChannel().setValue(
            saveParams()
        )
    }

    private fun onDay3Clicked(v: View) {
        selectTimeOption(v)
    }

    private fun onDay7Clicked(v: View) {
        selectTimeOption(v)
    }

    private fun onAutoClicked(v: View) {
        selectTimeOption(v)
    }

    private fun onTimeSelected(leftValue: String, middleValue: String, rightValue: String) {
        // While a preset is chosen, picker moves leave endTime unchanged.
        if (days == 0) {
            endTime = parseSelectedTime()
            changeChannel().setValue(saveParams())
        }
    }

    /**
     * Besides returning the parsed value, this also stores it in endTime.
     */
    fun parseSelectedTime(): Long {
        val showText = String.format(
            "%s %s",
            binding.eventTimePicker.selectedDay,
            binding.eventTimePicker.selectedHour
        )
        endTime = TimeUtils.string2Millis(showText, datePattern)
        return endTime
    }

    /**
     * Presets always pass. For a custom choice with no time yet, the picker's current position is
     * parsed first. The check then fails once the service time reaches endTime; an endTime equal
     * to the service time is rejected because the test is >=.
     */
    fun isTimeValid(): Boolean {
        if (days == 0 && endTime == 0L) {
            endTime = parseSelectedTime()
        }
        if (days == 0 &&
            GlobalSettingService.getServiceMillisecond() >= endTime
        ) {
            showShortToast(getString(R.string.map_stage_activitydetails_toast_wrongtime))
            return false
        }
        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String) =
            EventEditEndTimeFragment().apply {
                arguments = Bundle().apply {
                    putString("edit_params", param1)
                }
            }
    }

}
