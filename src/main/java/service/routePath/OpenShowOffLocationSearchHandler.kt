/*
 * Opens the show-off location search page, but only once coarse location permission is granted.
 * openPage checks the permission through hasLocationPermission. When it is granted, openPage
 * navigates at once; otherwise showPermissionDialog puts a PermissionWidget in a bottom sheet and
 * navigates only if the user grants everything. Navigation copies the current and selected
 * location strings from the route params into the pushed page's arguments and runs on the UI
 * thread.
 */
package service.routePath

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("show_off_search_page")
class OpenShowOffLocationSearchHandler : AOpenPageHandler() {

    companion object

    /**
     * Only the coarse permission is checked, and the check uses the application context rather
     * than the top activity.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(MainApp.instance, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    private fun openShowOffSearchLocationPage(params: JSONObject) {
        var currentLocation = params.optString("current_location") ?: ""
        var selectLocation = params.optString("select_location") ?: ""
        // Posting to the UI thread lets this run from either the permission callback or the direct
        // route dispatch; missing keys arrive as empty strings through optString.
        runOnUiThread {
            NavigatorManager.push(AppStateObservable.topActivity, "show_off_search_page",
                mutableMapOf("current_location" to currentLocation,"select_location" to selectLocation))
        }
    }

    private fun showPermissionDialog(params: JSONObject) {
        val builder = CustomBottomSheetDialog2.Companion.Builder()
        val widget = PermissionWidget(AppStateObservable.topActivity, null).apply {
            page = ""
            setData(listOf("location"))
            // On denial the sheet is still dismissed, but no page is opened.
            onPermission { allGranted ->
                if (allGranted) {
                    openShowOffSearchLocationPage(params)
                }
                builder.sheetDialog2.dismissAllowingStateLoss()
            }
        }
        builder.apply {
            childView = widget
            autoHeight = true
        }
        builder.show(
            (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
            "ShowOffLocationSearchPermissionDialog"
        )
    }

    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {
        if (hasLocationPermission()) {
            openShowOffSearchLocationPage(params)
        } else {
            showPermissionDialog(params)
        }

    }
}
