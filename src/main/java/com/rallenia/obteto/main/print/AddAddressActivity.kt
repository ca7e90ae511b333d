/*
 * Shows a form for adding or editing a contact address, with fields for name, mobile, location and
 * a note. Each field is validated before the data goes to AddressAPI.editAddress. When an orderId
 * arrives in the intent, the submit button first asks for confirmation in a prompt dialog and
 * reports statistics before sending. On success it posts an AddressUpdateEvent and finishes. The
 * editorBean, orderId and processingDialog fields are shared across these steps, and bindView must
 * read the extras before any button is pressed.
 */
package com.rallenia.obteto.main.print

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.common.api.AddressAPI
import com.rallenia.obteto.common.api.bean.AddressBean
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.dialog.LoadingDialogFragment
import com.rallenia.obteto.common.dialog.PromptDialogFragment
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.event.AddressUpdateEvent
import com.rallenia.obteto.main.R
import com.rallenia.obteto.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.regex.Pattern

class AddAddressActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ADDRESS_BEAN = "order_bean"
        private const val EXTRA_ORDER_ID = "orderId"
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK for a non-Activity context, because Android needs a new task
         * to start an activity from outside one. The bean is put only when it is non-null, but
         * orderId is always put, so a null orderId reads back as null.
         */
        fun startActivity(context: Context, bean: AddressBean? = null, orderId: String? = null) {
            val intent = Intent(context, AddAddressActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            bean?.let {
                intent.putExtra(EXTRA_ADDRESS_BEAN, it)
            }
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }

    /**
     * Edit mode is when this is non-null with a non-empty id; its id, possibly null, is what
     * submit sends.
     */
    private var editorBean: AddressBean? = null

    /**
     * At most one loading dialog is held here, because showProcessingDialog dismisses any earlier
     * one before creating a new one.
     */
    private var processingDialog: LoadingDialogFragment? = null
    private var orderId: String? = null

    /**
     * This is a TextView rather than an EditText; it is filled from the bean's getAddress() and
     * tapping its container only hides the keyboard.
     */
    private val etUserLocation by lazy {
        findViewById<TextView>(R.id.et_user_location)
    }

    // Mainland China mobile number prefixes followed by 8 digits
    private val pattern =
        Pattern.compile("^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$")

    private val titleView by lazy {
        findViewById<AppCompatTextView>(R.id.title)
    }

    private val etUserName by lazy {
        findViewById<EditText>(R.id.et_user_name)
    }

    private val etUserMobile by lazy {
        findViewById<EditText>(R.id.et_user_mobile)
    }

    private val etUserMark by lazy {
        findViewById<EditText>(R.id.et_user_mark)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreenConfig()
        setContentView(R.layout.main_add_new_address_dialog)
        bindView()
    }

    @SuppressLint("SetTextI18n")
    private fun bindView() {
        orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        editorBean = intent.getSerializableExtra(EXTRA_ADDRESS_BEAN) as? AddressBean
        // The mobile field gets no emoji filter; its content is checked by the phone pattern at
        // submit time instead.
        etUserName.filters = arrayOf(EMOJI_FILTER)
        etUserLocation.filters = arrayOf(EMOJI_FILTER)
        etUserMark.filters = arrayOf(EMOJI_FILTER)
        // Prefill and the edit title apply only when the bean has a non-empty id, so a bean with
        // an empty id leaves the form blank.
        editorBean?.takeIf { !TextUtils.isEmpty(it.id) }?.let {
            titleView.text = getString(R.string.main_address_editor_address)
            etUserName.setText(it.userName)
            etUserMobile.setText(it.mobile)
            etUserLocation.apply {
                text = it.getAddress()
            }
            etUserMark.setText(it.location)
            // Puts the cursor after the prefilled name.
            etUserName.setSelection(etUserName.length())
        }
        findViewById<View>(R.id.btn_close).setOnSafeClickListener {
            finish()
        }
        findViewById<View>(R.id.btn_submit).setOnSafeClickListener {
            // An empty or null orderId saves the address directly; otherwise the order
            // confirmation path runs.
            if (orderId.isNullOrEmpty()) {
                submit()
            } else {
                submitOrder()
            }
        }
        findViewById<View>(R.id.fl_user_location).setOnSafeClickListener {
            hideKeyboard()
        }
    }

    /**
     * Runs the checks in a fixed order, and the first failure shows its own toast and returns
     * without calling pass. This means the user sees one message at a time and pass only ever
     * receives non-empty trimmed values.
     */
    private fun checkConditions(pass: (String, String, String, String) -> Unit) {
        val contact = etUserName.text.toString().trim()
        val mobile = etUserMobile.text.toString().trim()
        val location = etUserLocation.text.toString().trim()
        val mark = etUserMark.text.toString().trim()
        if (contact.isEmpty()) {
            AppCompatToast.instance
                .showMsg(this, R.string.main_address_contact_empty, Toast.LENGTH_SHORT)
            return
        }
        if (mobile.isEmpty()) {
            AppCompatToast.instance
                .showMsg(this, R.string.main_address_mobile_empty, Toast.LENGTH_SHORT)
            return
        }
        if (!isChinaPhoneLegal(mobile)) {
            AppCompatToast.instance
                .showMsg(this, R.string.main_address_mobile_invalid, Toast.LENGTH_SHORT)
            return
        }
        if (location.isEmpty()) {
            AppCompatToast.instance
                .showMsg(this, R.string.main_address_location_empty, Toast.LENGTH_SHORT)
            return
        }
        if (mark.trim().isEmpty()) {
            AppCompatToast.instance
                .showMsg(this, R.string.main_address_mark_empty, Toast.LENGTH_SHORT)
            return
        }
        pass(contact, mobile, location, mark)
    }

    private fun submit(
        id: String?, name: String, phone: String, mark: String, orderId: String? = null
    ) {
        val defaultAddress = AddressBean().apply {
            this.id = id
            this.location = mark
            this.mobile = phone
            this.userName = name
        }
        // Order statistics are reported only on the order path, and before the request is sent.
        if (!orderId.isNullOrEmpty()) {
            // 提交订单上报
            onProfileSetEvent(defaultAddress)
        }
        AddressAPI().editAddress(defaultAddress, orderId, {
            // The callback may arrive after the screen is closed, so it does nothing once the
            // activity is finishing or destroyed.
            if (isFinishing || isDestroyed) return@editAddress
            hideProcessingDialog()
            AppCompatToast.instance.showMsg(
                applicationContext,
                if (editorBean == null || TextUtils.isEmpty(editorBean?.id)) {
                    R.string.main_address_add_success
                } else {
                    R.string.main_address_edit_success
                },
                Toast.LENGTH_SHORT
            )
            EventBus.getDefault().post(AddressUpdateEvent().apply {
                // Type is 1 whenever an id was passed, even an empty one, and 2 only when it is
                // null.
                type = if (id != null) 1 else 2
            })
            finish()
        }, { code, message: String? ->
            if (isFinishing || isDestroyed) return@editAddress
            hideProcessingDialog()
            if (!TextUtils.isEmpty(message)) {
                // With an order, an error code of "-1" shows a fixed order-error message in place
                // of the server text. An empty message shows no toast at all.
                if (!orderId.isNullOrEmpty() && !code.isNullOrEmpty() && code == "-1") {
                    AppCompatToast.instance.showMsg(BaseContext.getContext(),
                        R.string.main_submit_order_http_error,
                        Toast.LENGTH_SHORT)
                } else {
                    AppCompatToast.instance
                        .showMsg(BaseContext.getContext(), message!!, Toast.LENGTH_SHORT)
                }
            }
        })
    }

    private fun submit() {
        checkConditions { contact, mobile, location, mark ->
            showProcessingDialog()
            submit(editorBean?.id, contact, mobile, mark.trim(), null)
        }
    }

    private fun submitOrder() {
        checkConditions { contact, mobile, location, mark ->
            PromptDialogFragment().setTextContent(
                title = getString(R.string.main_dialog_title_make_sure_address),
                content = getString(R.string.main_dialog_modify_alert),
                left = getString(R.string.global_popupbutton_general_center_cancel),
                right = getString(R.string.main_dialog_button_make_sure)
            ).setRightClickListener {
                showProcessingDialog()
                // The values captured at validation time are sent, so edits made while the dialog
                // is open are not included.
                submit(editorBean?.id, contact, mobile, mark.trim(), orderId)
            }.show(supportFragmentManager)
        }
    }

    /**
     * Sends two events with the same address fields, and the second one also carries page and card
     * tags. Any null name, mobile or location is sent as an empty string.
     */
    private fun onProfileSetEvent(defaultAddress: AddressBean) {
        val params = JSONObject().apply {
            put("default_name", defaultAddress.userName?:"")
            put("default_mobile", defaultAddress.mobile?:"")
            put("default_address", defaultAddress.getAddress("-"))
            put("default_house", defaultAddress.location?:"")
        }
        StatisticUtils.onProfileSetEvent(params)
        val params2 = JSONObject().apply {
            put("page", "PageAddAddress")
            put("card", "finish_card")
            put("default_name", defaultAddress.userName?:"")
            put("default_mobile", defaultAddress.mobile?:"")
            put("default_address", defaultAddress.getAddress("-"))
            put("default_house", defaultAddress.location?:"")
        }
        StatisticUtils.onEventStatistic("clickWidget", params2)
    }

    /**
     * Needs exactly 11 characters and a full pattern match. For example, "13812345678" passes as
     * prefix 138 followed by 8 digits, while "12345678901" fails because 12 is not a listed
     * prefix.
     */
    private fun isChinaPhoneLegal(str: String?): Boolean {
        var str = str ?: return false
        if (str.length != 11) {
            return false
        } else {
            var m = pattern.matcher(str)
            return m.matches()
        }
    }

    /**
     * Makes the dialog non-cancelable so it stays up until a callback hides it.
     */
    private fun showProcessingDialog() {
        if (isFinishing) {
            return
        }
        hideProcessingDialog()
        processingDialog = LoadingDialogFragment().apply {
            isCancelable = false
        }
        processingDialog!!.show(supportFragmentManager)
    }

    private fun hideProcessingDialog() {
        // Uses the state-loss variant so dismissal also works after the activity has saved its
        // state.
        processingDialog?.dismissAllowingStateLoss()
        processingDialog = null
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProcessingDialog()
    }

    override fun onStop() {
        super.onStop()
        // Dismisses early when finishing, so the dialog is gone before destruction; onDestroy
        // covers the other exits.
        if (isFinishing) hideProcessingDialog()
    }

    override fun onResume() {
        super.onResume()
        val params = JSONObject().apply {
            put("page", "PageAddAddress")
        }
        // Reports a page exposure on every resume, not just the first.
        StatisticUtils.onEventStatistic("exposePage", params)
    }

    /**
     * Declared below bindView but initialized at construction, so it is ready when onCreate runs.
     * Returning null keeps the typed text unchanged. If any character is a surrogate or
     * OTHER_SYMBOL, "" rejects the whole insertion. Otherwise characters that are not allowed are
     * dropped: typing "a,b" yields "ab".
     */
    private val EMOJI_FILTER = InputFilter { source, start, end, dest, dstart, dend ->
        val sb = StringBuilder(end - start)
        var noEmoji = true

        var i = start
        while (i < end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return@InputFilter ""
            }
            val c = source[i]
            if (isCharAllowed(c)) sb.append(c) else noEmoji = false
            i++
        }

        if (noEmoji) null else {
            // Spanned input gets its spans copied onto the kept text at offset 0, so styling such
            // as composing spans is carried over.
            if (source is Spanned) {
                val ss = BoundsSafeSpannableStringBuilder(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, ss, 0)
                ss
            } else sb
        }
    }

    /**
     * isSpaceChar accepts Unicode space separators but not line breaks, so newlines and
     * punctuation are filtered out.
     */
    private fun isCharAllowed(c: Char): Boolean {
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c)
    }
}
