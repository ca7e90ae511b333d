/*
 * Muted, non-looping video view whose playback is started by a long-press and reset by a tap.
 * setupPlayer attaches a prepare overlay and a sign component to a standard controller, then
 * registers an error listener and the long-press handler. sourceUrl and sourceId are shared state.
 * storeSource or playWithCache sets them, a long-press plays them through the cache, and on play
 * state -1 the URL is renewed from the network and played directly. onInterceptTouchEvent claims
 * every touch, so only this view's long-click and onTouchEvent logic runs.
 */
package com.ralvifen.local.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.utils.VibratorCompat;
import com.rallenia.obteto.ftvideopreloader.CacheManagerKt;
import com.rallenia.obteto.http.NetworkManager;
import com.rallenia.obteto.track.LocalTrack;
import com.ralvifen.local.model.PublishModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.PlayPositionEvent;
import unnamed.SourceRunnable;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class LivePlayerView extends BaseVideoView<AbstractPlayer> implements Handler.Callback {
    /**
     * Main-thread handler used to move cache callbacks onto the UI thread. handleMessage returns
     * false, so only posted Runnables do any work.
     */
    public Handler uiHandler;
    public final Context context;

    public String sourceUrl;
    public String sourceId;
    public LivePlayerPrepareView prepareView;
    public PublishModel publishModel;
    /**
     * -1 means no position has been assigned; in that case a long-press posts no
     * PlayPositionEvent.
     */
    public int playingPosition = -1;

    public LivePlayerView(Context context) {
        this(context, null);
    }

    public LivePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupPlayer();
    }

    /**
     * Requires layout params to exist already, since they are modified in place. The thumbnail is
     * resized to the same width and height.
     */
    public void updateSize(int width, int height) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = height;
        params.width = width;
        this.setLayoutParams(params);
        ViewGroup.LayoutParams imageParams = getThumbImage().getLayoutParams();
        imageParams.width = width;
        imageParams.height = height;
        getThumbImage().setLayoutParams(imageParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every touch keeps the controller's children from receiving them, so taps and
        // long-presses reach onTouchEvent and the long-click listener here.
        return true;
    }

    public void setPublishModel(PublishModel publishModel) {
        this.publishModel = publishModel;
    }

    public void setCurrentPlayingPosition(int position) {
        this.playingPosition = position;
    }

    public int getCurrentPlayingPosition() {
        return playingPosition;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupPlayer() {
        uiHandler = new Handler(Looper.getMainLooper(), this);
        BaseVideoController controller = new StandardVideoController(context);
        prepareView = new LivePlayerPrepareView(context);
        controller.addControlComponent(prepareView);
        LiveSignView liveSignView = new LiveSignView(context);
        controller.addControlComponent(liveSignView);
        setVideoController(controller);
        setMute(true);
        setLooping(false);
        setScreenScaleType(3);

        addOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 播放出错时重新获取播放地址
                if (playState == -1) {
                    // Derives the id from the URL path without its leading slash: a source whose
                    // path is /v/abc gives the id v/abc. An empty source, a non-http source or one
                    // without a path gives an empty id, and no retry happens.
                    String id = "";

                    if (!TextUtils.isEmpty(sourceUrl) && sourceUrl.startsWith("http")) {
                        Uri uri = Uri.parse(sourceUrl);
                        id =  uri.getPath();
                        if(!TextUtils.isEmpty(id) && id.startsWith("/")){
                            id = id.substring(1);
                        }
                    }

                    if(TextUtils.isEmpty(id)){
                        return;
                    }

                    NetworkManager.subscribeOnIoObserveMain(NetworkManager.changeRenewalUrl(id), new BaseObserver<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject t) {
                            // optString yields an empty string when the key is missing, and that
                            // string is then played as it is. The renewed URL replaces sourceUrl,
                            // so later long-presses use it, and here it is played directly rather
                            // than through the cache.
                            String firstUrl = t.optString("url");
                            sourceUrl = firstUrl;
                            prepareView.showLoading();
                            playUrl(sourceUrl);
                        }

                        @Override
                        public void onFailure(String errorMessage) {

                        }
                    });
                }
            }
        });

        setOnLongClickListener(v -> {
            if (playingPosition != -1) {
                EventBus.getDefault().post(new PlayPositionEvent(playingPosition));
            }

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            //震动
            VibratorCompat.INSTANCE.vibrate(vibrator, 100L);

            //播放
            playWithCache(sourceUrl, sourceId);

            if (publishModel != null) {
                // The author id falls back to an empty string when the model has no author info.
                // Tracking happens only once a model has been set.
                String userId = "";
                if(publishModel.getAuthorInfo() != null){
                    userId = publishModel.getAuthorInfo().getUserid();
                }
                LocalTrack.Builder pageParams = new LocalTrack.Builder();
                pageParams.addParams("page", "PageFriend");
                pageParams.addParams("card","doc_card");
                pageParams.addParams("author_id",userId);
                pageParams.addParams("doc_id", publishModel.getCollectionId());
                pageParams.addParams("sub_doc_id", publishModel.getDocid());
                pageParams.addParams("photo_type", publishModel.getDocType());
                pageParams.addParams("play_type","manual");
                LocalTrack.INSTANCE.playVideo(pageParams.build());
            }

            return true;
        });
    }

    public boolean checkPlaying() {
        return isPlaying();
    }

    public ImageView getThumbImage() {
        return prepareView.getThumbImageView();
    }

    /**
     * Stores the source first so that error recovery and replay can use it. A cached file is
     * played from its local path. Otherwise fetchUrl downloads the file, and its callback posts a
     * SourceRunnable carrying the cache path, URL and result code. Any exception releases the
     * player.
     */
    public void playWithCache(String sourceUrl, String sourceId) {
        this.sourceUrl = sourceUrl;
        this.sourceId = sourceId;

        try {
            if (CacheManagerKt.getCacheManager().isCached(sourceUrl)) {
                playUrl(CacheManagerKt.getCacheManager().getVideoPath(sourceUrl));
            } else {
                CacheManagerKt.getCacheManager().fetchUrl(sourceUrl, (code, size, cachePath) -> {
                    // Posting through uiHandler runs the SourceRunnable on the main thread,
                    // whatever thread invokes the callback.
                    uiHandler.post(new SourceRunnable(LivePlayerView.this, cachePath, sourceUrl, code));
                    return null;
                });
            }
        } catch (Exception ex) {
            releaseVideo();
        }
    }

    public void storeSource(String sourceUrl, String sourceId) {
        this.sourceUrl = sourceUrl;
        this.sourceId = sourceId;
    }

    public void playUrl(String path) {
        release();
        setUrl(path);
        start();
    }

    /**
     * Resets playback rather than restarting it. Only the URL is updated, and the play state
     * returns to 0, after a pause and a rewind when already in a playback state. 300 ms later the
     * prepare overlay is shown without its loading bar. sourceId is left unchanged.
     */
    public void replay(String sourceUrl, String sourceId) {
        this.sourceUrl = sourceUrl;
        if (!isInPlaybackState()) {
            // setPlayState(0) notifies the components; the prepare overlay treats 0 as a state in
            // which it comes to the front and shows.
            setPlayState(0);
        } else {
            pause();
            seekTo(0L);
            setPlayState(0);
        }

        prepareView.postDelayed(new Runnable() {
            @Override
            public void run() {
                prepareView.show();
                prepareView.hideLoading();
            }
        }, 300L);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void releaseVideo() {
        release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting a finger while in a playback state resets the video to its thumbnail.
        // super.onTouchEvent still runs, so long-press detection keeps working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isInPlaybackState()) {
                this.replay(sourceUrl, sourceId);
            }
        }

        return super.onTouchEvent(event);
    }
}
