/*
 * A FrameLayout that, in each of its three constructors, inflates view_bottom_open_notify into
 * itself and binds the generated binding to the inflated root. The binding is not kept, so the
 * view adds no members of its own.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewBottomOpenNotifyBinding

class BottomNotifyView : FrameLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_open_notify, this)
        // getChildAt(0) is the inflated layout root, because inflate attaches it to this container
        // while it has no other children.
        ViewBottomOpenNotifyBinding.bind(getChildAt(0))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        LayoutInflater.from(context).inflate(R.layout.view_bottom_open_notify, this)
        ViewBottomOpenNotifyBinding.bind(getChildAt(0))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.view_bottom_open_notify, this)
        ViewBottomOpenNotifyBinding.bind(getChildAt(0))
    }
}
