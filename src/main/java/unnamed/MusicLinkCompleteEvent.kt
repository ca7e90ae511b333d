package unnamed

/** Posted on EventBus when the music link sheet's track is used (written from MusicAddLinkDialog's call; nothing in either tree subscribes to it). */
class MusicLinkCompleteEvent
