/*
 * Helpers for uploads: Base64-encoded MD5 digests of a file, a ByteBuffer or a byte array, in the
 * form the upload client sends as Content-MD5, and a MIME type guess for a file. Each digest
 * method returns "" when it cannot produce a digest.
 */
package com.rallenia.obteto.ugc.upload;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * 上传工具
 */
public class UploadUtils {

    /**
     * 文件md5 返回BASE64形式Md5
     */
    public static String fileMd5(File file) {
        // Reads 8192 bytes at a time so large files are hashed without being loaded whole; the
        // 16-byte digest becomes a 24-character Base64 string.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //分片md5
            FileInputStream in = new FileInputStream(file);
            int len;
            byte[] buffer = new byte[8192];
            while ((len=in.read(buffer))!=-1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            return new String(Base64.getEncoder().encode(digest.digest()));
        } catch (NoSuchAlgorithmException | IOException e) {
            return "";
        }
    }

    /**
     * 获取mime类型
     */
    public static String getMimeType(File file) {
        // Decodes only image bounds, which fills outMimeType without allocating pixels; non-images
        // leave it empty and fall to the extension checks. Example: clip.mp4 gives video/mp4 and
        // an unknown extension gives application/octet-stream. The .mp4 check is case-sensitive,
        // so CLIP.MP4 goes to the extension lookup.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opt);
        if(TextUtils.isEmpty(opt.outMimeType)) {
            if(file.getPath().endsWith(".mp4")) {
                return "video/mp4";
            }
            String mine = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getPath()));
            if(!TextUtils.isEmpty(mine)) {
                return mine;
            } else {
                return "application/octet-stream";
            }
        } else {
            return opt.outMimeType;
        }
    }

    /**
     * 获取buffer base64形式Md5
     */
    public static String bufferMd5(ByteBuffer buffer){
        MessageDigest digest =null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(digest!=null){
            // Consumes the buffer: its position ends at its limit, so a caller reusing it as the
            // upload body must reset or duplicate it first.
            digest.update(buffer);
            return new String(Base64.getEncoder().encode(digest.digest()));
        }
        return "";
    }


    /**
     * 获取byte[len] 的base64形式Md5
     */
    public static String bytesMd5(byte[] byteBuffer){
        MessageDigest digest =null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(digest!=null){
            // Hashes the whole array; a null array throws NullPointerException.
            digest.update(byteBuffer, 0, byteBuffer.length);
            return new String(Base64.getEncoder().encode(digest.digest()));
        }
        return "";
    }

}
