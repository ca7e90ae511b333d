/*
 * Lets the user write a sticky note for a space prop, choose one of four background colours, and
 * on completion turn the note view into an image that the view model uploads. onCreate wires the
 * click listeners and the default colour, reads the ids from the launching intent, subscribes to
 * the view model and sends setSwitchUi(false). onDestroy sends setSwitchUi(true), so the two calls
 * bracket the screen's lifetime. Pressing complete records the note text, saves a bitmap of the
 * content view and starts the upload. A successful upload builds a JSON payload for the note
 * service and closes the screen, while an error re-enables the complete button and shows the
 * message.
 */
package com.ralvifen.local.spaceprop.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.spaceprop.service.NoteService
import com.ralvifen.local.spaceprop.service.getNoteService
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityStickyNoteBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

import unnamed.ImageSaver
import unnamed.NoteViewModel
import unnamed.ToastUtils
import unnamed.fi
import unnamed.w75

import utils.UserInfoServiceManager

class StickyNoteActivity : BaseActivity(), View.OnClickListener {
    private val binding by lazy { ActivityStickyNoteBinding.inflate(layoutInflater) }
    private val viewModel by lazy { fi(this).a(NoteViewModel::class.java) }
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * These are assigned from the intent in initCommonData(intent), except color, which is
     * assigned in initCommonData() and on swatch clicks, and notes, which is assigned only when
     * complete is pressed; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var propertyName: String
    private lateinit var spacePropId: String
    private lateinit var color: String
    private lateinit var notes: String
    private lateinit var spaceId: String
    /**
     * Holds the path returned by ImageSaver for the most recent capture, and stays empty until the
     * first upload.
     */
    private var imagePath: String = ""


    private fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        // The overload without a parameter sets up views and the default colour, and the intent
        // overload fills the ids. Both run before observeViewModel, so the fields are set before
        // any result can arrive.
        initCommonData()
        initCommonData(intent)
        observeViewModel()
        setSwitchUi(false)
    }

    private fun initCommonData() {
        binding.viewColorC3FFD0.setOnClickListener(this)
        binding.viewColorC3FFFB.setOnClickListener(this)
        binding.viewColorFED1D1.setOnClickListener(this)
        binding.viewColorFFF5D0.setOnClickListener(this)

        binding.backIcon.setOnClickListener(this)
        binding.tvComplete.setOnClickListener(this)
        binding.contentContainer.setOnClickListener(this)

        binding.viewColorC3FFFB.setMcSelected(true)
        binding.autoAdjustSizeEdt.setAppCompatEditText(binding.hideEdit)
        binding.contentView.setBackgroundColor(getColor(R.color.color_C3FFFB))
        // This must match the swatch selected at the top of this method, because color is what
        // gets sent with the note.
        color = "#C3FFFB"
        binding.userNameText.text = UserInfoServiceManager.getNickName()
        val calendar = Calendar.getInstance()
        // Formats a 12-hour time and appends AM or PM from Calendar.AM_PM, where 1 means PM; 14:05
        // renders as "02:05PM" with no space.
        binding.dateTimeText.text = SimpleDateFormat("hh:mm", Locale.getDefault(Locale.Category.FORMAT)).format(
            calendar.time
        ) + if (calendar.get(Calendar.AM_PM) == 1) "PM" else "AM"
        // Posting to the decor view defers showing the keyboard by 100 ms, until after onCreate
        // has returned.
        window.decorView.postDelayed({
            showKeyboard(binding.autoAdjustSizeEdt)
        }, 100)
    }

    private fun observeViewModel() {
        // The upload result is stored under "image" alongside the prop id, user id, nickname, note
        // text, colour and the current epoch milliseconds, and the screen closes once the payload
        // is handed to the note service.
        viewModel.imageUploadResult().observe(this) {
            val propCarrier = JSONObject().apply {
                put("propUniqueId", spacePropId)
                put("image", it)
                put("user_id", UserInfoServiceManager.getUserId())
                put("creatorNickName", UserInfoServiceManager.getNickName())
                put("notes", notes)
                put("color", color)
                put("create_time", System.currentTimeMillis())
            }
            getNoteService().createPropNode(propCarrier)
            closeScreen()
        }

        // Undoes the state set in uploadNoteImage, dismissing the dialog and re-enabling complete,
        // so the user can submit again.
        viewModel.errorMessage().observe(this) {
            binding.tvComplete.isEnabled = true
            loadingDialog.dismiss()
            ToastUtils.show(it)
        }
    }

    /**
     * Sends {"SwitchUI": flag} to the NoteService singleton. It sends false when the screen is
     * created and true when it is destroyed.
     */
    private fun setSwitchUi(isSwitchUi: Boolean) {
        val filterRawData = JSONObject().apply {
            put("SwitchUI", isSwitchUi)
        }
        NoteService.getInstance().switchUi(filterRawData)
    }

    /**
     * Draws the view at its current size, so the view must already be laid out:
     * Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
     */
    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun uploadNoteImage() {
        val calendar = Calendar.getInstance()
        // Joins the year, the zero-based month, the epoch milliseconds, the hour, the minute and
        // the second with no separators.
        val fileName = String.format(
            "IMG_%d%d%d%d%d%d",
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar.time.time,
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            calendar[Calendar.SECOND]
        )
        imagePath = ImageSaver.saveBitmap(
            this, captureView(binding.contentView), "note", fileName
        )
        // The dialog and the disabled button block repeat submissions until one of the observers
        // in observeViewModel responds.
        loadingDialog.show()
        binding.tvComplete.isEnabled = false
        viewModel.uploadImage(imagePath)
    }

    private fun hideKeyboard() {
        val imm =
            binding.autoAdjustSizeEdt.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.autoAdjustSizeEdt.windowToken, 0)
        binding.autoAdjustSizeEdt.clearFocus()
    }

    /**
     * Clears all four swatches, so each colour branch in onClick can then select exactly one.
     */
    private fun resetColorChecked() {
        binding.viewColorFFF5D0.setMcSelected(false)
        binding.viewColorFED1D1.setMcSelected(false)
        binding.viewColorC3FFFB.setMcSelected(false)
        binding.viewColorC3FFD0.setMcSelected(false)
    }

    /**
     * Each colour branch follows the same steps: clear all swatches, select one, tint the content
     * view and store the matching hex string.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.view_color_C3FFD0 -> {
                resetColorChecked()
                binding.viewColorC3FFD0.setMcSelected(true)
                binding.contentView.setBackgroundColor(getColor(R.color.color_C3FFD0))
                color = "#C3FFD0"
            }

            R.id.view_color_C3FFFB -> {
                resetColorChecked()
                binding.viewColorC3FFFB.setMcSelected(true)
                binding.contentView.setBackgroundColor(getColor(R.color.color_C3FFFB))
                color = "#C3FFFB"
            }

            R.id.view_color_FED1D1 -> {
                resetColorChecked()
                binding.viewColorFED1D1.setMcSelected(true)
                binding.contentView.setBackgroundColor(getColor(R.color.color_FED1D1))
                color = "#FED1D1"
            }

            R.id.view_color_FFF5D0 -> {
                resetColorChecked()
                binding.viewColorFFF5D0.setMcSelected(true)
                binding.contentView.setBackgroundColor(getColor(R.color.color_FFF5D0))
                color = "#FFF5D0"
            }

            R.id.back_icon -> {
                hideKeyboard()
                closeScreen()
            }

            R.id.tv_complete -> {
                notes = binding.autoAdjustSizeEdt.text.toString()
                // Only leading whitespace is trimmed for this check, so text made entirely of
                // spaces is rejected, while the stored notes keep their original spacing.
                if (TextUtils.isEmpty(notes.trimStart().toString())) {
                    ToastUtils.show(getString(R.string.edit_again))
                    return
                }
                // propertyName is empty here when the intent carried no property_name extra.
                viewModel.recordNote(propertyName, notes)
                hideKeyboard()
                uploadNoteImage()
            }

            R.id.content_container -> {
                hideKeyboard()
            }
        }
    }

    /**
     * Focus is requested first because the input method acts on the focused view.
     */
    private fun showKeyboard(view: EditText) {
        val imm =
            view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager;
        // 确保 EditText 有焦点
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }


    private fun initCommonData(intent: Intent?) {
        if (intent != null) {
            // Each missing string extra falls back to a fixed literal, and propertyName falls back
            // to an empty string.
            spaceId = intent.getStringExtra("space_id") ?: "22052618184301204004"
            val type = intent.getIntExtra("type", 1)
            spacePropId = intent.getStringExtra("space_prop_id") ?: "12124515"
            propertyName = intent.getStringExtra("property_name") ?: ""
        }
    }

    /**
     * Restores the UI switch to true, reversing the false sent from onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        setSwitchUi(true)
    }
}
