/*
 * Prepares outgoing voice messages by copying the recorded audio into the library's media
 * directory. encodeMessage finds the voice content, either directly on the message or as the
 * referenced content of a reference message, and reads its local file. It then writes a copy named
 * after the message id with saveFile and repoints the content's local path and name to that copy.
 * Each failure along the way is only logged and leaves the content unchanged.
 */
package com.ralvifen.local.chat.imhepler;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Keep;

import com.ralvifen.local.chat.entity.ParrotHVoiceMessage;

import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.MessageHandler;
import io.rong.message.ReferenceMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Keep
public class ParrotVoiceMessageHandler extends MessageHandler<ParrotHVoiceMessage> {
    public static final String TAG = "ParrotHVoiceMessageHandler";
    public static final String VOICE_PATH = "/hq_voice/";

    public ParrotVoiceMessageHandler(Context context) {
        super(context);
    }

    @Override
    public void decodeMessage(Message message, ParrotHVoiceMessage messageContent) {

    }

    /**
     * Messages whose content is neither a voice message nor a reference wrapping one return
     * without any change.
     */
    @Override
    public void encodeMessage(Message message) {
        MediaMessageContent media = null;
        if (message.getContent() instanceof ReferenceMessage) {

            MessageContent messageContent = ((ReferenceMessage)message.getContent()).getReferenceContent();
            if (!(messageContent instanceof ParrotHVoiceMessage)) {
                return;
            }
            media = (ParrotHVoiceMessage)messageContent;
        } else {
            if (!(message.getContent() instanceof ParrotHVoiceMessage)) {
                return;
            }

            media = ((ParrotHVoiceMessage)message.getContent());
        }
        Uri mediaFileSavedUri = NativeClient.getInstance().obtainMediaFileSavedUri();
        // When the local file cannot be read, the bytes are null and only an error is logged.
        byte[] voiceData = FileUtils.file2byte(getContext(), media.getLocalPath());
        if (voiceData == null) {
            RLog.e("ParrotHVoiceMessageHandler", "voiceData is null");
        } else {
            File file = null;
            try {
                // Naming by message id gives one copy per message, e.g. message id 42 becomes
                // 42.aac under the hq_voice folder; a repeat call for the same id overwrites that
                // file.
                String mediaMessageName = message.getMessageId() + ".aac";
                file = saveFile(voiceData, mediaFileSavedUri.toString() + VOICE_PATH, mediaMessageName);
            } catch (IOException e) {
                RLog.e("ParrotHVoiceMessageHandler", "IOException ", e);
            }

            // Only a written file replaces the content's local path; after an IOException file is
            // still null, so the original path is kept.
            if (file != null && file.exists()) {
                media.setLocalPath(Uri.fromFile(file));
                media.setName(file.getName());
            }

        }
    }

    /**
     * Writes data to path plus name, truncating any existing file, and returns the File. Path and
     * name are joined by plain concatenation, so path must end with a separator, as VOICE_PATH
     * does. A failed directory creation is only logged; the FileOutputStream then throws, and that
     * exception reaches the caller.
     */
    public static File saveFile(byte[] data, String path, String name) throws IOException {
        BufferedOutputStream outputStream = null;
        File saveFile = null;

        try {
            File imageDir = new File(path);
            if (!imageDir.exists() && !imageDir.mkdirs()) {
                RLog.e("ParrotHVoiceMessageHandler", "Created folders unSuccessfully");
            }

            saveFile = new File(path + name);
            outputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
            outputStream.write(data);
            outputStream.flush();
        } finally {
            // Closing in finally releases the stream even when the write throws.
            if (outputStream != null) {
                outputStream.close();
            }

        }

        return saveFile;
    }
}
