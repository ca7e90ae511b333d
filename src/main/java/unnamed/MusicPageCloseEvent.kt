package unnamed

/** Closes the music pages (written from its calls: the search page posts it on EventBus when a track is used there, the edit page finishes on it). */
class MusicPageCloseEvent
