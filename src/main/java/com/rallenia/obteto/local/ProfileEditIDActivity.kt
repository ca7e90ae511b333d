/*
 * Lets the user change their clotho ID. The field starts with the cached ID, and a runtime-built
 * "complete" button in the toolbar sends the trimmed text through the view model. The result
 * callback updates the locally cached user info and closes the screen. onCreate sets the content
 * view from the lazy binding before initView and initListener use it. Success and failure both
 * call finish(), so only an empty entry leaves the screen open.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.MaterialButtonType
import com.rallenia.obteto.common.utils.MaterialButtonUtil
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.common.utils.setStrokeColor
import com.rallenia.obteto.databinding.ActivityProfileEditIdBinding
import com.rallenia.obteto.local.viewmodel.ProfileEditInformationViewModel
import com.rallenia.obteto.news.util.ToastUtils
import utils.UserInfoServiceManager

class ProfileEditIDActivity : BaseActivity() {

    private val binding by lazy { ActivityProfileEditIdBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ProfileEditInformationViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        initView()
        initListener()

    }

    private fun initView() {

        // The button is made in code rather than the layout, so its click handler, size, colours
        // and label are all set up here.
        val mTvFinish = MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)
        mTvFinish.setOnClickListener {
            requestUpdateId()
        }

        binding.viewTool.setCenterTitleText(getString(R.string.mine_settings_setting_editprofile_center_bondeeid) )

        binding.viewTool.setRightButton(mTvFinish)
        // Sizing reads and rewrites the button's layoutParams, so it stays after setRightButton
        // has handed the button to the toolbar.
        val params = mTvFinish.layoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        mTvFinish.layoutParams = params
        // With width set to WRAP_CONTENT, this minimum stops a short label from shrinking the
        // button below 68dp.
        mTvFinish.minWidth = resources.getDimensionPixelSize(R.dimen.dp_size_68)
        mTvFinish.setBackgroundTintColor(R.color.white_40)
        mTvFinish.setStrokeColor(R.color.color_gray_super_light)
        mTvFinish.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)
        mTvFinish.text = getString(R.string.global_operate_general_top_complete)
        mTvFinish.setTextColor(resources.getColor(R.color.color_big_title))
        // The size is given in raw pixels because getDimensionPixelSize has already converted the
        // dimension, so it is not scaled a second time.
        mTvFinish.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.base_button_nomal_text_size).toFloat()
        )
        binding.viewTool.setLeftIcon(R.mipmap.ic_close_3).setLeftIconOnClick {
            finish()
        }


        val mTips = getString(R.string.mine_settings_setting_editprofile_center_oneyeartwice)

        // The field starts with the cached ID; a null value just leaves it blank.
        binding.edtNickname.setText(UserInfoServiceManager.clothoId)
        binding.tvContnetTips.text = mTips
    }


    private fun initListener() {
        addEditTextListener(
            binding.edtNickname,
            binding.ivNicknameClose,
        )
    }

    private fun addEditTextListener(editText: EditText, ivClose: ImageView) {
        // Clearing only empties the field; nothing is sent until the complete button is pressed.
        ivClose.setOnClickListener { editText.setText(null) }
    }

    private fun requestUpdateId() {

        // Trimming makes whitespace-only input count as empty, so "   " becomes "" and hits the
        // toast below.
        val clothoId = binding.edtNickname.text.toString().trim()

        val params = HashMap<String, Any>()
        params["clotho_id"] = clothoId

        // Emptiness is the only limit checked on the client before the request.
        if (TextUtils.isEmpty(clothoId)) {
            ToastUtils.show(getString(R.string.backend_signinup_register_idpage_toast_onlysixtoeighteenid))
            return
        }

        // The entered ID is stored locally, along with the returned value as isPostClothoId. This
        // happens only when it differs from the cached one, so resubmitting the current ID shows
        // no success toast.
        viewModel.updateClothoId(params, onSuccess = { clothoIdReturn ->
            val userInfo = UserInfoServiceManager.getLocalUserInfo(true)

            if (!TextUtils.equals(userInfo.clothoId, clothoId)) {
                userInfo.clothoId = clothoId
                userInfo.isPostClothoId = clothoIdReturn
                UserInfoServiceManager.updateUserInfo(userInfo)

                ToastUtils.show(getString(R.string.mine_settings_setting_editprofile_toast_changesuccessfully))
            }
            finish()
        }, onFail = {
            ToastUtils.show(it)
            finish()
        })

    }
}
