/*
 * Holds a filter-list endpoint path and a getFilters entry point taking separate success and error
 * callbacks.
 */
package com.rallenia.obteto.common.api

import com.rallenia.obteto.common.material.OnlineFilterEntity

class MaterialAPI : BaseAPI() {

    // Does nothing; neither callback is invoked.
    fun getFilters(success: (filters: ArrayList<OnlineFilterEntity>) -> Unit, error: (String) -> Unit)  {
    }

    companion object {
        @Deprecated("Deprecated")
        private const val PATH_FILTER_LIST = "/Website/view/fugc/GetFilters"
    }
}
