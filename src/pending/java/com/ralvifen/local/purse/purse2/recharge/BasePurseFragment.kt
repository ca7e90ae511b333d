package com.ralvifen.local.purse.purse2.recharge

import android.os.Bundle

import com.ralvifen.common.base.BaseFragment
import com.ralvifen.local.purse.R
import com.gyf.immersionbar.BarHide

import unnamed.w75

open class BasePurseFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bar setup runs in onCreate, before any view exists, for every subclass.
        iniImmersionBar()
    }

    private fun iniImmersionBar() {
        w75.F0(this).apply {
            s0(R.color.transparent)
            u0(true)
            l(false)
            J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            d(false)
        }.M()
    }

    /**
     * Always true here; nothing in this class reads it.
     */
    open fun shouldUseImmersiveBar(): Boolean {
        return true
    }
}
