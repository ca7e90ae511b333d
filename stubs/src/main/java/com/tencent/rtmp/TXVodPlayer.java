// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.TXVodPlayer), not served on Maven Central:
// plays through android.media.MediaPlayer and reports begin/progress/error events.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private ITXVodPlayListener listener;
    private Surface surface;
    private boolean loop;
    private boolean mute;
    private float startTime;
    private int renderMode;
    private TextureView playerView;

    private final Runnable progress = new Runnable() {
        @Override public void run() {
            if (player != null && listener != null) {
                Bundle b = new Bundle();
                b.putInt("EVT_PLAY_PROGRESS", (int) getCurrentPlaybackTime());
                b.putInt("EVT_PLAY_PROGRESS_MS", (int) (getCurrentPlaybackTime() * 1000));
                b.putInt("EVT_PLAY_DURATION", (int) getDuration());
                b.putInt("EVT_PLAY_DURATION_MS", (int) (getDuration() * 1000));
                listener.onPlayEvent(TXVodPlayer.this, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            }
            if (player != null) main.postDelayed(this, 500);
        }
    };

    public TXVodPlayer(Context context) {}

    public void setPlayerView(TextureView view) { playerView = view; }

    public void setRenderMode(int mode) { renderMode = mode; }

    public void setVodListener(ITXVodPlayListener l) { listener = l; }

    public void setLoop(boolean l) { loop = l; if (player != null) player.setLooping(l); }

    public void setMute(boolean m) {
        mute = m;
        if (player != null) player.setVolume(m ? 0f : 1f, m ? 0f : 1f);
    }

    public void setStartTime(float seconds) { startTime = seconds; }

    public void setSurface(Surface s) { surface = s; if (player != null) player.setSurface(s); }

    public int startVodPlay(String url) {
        stopPlay(false);
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            if (surface != null) player.setSurface(surface);
            player.setLooping(loop);
            setMute(mute);
            final MediaPlayer p = player;
            player.setOnPreparedListener(mp -> {
                if (startTime > 0) mp.seekTo((int) (startTime * 1000));
                mp.start();
                if (listener != null) listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                main.post(progress);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (listener != null && p == player) listener.onPlayEvent(this, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
                return true;
            });
            player.prepareAsync();
            return 0;
        } catch (Exception e) {
            if (listener != null) listener.onPlayEvent(this, TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, new Bundle());
            return -1;
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        return 0;
    }

    public void pause() { if (player != null && player.isPlaying()) player.pause(); }

    public void resume() { if (player != null) player.start(); }

    public void seek(int seconds) { if (player != null) player.seekTo(seconds * 1000); }

    public void seek(float seconds) { if (player != null) player.seekTo((int) (seconds * 1000)); }

    public boolean isPlaying() { return player != null && player.isPlaying(); }

    public float getCurrentPlaybackTime() { return player == null ? 0f : player.getCurrentPosition() / 1000f; }

    public float getDuration() { return player == null ? 0f : Math.max(0, player.getDuration()) / 1000f; }
}
