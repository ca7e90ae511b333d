// Stand-in for dkplayer's xyz.doikki.videoplayer.ijk.IjkPlayerFactory (dkplayer player-ijk and its native ijkplayer
// are not served): hands out dkplayer's own Android MediaPlayer-backed player, which plays the same sources.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
