package com.rallenia.obteto.local.chat;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The test host's microphone: Robolectric's MediaRecorder keeps its states but writes nothing, so a recording stopped
 * here leaves {@link #RECORDED} (a few bytes standing for the sound; what was said is no part of the job) at the
 * output path the app gave, as a recorder on a device leaves its file.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
    public static final byte[] RECORDED = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x1F, (byte) 0xFC, 0x21, 0x10, 0x04};

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(RECORDED);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
