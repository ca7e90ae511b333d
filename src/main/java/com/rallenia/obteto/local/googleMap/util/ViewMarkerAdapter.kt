/*
 * Keeps a pool of marker views keyed by the data in each view's tag. markMarkerView gets a view
 * from buildMarkerView, binds the data and tags the view. clearMarkerView detaches views whose
 * data left the list but keeps them pooled, so later builds can reuse them.
 */
package com.rallenia.obteto.local.googleMap.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.local.googleMap.widget.IMarker

abstract class ViewMarkerAdapter<T: IMarker>(val context: Context) {
    private val viewCache = hashSetOf<View>()

    fun clearMarkerView(dataList: List<T>){
        viewCache.forEach { view ->
            view.tag?.also{
                // Membership uses equals on the data, so an equal but distinct object keeps its
                // view attached.
                if(!dataList.contains(it)){
                    view.parent?.also { parent ->
                        (parent as ViewGroup).removeView(view)
                    }
                }
            }
        }
    }

    /**
     * viewRemover receives the view and a function that detaches it. If it never calls that
     * function, the view stays attached.
     */
    fun clearMarkerView(dataList: List<T>, viewRemover: (view: View, actualRemover: () -> Unit) -> Unit){
        viewCache.forEach { view ->
            view.tag?.also{
                if(!dataList.contains(it)){
                    view.parent?.also { parent ->
                        viewRemover(view){
                            (parent as ViewGroup).removeView(view)
                        }
                    }
                }
            }
        }
    }

    fun buildMarkerView(data: T): View{
        var returnView = viewCache.find {
            it.tag == data
        }

        // reuse a detached view of the same view type
        if(returnView == null){
            // Only views with no parent qualify here, so an attached view showing other data is
            // never taken.
            returnView = viewCache.find {
                val marker = it.tag as? IMarker
                (it.parent == null) && marker != null && data.viewType() == marker.viewType()
            }
        }

        if(returnView != null){
            return returnView
        }
        return createMarkerView(data).also {
            viewCache.add(it)
        }
    }

    fun markMarkerView(data: T): View{
        return buildMarkerView(data)
            .also {
                bindMarkerView(data, it)
                it.tag = data
            }
    }

    abstract fun createMarkerView(data: T): View

    abstract fun bindMarkerView(data: T, markerView: View): Boolean

}
