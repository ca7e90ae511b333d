/*
 * Holds query-key names and hash-route fragments used to open the purse feature's H5 pages.
 */
package com.rallenia.obteto.local.purse

class H5Constants {
    companion object {
        /**
         * These are key names, not routes; the values stored under them are supplied by callers.
         */
        const val H5_PAGETYPE_KEY = "pageType"
        const val H5_PAGEFROM_KEY = "previousPage"

        /**
         * Unlike the route constants below, this value has no leading "#/".
         */
        const val H5_OFFLINE_FEEDBACK = "offline-feedback"

        const val H5_BON_SHOW_PAGE = "#/bon-show/rules"

        const val H5_STORE_PAGE = "#/mall"

        const val H5_LOTTERY = "#/mall-lottery"

        /**
         * This constant and the next differ only in spelling and case, and they point at distinct
         * routes.
         */
        const val H5_BONNERGY = "#/BONnergy"

        const val H5_BONERGY = "#/BONergy"

        const val H5_CHARM_PAGE = "#/charm-value"

        const val H5_CHARM_HISTORY_PAGE = "#/charm-value-history"

        const val H5_B_STARS_INSTRUCTION = "#/charm-value-instruction"

        const val H5_B_BEANS_INSTRUCTION = "#/beans-instruction"

        const val H5_B_STARS_EXCHANGE = "#/mall-b-stars-exchange"

        const val H5_VIP_PURSE_PAGE = "#/payment"

        const val H5_VIP_CENTER_PAGE = "#/rights-list"

        const val H5_NEXT_CHARGE = "#/cumulate-charge"

        const val H5_FIRST_CHARGE = "#/first-charge"

        const val H5_MIX_PAYMENT_PAGE = "#/mix-payment-page"

        const val H5_PRELOAD = "#/preLoading"

        const val H5_BENEFITTYPE_KEY = "benefitType"
    }
}
