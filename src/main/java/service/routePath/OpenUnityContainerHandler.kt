/*
 * Opens a Unity scene container named by the route params and puts some scenes behind runtime
 * permissions. openPage validates sceneName and looks it up in needCheckPermissionInterceptor. A
 * scene that is not listed opens directly; a listed one goes through checkPermission, which shows
 * a PermissionWidget sheet only when a permission is missing. onResult is called at once for
 * unlisted scenes and from the permission callback for listed ones.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("unityContainerPage")
class OpenUnityContainerHandler : AOpenPageHandler() {
    /**
     * Only the scenes listed here are checked; for example, ARScene needs both location and
     * camera, while any other scene name opens without a check.
     */
    private val needCheckPermissionInterceptor = mapOf(
        "ARScene" to Pair(listOf("location", "camera"), 0)
    )


    /**
     * 检查权限
     */
    private fun checkPermission(permissions: Pair<List<String>, Int>, previousPage: String, callback: (Boolean) -> Unit) {
        // Group names are expanded to concrete permissions through PERMISSION_MAPPING; a name with
        // no entry adds nothing to the check.
        if (!TrulyPermissionUtil.checkPermission(
                AppStateObservable.topActivity,
                permissions.first.flatMap { PermissionWidget.PERMISSION_MAPPING[it] ?: emptyList() })
        ) {
            val builder = CustomBottomSheetDialog2.Companion.Builder()
            val widget = PermissionWidget(AppStateObservable.topActivity, null).apply {
                page = previousPage
                setData(permissions.first)
                onPermission { allGranted ->
                    builder.sheetDialog2.dismissAllowingStateLoss()
                    callback(allGranted)
                }
            }
            builder.apply {
                childView = widget
                autoHeight = true
            }
            builder.show(
                (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
                "HomeLocationPermissionDialog"
            )
        } else {
            callback(true)
        }
    }

    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {
        val sceneName = params.optString("sceneName") ?: ""
        val sceneData = params.optJSONObject("sceneData")
        // optString returns "" for a missing key, so this catches both absent and empty scene
        // names; sceneData may be null.
        if (sceneName.isEmpty()) {
            onResult.invoke(false,"scene name is empty")
            return
        }
        if (needCheckPermissionInterceptor.containsKey(sceneName)) {
            val permission = needCheckPermissionInterceptor[sceneName] ?: return
            val previousPage = params.optString("previousPage")
            checkPermission(permission, previousPage) { allGrant ->
                if (allGrant) {
                    UnityCommonContainerActivity.open(sceneName,sceneData)
                    onResult(true,"")
                } else {
                    onResult.invoke(false,"permission is not granted")
                }
            }
        } else {
            UnityCommonContainerActivity.open(sceneName,sceneData)
            onResult(true,"")
        }
    }
}
