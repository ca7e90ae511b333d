/*
 * Builds a snapshot of one camera2 device's capabilities from its CameraCharacteristics and serves
 * it through the BaseCamera.CameraInfo getters. The constructor calls readCharacteristics, which
 * runs the read and update steps in a fixed order. Lens facing comes first, because the flash and
 * focus mode filters branch on it, and each derived flag comes after the values it tests. The
 * size, focus, flash and fps lists fill only while empty, so a repeat read keeps the first result.
 * reset clears the current selections and zoom but leaves the capability lists in place.
 */
package com.ralvifen.camera.core.cameradevice.v2;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import com.ralvifen.camera.core.camerabase.BaseCamera;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.FlashModeFilter;
import unnamed.FocusModeFilter;
import unnamed.PictureSizeFilter;
import unnamed.PreviewSizeFilter;

public class CameraInfoImpl2 implements BaseCamera.CameraInfo {

    /**
     * Set by every readCharacteristics call, even to null; supportsAfRegions and supportsAeRegions
     * query it directly instead of the cached region counts.
     */
    public CameraCharacteristics characteristics;

    public String cameraId;
    /**
     * Holds "EXTERNAL", "FRONT_FACING" or "BACK_FACING", or stays null if the device value matched
     * none of them; the flash and focus filters compare against these exact strings.
     */
    public String lensFacing;
    public int sensorOrientation;
    public boolean flashAvailable;
    public int maxFaceCount;
    public int hardwareLevel;
    public int maxAfRegions;
    public int maxAeRegions;
    public boolean autoFocusSupported;
    public boolean aeRegionSupported;
    public boolean exposureCompensationSupported;
    public boolean aeLockSupported;
    public boolean zoomSupported;
    public float minZoom;
    public float maxZoom;
    public float currentZoom;
    public int minExposureCompensation;
    public int maxExposureCompensation;
    public String focusMode;
    public String cameraName;
    public int previewRotation;
    public int[] activeArraySize;

    public BaseCamera.FrameSize aspectRatio;

    public BaseCamera.PreviewSize currentPreviewSize;
    /**
     * Field initializers run before the constructor body, so the lists already exist when the
     * constructor's readCharacteristics call fills them.
     */
    public List<BaseCamera.PreviewSize> previewSizes = new ArrayList<>();
    public BaseCamera.PictureSize currentPictureSize;
    public List<BaseCamera.PictureSize> pictureSizes = new ArrayList<>();
    public List<String> focusModes = new ArrayList<>();

    public List<String> flashModes = new ArrayList<>();
    /**
     * Each entry is a two-element array {lower, upper} in frames per second, kept in device order.
     */
    public List<int[]> fpsRanges = new ArrayList<>();

    public CameraInfoImpl2(String cameraId, CameraCharacteristics chars) {
        this.minZoom = 1f;
        // reset restores currentZoom to this same value of 1.
        this.currentZoom = 1f;
        this.cameraId = cameraId;
        readCharacteristics(chars);
    }

    /**
     * Clears per-session choices only; lensFacing, the capability lists and zoom limits remain, so
     * a later readCharacteristics keeps the old lists because of their isEmpty guards.
     */
    public void reset() {
        currentPreviewSize = null;
        currentPictureSize = null;
        aspectRatio = null;
        focusMode = null;
        cameraName = null;
        currentZoom = 1f;
        previewRotation = 0;
        activeArraySize = null;
    }

    public void setAspectRatio(BaseCamera.FrameSize size) {
        aspectRatio = size;
    }

    public static BaseCamera.PreviewSize toPreviewSize(Size size) {
        return new BaseCamera.PreviewSize(size.getWidth(), size.getHeight());
    }

    public static BaseCamera.PictureSize toPictureSize(Size size) {
        return new BaseCamera.PictureSize(size.getWidth(), size.getHeight());
    }

    /**
     * Must run before readFlashModes and readFocusModes, which filter by the facing string set
     * here; a value outside the three cases leaves lensFacing unchanged.
     */
    public final void readLensFacing(CameraCharacteristics chars) {
        int facing = chars.get(CameraCharacteristics.LENS_FACING);
        switch (facing) {
            case CameraCharacteristics.LENS_FACING_EXTERNAL:
                lensFacing = "EXTERNAL";
                break;
            case CameraCharacteristics.LENS_FACING_FRONT:
                lensFacing = "FRONT_FACING";
                break;
            case CameraCharacteristics.LENS_FACING_BACK:
                lensFacing = "BACK_FACING";
                break;
        }
    }

    /**
     * Returns without adding anything when the device reports no flash, so "off" and "torch"
     * appear only on flash-capable cameras. Only the auto-flash and always-flash AE modes become
     * entries. Example: AE modes {ON, ON_AUTO_FLASH, ON_ALWAYS_FLASH} on a back camera whose
     * filter allows everything yield ["auto", "on", "off", "torch"].
     */
    public final void readFlashModes(CameraCharacteristics chars) {
        Boolean flashAvailable = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (flashAvailable == null || !flashAvailable) {
            return;
        }
        if (!flashModes.isEmpty()) {
            return;
        }
        int[] flashModes = chars.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (flashModes != null) {
            for (int i : flashModes) {
                String flashMode = null;
                switch (i) {
                    case CameraCharacteristics.CONTROL_AE_MODE_ON_AUTO_FLASH:
                        flashMode = "auto";
                        break;
                    case CameraCharacteristics.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                        flashMode = "on";
                        break;
                }
                if (flashMode != null) {
                    // Filtering applies only to front and back cameras; an external camera or a
                    // null facing keeps every mapped mode.
                    if ("FRONT_FACING".equals(getLensFacing()) && !FlashModeFilter.allowedOnFront(flashMode)) {
                        continue;
                    }
                    if ("BACK_FACING".equals(getLensFacing()) && !FlashModeFilter.allowedOnBack(flashMode)) {
                        continue;
                    }
                    this.flashModes.add(flashMode);
                }
            }
        }
        // "off" and "torch" are not AE modes, so they are appended after the loop, under the same
        // per-facing filters.
        boolean offModeAllowed = true;
        if ("FRONT_FACING".equals(getLensFacing()) && !FlashModeFilter.allowedOnFront("off")) {
            offModeAllowed = false;
        }
        if ("BACK_FACING".equals(getLensFacing()) && !FlashModeFilter.allowedOnBack("off")) {
            offModeAllowed = false;
        }
        if (offModeAllowed) {
            this.flashModes.add("off");
        }
        boolean torchAllowed = true;
        if ("FRONT_FACING".equals(getLensFacing()) && !FlashModeFilter.allowedOnFront("torch")) {
            torchAllowed = false;
        }
        if ("BACK_FACING".equals(getLensFacing()) && !FlashModeFilter.allowedOnBack("torch")) {
            torchAllowed = false;
        }
        if (torchAllowed) {
            this.flashModes.add("torch");
        }
    }

    public final void readFlashInfo(CameraCharacteristics chars) {
        Boolean available = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing key counts as no flash.
        flashAvailable = available != null ? available : false;
    }


    public final void readMaxAfRegions(CameraCharacteristics chars) {
        Integer value = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        maxAfRegions = (value != null) ? value : 0;
    }

    public final void readMaxAeRegions(CameraCharacteristics chars) {
        Integer value = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        maxAeRegions = (value != null) ? value : 0;
    }

    /**
     * Depends on readMaxAfRegions and readFocusModes having run first; auto focus counts as
     * supported only when at least one AF region exists and "auto" survived the focus filter.
     */
    public final void updateAutoFocusSupport() {
        autoFocusSupported = maxAfRegions > 0 && focusModes.contains("auto");
    }

    public final void updateAeRegionSupport() {
        aeRegionSupported = maxAeRegions > 0;
    }


    /**
     * Takes the sizes offered for SurfaceTexture output and drops those PreviewSizeFilter rejects.
     * It then sorts them by ascending area, so index 0 is the smallest; nothing happens if the
     * list already has entries.
     */
    public final void readPreviewSizes(CameraCharacteristics chars) {
        if (previewSizes.isEmpty()) {
            StreamConfigurationMap map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
                if (sizes != null && sizes.length > 0) {
                    for (Size s : sizes) {
                        BaseCamera.PreviewSize size = toPreviewSize(s);
                        if (PreviewSizeFilter.isAllowed(size))
                            previewSizes.add(size);
                    }
                    Collections.sort(previewSizes, new SizeAreaComparator());
                }
            }
        }
    }

    public final void readSensorOrientation(CameraCharacteristics chars) {
        Integer orientation = chars.get(CameraCharacteristics.SENSOR_ORIENTATION);
        sensorOrientation = orientation != null ? orientation : 0;
    }

    /**
     * Works like readPreviewSizes but uses JPEG output sizes and PictureSizeFilter.
     */
    public final void readPictureSizes(CameraCharacteristics chars) {
        if (pictureSizes.isEmpty()) {
            StreamConfigurationMap map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
                if (sizes != null && sizes.length > 0) {
                    for (Size s : sizes) {
                        BaseCamera.PictureSize size = toPictureSize(s);
                        if (PictureSizeFilter.isAllowed(size))
                            pictureSizes.add(size);
                    }
                    Collections.sort(pictureSizes, new SizeAreaComparator());
                }
            }
        }
    }

    /**
     * Produces the names that mapFocusModeToValue turns back into AF constants, with AF off
     * becoming "fixed"; unmapped values are skipped and the per-facing filter applies as in
     * readFlashModes.
     */
    public final void readFocusModes(CameraCharacteristics chars) {
        if (!focusModes.isEmpty()) {
            return;
        }
        int[] modes = chars.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes != null) {
            for (int i : modes) {
                String mode = null;
                switch (i) {
                    case CameraCharacteristics.CONTROL_AF_MODE_AUTO:
                        mode = "auto";
                        break;
                    case CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                        mode = "continuous-picture";
                        break;
                    case CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                        mode = "continuous-video";
                        break;
                    case CameraCharacteristics.CONTROL_AF_MODE_OFF:
                        mode = "fixed";
                        break;
                    case CameraCharacteristics.CONTROL_AF_MODE_EDOF:
                        mode = "edof";
                        break;
                    case CameraCharacteristics.CONTROL_AF_MODE_MACRO:
                        mode = "macro";
                        break;
                }
                if (mode != null) {
                    if ("FRONT_FACING".equals(getLensFacing()) && !FocusModeFilter.allowedOnFront(mode)) {
                        continue;
                    }
                    if ("BACK_FACING".equals(getLensFacing()) && !FocusModeFilter.allowedOnBack(mode)) {
                        continue;
                    }
                    focusModes.add(mode);
                }
            }
        }
    }

    public final void readFpsRanges(CameraCharacteristics chars) {
        if (fpsRanges.isEmpty()) {
            Range<Integer>[] ranges = chars.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (ranges != null) {
                for (Range<Integer> range : ranges) {
                    int[] v = new int[2];
                    v[0] = range.getLower();
                    v[1] = range.getUpper();
                    fpsRanges.add(v);
                }
            }
        }
    }

    // The modes are read but not stored.
    public final void readVideoStabilization(CameraCharacteristics chars) {
        int[] modes = chars.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (modes != null && modes.length > 0) {
            for (int mode : modes) {
                int m = mode;
            }
        }
    }

    /**
     * A missing range is treated as 0..0, which later makes computeExposureCompensationSupport
     * report false.
     */
    public final void readExposureCompensation(CameraCharacteristics chars) {
        Range<Integer> range = chars.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if (range == null) {
            range = new Range<>(0, 0);
        }
        maxExposureCompensation = range.getUpper();
        minExposureCompensation = range.getLower();
        // CONTROL_AE_LOCK_AVAILABLE exists from API 23; on older releases aeLockSupported keeps
        // its default false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Boolean aeCompensationLockAvailable = chars.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
            aeLockSupported = aeCompensationLockAvailable != null ? aeCompensationLockAvailable : false;
        }
    }

    public final void readZoom(CameraCharacteristics chars) {
        Float maxZoom = chars.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Zoom counts as supported only when the maximum is strictly above 1.
        zoomSupported = maxZoom != null && maxZoom > 1f;
        if (zoomSupported) {
            // The int cast drops the fraction, so a reported 4.5 is stored as 4.0; when zoom is
            // unsupported, maxZoom keeps its previous value, 0 on first read.
            this.maxZoom = (int) maxZoom.floatValue();
        }
    }


    public final void computeExposureCompensationSupport() {
        // True for any range other than exactly 0..0, for example -12..12 or 0..4.
        exposureCompensationSupported = maxExposureCompensation != 0 || minExposureCompensation != 0;
    }

    /**
     * Order matters: lens facing precedes the filtered lists, region counts and focus modes
     * precede updateAutoFocusSupport, and the exposure range precedes
     * computeExposureCompensationSupport. With null input nothing is read, and only
     * characteristics is set.
     */
    public void readCharacteristics(CameraCharacteristics chars) {
        if (chars != null) {
            readLensFacing(chars);
            readSensorOrientation(chars);
            readPreviewSizes(chars);
            readPictureSizes(chars);
            readFocusModes(chars);
            readMaxAfRegions(chars);
            readMaxAeRegions(chars);
            readFpsRanges(chars);
            updateAutoFocusSupport();
            updateAeRegionSupport();
            readFlashModes(chars);
            readFlashInfo(chars);
            readExposureCompensation(chars);
            computeExposureCompensationSupport();
            readZoom(chars);
            readLegacyInfo(chars);
            readVideoStabilization(chars);
        }
        characteristics = chars;
    }

    public final void readLegacyInfo(CameraCharacteristics chars) {

    }

    @Override
    public String getCameraId() {
        return cameraId;
    }

    @Override
    public String getLensFacing() {
        return lensFacing;
    }

    @Override
    public int getSensorOrientation() {
        return sensorOrientation;
    }

    @Override
    public boolean isFlashAvailable() {
        return flashAvailable;
    }

    @Override
    public int getMaxFaceCount() {
        return maxFaceCount;
    }

    @Override
    public BaseCamera.PreviewSize getCurrentPreviewSize() {
        return currentPreviewSize;
    }

    @Override
    public List<BaseCamera.PreviewSize> getPreviewSizes() {
        return previewSizes;
    }

    @Override
    public BaseCamera.PictureSize getCurrentPictureSize() {
        return currentPictureSize;
    }

    @Override
    public List<BaseCamera.PictureSize> getPictureSizes() {
        return pictureSizes;
    }

    @Override
    public List<String> getFlashModes() {
        return flashModes;
    }

    @Override
    public BaseCamera.FrameSize getAspectRatio() {
        return aspectRatio;
    }

    public CameraCharacteristics getCharacteristics() {
        return characteristics;
    }

    public int getHardwareLevel() {
        return hardwareLevel;
    }

    /**
     * Returns false when no characteristics were supplied or the key is missing; supportsAeRegions
     * below applies the same rule to AE regions.
     */
    public boolean supportsAfRegions() {
        if (characteristics == null) {
            return false;
        }
        Integer maxControl = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        return maxControl != null && maxControl > 0;
    }

    public boolean supportsAeRegions() {
        if (characteristics == null) {
            return false;
        }
        Integer maxControl = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        return maxControl != null && maxControl > 0;
    }

    @Override
    public boolean isAutoFocusSupported() {
        return autoFocusSupported;
    }

    @Override
    public boolean isAeRegionSupported() {
        return aeRegionSupported;
    }

    @Override
    public boolean isZoomSupported() {
        return zoomSupported;
    }


    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    @Override
    public float getMinZoom() {
        return minZoom;
    }

    @Override
    public float getCurrentZoom() {
        return currentZoom;
    }

    public boolean isExposureCompensationSupported() {
        return exposureCompensationSupported;
    }

    @Override
    public int getMinExposureCompensation() {
        return minExposureCompensation;
    }

    @Override
    public int getMaxExposureCompensation() {
        return maxExposureCompensation;
    }

    @Override
    public boolean isAeLockSupported() {
        return aeLockSupported;
    }

    @Override
    public List<String> getFocusModes() {
        return focusModes;
    }


    @Override
    public String getFocusMode() {
        return focusMode;
    }

    @Override
    public String getCameraName() {
        return cameraName;
    }


    /**
     * Reverses the names readFocusModes produces, with "infinity" also mapping to AF auto and any
     * unknown string returning -1. A null mode throws NullPointerException, as switching on a null
     * String does.
     */
    public static int mapFocusModeToValue(String mode) {
        switch (mode) {
            case "auto":
                return CameraCharacteristics.CONTROL_AF_MODE_AUTO;
            case "infinity":
                return CameraCharacteristics.CONTROL_AF_MODE_AUTO;
            case "macro":
                return CameraCharacteristics.CONTROL_AF_MODE_MACRO;
            case "fixed":
                return CameraCharacteristics.CONTROL_AF_MODE_OFF;
            case "edof":
                return CameraCharacteristics.CONTROL_AF_MODE_EDOF;
            case "continuous-picture":
                return CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
            case "continuous-video":
                return CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
        }
        return -1;
    }

    /**
     * Sorts by width times height, smallest first, returning the raw area difference: 640x480
     * against 1280x720 gives 307200 - 921600 = -614400, so the smaller size comes first.
     */
    public static class SizeAreaComparator implements Comparator<BaseCamera.Area>, Serializable {
        @Override
        public int compare(final BaseCamera.Area a, final BaseCamera.Area b) {
            return a.width * a.height - b.width * b.height;
        }
    }

}
