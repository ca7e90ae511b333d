/*
 * Startup hook that registers four purse-related service objects with the ServiceLocator under
 * fixed string keys; lookups elsewhere must use these exact keys.
 */
package com.ralvifen.local.purse

import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.local.purse.purse2.GiftPresentService
import com.ralvifen.local.purse.purse2.MembershipService
import com.ralvifen.local.purse.purse2.UnityItemShopService
import com.ralvifen.startup.AutoInit
import unnamed.PurseService
import unnamed.ServiceLocator

@Keep
class PurseAbilityInitializer : AutoInit() {
    override fun init(context: Context, params: Map<String, Any?>) {
        ServiceLocator.getInstance().register("purse_service", PurseService())
        ServiceLocator.getInstance().register("UnityItemShopService", UnityItemShopService())
        ServiceLocator.getInstance().register("MembershipService", MembershipService())
        ServiceLocator.getInstance().register("GiftPresentService", GiftPresentService())
    }
}
