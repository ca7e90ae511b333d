/*
 * Adds a deprecated filter-list path to BaseAPI, and a getFilters method that takes a success
 * callback for an OnlineFilterEntity list and an error callback.
 */
package com.ralvifen.common.api

import com.ralvifen.common.material.OnlineFilterEntity

class MaterialAPI : BaseAPI(){


    companion object {
        @Deprecated("Deprecated")
        const val PATH_FILTER_LIST = "/Website/view/fugc/GetFilters"
    }


    fun getFilters(success: (arrayListOf: ArrayList<OnlineFilterEntity>) -> Unit, error: (String) -> Unit){

    }

}
