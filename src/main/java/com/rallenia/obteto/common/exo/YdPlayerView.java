package com.rallenia.obteto.common.exo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * The video surface of the gallery preview pages. Its members are written from the calls of the
 * preview fragments (PhotoPreviewFragment, MultiMediaPreviewFragment): the player it shows and its
 * controller settings, which both callers set as properties or through their setters.
 */
public class YdPlayerView extends FrameLayout {
    private Player player;
    private boolean useController = true;
    private int controllerShowTimeoutMs;
    private boolean controllerHideOnTouch = true;
    private int playerProgressBarMargin;

    public YdPlayerView(Context context) { this(context, null); }

    public YdPlayerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public YdPlayerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public Player getPlayer() { return player; }
    public void setPlayer(Player player) { this.player = player; }
    public boolean getUseController() { return useController; }
    public void setUseController(boolean useController) { this.useController = useController; }
    public int getControllerShowTimeoutMs() { return controllerShowTimeoutMs; }
    public void setControllerShowTimeoutMs(int ms) { controllerShowTimeoutMs = ms; }
    public boolean getControllerHideOnTouch() { return controllerHideOnTouch; }
    public void setControllerHideOnTouch(boolean hide) { controllerHideOnTouch = hide; }
    public int getPlayerProgressBarMargin() { return playerProgressBarMargin; }
    public void setPlayerProgressBarMargin(int margin) { playerProgressBarMargin = margin; }
    public void onResume() {}
    public void onPause() {}
}
