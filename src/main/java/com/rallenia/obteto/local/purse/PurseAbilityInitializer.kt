/*
 * Registers the purse feature's five services with zap when AutoInit runs this initializer.
 */
package com.rallenia.obteto.local.purse

import android.content.Context
import androidx.annotation.Keep
import com.rallenia.obteto.local.purse.purse2.GiftPresentService
import com.rallenia.obteto.local.purse.purse2.MembershipService
import com.rallenia.obteto.local.purse.purse2.PurseService
import com.rallenia.obteto.local.purse.purse2.RechargeService
import com.rallenia.obteto.local.purse.purse2.UnityItemShopService
import com.rallenia.obteto.startup.AutoInit
import com.rallenia.obteto.yac.core.zap.zap

@Keep
class PurseAbilityInitializer : AutoInit() {

    override fun init(context: Context, params: Map<String, Any>) {
        zap.apply {
            // Each service is registered under the string given here, so other code that looks one
            // up must use the same name.
            addService("purse_service", PurseService())
            addService("UnityItemShopService", UnityItemShopService())
            addService("MembershipService", MembershipService())
            addService("GiftPresentService", GiftPresentService())
            addService("RechargeService", RechargeService())
        }
    }
}
