/*
 * Collects a contact name, mobile number, address text and house detail, checks them, and saves
 * them through AddressAPI.editAddress. start() packs an optional AddressBean and order id into the
 * intent, and initViews reads them back, prefilling the form when the bean has an id. When an
 * order id is present, the submit button first asks for confirmation (confirmAddressSubmit);
 * otherwise it saves at once (submitAddressChanges). Both paths run the same checks in the same
 * order and end in saveAddress, which shows the shared loadingDialog, posts AddressUpdateEvent on
 * success and finishes the activity.
 */
package com.ralvifen.main.print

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
import androidx.appcompat.widget.AppCompatTextView
import com.ralvifen.common.api.AddressAPI
import com.ralvifen.common.api.bean.AddressBean
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.dialog.LoadingDialogFragment
import com.ralvifen.common.dialog.PromptDialogFragment
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.BoundsSafeSpannableStringBuilder
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.event.AddressUpdateEvent
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.regex.Pattern

class AddAddressActivity : BaseActivity() {

    companion object {
        /**
         * orderBean is put only when non-null, but orderId is always put. A null orderId therefore
         * reads back as null in initViews, which sends submit down the direct-save path.
         */
        fun start(ctx: Context, orderBean: AddressBean? = null, orderId: String? = null) {
            val intent = Intent(ctx, AddAddressActivity::class.java)
            if (ctx !is Activity) {
                // 不是从 Activity 启动的，需要加上 flag 才能启动 Activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (orderBean != null) {
                intent.putExtra("order_bean", orderBean)
            }
            intent.putExtra("orderId", orderId)
            ctx.startActivity(intent)
        }
    }

    // 手机号码的正则表达式
    private val phonePattern: Pattern = Pattern.compile(
        "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$"
    )

    /**
     * These views are resolved lazily on first access, so they must not be touched before
     * setContentView in onCreate has run.
     */
    private val etUserLocation by lazy { findViewById<TextView>(R.id.et_user_location) }
    private val title by lazy { findViewById<AppCompatTextView>(R.id.title) }
    private val etUserName by lazy { findViewById<EditText>(R.id.et_user_name) }
    private val etUserMobile by lazy { findViewById<EditText>(R.id.et_user_mobile) }
    private val etUserMark by lazy { findViewById<EditText>(R.id.et_user_mark) }
    /**
     * At most one loading dialog is held at a time. showLoadingDialog replaces it, and
     * dismissLoadingDialog clears it back to null.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * Both fields are filled from the intent in initViews; orderBean?.id becomes the id of the
     * saved address.
     */
    private var orderId: String? = null
    private var orderBean: AddressBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreenConfig()
        setContentView(R.layout.main_add_new_address_dialog)
        // Runs after setContentView because initViews touches the lazy view fields.
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses with state loss allowed, so a request still in flight cannot leave the dialog
        // attached after destruction.
        dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        StatisticUtils.onEventStatistic("exposePage", JSONObject().apply {
            put("page", "PageAddAddress")
        })
    }

    override fun onStop() {
        super.onStop()
        // Clears the dialog as soon as the activity is finishing rather than waiting for
        // onDestroy.
        if (isFinishing) {
            dismissLoadingDialog()
        }
    }

    /**
     * 输入框的过滤器，只保留字母、数字（含汉字）和空格，其余字符过滤掉；含 emoji 时整段输入被丢弃。
     *
     * @param source 稍后要插入的字符串
     * @param start  在source字符串中，按照下标，start开始，截取字符串，直到end
     * @param end    在source字符串中，按照下标，start开始，截取字符串，直到end
     * @param dest   输入前字符串内容
     * @param dstart 字符序列中替换的开始位置（包括）
     * @param dend   字符序列中替换的结束位置（不包括）
     * @return null 表示保留原输入，否则为过滤后的内容
     */
    private val inputFilter =
        InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            filterInput(source, start, end, dest, dstart, dend)
        }


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        orderId = intent.getStringExtra("orderId")
        // The safe cast yields null both when the extra is missing and when it is not an
        // AddressBean.
        orderBean = intent.getSerializableExtra("order_bean") as? AddressBean
        // The same filter instance is shared by the name, location and mark fields; the mobile
        // field gets no filter.
        etUserName.filters = arrayOf(inputFilter)
        etUserLocation.filters = arrayOf(inputFilter)
        etUserMark.filters = arrayOf(inputFilter)
        orderBean?.apply {
            // Prefill and the edit title only apply when the bean has a non-empty id. A bean
            // without an id leaves the form blank, and the address is saved as new.
            if (!id.isNullOrEmpty()) {
                title.text = getString(R.string.main_address_editor_address)
                etUserName.setText(userName)
                etUserMobile.setText(mobile)
                etUserLocation.setText(getAddress())
                etUserMark.setText(location)
                // Puts the cursor at the end of the prefilled name.
                etUserName.setSelection(etUserName.length())
            }
        }
        findViewById<View>(R.id.btn_close).setOnSafeClickListener {
            finish()
        }
        findViewById<View>(R.id.btn_submit).setOnSafeClickListener {
            // An order id means the user must confirm in a dialog first; without one the address
            // is saved directly.
            if (!orderId.isNullOrEmpty()){
                confirmAddressSubmit()
            }else{
                submitAddressChanges()
            }
        }
        // Tapping the location row only hides the keyboard.
        findViewById<View>(R.id.fl_user_location).setOnSafeClickListener {
            hideKeyboard(this)
        }
    }

    /**
     * With no dialog held this does nothing, so it can be called repeatedly from onStop, onDestroy
     * and the request callbacks.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    private fun isAllowedChar(c: Char): Boolean {
        return c.isLetterOrDigit() || c.isSpaceChar()
    }

    /**
     * Returns one of three results. It returns null to accept the insertion unchanged. It returns
     * "" to reject the whole insertion when any character is a surrogate or in category
     * OTHER_SYMBOL. Otherwise it returns only the allowed characters. For example, typing "ab#c"
     * inserts "abc", while "a😀" inserts nothing because the emoji is a surrogate pair.
     */
    private fun filterInput(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Becomes false at the first disallowed character, which makes the method return the
        // filtered copy instead of null.
        var keepOriginal = true

        //字符串构造器
        val sb = StringBuilder(end - start)
        var c: Char
        for (i in start until end) { //循环遍历字符
            val type =
                Character.getType(source!![i])
            // The check is made per char and returns immediately, so a single emoji or symbol
            // anywhere in the pasted text drops the entire paste, including its valid characters.
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {  //emoji
                return ""
            }
            c = source[i]
            if (isAllowedChar(c)) // 只保留允许的字符，出现不允许的字符时不保留原始输入
                sb.append(c) //把该字符添加到sb中
            else {
                keepOriginal = false
            }
        }

        //全部字符都允许时返回 null，保留原始输入
        if (keepOriginal) {
            return null
        } else {
            // Spanned sources get their spans copied onto the filtered text so that styling or
            // composing spans from the keyboard are kept.
            if (source is Spanned) {
                val sp = BoundsSafeSpannableStringBuilder(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                return sp
            } else {
                return sb
            }
        }
    }

    /**
     * Null or any length other than 11 fails before the regex runs. For example, "+8613812345678"
     * fails on length alone, while "13812345678" goes on to the pattern.
     */
    private fun isValidMobile(mobile: String?): Boolean {
        mobile ?: return false
        if (mobile.length != 11) {
            return false
        }
        return phonePattern.matcher(mobile).matches()
    }


    /**
     * Does nothing once the activity is finishing. The dialog is non-cancelable, so the user
     * cannot dismiss it while the request runs.
     */
    private fun showLoadingDialog() {
        if (isFinishing) return
        dismissLoadingDialog()
        loadingDialog = LoadingDialogFragment().apply {
            isCancelable = false
            show(supportFragmentManager)
        }
    }

    /**
     * Checks name, mobile, location and mark in that order, and the first empty or invalid field
     * shows its toast and stops the save. The location field is only checked for emptiness; the
     * mark text is what saveAddress receives as location.
     */
    private fun submitAddressChanges() {
        val name = etUserName.text.toString().trim()
        val phone = etUserMobile.text.toString().trim()
        val location = etUserLocation.text.toString().trim()
        val mark = etUserMark.text.toString().trim()
        if (name.isEmpty()) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_contact_empty, 0)
        } else if (phone.isEmpty()) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_mobile_empty, 0)
        } else if (!isValidMobile(phone)) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_mobile_invalid, 0)
        } else if (location.isEmpty()) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_location_empty, 0)
        } else if (mark.trim().isEmpty()) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_mark_empty, 0)
        } else {
            showLoadingDialog()
            saveAddress(orderBean?.id, name, phone, mark.trim())
        }
    }

    /**
     * Reports the same four fields twice: once as profile properties and once in a clickWidget
     * event for the finish card. Null name, mobile and house values are sent as empty strings.
     */
    private fun trackEditAddress(addressBean: AddressBean) {
        StatisticUtils.onProfileSet(JSONObject().apply {
            put("default_name", addressBean.userName ?: "")
            put("default_mobile", addressBean.mobile ?: "")
            put("default_address", addressBean.getAddress("-"))
            put("default_house", addressBean.location ?: "")
        })
        val properties = JSONObject()
        properties.put("page", "PageAddAddress")
        properties.put("card", "finish_card")
        properties.put("default_name", addressBean.userName ?: "")
        properties.put("default_mobile", addressBean.mobile ?: "")
        properties.put("default_address", addressBean.getAddress("-"))
        properties.put("default_house", addressBean.location ?: "")
        StatisticUtils.onEventStatistic("clickWidget", properties)
    }

    /**
     * Runs the same checks as submitAddressChanges. Saving, with the order id attached, happens
     * only when the right-hand confirm button of the prompt is clicked.
     */
    private fun confirmAddressSubmit() {
        val name = etUserName.text.toString().trim()
        val phone = etUserMobile.text.toString().trim()
        val location = etUserLocation.text.toString().trim()
        val mark = etUserMark.text.toString().trim()
        if (name.isEmpty()) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_contact_empty, 0)
        } else if (phone.isEmpty()) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_mobile_empty, 0)
        } else if (!isValidMobile(phone)) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_mobile_invalid, 0)
        } else if (location.isEmpty()) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_location_empty, 0)
        } else if (mark.trim().isEmpty()) {
            AppCompatToast.getInstance()
                .showMsg(this, R.string.main_address_mark_empty, 0)
        } else {
            PromptDialogFragment().setTextContent(
                getString(R.string.main_dialog_title_make_sure_address),
                getString(R.string.main_dialog_modify_alert),
                getString(R.string.mine_ootd_cloth_choose_my_cancel),
                getString(R.string.main_dialog_button_make_sure)
            ).setRightClickListener {
                showLoadingDialog()
                saveAddress(orderBean?.id, name, phone, mark.trim(), orderId)
            }.show(supportFragmentManager)
        }
    }

    /**
     * Builds a fresh bean, and a null addressId makes the request add a new address. Tracking runs
     * only for saves tied to an order.
     */
    private fun saveAddress(
        addressId: String?,
        userName: String,
        phoneNo: String,
        location: String,
        orderId: String? = null
    ) {
        val addressBean = AddressBean()
        addressBean.id = addressId
        addressBean.location = location
        addressBean.mobile = phoneNo
        addressBean.userName = userName
        if (!orderId.isNullOrEmpty()) {
            trackEditAddress(addressBean)
        }
        AddressAPI().editAddress(
            addressBean, orderId,
            {
                // The callback may arrive after the user has left. Returning early avoids touching
                // the dialog, toasts and finish on a dead activity.
                if (isFinishing || isDestroyed) return@editAddress
                dismissLoadingDialog()
                AppCompatToast.getInstance().showMsg(
                    applicationContext,
                    if (!orderBean?.id.isNullOrEmpty()) R.string.main_address_edit_success else R.string.main_address_add_success,
                    0
                )
                // Listeners receive type 1 when an existing address id was sent, and type 2 when
                // no id was sent.
                EventBus.getDefault().post(AddressUpdateEvent().apply {
                    // 1：修改已有地址，2：新增地址
                    this.type = if (addressId != null) {
                        1
                    } else {
                        2
                    }
                })
                finish()
            },
            { errorCode, errorMessage ->
                if (isFinishing || isDestroyed) return@editAddress
                dismissLoadingDialog()
                // An empty error message shows nothing. For an order save, error code "-1"
                // replaces the server message with a fixed order-submission error; any other error
                // shows the server message as is.
                if (!TextUtils.isEmpty(errorMessage)) {
                    if (!orderId.isNullOrEmpty() && !errorCode.isNullOrEmpty() && errorCode == "-1") {
                        AppCompatToast.getInstance()
                            .showMsg(BaseContext.getContext(), R.string.main_submit_order_http_error, 0)
                    } else {
                        AppCompatToast.getInstance()
                            .showMsg(BaseContext.getContext(), errorMessage!!, 0)
                    }
                }
            }
        )
    }
}
