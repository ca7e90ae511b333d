/*
 * Opens a media screen for "space_open_system_photo" through the MediaAbilityService obtained from
 * zap. With actionType 1, the default, the single camera screen opens directly. Any other value
 * first requests image, video and storage permissions with XXPermissions and opens the gallery
 * only when all of them are granted. Denials are answered with toasts, and a permanent denial also
 * sends the user to the permission settings. Success is reported at once, before permissions or
 * the picker finish.
 */
package service.routePath

import android.os.Bundle
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("space_open_system_photo")
class OpenImPhotoHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "");

        val actionType = params.optInt("actionType", 1);
        if (actionType == 1) {
            (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let {
                val bundle =
                    Bundle().apply {
                        // The " + " is literal text inside the template, not concatenation, so the
                        // requestId reads as the ThemeMode.IM value, a space-plus-space, and then
                        // the targetId.
                        putString("requestId", "${ThemeMode.IM} + ${params.optString("targetId")}")
                        putBoolean("onlyPhoto", true)
                        // The camera path uses confirm mode 10 and limits capture to photos, while
                        // the gallery path below uses confirm mode 7.
                        putInt("key_confirm_mode", 10)
                        putString("from", "Floating")
                    }
                it.startActivity("im_single_camera", bundle)
            }
        } else {

            // The permission request is asynchronous, so the callbacks below run after openPage
            // has already returned.
            XXPermissions.with(AppStateObservable.topActivity).permission(
                listOf(
                    Permission.READ_MEDIA_IMAGES,
                    Permission.READ_MEDIA_VIDEO,
                    Permission.WRITE_EXTERNAL_STORAGE
                )
            ).request(object : OnPermissionCallback {
                // doNotAskAgain marks a permanent denial. In that case a toast asks for manual
                // granting and the settings screen opens for the denied permissions; otherwise
                // only a storage-access toast is shown.
                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        ToastUtils.show(AppStateObservable.topActivity.getString(R.string.custom_capture_grant_permission_manually))
                        XXPermissions.startPermissionActivity(
                            AppStateObservable.topActivity,
                            permissions
                        )
                    } else {
                        ToastUtils.show(
                            AppStateObservable.topActivity.getString(
                                R.string.backend_relationship_addfriend_scan_toast_storageaccess
                            )
                        )
                    }
                }

                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
//当全部授权的时候则allGranted为true，否则为false
                    if (allGranted) {
                        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let {
                            val bundle =
                                Bundle().apply {
                                    putString(
                                        "requestId",
                                        "${ThemeMode.IM} + ${params.optString("targetId")}"
                                    )
                                    putInt("key_confirm_mode", 7)
                                }
                            it.startActivity("im_gallery", bundle)
                        }
                    } else {
                        // A partial grant does not open the gallery; it only shows the
                        // album-failed toast.
                        ToastUtils.show(
                            AppStateObservable.topActivity.getString(
                                R.string.relationship_addfriend_qrcode_toast_album_failed
                            )
                        )
                    }
                }
            })
        }
        // This runs right after the lookup or permission request has started, so the result never
        // reflects a denial or a missing service.
        onResult(true, "");
    }
}
