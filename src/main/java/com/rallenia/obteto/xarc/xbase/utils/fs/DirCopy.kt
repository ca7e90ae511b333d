/*
 * Copies single files and folder trees into the app's external files directory, either from
 * bundled assets or from another path under that same directory. Each inner copier takes its
 * source in the constructor and a target path, relative to the external root, in to(). Errors
 * inside to() are printed and swallowed, not thrown. ext() is the shared helper that turns a
 * relative path into one under the external root.
 */
package com.rallenia.obteto.xarc.xbase.utils.fs

import android.content.Context

import com.rallenia.obteto.xarc.xbase.update.XFile

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class DirCopy(val context: Context) {

    /**
     * Root that every relative path is resolved against through ext().
     */
    val external = context.getExternalFilesDir(null).toString()

    inner class Assets(private val root: String) {
        fun to(targets: String) {
            val dirRoot = targets.ext()
            return try {
                // A null listing ends the copy silently; a file's listing is empty, so the else
                // branch copies it as one stream.
                val fileNames: Array<String> = context.assets.list(root) ?: return
                if (fileNames.isNotEmpty()) {
                    for (fileName in fileNames) {
                        File(dirRoot).mkdirs()
                        // Recurses with both paths extended by the child name: root "web", target
                        // "x" and child "a.js" copy asset "web/a.js" to "<external>/x/a.js".
                        Assets("$root/$fileName").to("$targets/$fileName")
                    }
                } else {
                    val isStream = context.assets.open(root)
                    val fos = FileOutputStream(File(dirRoot))
                    isStream.copyTo(fos)
                    isStream.close()
                    fos.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class External(private val root: String) {
        fun to(targets: String) {
            val dirRoot = targets.ext()
            try {
                // The source is also resolved under the external root, so this copies within that
                // directory.
                val file = File(root.ext())
                if (file.isFile) {
                    // XFile(...).create() supplies the destination file; when it returns null,
                    // nothing is copied.
                    val xFile = XFile(dirRoot).create()

                    if (xFile != null) {
                        copyfile(file, xFile)
                    }
                } else {
                    // A null listing ends the copy; an empty directory takes the stream branch
                    // below.
                    val fileNames = file.list() ?: return
                    if (fileNames.isEmpty()) {
                        val isStream = FileInputStream(root)
                        val fos = FileOutputStream(File(dirRoot))
                        isStream.copyTo(fos)
                        isStream.close()
                        fos.close()
                    } else {
                        val src = File(root.ext())
                        val dest = File(dirRoot)
                        dest.mkdirs()
                        copyDir(src, dest)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Walks the source tree depth first, copying files to the same names under destFile and
     * creating missing subfolders. If a subfolder cannot be made, it returns at once and the
     * remaining entries at that level are not copied.
     */
    private fun copyDir(srcFile: File, destFile: File) {
        val files = srcFile.listFiles()
        for (file in files) {
            val newFile = File(destFile.absolutePath, file.name)
            if (file.isFile) {
                copyfile(file, newFile)
            } else {
                if (!newFile.exists()) {
                    val mkdir = newFile.mkdir()
                    if (!mkdir) {
                        return
                    }
                }
                copyDir(file, newFile)
            }
        }
    }

    /**
     * Overwrites destFile with the bytes of srcFile.
     */
    fun copyfile(srcFile: File, destFile: File) {
        val fis = FileInputStream(srcFile)
        val fos = FileOutputStream(destFile)
        fis.copyTo(fos)
        fis.close()
        fos.close()
    }

    /**
     * For example, "web/a" becomes "<external>/web/a".
     */
    fun String.ext(): String = "$external/$this"

}
