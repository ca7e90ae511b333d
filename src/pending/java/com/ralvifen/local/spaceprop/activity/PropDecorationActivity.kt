/*
 * Shows a prop decoration screen. onCreate sets up the status bar through ImmersionBar, then
 * inflates the layout binding and makes it the content view.
 */
package com.ralvifen.local.spaceprop.activity

import android.os.Bundle
import android.view.View
import com.ralvifen.common.base.BaseActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityGroupSpacePropDecorBinding
import com.gyf.immersionbar.ImmersionBar

class PropDecorationActivity : BaseActivity(),View.OnClickListener {


    companion object {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is replaced by an empty Bundle.
        super.onCreate(savedInstanceState ?: Bundle())
        ImmersionBar.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        // binding is lateinit, so nothing may read it before this assignment.
        binding = ActivityGroupSpacePropDecorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onClick(v: View?) {
    }
    lateinit var binding: ActivityGroupSpacePropDecorBinding

}
