/*
 * Implementers accept straight-camera arguments, and showReply does nothing by default.
 */
package com.rallenia.obteto.main.im

import android.os.Bundle

interface IPhotoReplyFragment {

    fun openStraightCameraParams(bundle: Bundle)

    fun showReply() {

    }
}
