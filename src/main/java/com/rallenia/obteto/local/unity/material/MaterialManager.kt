/*
 * Builds paths under the app's disk cache directory for the Unity material, state and mask files.
 * The clear step deletes the material and state files and sets the stored has_already_download
 * flag to false.
 */
package com.rallenia.obteto.local.unity.material

import android.content.Context

import com.rallenia.obteto.utils.Preferences

import java.io.File

import utils.FileUtils

object MaterialManager {
    const val HASH_FILE_TYPE = ".hash"
    const val StateFileName = "state"
    const val UnityFileName = "unityMaterial"
    const val UnityMaskFileName = "unityMask"
    private const val TAG = "MaterialManager"

    @JvmStatic
    fun getUnityMaskFile(context: Context): File = File(FileUtils.getDiskCachePath(context) + File.separator + UnityMaskFileName)

    fun clearFile(context: Context) {
        FileUtils.deleteFile(FileUtils.getDiskCachePath(context) + File.separator + UnityFileName)
        FileUtils.deleteFile(FileUtils.getDiskCachePath(context) + File.separator + StateFileName)
        // This is done after both deletions, so the flag stops claiming a download whose files
        // were just removed.
        Preferences.getSP().putValue("has_already_download", false)
    }
}
