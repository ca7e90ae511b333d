/*
 * A ViewPager page transformer that scales each page by its distance from the centre. The centred
 * page is full size, pages more than one page away shrink to minScale, and pages in between scale
 * linearly.
 */
package com.rallenia.obteto.local.chat.widget

import android.view.View

import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class CardTransformer(): ViewPager.PageTransformer {

    private val minScale = 0.79710144F
    private val maxScale = 1F

    override fun transformPage(page: View, position: Float) {
        when {
            position<-1 ->{
                page.scaleX=minScale
                page.scaleY=minScale
            }
            position==0F->{
                page.scaleX=maxScale
                page.scaleY=maxScale
            }
            position<=1->{
                // Example: position ±0.5 gives a scale halfway between minScale and 1.
                val scaleFactor=minScale+(1-minScale)* (1- abs(position))
                page.scaleY=scaleFactor
                page.scaleX=scaleFactor
            }
            else ->{
                page.scaleX=minScale
                page.scaleY=minScale
            }
        }
    }

}
