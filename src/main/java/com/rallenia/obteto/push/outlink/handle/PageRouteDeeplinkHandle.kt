package com.rallenia.obteto.push.outlink.handle

import com.rallenia.obteto.R
import com.rallenia.obteto.news.util.ToastUtils

import org.json.JSONObject

import zap.ZapTicket

class PageRouteDeeplinkHandle : BaseDeepLinkHandle() {

    override fun handle(params: JSONObject) {
        val path = params.optString("path", "")
        var parameters = params.optJSONObject("parameters")
        // Falls back to parsing parameters sent as a JSON string; an absent field gives an empty
        // object, and a malformed string makes the JSONObject constructor throw.
        if (parameters == null) parameters = params.optString("parameters").let { if (it.isEmpty()) JSONObject() else JSONObject(it) }

        // Links that need a newer app version only show an update hint
        val apiVersion = parameters.optInt("apiVersion", -1)
        // The running app's version number, compared against the link's required apiVersion.
        val version = Integer.parseInt("102430")
        // -1 means the link sets no apiVersion, so it always opens; otherwise a higher requirement
        // only shows the toast.
        if (apiVersion != -1 && version < apiVersion) {
            ToastUtils.show(R.string.mine_personalspace_otherspace_updatepopup_text)
            return
        }

        // Forwards the path and the original parameters object to the page router service.
        JSONObject().apply {
            put("routePath", path)
            put("params", parameters)
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(this)
                .ship()
        }
    }
}
