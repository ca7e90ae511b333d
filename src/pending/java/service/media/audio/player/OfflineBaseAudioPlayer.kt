/*
 * Open subclass of BaseAudioPlayer with no members; LocalPlayer extends it.
 */
package service.media.audio.player

open class OfflineBaseAudioPlayer : BaseAudioPlayer()
