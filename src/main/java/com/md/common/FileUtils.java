package com.md.common;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for message media given as a Uri: a file:// (or scheme-less) Uri is a local path,
 * anything else is opened through the content resolver.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean uriStartWithFile(Uri uri) {
        return uri != null && "file".equals(uri.getScheme());
    }

    public static boolean isFileExistsWithUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        if (uri.getScheme() == null || uriStartWithFile(uri)) {
            String path = uri.getPath();
            return path != null && new File(path).exists();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** The whole content of the file or content Uri, or null when it cannot be read. */
    public static byte[] file2byte(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = uri.getScheme() == null || uriStartWithFile(uri)
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
