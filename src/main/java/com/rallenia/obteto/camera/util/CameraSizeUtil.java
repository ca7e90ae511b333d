/*
 * Picks camera preview and picture sizes from device memory, a target aspect ratio and the sizes a
 * camera reports. getDefaultPreviewSize sorts the MB total from getTotalMemory into a low, mid or
 * high bucket and maps that bucket plus a 16:9 or other ratio to a fixed size. findPreviewSize and
 * getPictureSize scan a list of reported sizes, keeping the last entry whose ratio matches closely
 * and a looser fallback, then fall back further to 640x480 or null. isAspectRatioMatch and
 * isValidPreviewSize are the shared tests these selectors use.
 */
package com.rallenia.obteto.camera.util;

import android.os.Build;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.common.utils.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class CameraSizeUtil {
    private static final String TAG = "CameraSizeUtil";

    // Reads the first line of /proc/meminfo (total memory in kB) and returns it in MB.
    public static long getTotalMemory() {
        // Stays 0 if the file can't be read, so the method then returns 0 and
        // getDefaultPreviewSize treats the device as low memory.
        long limit = 0L;
        String memoryInfo = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
            String line = reader.readLine();
            if (line != null) {
                memoryInfo = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }

        if (memoryInfo != null) {
            // indexOf(58) and indexOf(107) find ':' and 'k', so a line such as "MemTotal:  3891212
            // kB" yields 3891212, and the return divides by 1024 to give 3800.
            limit = Integer.parseInt(memoryInfo.substring(memoryInfo.indexOf(58) + 1, memoryInfo.indexOf(107)).trim());
            if (Logger.enabled()) {
                Logger.d(TAG, ">>>total memory=" + limit);
            }
        }
        return limit / 1024;
    }

    public static boolean isLowMemory(long totalMemory) {
        return totalMemory < 1024;
    }

    public static boolean isMidMemory(long totalMemory) {
        // True for 1024 to 1535 MB; totals from 1536 to 2048 fall in no bucket and take the
        // default sizes in getDefaultPreviewSize.
        return !isLowMemory(totalMemory) && totalMemory < 1536;
    }

    public static boolean isHighMemory(long totalMemory) {
        // Strictly above 2048 MB; exactly 2048 is not high.
        return totalMemory > 2048;
    }

    /**
     * With 1080 returned, each height test in getDefaultPreviewSize passes, leaving the memory
     * total to decide the bucket.
     */
    public static int getHeightThreshold() {
        return 1080;
    }

    public static com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize getDefaultPreviewSize(float pictureRatio) {
        long totalMemory = getTotalMemory();
        boolean isCases3 = false;
        boolean isCases5 = false;
        boolean isCases7 = true;
        // Only the memory test decides here; a total of 0 from a failed read counts as low.
        if (isLowMemory(totalMemory) || getHeightThreshold() < 720) {
            isCases3 = true;
        } else {
            isCases3 = false;
        }
        if (!isMidMemory(totalMemory) || (720 > getHeightThreshold() && getHeightThreshold() >= 1080)) {
            isCases5 = false;
        } else {
            isCases5 = true;
        }
        // One device model is forced into the mid bucket whatever its memory.
        if ("vivo Y17T".equalsIgnoreCase(Build.MODEL)) {
            isCases5 = true;
            isCases3 = false;
        }
        // Example: 3000 MB is high memory, so a 16:9 ratio gives 1280x720; 1200 MB gives 864x480
        // and 1800 MB the 960x540 default.
        if (!isHighMemory(totalMemory) || getHeightThreshold() < 1080) {
            isCases7 = false;
        }
        // Only ratios within 0.05 of 16:9 get the wide sizes; any other ratio, such as 4:3, takes
        // the 4:3 sizes below.
        if (isAspectRatioMatch(pictureRatio, 1.7777778f)) {
            if (isCases3) {
                return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(640, 360);
            }
            if (isCases5) {
                return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(864, 480);
            }
            if (isCases7) {
                return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(1280, 720);
            }
            return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(960, 540);
        } else if (isCases3) {
            return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(640, 480);
        } else {
            if (isCases5) {
                return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(800, 600);
            }
            if (isCases7) {
                return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(1280, 960);
            }
            return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(960, 720);
        }
    }

    public static boolean isAspectRatioMatch(float originalRatio, float destinationRatio) {
        // The tolerance is absolute, so 1.75 matches 16:9 (1.7778) but 4:3 (1.3333) does not.
        return Math.abs(originalRatio - destinationRatio) < 0.05f;
    }

    public static boolean isValidPreviewSize(com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize previewSize) {
        if (previewSize == null) {
            return false;
        }
        // Both dimensions must reach 640x480; 1280x400 fails on height.
        return previewSize.width >= 640 && previewSize.height >= 480;
    }

    // definedMaxWidth is not used; the limit comes from the aspect-ratio based maximum size.
    public static com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize findPreviewSize(List cameraSizeList, float pictureRatio, int definedMaxWidth) {
        if (cameraSizeList == null || cameraSizeList.isEmpty()) {
            return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(640, 480);
        }
        // For one device model at about 4:3, a reported 1024x768 is returned at once; the cast
        // expects every element to be a PreviewSize.
        if ("ASUS_T00F".equals(Build.MODEL) && Math.abs(pictureRatio - 1.3333334f) < 0.05d) {
            for (com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize size : (List<com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize>) cameraSizeList) {
                if (size.width == 1024 && size.height == 768) {
                    return size;
                }
            }
        }
        // The width cap is 1920 for 16:9 and for every other ratio; only the cap's height differs,
        // and it is not used below.
        com.rallenia.obteto.camera.core.camerabase.BaseCamera.Size maxCameraSize = isAspectRatioMatch(pictureRatio, 1.7777778f) ? new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(1920, 1080) : new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(1920, 1440);
        int maxDefinedWidth = maxCameraSize.width;
        if (Logger.enabled()) {
            Logger.d(TAG, "getPreviewSize definedMaxCameraSize=" + maxCameraSize);
        }
        com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize optCameraSize = null;
        com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize optCameraSizeDiff = null;
        // Each match overwrites the previous one, so the last qualifying entry in list order wins,
        // not the largest. Example for 16:9 with [1280x720, 1920x1080, 2560x1440]: the exact pick
        // ends at 1920x1080, because 2560 exceeds the cap by more than 10.
        for (int i = 0; i < cameraSizeList.size(); i++) {
            com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize cs = (com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize) cameraSizeList.get(i);
            if (Math.abs((((float) cs.width) / ((float) cs.height)) - pictureRatio) <= 2.0E-5f && (cs.width <= maxDefinedWidth || Math.abs(cs.width - maxDefinedWidth) <= 10)) {
                optCameraSize = cs;
            }
            // Looser pass: ratio within 0.05 and width up to 29 over the cap; its result is used
            // only when no exact match exists.
            if (Math.abs((((float) cs.width) / ((float) cs.height)) - pictureRatio) <= 0.05f && (cs.width <= maxDefinedWidth || Math.abs(cs.width - maxDefinedWidth) < 30)) {
                optCameraSizeDiff = cs;
            }
        }
        if (Logger.enabled()) {
            Logger.d(TAG, "getPreviewSize optPreviewSize=" + optCameraSize + " optPreviewSizeDiff=" + optCameraSizeDiff);
        }
        // An exact match smaller than 640x480 is replaced by 640x480 rather than by the loose
        // match.
        if (optCameraSize != null) {
            if (isValidPreviewSize(optCameraSize)) {
                return optCameraSize;
            }
            return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(640, 480);
        } else if (optCameraSizeDiff == null) {
            return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(640, 480);
        } else {
            if (isValidPreviewSize(optCameraSizeDiff)) {
                return optCameraSizeDiff;
            }
            return new com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize(640, 480);
        }
    }

    public static com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize getPreviewSize(List cameraSizeList, float pictureRatio) {
        return findPreviewSize(cameraSizeList, pictureRatio, 1920);
    }

    public static com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureSize getPictureSize(List cameraSize, float pictureRatio, int definedMaxWidth) {
        // Unlike preview selection there is no 640x480 default: a null or empty list, or no match,
        // gives null.
        if (cameraSize == null) {
            return null;
        }
        com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureSize optCameraSize = null;
        com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureSize optCameraSizeDiff = null;
        for (int i = 0; i < cameraSize.size(); i++) {
            com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureSize cs = (com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureSize) cameraSize.get(i);
            // Same last-wins scan as findPreviewSize, but with strict ratio comparisons and a hard
            // width cap taken from definedMaxWidth.
            if (Math.abs((((float) cs.width) / ((float) cs.height)) - pictureRatio) < 2.0E-5f) {
                if (cs.width <= definedMaxWidth) {
                    optCameraSize = cs;
                }
            }
            if (Math.abs((((float) cs.width) / ((float) cs.height)) - pictureRatio) < 0.05f && cs.width <= definedMaxWidth) {
                optCameraSizeDiff = cs;
            }
        }
        if (Logger.enabled()) {
            Logger.d(TAG, "getPictureSize optCameraSize = " + optCameraSize + " optCameraSizeDiff=" + optCameraSizeDiff);
        }
        if (optCameraSize != null) {
            // The loose match replaces the exact one only if it is larger in both width and
            // height; for example, exact 4000x3000 with loose 4032x3024 returns 4032x3024.
            if (optCameraSizeDiff == null || optCameraSizeDiff.width <= optCameraSize.width || optCameraSizeDiff.height <= optCameraSize.height) {
                return optCameraSize;
            }
            return optCameraSizeDiff;
        } else if (optCameraSizeDiff == null) {
            return null;
        } else {
            return optCameraSizeDiff;
        }
    }
}
