package com.rallenia.obteto.local.buzz.handler

import android.os.Bundle
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.buzz.ui.BuzzDetailActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import service.routePath.AOpenPageHandler

@RouteAction("buzz_detail_page")
// Public (it was internal): the route collector that lists it is compiled on its own, outside this module.
class OpenBuzzDetailHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        runOnUiThreadV2 {
            // The application instance is used as the context, so the page opens without needing a
            // visible activity.
            val context = MainApp.instance
            val bundle = Bundle()
            // Every parameter is copied as a string via optString, so numbers and nested objects
            // reach the activity as their text form.
            params.keys().forEach {
                bundle.putString(it, params.optString(it))
            }
            BuzzDetailActivity.start(context, bundle)
        }
    }

}
