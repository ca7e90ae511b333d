/*
 * Publish-status callbacks; each has an empty default body, so implementers override only what
 * they need.
 */
package com.rallenia.obteto.local.publish.view

interface OnPostPublishStatusListener {
    fun onBeginPublish(){

    }

    fun onPostPublishStatusViewDismiss(){

    }

    fun onPublishFailure(){

    }

    fun onPublishSuccess(){

    }
}
