/*
 * Runs the activity's member-subscription country check as a suspendable step.
 */
package com.rallenia.obteto.local

class SubscribeCountryCheck(private val activity: MainNewActivity) {
    suspend fun execute() = activity.checkMemberSubscriptCountry()
}
