/*
 * Shows a bottom-anchored dialog with a two-level linked wheel picker of provinces and their
 * cities, fed from `areaListModel`. The linkage listener keeps `provinceIndex` and `cityIndex` in
 * step with the wheels. On save, these indices look up names and ids in the same list, which are
 * packed into `params` and handed to `callback`. Cancel only dismisses and reports `onCancel`.
 */
package com.ralvifen.local.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralvifen.local.model.AreaListModel
import com.rallenia.obteto.R
import com.zyyoona7.picker.LinkagePickerView
import com.zyyoona7.wheel.WheelView
import unnamed.LinkageDataProvider
import unnamed.LinkageTextFormatter
import unnamed.OnLinkageSelectedListener
import unnamed.SelectionCallback

class AreaPickDialog : DialogFragment() {
    private var cancelButton: TextView? = null
    private var saveButton: TextView? = null
    private var linkagePickerView: LinkagePickerView? = null
    private var callback: SelectionCallback<MutableMap<String, Any>>? = null
    private var areaListModel: AreaListModel? = null
    /**
     * Reused across saves, so each save overwrites the same five keys.
     */
    private var params: MutableMap<String, Any> = mutableMapOf()
    private var selectedArea: String? = null

    /**
     * Both indices start at 0, so saving without scrolling picks the first province and its first
     * city.
     */
    private var provinceIndex = 0
    private var cityIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_area_pick, null)

        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.DialogFragmentFromBottomAnimation
        }

        cancelButton = view.findViewById(R.id.tvCancel)
        saveButton = view.findViewById(R.id.tvSave)
        linkagePickerView = view.findViewById(R.id.linkage_picker)

        linkagePickerView?.run {
            setTextFormatter(LinkageTextFormatter())
            // The picker gets data only when both the model and its list are non-null; otherwise
            // it stays empty.
            areaListModel?.let {
                it.areaList?.let {
                    setData(it, LinkageDataProvider())
                }
            }
            setOnLinkageSelectedListener(object : OnLinkageSelectedListener {
                override fun onLinkageSelected(firstWv: WheelView, secondWv: WheelView?, thirdWv: WheelView?) {
                    areaListModel?.let {
                        it.areaList?.let {
                            provinceIndex = firstWv.selectedPosition
                            // With no second wheel, the city falls back to index 0.
                            cityIndex = secondWv?.selectedPosition ?: 0
                        }
                    }
                }
            })
        }

        cancelButton?.setOnClickListener {
            onCancelClick()
        }

        saveButton?.setOnClickListener {
            onSaveClick()
        }

        isCancelable = true
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            onBackKey(keyCode)
        }

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The edited attributes are assigned back to the window so that bottom gravity and full
        // width take effect.
        dialog!!.window!!.attributes.run {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog!!.window!!.attributes = this
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            // Width is set to the display's pixel width and height to wrap content, so the sheet
            // spans the screen below its content.
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val w: Int = dm.widthPixels
            it.window?.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    // Consumes the back key so the dialog is not closed by it
    private fun onBackKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun onCancelClick() {
        dismiss()
        callback?.let {
            it.onCancel()
        }
    }

    private fun onSaveClick() {
        // Dismisses first, then builds the result from the stored indices.
        dismiss()
        areaListModel?.let {
            it.areaList?.let {
                // For example, with `provinceIndex` 1 and `cityIndex` 0, where province 1 is named
                // "P" and its first city "C", `area` becomes "P-C".
                selectedArea = "${it[provinceIndex].name}-${it[provinceIndex].cityInfo?.get(cityIndex)?.name}"
                params.put("area", selectedArea ?: "")
                params.put("province_name", it[provinceIndex].name ?: "")
                params.put("city_name", it[provinceIndex].cityInfo?.get(cityIndex)?.name ?: "")
                // If the city list or entry is missing, `city_name` falls back to "" and
                // `city_code` to 0.
                params.put("province_code", it[provinceIndex].id)
                params.put("city_code", it[provinceIndex].cityInfo?.get(cityIndex)?.id ?: 0)
                callback?.onSelect(params)
            }
        }
    }

    companion object
}
