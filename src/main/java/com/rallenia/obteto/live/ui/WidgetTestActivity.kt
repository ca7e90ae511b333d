/*
 * A bare FragmentActivity that only inflates activity_widget_test, with none of the base
 * activity's binding or status bar setup.
 */
package com.rallenia.obteto.live.ui

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.live.R

class WidgetTestActivity: FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_test)
    }
}
