package service.media.audio.player2
