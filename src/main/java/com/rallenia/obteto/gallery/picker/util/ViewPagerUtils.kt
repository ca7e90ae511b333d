/*
 * Finds the page view currently shown by a ViewPager2 or a ViewPager by reading private fields
 * through reflection. Any of the caught reflection failures yields null instead of an exception.
 */
package com.rallenia.obteto.gallery.picker.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

object ViewPagerUtils {

    val TAG = ViewPagerUtils::class.simpleName

    fun getCurrentView(viewPager2: ViewPager2): View? {
        return try {
            val currentItem = viewPager2.currentItem
            // ViewPager2 keeps its LinearLayoutManager in a private field. findViewByPosition
            // returns null when the current item is not laid out.
            val rvField = ViewPager2::class.java.getDeclaredField("mLayoutManager")
            rvField.isAccessible = true
            val layoutManager = rvField[viewPager2] as LinearLayoutManager
            layoutManager.findViewByPosition(currentItem)
        } catch (e: NoSuchFieldException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalAccessException) {
            null
        }
    }

    fun getCurrentView(viewPager: ViewPager): View? {
        try {
            val currentItem = viewPager.currentItem
            for (i in 0 until viewPager.childCount) {
                val child = viewPager.getChildAt(i)
                val lp = child.layoutParams as ViewPager.LayoutParams
                // Each child's page position is read from a private field of its
                // ViewPager.LayoutParams.
                val f = lp.javaClass.getDeclaredField("position") //NoSuchFieldException
                f.isAccessible = true
                val position = f[lp] as Int
                // Decor children are skipped even if their position matches. If no child matches,
                // the loop ends and null is returned.
                if (!lp.isDecor && currentItem == position) {
                    return child
                }
            }
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalAccessException) {
        }
        return null
    }
}
