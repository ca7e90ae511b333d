/*
 * Home tab fragment bound to FragmentTabHomeBinding, adding nothing to BaseBindFragment.
 */
package com.rallenia.obteto.local.main

import com.rallenia.obteto.databinding.FragmentTabHomeBinding
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

class HomeUnityFragment : BaseBindFragment<FragmentTabHomeBinding>()
