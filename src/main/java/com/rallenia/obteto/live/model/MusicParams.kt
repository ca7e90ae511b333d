/*
 * Settings for playing one music file, covering its id, path, looping, publish flag and a volume
 * that defaults to 60.
 */
package com.rallenia.obteto.live.model

class MusicParams {
    var id: Int = 0
    var path: String = ""
    var isLoop: Boolean = false
    var loopCount: Int = 0
    var publish: Boolean = false
    var volume: Int = 60

    override fun toString(): String {
        return "MusicParams(id=$id, path='$path', isLoop=$isLoop, loopCount=$loopCount, publish=$publish , volume=$volume)"
    }

}
