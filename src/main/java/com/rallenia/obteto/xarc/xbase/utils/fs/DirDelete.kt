/*
 * Recursively deletes a folder and everything below it, given either a path relative to the app's
 * external files directory or a File. Contents go first because a directory must be empty before
 * delete() succeeds.
 */
package com.rallenia.obteto.xarc.xbase.utils.fs

import android.content.Context

import java.io.File

class DirDelete(val context: Context) {

    val external = context.getExternalFilesDir(null).toString()

    fun remove(root: String){
        val file = File(root.ext())
        deleteFolder(file)
    }

    fun remove(file: File){
        deleteFolder(file)
    }

    private fun deleteFolder(folder: File) {
        // A missing path does nothing, so removing twice is harmless.
        if (!folder.exists()) {
            return
        }
        val files = folder.listFiles()
        files?.forEach{file ->
            if (file.isFile){
                file.delete()
            }else{
                deleteFolder(file)
            }
        }
        folder.delete()
    }

    fun String.ext(): String = "$external/$this"

}
