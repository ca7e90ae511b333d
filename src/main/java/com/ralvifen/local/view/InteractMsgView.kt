package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Written from FragmentTabUnityBinding, the only file that names it (space_interact_msg): the space tab's
 * message card slot, a plain container as its sibling NoticeMsgView is.
 */
class InteractMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
