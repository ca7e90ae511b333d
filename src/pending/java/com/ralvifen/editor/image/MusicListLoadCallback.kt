/*
 * Stores the loaded music list on the fragment in shuffled order and starts music selection unless
 * music is already marked loaded. A null bean clears the list.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.api.bean.MusicBean
import java.util.Collections

internal class MusicListLoadCallback(private val fragment: EditPictureFragment): (MusicBean?) -> Unit {
    override fun invoke(data: MusicBean?) {
        fragment.musicList = data?.list
        fragment.musicList?.let { Collections.shuffle(it) }
        if (!fragment.isMusicLoaded) {
            fragment.callInitMusicSelection()
        }
    }
}
