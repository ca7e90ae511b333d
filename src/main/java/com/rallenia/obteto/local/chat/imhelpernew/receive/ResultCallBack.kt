/*
 * Integer codes returned by the floating-pop page check to choose show, cache, or drop.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

object ResultCallBack {
    const val RESULT_NOT_SHOW = 0

    const val RESULT_SHOW = 1


    //当前页面不在白名单里面，或者页面在前台但是当前页面暂时不能展示框
    const val RESULT_NOT_SHOW_BLACK_PAGE = 2
}
