/*
 * A Glide CustomTarget whose callbacks do nothing, carrying a caller-chosen index; subclasses
 * override onResourceReady to use the loaded drawable.
 */
package com.rallenia.obteto.local.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

open class ShowOfBannerCustomTarget(val targetIndex:Int) : CustomTarget<Drawable>(){
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
