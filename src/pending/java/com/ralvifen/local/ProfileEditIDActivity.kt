/*
 * Screen for editing the user's ID: the title bar gets a close icon and a custom save button, the
 * field is prefilled from UserInfoServiceManager, and saving sends the trimmed text through
 * ProfileEditViewModel. The view model's success callback updates and stores the cached user info
 * when the ID changed, and its failure callback toasts the message; both close the screen.
 */
package com.ralvifen.local

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.MaterialButtonType
import com.ralvifen.common.utils.MaterialButtonUtil
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.common.utils.setStrokeColor
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityProfileEditIdBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.ProfileEditViewModel
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class ProfileEditIDActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, so setContentView in onCreate and every later binding use
     * share one view tree.
     */
    private val binding by lazy {
        ActivityProfileEditIdBinding.inflate(layoutInflater)
    }

    private val viewModel: ProfileEditViewModel by viewModels()

    private fun initBarTitleView() {
        val button = MaterialButtonUtil.INSTANCE.createMaterialButton(
            this, MaterialButtonType.MIDDLE
        )
        button.setOnClickListener {
            onSaveClick(it)
        }

        binding.titleBar.setCenterTitleText(getString(R.string.mine_settings_setting_editprofile_center_truelyid))
        binding.titleBar.setRightButton(button)
        button.updateLayoutParams<ViewGroup.LayoutParams> {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        }
        button.minWidth = resources.getDimensionPixelSize(R.dimen.dp_size_68)
        button.setBackgroundTintColor(R.color.white_40)
        // Typeface.create with a numeric weight exists only from API 28; older devices keep the
        // button's default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            button.typeface = Typeface.create(null, 500, false)
        }
        button.setStrokeColor(R.color.color_gray_super_light)
        button.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)
        button.text = getString(R.string.mine_settings_setting_editprofile_bio_top_finish)
        button.setTextColor(resources.getColor(R.color.color_big_title))
        button.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                R.dimen.base_button_nomal_text_size
            ).toFloat()
        )

        binding.titleBar.setLeftIcon(R.mipmap.ic_close_3).setLeftIconOnClick {
            onCloseClick(it)
        }

        val clothoIdChangeDescStr =
            getString(R.string.mine_settings_setting_editprofile_center_oneyeartwice)

        // Prefilled with the current ID so the user edits it rather than retyping it.
        binding.edtNickname.setText(UserInfoServiceManager.getClothoId())

        binding.tvTip.text = clothoIdChangeDescStr

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        initBarTitleView()

        bindClearButton(binding.edtNickname, binding.ivNicknameClose)
    }

    private fun bindClearButton(text: EditText, clear: ImageView) {
        clear.setOnClickListener { v -> clearTextOnClick(text, v) }
    }

    private fun clearTextOnClick(text: EditText, view: View) {
        // Passing null empties the EditText.
        text.setText(null)
    }


    private fun requestUpdateId() {
        // Trimmed before both the empty check and the request, so "  " counts as empty and " ab "
        // is sent as "ab".
        val text = binding.edtNickname.text.toString().trim()
        val updateData = HashMap<String, Any>()
        updateData["clotho_id"] = text
        // Empty input stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getString(R.string.backend_signinup_register_idpage_toast_onlysixtoeighteenid))
            return
        }
        viewModel.requestUpdateId(updateData, { responseObj ->
            val userInfo = UserInfoServiceManager.getUserInfo(true)

            // The cached info is rewritten and the success toast shown only when the ID really
            // changed; for example, stored "ab" with input " ab " skips both and just closes.
            if (!TextUtils.equals(userInfo.clothoId, text)) {
                userInfo.clothoId = text
                // The success payload is stored alongside the new ID as postClothoId.
                userInfo.postClothoId = responseObj
                UserInfoServiceManager.saveUserInfo(userInfo)
                ToastUtils.show(getString(R.string.mine_settings_setting_editprofile_toast_changesuccessfully))
            }
            finish()
        }, { s ->
            ToastUtils.show(s)
            // Failure also closes the screen after showing the message, so the user must reopen it
            // to retry.
            finish()
        })
    }

    private fun onSaveClick(view: View) {
        requestUpdateId()
    }

    private fun onCloseClick(view: View) {
        finish()
    }
}
