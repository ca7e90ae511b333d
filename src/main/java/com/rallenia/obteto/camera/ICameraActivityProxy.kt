package com.rallenia.obteto.camera

/**
 * Lets the camera module ask whether the camera fragment is currently visible to the user.
 */

interface ICameraActivityProxy {
    /**
     * Answers whether the camera fragment can currently be seen by the user.
     */
    fun isCameraFragmentVisibleToUser():Boolean
}
