package service.routePath

import android.content.Context
import android.content.Intent
import com.ralvifen.local.activity.EnergyAcquisitionActivity
import org.json.JSONObject
import utils.AppStateObservable

class OpenEnergyMainHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Nothing is started unless isIn() holds and an activity exists, yet success is always
        // reported.
        if (AppStateObservable.isIn()) {
            val previousPage = params.optString("previousPage")
            val context: Context? = AppStateObservable.getActivity()
            if (context != null) {
                context.startActivity(Intent(context, EnergyAcquisitionActivity::class.java))
            }
        }
        onResult.invoke(true, "")
    }
}
