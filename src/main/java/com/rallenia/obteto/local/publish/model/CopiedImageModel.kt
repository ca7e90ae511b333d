package com.rallenia.obteto.local.publish.model

/**
 * A media item picked for a post: the local copy made of it, its size and kind, and the remote
 * addresses filled in as uploads finish (video items also carry their cover).
 */
class CopiedImageModel {
    var localPath: String = ""
    var url: String = ""
    var type: ImageType = ImageType.NORMAL
    var width: Int = 0
    var height: Int = 0
    var remoteUrl: String = ""
    var fullRemoteUrl: String = ""
    var coverPath: String = ""
    var coverRemotePath: String = ""
    var coverRemoteUri: String = ""
}
