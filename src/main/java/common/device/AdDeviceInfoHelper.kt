/*
 * Builds JSON objects that describe the app, the device and the user by filling AdDeviceInfoBean
 * classes and turning them into JSONObject through toJson. Longitude and latitude live in two
 * companion fields that getLocalInfo fills asynchronously from a one-shot location request.
 * getAdDeviceInfo reads whatever those fields hold at the moment of the call, so before any
 * location result arrives the geo entries are empty strings. All other values are read from the
 * application instance again on each call.
 */
package common.device

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.rallenia.obteto.common.utils.DeviceUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.yac.ftintegrity.core.utils.BasicEquipmentUtils
import common.device.bean.AdDeviceInfoBean.AppInfo
import common.device.bean.AdDeviceInfoBean.DeviceInfo
import common.device.bean.AdDeviceInfoBean.GeoInfo
import common.device.bean.AdDeviceInfoBean.UserInfo
import common.risk.ILocationOnceCallback
import common.risk.LocationOnce
import common.risk.LocationRequestOnce
import org.json.JSONException
import org.json.JSONObject
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

class AdDeviceInfoHelper {
    companion object {
        /**
         * Shared by every call and written only by the location callback, as decimal text.
         */
        private var lon = ""
        private var lat = ""

        /**
         * A result arrives later through the callback; errors are ignored, so lon and lat keep
         * their previous values.
         */
        private fun getLocalInfo() {
            //获取经纬度
            LocationRequestOnce().onRequestLocationOnce(
                    MainApp.getInstance(),
                    object : ILocationOnceCallback {
                        override fun onResult(data: LocationOnce) {
                            data.let {
                                lon = data.longitude.toString()
                                lat = data.latitude.toString()
                            }
                        }

                        override fun onError(code: Int, msg: String) {
                        }
                    }
            )
        }
        /**
         * Returns the densityDpi of the default display, which is a density bucket rather than a
         * measured pixels-per-inch value, or -1 if no window service is returned.
         */
        private fun getPpi(): Int {
            val wm = MainApp.getInstance().getSystemService(Context.WINDOW_SERVICE)
            val dm = DisplayMetrics()
            wm?.let {
                (wm as WindowManager).defaultDisplay.getMetrics(dm)
                return dm.densityDpi
            }
            return -1
        }

        @Throws(JSONException::class)
        fun getAdAppInfo(): JSONObject {
            val appInfo = AppInfo().apply {
                name = "obteto"
                bundle = MainApp.getInstance().packageName
            }
            // Converting through a JSON string makes the SerializedName keys, name and bundle, the
            // keys of the returned object.
            return JSONObject(appInfo.toJson())
        }

        @Throws(JSONException::class)
        fun getAdDeviceInfo(): JSONObject {
            return JSONObject(
                    DeviceInfo().apply {
                        geo = GeoInfo().apply {
                            lon=AdDeviceInfoHelper.lon
                            lat=AdDeviceInfoHelper.lat
                        }
                        ua = DeviceUtils.getHttpUa(MainApp.getInstance())
                        osv = "Android " + Build.VERSION.RELEASE
                        width = ScreenUtils.getScreenWidth(MainApp.getInstance())
                        height = ScreenUtils.getScreenHeight(MainApp.getInstance())
                        ppi = getPpi()
                        // Carrier type and oaid are sent as fixed values and are not read from the
                        // device.
                        operatorType = 0
                        androidId=BasicEquipmentUtils.getAndroidId(MainApp.getInstance())
                        oaid=""
                        gaid=SystemDeviceInfoUtils.getGaid()
                    }.toJson()
            )
        }

        @Throws(JSONException::class)
        fun getAdUserInfo(): JSONObject {
            val userInfo = UserInfo().apply {
                // Converted to text because the bean field is a String.
                age = UserInfoServiceManager.getAge().toString()


            }
            return JSONObject(userInfo.toJson())
        }
    }
}
