/*
 * Acts as one link in a chain of route handlers and lets the rest of the chain run only when
 * runtime permissions are granted. It checks the needed permissions against the current top
 * activity. When any permission is missing, it shows a bottom sheet asking for them and stops the
 * chain by returning false. Otherwise the result is the next handler's result, or true when this
 * is the last link.
 */
package service.routePath

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.RECORD_AUDIO
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import utils.AppStateObservable

class PermissionHandler : ChainHandler {

    override var nextHandler: ChainHandler? = null

    override fun handle(params: JSONObject, onResult: (Boolean, Any) -> Unit): Boolean {
        var hasPermission = true//是否有权限
        val sourceType = params.optInt("sourceType")
        // Source types 2 and 3 need only the microphone: sourceType 3 gives perms [RECORD_AUDIO]
        // and data ["recording"]. A missing key reads as 0, so both location and recording are
        // requested.
        val isBackgroundMode = sourceType in listOf(2, 3)//来源类型2、3无需获取定位权限
        val perms = if (isBackgroundMode) {
            listOf(RECORD_AUDIO)
        } else {
            listOf(ACCESS_COARSE_LOCATION, RECORD_AUDIO)
        }
        val data = if (isBackgroundMode) {
            listOf("recording")
        } else {
            listOf("location", "recording")
        }

        if (!TrulyPermissionUtil.checkPermission(AppStateObservable.topActivity, perms)){
            hasPermission = false
            val previousPage = params.optString("previousPage")
            val sheetDialog = CustomBottomSheetDialog2.Companion.Builder()
            val permissionView = PermissionWidget(AppStateObservable.topActivity, null)
            permissionView.page = previousPage
            permissionView.setData(data)
            permissionView.onPermission {
                sheetDialog.sheetDialog2.dismissAllowingStateLoss()
            }
            sheetDialog.childView = permissionView
            sheetDialog.autoHeight = true
            sheetDialog.show(
                (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
                "HomeLocationPermissionDialog"
            )
            return hasPermission
        }
        return nextHandler?.handle(params, onResult)?:hasPermission
    }

    override fun setNext(handler: ChainHandler): ChainHandler  = super.setNext(handler)
}
