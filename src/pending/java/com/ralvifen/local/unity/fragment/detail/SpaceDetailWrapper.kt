/*
 * Forwards every ASpaceDetail call to a delegate chosen in bindFragment. The delegate is
 * SpaceDetailMine when the bundle's user_id equals the signed-in user's id, and SpaceDetailOther
 * otherwise. Before bindFragment runs, calls do nothing and return null or false.
 */
package com.ralvifen.local.unity.fragment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.json.JSONObject
import utils.UserInfoServiceManager

class SpaceDetailWrapper : ASpaceDetail() {

    private var detail: ASpaceDetail? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
       return detail?.onCreateView(inflater, container)
    }

    override fun onModelSwitch(isVisible: Boolean) {
        detail?.onModelSwitch(isVisible)
    }

    override fun getToolbarView(): View? {
        return detail?.getToolbarView()
    }

    override fun isShown(): Boolean {
        return detail?.isShown() ?: false
    }

    override fun onDataReceived(body: JSONObject) {
        detail?.onDataReceived(body)
    }

    override fun bindFragment(fragment: Fragment, bundle: Bundle?) {
        // A missing bundle or key gives null, which selects SpaceDetailOther unless the signed-in
        // id is also null.
        val rawUserId = bundle?.get("user_id")
        detail = if (rawUserId == UserInfoServiceManager.instance.getUserId()) {
            SpaceDetailMine()
        } else {
            SpaceDetailOther()
        }
        // The delegate is created before it is bound, so calling bindFragment again replaces it
        // and binds the new one.
        detail?.bindFragment(fragment, bundle)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        detail?.onVisibilityChanged(isVisible)
    }

    override fun setup() {
        detail?.setup()
    }

    override fun loadPage(userName: String) {
        detail?.loadPage(userName)
    }


}
