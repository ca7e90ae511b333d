package unnamed

/** A track's length as the music link sheet shows it (written from MusicAddLinkDialog's call): seconds as mm:ss. */
class TimeFormatter {
    fun formatDuration(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
