/*
 * Player with no members of its own; its behaviour comes from ByteDataPlayer.
 */
package service.media.audio.player

class PollyPlayer : ByteDataPlayer()
