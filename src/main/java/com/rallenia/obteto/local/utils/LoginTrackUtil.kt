/*
 * Reports login-flow analytics events through LocalTrack, one function per user action. Each
 * function creates a new LocalTrack.Builder, sets one of the page constants below and a card name,
 * adds the caller's values as named parameters, builds it, and passes the result to a single
 * reporting call chosen by the kind of action: clickWidget for taps, viewDialog for failure
 * dialogs, inputText for input fields and profileSet for user properties. The object keeps no
 * mutable state, so the functions can be called independently and in any order.
 */
package com.rallenia.obteto.local.utils

import com.rallenia.obteto.track.LocalTrack

// （上报通用规范-（端+页面名+组件名+动作））
object LoginTrackUtil {


    /**
     * Page names sent with every event except the profileSet ones, which set no page.
     */
    private const val oneKeyPage = "PageOneKeyLogin"
    private const val phoneVerificationCodePage = "PageMobileVertify"
    private const val genderPage = "PageSexChoose"
    private const val nickNamePage = "PageNickName"


    // 获取手机号验证码页码点击
    fun getPhoneVerificationCodeBtnClick(mobile: String) {
        LocalTrack.clickWidget(
            LocalTrack.Builder().setPage(phoneVerificationCodePage)
                .setCard("get_code_card")
                .addParams("mobile", mobile)
                .build()
        )
    }

    // 验证码错误弹窗
    fun loginFail(mobile: String, failReason: String) {

        // Sent as a dialog view, not a click; failReason is passed through unchanged as
        // fail_reason.
        LocalTrack.viewDialog(
            LocalTrack.Builder().setPage(phoneVerificationCodePage)
                .setCard("login_fail_popup_card")
                .addParams("mobile", mobile)
                .addParams("fail_reason", failReason)
                .build()
        )

    }

    // 输入手机号弹窗
    fun phoneInputText() {
        // No parameters are attached, so the event carries only page and card, and the typed text
        // is not reported.
        LocalTrack.inputText(
            LocalTrack.Builder().setPage(phoneVerificationCodePage)
                .setCard("mobile_input_card")
                .build()
        )
    }

    // 输入验证码弹窗
    fun verificationCodeInputText() {
        LocalTrack.inputText(
            LocalTrack.Builder().setPage(phoneVerificationCodePage)
                .setCard("vertify_input_card")
                .build()
        )
    }

    // 登录用户上传用户ID
    fun loginProfileSet(mobile: String) {
        // Profile events set neither page nor card; the builder carries only the mobile parameter.
        LocalTrack.profileSet(
            LocalTrack.Builder()
                .addParams("mobile", mobile)
                .build()
        )
    }

    // 更换手机号点击
    fun updatePhoneNumBtnClick(mobile: String) {
        LocalTrack.clickWidget(
            LocalTrack.Builder().setPage(phoneVerificationCodePage)
                .setCard("change_card")
                .addParams("mobile", mobile)
                .build()
        )
    }

    // 验证码登录点击
    fun phoneVerificationCodeBtnClick(mobile: String) {
        // Although this reports the switch to code login, it is recorded under the one-key page,
        // not the code page.
        LocalTrack.clickWidget(
            LocalTrack.Builder().setPage(oneKeyPage)
                .setCard("mobile_code_login_card")
                .addParams("mobile", mobile)
                .build()
        )
    }

    // 一键登录点击
    fun oneKeyLoginBtnClick(mobile: String) {
        LocalTrack.clickWidget(
            LocalTrack.Builder().setPage(oneKeyPage)
                .setCard("onekey_login_card")
                .addParams("mobile", mobile)
                .build()
        )
    }

    // 一键登录失败弹窗
    fun oneKeyLoginFail(mobile: String, failReason: String) {

        // Uses the same card name as loginFail, so only the page value separates the two failure
        // dialogs.
        LocalTrack.viewDialog(
            LocalTrack.Builder().setPage(oneKeyPage)
                .setCard("login_fail_popup_card")
                .addParams("mobile", mobile)
                .addParams("fail_reason", failReason)
                .build()
        )

    }

    // 齐全登录用户ID
    fun oneKeyProfileSet(mobile: String) {
        // Builds the same event as loginProfileSet, so the event itself does not show which login
        // path was used.
        LocalTrack.profileSet(
            LocalTrack.Builder()
                .addParams("mobile", mobile)
                .build()
        )
    }


    // 选择性别点击下一步
    fun genderSelectBtnClick(sex: String) {
        LocalTrack.clickWidget(
            LocalTrack.Builder().setPage(genderPage)
                .setCard("sex_card")
                .addParams("sex", sex)
                .build()
        )
    }

    // 选择性别换装点击下一步
    fun goToDressBtnClick(sex: String) {
        // Shares the gender page with genderSelectBtnClick and differs from it only by card.
        LocalTrack.clickWidget(
            LocalTrack.Builder().setPage(genderPage)
                .setCard("change_dress_card")
                .addParams("sex", sex)
                .build()
        )
    }

    // 选择性别用户上报性别
    fun genderProfileSet(sex: String) {
        LocalTrack.profileSet(
            LocalTrack.Builder()
                .addParams("sex", sex)
                .build()
        )
    }

    // 输入昵称
    fun nickNameInputText() {
        LocalTrack.inputText(
            LocalTrack.Builder().setPage(nickNamePage)
                .setCard("nickname_input_card")
                .build()
        )
    }


    // 输入昵称下一步点击
    fun nickNameNextStepBtnClick() {
        // No parameters are attached; the nickname itself is only sent by nickNameProfileSet.
        LocalTrack.clickWidget(
            LocalTrack.Builder().setPage(nickNamePage)
                .setCard("next_card")
                .build()
        )
    }


    // 输入昵称用户上报昵称
    fun nickNameProfileSet(nickname: String) {
        LocalTrack.profileSet(
            LocalTrack.Builder()
                .addParams("nickname", nickname)
                .build()
        )
    }


}
