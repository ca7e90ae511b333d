/*
 * Edits the user's short bio in a text field limited to 150 characters and to a bounded number of
 * typed line breaks, with a live "length/150" counter. The toolbar's complete button strips
 * leading and trailing newlines from the text. It then compares the trimmed result with the stored
 * bio: if they match, it just shows the saved toast and closes. Otherwise it sends the new value
 * through the view model. On success it copies it into the local user info, reports whether the
 * bio is non-empty and closes.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.MaterialButtonType
import com.rallenia.obteto.common.utils.MaterialButtonUtil
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.common.utils.setStrokeColor
import com.rallenia.obteto.databinding.ActivityProfileEditBriefDescribeBinding
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.local.viewmodel.ProfileEditInformationViewModel
import com.rallenia.obteto.news.util.ToastUtils
import utils.UserInfoServiceManager
import kotlin.math.min

class ProfileEditBriefDescribeActivity : BaseActivity() {
    private val binding by lazy { ActivityProfileEditBriefDescribeBinding.inflate(layoutInflater) }
    private val viewModel: ProfileEditInformationViewModel by viewModels()
    /**
     * One value feeds both the LengthFilter and the counter label, so the two always show the same
     * cap.
     */
    private val maxLength = 150

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
            .statusBarDarkFont(true).init()
        // The text listener is registered last, so the setText in initView does not go through the
        // watcher; the counter for the initial text is filled in by hand there.
        initExtras()
        initData()
        initView()
        initListener()
    }

    private fun initExtras() {

    }

    private fun initData() {

    }

    private fun initView() {
        // Typing Enter inserts a source of exactly "\n". If the field already holds 7 newlines,
        // returning "" rejects it; null accepts the input unchanged. Pasted text such as "a\nb" is
        // not this single-character source, so it passes even at the limit.
        val inputFilter =
            InputFilter { source, start, end, dest, dstart, dend -> // 限制换行数量
                if (source == "\n") {
                    var count = 0
                    binding.edtSignature.text.forEach {
                        if (it == '\n') {
                            count++
                        }
                    }
                    if (count == 7) {
                        return@InputFilter ""
                    }
                }
                null
            }
        // The LengthFilter comes first, so input is cut to 150 characters before the newline rule
        // looks at it.
        binding.edtSignature.filters =
            arrayOf(InputFilter.LengthFilter(maxLength), inputFilter)
        // 加载工具栏右侧「完成」按钮
        val saveBtn = MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)
        saveBtn.setOnClickListener {
            ViewForbidDoubleClick.forbidDoubleClick(it)
            val updateParams = HashMap<String, Any>()
            // The regex removes only runs of newlines at the very start or end, so "\n\nhi\n"
            // becomes "hi" while spaces and inner newlines stay.
            val briefDescribe = binding.edtSignature.text.toString()
                .replace( Regex("^\n+|\n+$"), "")
            // The unchanged check uses the trimmed text, so a bio that differs from the stored one
            // only by surrounding spaces closes the screen without a request. The value sent is
            // the untrimmed one.
            if (TextUtils.equals(
                    briefDescribe.trim(),
                    UserInfoServiceManager.briefDescribe
                )
            ) {
                ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                finish()
                return@setOnClickListener
            }
            // Only this one field goes into the update map.
            updateParams["brief_describe"] = briefDescribe
            // The success callback ignores the response body and writes the locally computed
            // string into the cached user info.
            viewModel.updateUserInfo(updateParams, { json ->
                var userInfo = UserInfoServiceManager.getLocalUserInfo(true)
                userInfo.briefDescribe = briefDescribe
                UserInfoServiceManager.updateUserInfo(userInfo)
                ProfileEditInformationActivity.uploadTrack("has_text", !TextUtils.isEmpty(briefDescribe))
                ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                finish()
            }, {
                // On failure the error is shown and the screen stays open, so the edit is kept for
                // another try.
                ToastUtils.show(it)
            })
        }
        binding.viewTool.setRightButton(saveBtn)
        binding.viewTool.setCenterTitleText(getString(R.string.mine_settings_setting_editprofile_center_bio))
        val layoutParams = saveBtn.layoutParams
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        saveBtn.layoutParams = layoutParams
        saveBtn.setBackgroundTintColor(R.color.white_40)
        saveBtn.setStrokeColor(R.color.color_gray_super_light)
        saveBtn.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp_size_1))
        saveBtn.text = getString(R.string.global_operate_general_top_complete)
        saveBtn.setTextColor(resources.getColor(R.color.color_big_title))
        saveBtn.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.base_button_nomal_text_size).toFloat()
        )
        binding.viewTool.setLeftIcon(R.mipmap.ic_close_3).setLeftIconOnClick {
            finish()
        }

        val briefTips =
            this.getString(R.string.mine_settings_setting_editprofile_bio_bottom_onlytri)
        // setText also passes through the filters, so a stored bio longer than 150 characters
        // shows cut to 150. The min() below keeps the counter in line with that; the newline rule
        // does not block it because the source is the whole string.
        binding.edtSignature.setText(UserInfoServiceManager.briefDescribe)
        binding.tvSignatureLength.text =
            "${min(UserInfoServiceManager.briefDescribe.length, maxLength)}/$maxLength"
        binding.tvContnetTips.text = briefTips
    }

    private fun initListener() {
        binding.edtSignature.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The count goes up to maxLength, because the LengthFilter stops the text from
                // growing past it.
                val length = binding.edtSignature.text.toString().length
                binding.tvSignatureLength.text = "$length/${maxLength}"
            }
        })
    }
}
