/*
 * Chooses where a user goes after a successful login. A new user whose gender info is incomplete
 * is sent to the birthday page, flagged as coming from registration. Otherwise the register-flow
 * blocking phase decides. Phase 0 starts MainNewActivity in home_page state with the page source
 * and phase attached. Any other phase opens the NewUserScene Unity container with a JSON extra
 * that carries the page source, phase, user id and nickname.
 */
package com.rallenia.obteto.local.login

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import org.json.JSONObject
import utils.UserInfoServiceManager

object LoginHelper {
    fun onLoginSuccess(context: FragmentActivity, pageSource: String) {
        if (UserInfoServiceManager.isNewUserGenderNotComplete()) {
            // page_from_register lets the birthday page know the push comes from the registration
            // flow.
            NavigatorManager.push(context, "birthday_page", mutableMapOf("page_from_register" to true))
        } else {
            val intent = Intent(context, MainNewActivity::class.java)
            val extra = JSONObject()
            UserInfoServiceManager.getRegisterFlowBlockingPhaseValue()
            // page_source goes into both the intent and the JSON extra, so it reaches whichever
            // destination the phase picks below.
            intent.putExtra("page_source", pageSource)
            extra.put("page_source", pageSource)
            // For example, phase 0 starts MainNewActivity, while phase 2 goes to the Unity branch
            // with registerFlowBlockingPhase set to 2 in the extra.
            if (UserInfoServiceManager.getRegisterFlowBlockingPhaseValue() == 0) {
                intent.putExtra("homePageState", "home_page")
                intent.putExtra(
                    "registerFlowBlockingPhase",
                    UserInfoServiceManager.getRegisterFlowBlockingPhaseValue()
                )
                context.startActivity(intent)
            } else {
                intent.putExtra("homePageState", "register")
                intent.putExtra(
                    "registerFlowBlockingPhase",
                    UserInfoServiceManager.getRegisterFlowBlockingPhaseValue()
                )
                extra.put(
                    "registerFlowBlockingPhase",
                    UserInfoServiceManager.getRegisterFlowBlockingPhaseValue()
                )
                // The user id and nickname are added only in this branch, for the new-user scene.
                intent.putExtra("userId", UserInfoServiceManager.getUserId())
                extra.put("userId", UserInfoServiceManager.getUserId())
                intent.putExtra("userName", UserInfoServiceManager.getNickName())
                extra.put("userName", UserInfoServiceManager.getNickName())
                intent.putExtra("key_scene_create_params", bundleOf("homePageState" to "register"))
                // The Unity scene receives the data only through extra, not through intent.
                UnityCommonContainerActivity.open("NewUserScene", extra)
            }
        }
    }
}
