/*
 * Creates a ProfileDetailStoryItemAdapter; each call returns a new instance.
 */
package com.ralvifen.local.profile.adapter

internal object ProfileDetailAdapterFactory : () -> ProfileDetailStoryItemAdapter {
    override fun invoke(): ProfileDetailStoryItemAdapter {
        return ProfileDetailStoryItemAdapter()
    }
}
