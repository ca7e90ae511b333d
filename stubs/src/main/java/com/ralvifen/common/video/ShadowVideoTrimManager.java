/*
 * Stand-in for the editing kit's video trimmer (editorkit's native render library, device-only) behind
 * com.ralvifen.common.video.VideoTrimManager, whose bodies in the tree are empty. A Robolectric shadow, named in
 * src/test/resources/robolectric.properties. The length of a video is what Android's MediaMetadataRetriever
 * reports for it; a trim keeps the range asked for (lastCut) and, having no codec here, writes the source's bytes
 * to the destination that initManager was given, then reports that path as saved. Playback stands at the start.
 */
package com.ralvifen.common.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoTrimManager.class)
public class ShadowVideoTrimManager {
    /** The range (start, end in ms) of the last trim asked for, or null. */
    public static long[] lastCut;
    private String srcPath;
    private String destPath;
    private int position;

    @Implementation
    protected void initManager(Context context, GLSurfaceView preView, String srcPath, String destPath, boolean isKeepSrc) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    @Implementation
    protected long getMediaDuration(String filePath) {
        if (filePath.isBlank()) return 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Implementation
    protected void seekTo(int progress) {
        position = progress;
    }

    @Implementation
    protected int getCurrentPosition() {
        return position;
    }

    @Implementation
    protected void trimVideo(long startMs, long endMs, MediaTrimListener trimListener) {
        lastCut = new long[]{startMs, endMs};
        try {
            Files.copy(new File(srcPath).toPath(), new File(destPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            trimListener.onSaveVideoFailed(-1);
            return;
        }
        trimListener.onSaveVideoSuccess(destPath);
    }
}
