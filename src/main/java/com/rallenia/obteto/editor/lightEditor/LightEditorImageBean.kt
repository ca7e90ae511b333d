package com.rallenia.obteto.editor.lightEditor

import android.app.Activity

/**
 * Written from its caller (PublishPictureFragment's light editor): who asked for a picture's light edit
 * (the [activity], kept by PublishVideoManager), where its result goes ([resultCallback]) and whether the
 * picture is a video's.
 */
class LightEditorImageBean(
    var activity: Activity? = null,
    var resultCallback: LightEditorFragment.OnLightListener? = null,
    var isVideo: Boolean = false
)
