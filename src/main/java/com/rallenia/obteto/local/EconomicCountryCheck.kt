/*
 * Runs the activity's economic-country check as a suspendable, reusable step.
 */
package com.rallenia.obteto.local

class EconomicCountryCheck(private val activity: MainNewActivity) {
    suspend fun execute() = activity.checkEconomicCountry()
}
