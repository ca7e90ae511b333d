/*
 * Returns the same Fragment on every call, so the fragment can be passed where a producer lambda
 * is expected.
 */
package com.rallenia.obteto.local.contentStream.fragment

import androidx.fragment.app.Fragment

private class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}
