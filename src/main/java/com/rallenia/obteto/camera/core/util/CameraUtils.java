/*
 * Static helpers for a camera pipeline: they turn a camera's mounting angle and the screen
 * rotation into preview and display angles, count cameras, read the Camera2 hardware level, and
 * reshape captured bitmaps. Captured JPEG bytes flow through decodePictureBitmap into
 * applyBitmapTransform, which runs rotateBitmap, then mirrorBitmap for front-facing shots, then
 * cropBitmap, each step taking the previous step's output. Every bitmap helper returns null for a
 * null or recycled input, so one failed step makes the rest of the chain return null too. When
 * recycling is requested, each step frees its input once it has a distinct result.
 */
package com.rallenia.obteto.camera.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.text.TextUtils;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

import java.util.List;

public class CameraUtils {

    /**
     * Front-facing sensors are counted the opposite way round, so an orientation of 270 becomes
     * 90, while 0 gives 360 and the modulo folds it back to 0. The facing is matched as the exact
     * string FRONT_FACING, and any other value is treated as back-facing.
     */
    public static int computeDisplayOrientation(BaseCamera.CameraInfo cameraInfo) {
        int orientation = cameraInfo.getOrientation();
        boolean isFrontFacing = "FRONT_FACING".equals(cameraInfo.getFacing());
        if (isFrontFacing) {
            orientation = 360 - orientation;
        }
        return orientation % 360;
    }

    public static int getDisplayRotationDegrees(Activity activity) {
        // Converts the window's rotation constant (0 to 3, as defined by android.view.Surface)
        // into degrees; any other value falls back to 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Returns 0 when there is no context or when the legacy Camera API throws, so
     * hasMultipleCameras treats a failure as having no cameras.
     */
    public static int getCameraCount(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            return Camera.getNumberOfCameras();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The order matters: the crop rect is applied to the already rotated and mirrored image, so
     * its fractions refer to the final orientation, not the sensor's. With recycleSourceBitmap
     * true, the input and every intermediate bitmap are freed, so the caller must not touch the
     * original afterwards. Any Exception yields null; out-of-memory errors in rotating and
     * mirroring are handled inside those steps.
     */
    public static Bitmap applyBitmapTransform(Bitmap bitmap, int orientation, boolean isFrontFacing,
                                              RectF cropRect, boolean recycleSourceBitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        try {
            bitmap = rotateBitmap(bitmap, orientation, recycleSourceBitmap);
            if (isFrontFacing) {
                bitmap = mirrorBitmap(bitmap, recycleSourceBitmap);
            }
            bitmap = cropBitmap(bitmap, cropRect, recycleSourceBitmap);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the whole JPEG in memory and passes it on with recycling on, so only the final
     * bitmap survives; bytes that fail to decode give null.
     */
    public static Bitmap decodePictureBitmap(BaseCamera.PictureInfo pictureInfo) {
        byte[] data = pictureInfo.data;
        return applyBitmapTransform(BitmapFactory.decodeByteArray(data, 0, data.length), pictureInfo.rotation,
                pictureInfo.needMirror, pictureInfo.cropRect, true);
    }

    /**
     * The rect is in fractions of the bitmap, from 0 to 1 on each axis, and a rect whose width and
     * height are both exactly 1 returns the input unchanged, with no copy. A null rect yields
     * null, so callers that want no crop pass a full rect.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF rectF, boolean recycleSourceBitmap) {
        if (bitmap == null || bitmap.isRecycled() || rectF == null) {
            return null;
        }
        if (rectF.width() == 1 && rectF.height() == 1) {
            return bitmap;
        }
        long left = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int x = (int) (width * rectF.left);
        int y = (int) (height * rectF.top);
        // Left and top are truncated, while the size is rounded to the nearest pixel. The next two
        // lines clamp the size so the region never runs past the right or bottom edge. Example:
        // bitmap width 100, left 0.5 and rect width 0.6 give x 50 and cropWidth 60; since 110
        // exceeds 100, the width is cut to 50.
        int cropWidth = (int) (width * rectF.width() + 0.5f);
        int cropHeight = (int) (height * rectF.height() + 0.5f);
        cropWidth = x + cropWidth > width ? width - x : cropWidth;
        cropHeight = y + cropHeight > height ? height - y : cropHeight;
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);
        // createBitmap can hand back the source itself, and recycling it then would destroy the
        // result; the identity check prevents that.
        if (recycleSourceBitmap && croppedBitmap != bitmap) {
            bitmap.recycle();
        }
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("CameraUtils", "Crop bitmap: " + (System.currentTimeMillis() - left) + "ms");
        }
        return croppedBitmap;
    }

    /**
     * create a mirror bitmap, and recycle src bitmap if requested
     */
    public static Bitmap mirrorBitmap(Bitmap bitmap, boolean recycleSrcBitmap) {
        // Flips horizontally by scaling x by -1. On OutOfMemoryError it returns null and leaves
        // the source unrecycled. The finally block logs the elapsed time whether or not the copy
        // succeeded.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap mirror = null;
        long begin = System.currentTimeMillis();
        try {
            Matrix matrix = new Matrix();
            matrix.preScale(-1, 1);
            mirror = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (recycleSrcBitmap && (mirror != bitmap)) {
                bitmap.recycle();
            }
        } catch (OutOfMemoryError e) {
            if (Logger.isEnabled()) {
                Logger.logAlways("CameraUtils", "mirror oom");
            }
        } finally {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraUtils", "Mirror bitmap: " + (System.currentTimeMillis() - begin) + "ms");
            }
        }
        return mirror;
    }

    /**
     * An angle of exactly 0 returns the same bitmap, so callers must not assume they get a new
     * copy. Any other angle, including 360, allocates a filtered, rotated copy. On
     * OutOfMemoryError the result is null and the source is kept.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees, boolean recycleSrcBitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        if (degrees == 0) {
            return bitmap;
        }

        Bitmap rotatedBitmap = null;
        long begin = System.currentTimeMillis();
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);

            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            if (recycleSrcBitmap && (rotatedBitmap != bitmap)) {
                bitmap.recycle();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (Logger.isEnabled()) {
                Logger.logAlways("CameraUtils", "Failed to rotate bitmap: " + e.getMessage());
            }
        } finally {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraUtils", "Rotate bitmap: " + (System.currentTimeMillis() - begin) + "ms");
            }
        }

        return rotatedBitmap;
    }

    /**
     * 压缩指定大小
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight, boolean recycleSrcBitmap) {
        // Scales only when the requested size has exactly the bitmap's aspect ratio; otherwise the
        // input comes back untouched. Example: 4000x3000 asked for 2000x1500 gives an aspect of
        // 1.3333 for both and a uniform scale of 0.5. Asking for 2000x1600 instead returns the
        // 4000x3000 bitmap as it is.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        if (reqHeight == 0 && reqWidth == 0) {
            return bitmap;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        final float originAspect = 1.0f * width / height;
        // The ratios are compared as floats with exact equality. A zero height with a nonzero
        // width gives an infinite ratio, and a zero width gives a ratio of 0; both lead to no
        // scaling.
        final float reqAspect = 1.0f * reqWidth / reqHeight;
        //宽高比需要一致，否则放弃压缩
        if (originAspect != reqAspect) {
            return bitmap;
        }

        // Width alone sets the factor, which is enough because the two ratios are equal.
        float scale = 1.0f * reqWidth / width;
        long begin = System.currentTimeMillis();
        Bitmap scaleBitmap = null;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        try {
            scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            if (recycleSrcBitmap && (scaleBitmap != bitmap)) {
                bitmap.recycle();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (Logger.isEnabled()) {
                Logger.logAlways("CameraUtils", "Failed to scale bitmap: " + e.getMessage());
            }
        } finally {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraUtils", "scale bitmap: " + (System.currentTimeMillis() - begin) + "ms");
            }
        }
        return scaleBitmap;
    }

    /**
     * A display rotation of -1 means unknown and gives 0. For a back camera the angles add:
     * orientation 90 with display 90 gives 180. A front camera subtracts the display rotation and
     * adds 360 to stay positive: 270 with display 90 gives 540, which becomes 180 after the
     * modulo.
     */
    public static int computePreviewOrientation(BaseCamera.CameraInfo cameraInfo, int displayRotationDegrees) {
        int degrees = 0;
        if (displayRotationDegrees != -1) {
            int rotation = cameraInfo.getOrientation();
            boolean isFrontFacing = "FRONT_FACING".equals(cameraInfo.getFacing());
            if (isFrontFacing) {
                rotation = rotation - displayRotationDegrees + 360;
            } else {
                rotation += displayRotationDegrees;
            }
            degrees = rotation % 360;
        }
        return degrees;
    }

    //FULL, LEGACY, LIMITED
    public static int getCamera2HardwareLevel(Context context) {
        // Queries only the first camera ID that CameraManager lists, so the level describes that
        // camera alone. It stays -1 when no camera is listed or when the query throws an Exception
        // or an AssertionError.
        int hardwareLevel = -1;

        //如果设备支持，查看照相机硬件支持级别
        try {
            CameraManager cameraManager = (CameraManager) context
                    .getSystemService(Context.CAMERA_SERVICE);
            String[] cameraIdList = cameraManager.getCameraIdList();
            if (cameraIdList != null && cameraIdList.length > 0) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraIdList[0]);
                hardwareLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (AssertionError error) {
            error.printStackTrace();
        }

        return hardwareLevel;
    }

    /**
     * Scans every installed package for an exact name match, skipping entries with an empty name;
     * a null package list counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();

        List<PackageInfo> packageInfoList = manager.getInstalledPackages(0);
        if (packageInfoList == null) {
            if (Logger.isEnabled()) {
                Logger.logAlways("CameraUtils", "packageInfoList is null");
            }
            return false;
        }

        boolean isPackageInstalled = false;
        for (PackageInfo info : packageInfoList) {
            if (!TextUtils.isEmpty(info.packageName) && info.packageName.equals(packageName)) {
                isPackageInstalled = true;
                break;
            }
        }

        return isPackageInstalled;
    }

    /**
     * 是否存在多个摄像头
     */
    public static boolean hasMultipleCameras(Context context) {
        // When getCameraCount fails it returns 0, so this reports false.
        return getCameraCount(context) >= 2;
    }

    /**
     * A null object or a null list gives false; otherwise membership follows the list's
     * equals-based contains.
     */
    public static boolean containsObject(Object obj, List list) {
        if (obj == null || list == null) {
            return false;
        }
        return list.contains(obj);
    }
}
