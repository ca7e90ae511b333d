package utils.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import com.rallenia.obteto.R
import com.rallenia.obteto.zheli.uitls.DialogContentBean
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil

/**
 * Requests one kind of permission with its explanation dialogs: a hint before the system request
 * and a settings dialog when the permission was denied for good.
 */
class PermissionDialogUtil {
    companion object {

        fun requestCameraPermission(activity: Activity, callback: IPermissionResultCallback) =
            request(activity, listOf(Manifest.permission.CAMERA), R.string.permission_dialog_camera_title, R.string.permission_dialog_camera_content, callback)

        fun requestContactsPermission(activity: Activity, callback: IPermissionResultCallback) =
            request(activity, listOf(Manifest.permission.READ_CONTACTS), R.string.permission_dialog_contacts_title, R.string.permission_dialog_contacts_content, callback)

        fun requestLocationPermissions(activity: Activity, callback: IPermissionResultCallback) =
            request(
                activity, listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                R.string.permission_dialog_location_title, R.string.permission_dialog_location_content, callback
            )

        fun requestRecordPermission(activity: Activity, callback: IPermissionResultCallback) =
            request(activity, listOf(Manifest.permission.RECORD_AUDIO), R.string.permission_dialog_record_title, R.string.permission_dialog_record_content, callback)

        /** Media permissions from Android 13, the external storage ones before it. */
        fun requestStoragePermission(activity: Activity, callback: IPermissionResultCallback) =
            request(
                activity,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                },
                R.string.permission_dialog_storage_title, R.string.permission_dialog_storage_content, callback
            )

        private fun request(activity: Activity, permissions: List<String>, title: Int, content: Int, callback: IPermissionResultCallback) {
            val dialogContent = DialogContentBean(
                activity.getString(title), activity.getString(content),
                activity.getString(title), activity.getString(R.string.permission_dialog_setting_content)
            )
            TrulyPermissionUtil.requestPermissions(activity, permissions, dialogContent, callback)
        }
    }
}
