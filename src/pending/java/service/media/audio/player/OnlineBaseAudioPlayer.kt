/*
 * Open subclass of BaseAudioPlayer with no members; HttpPlayer extends it.
 */
package service.media.audio.player

open class OnlineBaseAudioPlayer : BaseAudioPlayer()
