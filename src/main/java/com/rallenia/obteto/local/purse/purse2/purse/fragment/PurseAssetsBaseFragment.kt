/*
 * Keeps the argument bundle for an assets list screen: newInstance attaches it as arguments, and
 * onCreate copies them into mParams for subclasses to read.
 */
package com.rallenia.obteto.local.purse.purse2.purse.fragment

import android.os.Bundle

import com.rallenia.obteto.common.base.BaseFragment

internal open class PurseAssetsBaseFragment : BaseFragment() {
    companion object {
        /**
         * Always builds a PurseAssetsListFragment, returned as the base type.
         */
        fun newInstance(bundle: Bundle): PurseAssetsBaseFragment = PurseAssetsListFragment().apply {
            arguments = bundle
        }

        const val assetsMenuId = "AssetsMenuId"

        const val assetsMenuCategoryId = "AssetsMenuCategoryId"
    }

    var mParams: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mParams = arguments
    }

}
