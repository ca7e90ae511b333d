/*
 * Acts as one link in a handler chain that stops the request when the account status is 200 or
 * 300. In either case it shows a toast, calls onResult with false and an empty string, and returns
 * false.
 */
package service.routePath

import com.rallenia.obteto.R
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * 检查账号状态，封禁或冻结时拦截
 */
class UserStatusHandler : ChainHandler {

    override var nextHandler: ChainHandler? = null

    override fun handle(params: JSONObject, onResult: (Boolean, Any) -> Unit): Boolean {
        if (UserInfoServiceManager.userStatus == 200) {
            ToastUtils.show(Util.f(R.string.global_toast_account_banned))
            onResult.invoke(false, "")
            return false
        }
        if (UserInfoServiceManager.userStatus == 300){
            ToastUtils.show(Util.f(R.string.global_toast_account_frozen))
            onResult.invoke(false, "")
            return false
        }
        // Any other status passes on to the next link, and the last link returns true without
        // calling onResult.
        return nextHandler?.handle(params, onResult) ?: true
    }
}
