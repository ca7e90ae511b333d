/*
 * A video controller that puts a StatusVideoPrepareView inside the player's control layer. Every
 * constructor builds that view and registers it as a control component, and config passes settings
 * on to it.
 */
package com.rallenia.obteto.local.post.view

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.BaseVideoController

class StatusVideoController : BaseVideoController {

    private var prepareView: StatusVideoPrepareView? = null

    constructor(context: Context) : super(context) {
        prepareView = StatusVideoPrepareView(getContext())
        addControlComponent(prepareView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        prepareView = StatusVideoPrepareView(getContext())
        addControlComponent(prepareView)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        prepareView = StatusVideoPrepareView(getContext())
        addControlComponent(prepareView)
    }

    public fun config(config: StatusVideoPrepareView.Config) {
        prepareView?.config(config)
    }

    /**
     * Returns 0, so no layout resource id is supplied for the controller.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Returning false turns off the mobile-network warning before playback.
     */
    override fun showNetWarning(): Boolean {
        return false
    }

}
