/*
 * Lets the user change their nickname, limiting the field to 32 characters and filtering typed
 * line breaks. A toolbar "complete" button cleans and checks the text, and closes at once if it
 * matches the cached nickname. Otherwise it sends the text through the view model. On success the
 * cached user info is rewritten and a nickname event is posted with the user ID. Friend status is
 * then refreshed, the change is tracked and the screen closes. On failure only a toast appears and
 * the screen stays open for another try.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MaterialButtonType
import com.rallenia.obteto.common.utils.MaterialButtonUtil
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.common.utils.setStrokeColor
import com.rallenia.obteto.databinding.ActivityProfileEditNicknameBinding
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.viewmodel.ProfileEditInformationViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import service.friend.friendServiceManager
import utils.UserInfoServiceManager
import zap.XEventService

class ProfileEditNickNameActivity : BaseActivity() {

    private var content: String = ""
    private var type: Int = 0

    private val binding by lazy { ActivityProfileEditNicknameBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ProfileEditInformationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        // initExtras and initData have empty bodies, so initView and initListener do all of the
        // setup.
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

        // Drop typed line breaks
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == "\n") "" else null
        }
        // Filters run in array order, so line breaks are dropped before LengthFilter caps the text
        // at 32 characters.
        binding.edtNickname.filters = arrayOf(filter, InputFilter.LengthFilter(32))

        val mTvFinish = MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)
        mTvFinish.setOnClickListener {
            // The whole inserted text is compared with "\n", so pasted text with embedded breaks
            // gets past the filter. This line strips them again, e.g. " a\nb " becomes "ab".
            val newNickname = binding.edtNickname.text.toString().trim().replace("\n", "")
            if (newNickname.isBlank()) {
                ToastUtils.show(getString(R.string.mine_settings_setting_editprofile_toast_namenotempty))
                return@setOnClickListener
            }

            // An unchanged name closes the screen without a request; TextUtils.equals also copes
            // with a null cached name.
            if (TextUtils.equals(UserInfoServiceManager.nickName, newNickname)) {
                finish()
                return@setOnClickListener
            }

            val params = HashMap<String, Any>()
            params["nickname"] = newNickname

            // The cached user info is updated first, and that same object is passed to
            // notifyUserNickNameChange. The toast and finish() happen only on success.
            viewModel.updateUserInfo(params, onSuccess = {
                val userInfo = UserInfoServiceManager.getLocalUserInfo(true)
                userInfo.nickname = newNickname

                UserInfoServiceManager.updateUserInfo(userInfo)
                notifyUserNickNameChange(userInfo)
                ProfileEditInformationActivity.uploadTrack("nickname", newNickname)
                ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                finish()
            }, onFail = {
                ToastUtils.show(it)
            })
        }
        binding.viewTool.setRightButton(mTvFinish)
        binding.viewTool.setCenterTitleText(getString(R.string.mine_settings_setting_editprofile_center_name) )
        // These layoutParams are read after setRightButton has handed the button to the toolbar,
        // so the sizing stays below it.
        val params = mTvFinish.layoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        mTvFinish.layoutParams = params
        mTvFinish.setBackgroundTintColor(R.color.white_40)
        mTvFinish.setStrokeColor(R.color.color_gray_super_light)
        mTvFinish.strokeWidth =  resources.getDimensionPixelSize(R.dimen.dp_size_1)
        mTvFinish.text = getString(R.string.global_operate_general_top_complete)
        mTvFinish.setTextColor(resources.getColor(R.color.color_big_title))
        mTvFinish.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.base_button_nomal_text_size).toFloat()
        )
        binding.viewTool.setLeftIcon(R.mipmap.ic_close_3).setLeftIconOnClick {
            finish()
        }



        val mTips = getString(R.string.mine_settings_setting_editprofile_name_bottom_onlyonce)

        // The field starts with the cached nickname, and the tip below is fixed text from
        // resources.
        binding.edtNickname.setText(UserInfoServiceManager.nickName)
        binding.tvContnetTips.text = mTips
    }


    private fun initListener() {
        addEditTextListener(
            binding.edtNickname,
            binding.ivNicknameClose,
        )
    }

    private fun addEditTextListener(editText: EditText, ivClose: ImageView) {
        // The clear icon only empties the field; saving still needs the complete button.
        ivClose.setOnClickListener { editText.setText(null) }
    }

    private fun notifyUserNickNameChange(user: UserInfo) {
        try {
            // Without a user ID, the method returns before posting the event or refreshing friend
            // status.
            val userId = user.userid ?: return
            val params = JSONObject()
            params.put("userid", user.userid)
            params.put("nickname", user.nickname)
            LogUtils.d("ModifyLauncher", "ModifyLauncher ===> launchFriendChangedNotify() called $params")
            // The event carries the "userid" and "nickname" keys under the name
            // RemarkNicknameNotification.
            XEventService.postEvent(XBaseEvent("RemarkNicknameNotification", params))

            val serviceManager = friendServiceManager
            // The friend status refresh uses the non-null userId captured above.
            serviceManager.updateFriendStatus(userId)
        } finally {
        }
    }
}
