/*
 * Empty LinearLayout subclass whose @JvmOverloads constructor also gives the (Context) and
 * (Context, AttributeSet) forms used in code and layout inflation.
 */
package com.rallenia.obteto.live.ui.fragment.desc

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BonShowDesc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
