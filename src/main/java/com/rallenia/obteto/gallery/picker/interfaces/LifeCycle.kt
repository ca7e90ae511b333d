/*
 * Declares four lifecycle callbacks for implementers: create, destroy, pause and resume.
 */
package com.rallenia.obteto.gallery.picker.interfaces

interface LifeCycle {

    fun onCreate()

    fun onDestroy()

    fun onPause()

    fun onResume()
}
