package com.md.message;

import android.content.Context;
import android.net.Uri;

import com.md.common.FileUtils;
import com.md.imlib.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a private copy of a sent picture: on encoding, the image at the content's local Uri is
 * copied to files/image/&lt;message UId&gt;.jpg and the content then points at the copy (also as
 * its thumbnail when it has none).
 */
public class ImageMessageHandler extends MessageHandler<ImageMessage> {
    private static final String IMAGE_PATH = "image";

    public ImageMessageHandler(Context context) {
        super(context);
    }

    @Override
    public void encodeMessage(Message message) {
        if (!(message.getContent() instanceof ImageMessage)) {
            return;
        }
        ImageMessage content = (ImageMessage) message.getContent();
        if (content.getLocalUri() == null) {
            return;
        }
        byte[] bytes = FileUtils.file2byte(getContext(), content.getLocalUri());
        if (bytes == null) {
            return;
        }
        File dir = new File(getContext().getFilesDir(), IMAGE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, message.getUId() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        content.setLocalUri(Uri.fromFile(file));
        if (content.getThumUri() == null) {
            content.setThumUri(Uri.fromFile(file));
        }
    }

    @Override
    public void decodeMessage(Message message, ImageMessage content) {
    }
}
