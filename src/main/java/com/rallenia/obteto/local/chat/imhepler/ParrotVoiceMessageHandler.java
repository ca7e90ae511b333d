/*
 * When a message is encoded, copies the parrot voice recording into the app's private files
 * directory under hq_voice. The copy is named by the message UId with an .aac extension, and the
 * content's local path and name are pointed at it. encodeMessage accepts the voice content
 * directly or wrapped in a ReferenceMessage, and leaves every other content alone. decodeMessage
 * does nothing.
 */
package com.rallenia.obteto.local.chat.imhepler;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Keep;

import com.md.common.FileUtils;
import com.md.imlib.model.Message;
import com.md.message.MessageHandler;
import com.md.message.ReferenceMessage;
import com.rallenia.obteto.local.chat.entity.ParrotHVoiceMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 鹦鹉交互录音文件编码解码处理类
 */
@Keep
public class ParrotVoiceMessageHandler extends MessageHandler<ParrotHVoiceMessage> {

    private static final String TAG = "ParrotHVoiceMessageHandler";
    private static final String VOICE_PATH = "/hq_voice/";

    public ParrotVoiceMessageHandler(Context context) {
        super(context);
    }

    @Override
    public void encodeMessage(Message message) {
        ParrotHVoiceMessage parrotHVoiceMessage;
        if (message.getContent() instanceof ReferenceMessage) {
            ReferenceMessage reference = (ReferenceMessage) message.getContent();
            if (reference.getReferenceContent() instanceof ParrotHVoiceMessage) {
                parrotHVoiceMessage = (ParrotHVoiceMessage) reference.getReferenceContent();
            } else {
                return;
            }
        } else if (message.getContent() instanceof ParrotHVoiceMessage) {
            parrotHVoiceMessage = (ParrotHVoiceMessage) message.getContent();
        } else {
            return;
        }

        // The directory string becomes filesDir, a separator, then "/hq_voice/". For example,
        // /data/x/files gives /data/x/files//hq_voice/, and java.io.File collapses the doubled
        // slash.
        Uri filePath = Uri.parse(getContext().getFilesDir().getAbsolutePath() + File.separator);
        // When file2byte returns null, nothing is copied and the message keeps its original path.
        byte[] bytes = FileUtils.file2byte(getContext(), parrotHVoiceMessage.getLocalPath());
        File saveFile = null;
        if (bytes != null) {
            try {
                // Naming by UId gives each message its own file, and encoding the same message
                // again overwrites that file.
                String name = message.getUId() + ".aac";
                saveFile = saveFile(bytes, filePath.toString() + VOICE_PATH, name);
            } catch (IOException e) {
            }
            // An IOException leaves saveFile null, so the path and name are only updated after a
            // successful write.
            if (saveFile != null && saveFile.exists()) {
                parrotHVoiceMessage.setLocalPath(Uri.fromFile(saveFile));
                parrotHVoiceMessage.setName(saveFile.getName());
            }
        }
    }

    @Override
    public void decodeMessage(Message message, ParrotHVoiceMessage mmessage) {
    }

    /**
     * Creates dir if needed, writes bytes to dir + name and returns the file. dir must end with a
     * separator because name is appended directly. The stream is closed in finally even when the
     * write throws, and the IOException still reaches the caller.
     */
    private static File saveFile(byte[] bytes, String dir, String name) throws IOException {
        BufferedOutputStream bos = null;
        try {
            File fdir = new File(dir);
            if (!fdir.exists()) {
                fdir.mkdirs();
            }
            File file = new File(dir + name);
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(bytes);
            bos.flush();

            return file;
        } finally {
            if (bos != null) {
                bos.close();
            }
        }
    }
}
