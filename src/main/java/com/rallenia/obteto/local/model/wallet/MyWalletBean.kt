/*
 * Holds one snapshot of wallet data. Every constructor field has a default, so a partial source
 * still builds an instance. @Keep stops code shrinking from renaming the snake_case names.
 */
package com.rallenia.obteto.local.model.wallet

import androidx.annotation.Keep

@Keep
data class MyWalletBean(
    val account_balance: Double = 0.0,//ac币余额
    var b_stars_balance: Double = 0.0,/*★币余额*/
    val contact_list: List<Contact> = listOf(),
    val did: String = "",
    private val is_frozen: Int = 0,//0表示未冻结，1表示冻结
    val last_reset_apply_time: Long = 0L,
    val did_owner_addr: String = "",
    val expect_reset_finish_time: Long = 0L,
    val reset_apply_expired: Int = -1,//1过期了，0没过期
    val wallet_status: Int = 0,
    val charge_forbid_age: Int = 0,
    private var is_ignored_forbid: Int = 0,//0表示未忽略，1表示忽略[个人高级设置]
    var coin_minor_approve: Int = 0,//★币[未成年]充值审批 (1表示开，0表示未开)
    var coin_adult_approve: Int = 0,//★币[成年]充值审批 (1表示开，0表示未开)
    var vip_minor_approve: Int = 0,//VIP[未成年]充值审批 (1表示开，0表示未开)
    var vip_adult_approve: Int = 0,//VIP[成年]充值审批 (1表示开，0表示未开)
    val pay_threshold: Long = 0L,
    val userid: String = ""
) {
    /**
     * The field is private, so callers only get this read-only 0/1 value.
     */
    fun is_frozen(): Int = is_frozen

    fun is_ignored_forbid(): Int = is_ignored_forbid
    /**
     * This is the only writer of is_ignored_forbid. Instances can change in place, and equals and
     * hashCode follow the new value.
     */
    fun set_ignored_forbid(is_ignored_forbid: Int) {
        this.is_ignored_forbid = is_ignored_forbid
    }

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy() resets it
     * to 0.
     */
    var walletState: Int = 0//0表示默认，1表示修改充值审批
}
