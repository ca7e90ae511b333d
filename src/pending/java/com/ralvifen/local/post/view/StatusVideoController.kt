/*
 * Builds a video controller whose only control component is a StatusVideoPrepareView, added when
 * the controller is created. applyConfig passes settings straight to that view, and the controller
 * turns the player's network warning off.
 */
package com.ralvifen.local.post.view

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.BaseVideoController

class StatusVideoController : BaseVideoController {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Property initializers run after any secondary constructor's super call, so this view exists
     * before the init block adds it.
     */
    private val prepareView: StatusVideoPrepareView = StatusVideoPrepareView(context)

    init {
        addControlComponent(prepareView)
    }

    fun applyConfig(config: StatusVideoPrepareView.Config) {
        prepareView.applyConfig(config)
    }

    override fun getLayoutId(): Int = 0

    override fun showNetWarning(): Boolean = false

}
