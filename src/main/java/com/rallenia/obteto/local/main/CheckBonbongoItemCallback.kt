/*
 * Shows or hides a home item view from the bonbongo_switch flag in a global config result.
 */
package com.rallenia.obteto.local.main

import android.view.View
import org.json.JSONObject
import service.IDynamicResult

class CheckBonbongoItemCallback(private val itemView: View,private val fragment: MainHomeFragment) : IDynamicResult {
    override fun onGlobal(config: JSONObject?) {
        super.onGlobal(config)
        try {
            // A null config or a missing flag counts as on, so the item stays visible by default.
            if (config?.optBoolean("bonbongo_switch", true) != false) {
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.GONE
                // Hiding also stops the ivLudoAni animation; any exception in either branch is
                // swallowed.
                fragment.viewBind.layoutHomeActionContainer.ivLudoAni.stopAnimation()
            }
        } catch (e: Exception) {

        }
    }

}
