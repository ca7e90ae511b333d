/*
 * Function object that always returns the fragment it was built with.
 */
package com.rallenia.obteto.local.buzz.ui

import androidx.fragment.app.Fragment

class FragmentSelfProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
