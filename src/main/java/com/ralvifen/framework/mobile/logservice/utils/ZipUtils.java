/*
 * Converts between strings and gzip byte arrays. gzipCompress encodes text with the platform
 * default charset and returns null for input that isEmpty2 treats as blank. gzipDecompress decodes
 * with the same default charset, so both ends need to agree on it for non-ASCII text.
 * Decompression closes its streams on every exit path and turns any Exception into null.
 */
package com.ralvifen.framework.mobile.logservice.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ZipUtils {

  public static byte[] gzipCompress(String value) throws IOException {
    if (!CommonUtils.isEmpty2(value)) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      GZIPOutputStream gzip = new GZIPOutputStream(byteArrayOutputStream);
      gzip.write(value.getBytes());
      // Closing the gzip stream writes the remaining compressed data and the trailer. Reading the
      // buffer before this point would give incomplete output.
      gzip.close();
      byte[] rst = byteArrayOutputStream.toByteArray();
      byteArrayOutputStream.flush();
      byteArrayOutputStream.close();
      return rst;
    }
    return null;
  }

  public static String gzipDecompress(byte[] data) {

    // Null or empty input returns null before any stream is opened.
    if (data != null) {
      ByteArrayOutputStream byteArrayOutputStream = null;
      GZIPInputStream gZIPInputStream = null;
      ByteArrayInputStream byteArrayInputStream = null;
      try {
        if (data.length <= 0) {
          if (byteArrayOutputStream != null) {
            try {
              byteArrayOutputStream.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          if (byteArrayInputStream != null) {
            try {
              byteArrayInputStream.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          if (gZIPInputStream != null) {
            try {
              gZIPInputStream.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          return null;
        }
        byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayInputStream = new ByteArrayInputStream(data);
        gZIPInputStream = gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
        // Reads up to 256 bytes at a time, and read returns -1 at end of stream, which ends the
        // loop. The output buffer grows as needed, so the chunk size limits only each single read.
        byte[] buffer = new byte[256];
        while (true) {
          int read = gZIPInputStream.read(buffer, 0, 256);
          if (read <= 0) {
            break;
          }
          byteArrayOutputStream.write(buffer, 0, read);
        }
        // Decodes with the platform default charset, matching the getBytes call in gzipCompress.
        String result = byteArrayOutputStream.toString();
        if (gZIPInputStream != null) {
          try {
            gZIPInputStream.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        if (byteArrayInputStream != null) {
          try {
            byteArrayInputStream.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        if (byteArrayOutputStream != null) {
          try {
            byteArrayOutputStream.close();
            return result;
          } catch (Exception e) {
            e.printStackTrace();
            return result;
          }
        }
        return result;
      } catch (Exception e) {
        e.printStackTrace();
        if (byteArrayOutputStream != null) {
          try {
            byteArrayOutputStream.close();
          } catch (Exception closeError) {
            closeError.printStackTrace();
          }
        }
        if (byteArrayInputStream != null) {
          try {
            byteArrayInputStream.close();
          } catch (Exception closeError) {
            closeError.printStackTrace();
          }
        }
        if (gZIPInputStream != null) {
          try {
            gZIPInputStream.close();
          } catch (Exception closeError) {
            closeError.printStackTrace();
          }
        }
        return null;
      } catch (Throwable th) {
        if (byteArrayOutputStream != null) {
          try {
            byteArrayOutputStream.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        if (byteArrayInputStream != null) {
          try {
            byteArrayInputStream.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        if (gZIPInputStream != null) {
          try {
            gZIPInputStream.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        throw th;
      }
    }
    return null;
  }

}
