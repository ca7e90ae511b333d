/*
 * Holds a wallet snapshot: balance, contacts, did ownership, freeze and reset timing, status, and
 * the age-based approval flags, which stay mutable.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class MyWalletBean(
    val account_balance: Double = 0.0,
    val contact_list: List<Contact> = emptyList(),
    val did: String = "",
    val is_frozen: Int = 0,
    val last_reset_apply_time: Long = 0L,
    val did_owner_addr: String = "",
    val expect_reset_finish_time: Long = 0,
    val reset_apply_expired: Int = -1,
    val wallet_status: Int = 0,
    val charge_forbid_age: Int = 0,
    var is_ignored_forbid:Int = 0,
    var coin_minor_approve: Int = 0,
    var coin_adult_approve: Int = 0,
    var vip_minor_approve: Int = 0,
    var vip_adult_approve: Int = 0,
    val pay_threshold: Long = 0,
    val userid: String = ""
) {
    /**
     * Declared in the class body, walletState is left out of equals, hashCode, toString and copy,
     * and starts at 0 on each new instance.
     */
    var walletState = 0
}
