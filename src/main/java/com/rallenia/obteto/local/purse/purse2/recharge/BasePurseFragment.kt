package com.rallenia.obteto.local.purse.purse2.recharge

import android.os.Bundle

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.local.purse.R

// B's class at A's path (A's BasePurseActivity asks it about back presses): its base and bar calls point at A's
// BaseFragment and ImmersionBar's own names where B's obfuscated w75 chain is plain (the
// colour, dark font and hidden navigation bar that BasePurseActivity also sets; l(false) and d(false) stay unmapped), and onBackPress comes from that caller.
open class BasePurseFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bar setup runs in onCreate, before any view exists, for every subclass.
        iniImmersionBar()
    }

    private fun iniImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }.init()
    }

    /**
     * Always true here; nothing in this class reads it.
     */
    open fun shouldUseImmersiveBar(): Boolean {
        return true
    }

    /** Whether the host activity may go back past this fragment (BasePurseActivity asks). */
    open fun onBackPress(): Boolean = true
}
