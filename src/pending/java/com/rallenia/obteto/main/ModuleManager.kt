/*
 * Hands out one gallery, editor and camera service implementation each. Every getter creates its
 * implementation on the first call and returns that same stored instance on later calls.
 */
package com.rallenia.obteto.main

import com.rallenia.obteto.camera.CameraServiceImpl
import com.rallenia.obteto.editor.EditorServiceImpl
import com.rallenia.obteto.gallery.GalleryServiceImpl
import com.rallenia.obteto.service.camera.ICameraService
import com.rallenia.obteto.service.editor.IEditorService
import com.rallenia.obteto.service.gallery.IGalleryService

object ModuleManager {

    private var galleryModule: IGalleryService? = null

    fun getGallery(): IGalleryService {
        if (galleryModule == null) {
            galleryModule = GalleryServiceImpl()
        }
        // The null check above assigned the field on this path, so the assertion holds for a
        // single caller.
        return galleryModule!!
    }

    private var editorModule: IEditorService? = null

    fun getEditor(): IEditorService {
        if (editorModule == null) {
            editorModule = EditorServiceImpl()
        }
        return editorModule!!
    }

    private var cameraModule: ICameraService? = null

    fun getCamera(): ICameraService {
        if (cameraModule == null) {
            cameraModule = CameraServiceImpl()
        }
        return cameraModule!!
    }

}
