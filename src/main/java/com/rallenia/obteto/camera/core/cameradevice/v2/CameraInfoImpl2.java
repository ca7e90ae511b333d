/*
 * Holds one camera2 device's capabilities and the current capture selections made for it. The
 * constructor passes the device's CameraCharacteristics to applyCharacteristics. That method fills
 * the supported size, mode and fps lists, the region counts, the exposure and zoom ranges and the
 * support flags. Along the way it turns camera2 integer constants into the string mode names the
 * BaseCamera interface uses, and runs each candidate through the quirk filters. The current*
 * fields are plain state that other code sets and resetParameters clears, and the interface
 * getters only return fields. The characteristics object is kept so the two region checks can read
 * it again later.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.quirks.FlashModeFilter;
import com.rallenia.obteto.camera.core.quirks.FocusModeFilter;
import com.rallenia.obteto.camera.core.quirks.PictureSizeFilter;
import com.rallenia.obteto.camera.core.quirks.PreviewSizeFilter;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CameraInfoImpl2 implements BaseCamera.CameraInfo {
    public BaseCamera.PreviewSize currentPreviewSize;
    public BaseCamera.PictureSize currentPictureSize;
    public BaseCamera.AspectRatio currentAspectRatio;
    public String currentFlashMode;
    public String currentFocusMode;
    public int currentPictureRotation;
    /**
     * 1.0 means no digital zoom; resetParameters restores this same default.
     */
    public float currentZoom = 1.0f;
    public int currentExposure = 0;
    public boolean autoExposureLockSupported;
    public int[] currentPreviewFps;
    public boolean exposureSupported;
    public boolean flashSupported;
    public boolean focusSupported;
    public boolean zoomSupported;
    public boolean meteringSupported;
    public boolean videoStabilizationSupported;

    public String cameraId;
    public int orientation;
    public int displayOrientation;
    public int displayRotation;
    public String facing;

    /**
     * Raw lists. The preview and picture lists hold BaseCamera size objects, the focus and flash
     * lists hold mode strings, and the fps list holds two-element int arrays of lower and upper
     * bound.
     */
    public List supportedPreviewSizes = new ArrayList();
    public List supportedPictureSizes = new ArrayList();
    public List supportedFocusModes = new ArrayList();
    public List supportedFlashModes = new ArrayList();
    public List supportedPreviewFps = new ArrayList();

    public int maxNumFocusAreas;
    public int maxNumMeteringAreas;

    public int maxExposure;
    public int minExposure;
    public float maxZoom;
    /**
     * loadZoom sets only maxZoom, so this lower bound stays at 1.0.
     */
    public float minZoom = 1.0f;

    public CameraCharacteristics cameraCharacteristics;

    /**
     * cc may be null. In that case applyCharacteristics loads nothing, and every list stays empty
     * and every flag false.
     */
    public CameraInfoImpl2(String cameraId, CameraCharacteristics cc) {
        this.cameraId = cameraId;
        applyCharacteristics(cc);
    }

    private void updateExposureSupported() {
        // Must run after loadExposureRange. A range of 0..0, which is also the fallback when the
        // key is missing, means no compensation support.
        exposureSupported = 0 != maxExposure || 0 != minExposure;
    }

    private void updateFocusSupported() {
        // Needs at least one AF region and the "auto" mode surviving the focus filters. It
        // therefore depends on loadFocusModes and loadMaxFocusAreas having run first.
        focusSupported = 0 < maxNumFocusAreas && supportedFocusModes.contains("auto");
    }

    private void updateMeteringSupported() {
        meteringSupported = maxNumMeteringAreas > 0;
    }

    /**
     * Reverses the mapping in loadFocusModes, except that "infinity" also maps to AF auto. Unknown
     * names give -1. A null argument throws NullPointerException, as any switch on a null String
     * does.
     */
    public static int focusModeToInt(String focusMode) {
        switch (focusMode) {
            case "fixed":
                return CameraCharacteristics.CONTROL_AF_MODE_OFF;
            case "auto":
            case "infinity":
                return CameraCharacteristics.CONTROL_AF_MODE_AUTO;
            case "macro":
                return CameraCharacteristics.CONTROL_AF_MODE_MACRO;
            case "continuous-video":
                return CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
            case "continuous-picture":
                return CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
            case "edof":
                return CameraCharacteristics.CONTROL_AF_MODE_EDOF;
            default:
                return -1;
        }
    }

    public static BaseCamera.PictureSize toPictureSize(Size size) {
        return new BaseCamera.PictureSize(size.getWidth(), size.getHeight());
    }

    public static BaseCamera.PreviewSize toPreviewSize(Size size) {
        return new BaseCamera.PreviewSize(size.getWidth(), size.getHeight());
    }

    /**
     * Order matters. The focus and flash filters read the facing that loadFacing sets. The focus
     * and metering flags need the lists and region counts loaded first, and the exposure flag
     * needs the range. The list loaders return early when their list is already filled, so a
     * second call keeps the first lists but refreshes the counts, ranges and flags.
     */
    public void applyCharacteristics(CameraCharacteristics cc) {
        if (null != cc) {
            loadFacing(cc);
            loadOrientation(cc);
            loadPreviewSizes(cc);
            loadPictureSizes(cc);
            loadFocusModes(cc);
            loadMaxFocusAreas(cc);
            loadMaxMeteringAreas(cc);
            loadPreviewFps(cc);

            updateFocusSupported();
            updateMeteringSupported();

            loadFlashModes(cc);
            loadFlashInfo(cc);
            loadExposureRange(cc);

            updateExposureSupported();

            loadZoom(cc);
            onCharacteristicsApplied(cc);

            loadVideoStabilization(cc);
        }
        // Stored even when null; hasAeMeteringRegions and hasAfMeteringRegions then return false.
        cameraCharacteristics = cc;
    }

    public final void onCharacteristicsApplied(CameraCharacteristics cc) {
    }

    public final void loadFacing(CameraCharacteristics cc) {
        // Any other facing value leaves facing unchanged, which is null on a fresh object and
        // makes every facing filter below accept all modes.
        switch (cc.get(CameraCharacteristics.LENS_FACING)) {
            case CameraCharacteristics.LENS_FACING_FRONT:
                facing = "FRONT_FACING";
                break;
            case CameraCharacteristics.LENS_FACING_BACK:
                facing = "BACK_FACING";
                break;
            case CameraCharacteristics.LENS_FACING_EXTERNAL:
                facing = "EXTERNAL";
                break;
        }
    }

    public final void loadFlashInfo(CameraCharacteristics cc) {
        Boolean available = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing key counts as no flash.
        flashSupported = null == available ? false : available;
    }

    @Override
    public String getCameraId() {
        return cameraId;
    }

    @Override
    public BaseCamera.AspectRatio getCurrentAspectRatio() {
        return currentAspectRatio;
    }

    @Override
    public int getCurrentExposure() {
        return currentExposure;
    }

    @Override
    public String getCurrentFlashMode() {
        return currentFlashMode;
    }

    @Override
    public String getCurrentFocusMode() {
        return currentFocusMode;
    }

    @Override
    public int getCurrentPictureRotation() {
        return currentPictureRotation;
    }

    @Override
    public BaseCamera.PictureSize getCurrentPictureSize() {
        return currentPictureSize;
    }

    @Override
    public int[] getCurrentPreviewFps() {
        return currentPreviewFps;
    }

    @Override
    public BaseCamera.PreviewSize getCurrentPreviewSize() {
        return currentPreviewSize;
    }

    @Override
    public float getCurrentZoom() {
        return currentZoom;
    }

    @Override
    public int getDisplayOrientation() {
        return displayOrientation;
    }

    @Override
    public int getDisplayRotation() {
        return displayRotation;
    }

    @Override
    public String getFacing() {
        return facing;
    }

    @Override
    public int getMaxExposure() {
        return maxExposure;
    }

    @Override
    public int getMaxNumFocusAreas() {
        return maxNumFocusAreas;
    }

    @Override
    public int getMaxNumMeteringAreas() {
        return maxNumMeteringAreas;
    }

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    @Override
    public int getMinExposure() {
        return minExposure;
    }

    @Override
    public float getMinZoom() {
        return minZoom;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public List getSupportedFlashModes() {
        return supportedFlashModes;
    }

    @Override
    public List getSupportedFocusModes() {
        return supportedFocusModes;
    }

    @Override
    public List getSupportedPictureSizes() {
        return supportedPictureSizes;
    }

    @Override
    public List getSupportedPreviewFps() {
        return supportedPreviewFps;
    }

    @Override
    public List getSupportedPreviewSizes() {
        return supportedPreviewSizes;
    }

    public final void loadMaxFocusAreas(CameraCharacteristics cc) {
        Integer afRegions = cc.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        // A missing key counts as zero regions, which turns focusSupported off.
        maxNumFocusAreas = null == afRegions ? 0 : afRegions;
    }

    public final void loadExposureRange(CameraCharacteristics cc) {
        Range<Integer> range = cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if (null == range) {
            // A missing range falls back to 0..0. Both bounds are then 0, and exposureSupported
            // ends up false.
            range = new Range<>(0, 0);
        }
        maxExposure = range.getUpper();
        minExposure = range.getLower();

        Boolean autoExposureAvailable = cc.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
        // A missing key counts as no AE lock support.
        autoExposureLockSupported = null == autoExposureAvailable
                ? false
                : autoExposureAvailable;
    }

    @Override
    public boolean isAutoExposureLockSupported() {
        return autoExposureLockSupported;
    }

    @Override
    public boolean isExposureSupported() {
        return exposureSupported;
    }

    @Override
    public boolean isFlashSupported() {
        return flashSupported;
    }

    @Override
    public boolean isFocusSupported() {
        return focusSupported;
    }

    @Override
    public boolean isMeteringSupported() {
        return meteringSupported;
    }

    @Override
    public boolean isVideoStabilizationSupported() {
        return videoStabilizationSupported;
    }

    @Override
    public boolean isZoomSupported() {
        return zoomSupported;
    }

    public final void loadMaxMeteringAreas(CameraCharacteristics cc) {
        Integer aeRegions = cc.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        // A missing key counts as zero regions, which turns meteringSupported off.
        maxNumMeteringAreas = null == aeRegions ? 0 : aeRegions;
    }

    public CameraCharacteristics getCharacteristics() {
        return cameraCharacteristics;
    }

    public final void loadOrientation(CameraCharacteristics cc) {
        Integer o = cc.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // A missing sensor orientation counts as 0 degrees.
        orientation = null == o ? 0 : o;
    }

    /**
     * Builds the list only when the unit reports a flash and the list is still empty. AE modes
     * ON_ALWAYS_FLASH and ON_AUTO_FLASH become "on" and "auto", and every other AE mode is
     * skipped. "off" and "torch" are then appended without looking at any AE mode, so the order is
     * the AE-derived entries, then off, then torch.
     */
    public final void loadFlashModes(CameraCharacteristics cc) {
        Boolean available = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (available == null || !available) {
            return;
        }

        if (!supportedFlashModes.isEmpty()) {
            return;
        }

        int[] modes = cc.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes != null) {
            for (int i : modes) {
                String mode = null;
                switch (i) {
                    case CameraCharacteristics.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                        mode = "on";
                        break;
                    case CameraCharacteristics.CONTROL_AE_MODE_ON_AUTO_FLASH:
                        mode = "auto";
                        break;
                }

                if (mode == null) {
                    continue;
                }

                // Front cameras go through the strict filter and back cameras through the normal
                // one. Any other facing, such as external or unset, accepts every mode. The same
                // pair of checks gates "off" and "torch" below.
                if (!"FRONT_FACING".equals(getFacing()) || FlashModeFilter.isFlashModeAllowedStrict(mode)) {
                    if (!"BACK_FACING".equals(getFacing()) || FlashModeFilter.isFlashModeAllowed(mode)) {
                        supportedFlashModes.add(mode);
                    }
                }
            }
        }

        boolean flashOffSupported = !"FRONT_FACING".equals(getFacing()) || FlashModeFilter.isFlashModeAllowedStrict("off");
        // Example: on a back camera the previous line yields true. If the normal filter rejects
        // "off", this line turns the value false; otherwise it stands.
        flashOffSupported = "BACK_FACING".equals(getFacing()) && !FlashModeFilter.isFlashModeAllowed("off") ? false : flashOffSupported;
        if (flashOffSupported) {
            supportedFlashModes.add("off");
        }

        boolean torchSupported = !"FRONT_FACING".equals(getFacing()) || FlashModeFilter.isFlashModeAllowedStrict("torch");
        torchSupported = "BACK_FACING".equals(getFacing()) && !FlashModeFilter.isFlashModeAllowed("torch") ? false : torchSupported;
        if (torchSupported) {
            supportedFlashModes.add("torch");
        }
    }

    /**
     * @return whether CONTROL_MAX_REGIONS_AE is greater than zero
     */
    public boolean hasAeMeteringRegions() {
        // Reads the stored characteristics directly instead of using maxNumMeteringAreas. Both
        // agree once applyCharacteristics has run.
        if (this.cameraCharacteristics == null) {
            return false;
        }
        Integer mCnt = this.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        return mCnt != null && mCnt > 0;
    }

    /**
     * @return whether CONTROL_MAX_REGIONS_AF is greater than zero
     */
    public boolean hasAfMeteringRegions() {
        // Same pattern as the AE check, but for autofocus regions.
        if (this.cameraCharacteristics == null) {
            return false;
        }
        Integer mCnt = this.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        return mCnt != null && mCnt > 0;
    }

    /**
     * AF_MODE_OFF is exposed as "fixed". The list keeps the device's order and is filtered by
     * facing as in loadFlashModes. It returns early when already filled, so later characteristics
     * never replace the list.
     */
    public final void loadFocusModes(CameraCharacteristics cc) {
        if (!supportedFocusModes.isEmpty()) {
            return;
        }

        int[] modes = cc.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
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
                    case CameraCharacteristics.CONTROL_AF_MODE_EDOF:
                        mode = "edof";
                        break;
                    case CameraCharacteristics.CONTROL_AF_MODE_MACRO:
                        mode = "macro";
                        break;
                    case CameraCharacteristics.CONTROL_AF_MODE_OFF:
                        mode = "fixed";
                        break;
                }
                if (mode == null) {
                    continue;
                }

                if (!"FRONT_FACING".equals(getFacing()) || FocusModeFilter.isFocusModeAllowedStrict(mode)) {
                    if (!"BACK_FACING".equals(getFacing()) || FocusModeFilter.isFocusModeAllowed(mode)) {
                        supportedFocusModes.add(mode);
                    }
                }
            }
        }
    }

    public final void loadPictureSizes(CameraCharacteristics cc) {
        if (!supportedPictureSizes.isEmpty()) {
            return;
        }

        StreamConfigurationMap scm = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (scm == null) {
            return;
        }

        // Only JPEG output sizes are considered for still pictures.
        Size[] sizes = scm.getOutputSizes(ImageFormat.JPEG);
        if (sizes != null && sizes.length > 0) {
            for (Size size : sizes) {
                BaseCamera.PictureSize ps = toPictureSize(size);
                if (PictureSizeFilter.isPictureSizeSupported(ps)) {
                    supportedPictureSizes.add(ps);
                }
            }

            // Ascending by pixel area. For example, 640x480 (307200) sorts before 1920x1080
            // (2073600).
            Collections.sort(supportedPictureSizes, new SizeAreaComparator());
        }
    }

    /**
     * Each AE target range becomes an int pair {lower, upper}; for example, [15, 30] becomes {15,
     * 30}. Order follows the device, and nothing is filtered.
     */
    public final void loadPreviewFps(CameraCharacteristics cc) {
        if (!supportedPreviewFps.isEmpty()) {
            return;
        }

        Range<Integer>[] fpses = cc.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (fpses != null) {
            for (Range<Integer> range : fpses) {
                int[] fpsRange = new int[2];
                fpsRange[0] = range.getLower();
                fpsRange[1] = range.getUpper();
                supportedPreviewFps.add(fpsRange);
            }
        }
    }

    public final void loadPreviewSizes(CameraCharacteristics cc) {
        if (!supportedPreviewSizes.isEmpty()) {
            return;
        }

        StreamConfigurationMap scm = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (scm == null) {
            return;
        }
        // Preview sizes are the outputs the device can deliver to a SurfaceTexture. They are
        // filtered and then sorted by ascending area like picture sizes.
        Size[] sizes = scm.getOutputSizes(SurfaceTexture.class);
        if (sizes != null && sizes.length > 0) {
            for (Size size : sizes) {
                BaseCamera.PreviewSize ps = toPreviewSize(size);
                if (PreviewSizeFilter.isPreviewSizeSupported(ps)) {
                    supportedPreviewSizes.add(ps);
                }
            }

            Collections.sort(supportedPreviewSizes, new SizeAreaComparator());
        }
    }

    /**
     * Sets the flag only when MODE_ON is listed and never clears it here, so a true from earlier
     * characteristics stays.
     */
    public final void loadVideoStabilization(CameraCharacteristics cc) {
        int[] modes = cc.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (modes != null && modes.length > 0) {
            for (int i = 0; i < modes.length; i++) {
                if (modes[i] == CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_ON) {
                    videoStabilizationSupported = true;
                }
            }
        }
    }

    public final void loadZoom(CameraCharacteristics cc) {
        Float maxZoom = cc.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Zoom counts as supported only when the maximum digital zoom is above 1.
        zoomSupported = null == maxZoom || !(maxZoom > 1) ? false : true;
        if (zoomSupported) {
            // The cast truncates: 3.5 becomes 3.0 and 1.5 becomes 1.0. When zoom is unsupported,
            // maxZoom keeps its previous value, which is 0 on a fresh object.
            this.maxZoom = (int) maxZoom.floatValue();
        }
    }

    /**
     * Clears only the current selections back to their field defaults; capabilities, lists, ids
     * and orientation fields stay.
     */
    public void resetParameters() {
        currentPreviewSize = null;
        currentPictureSize = null;
        currentAspectRatio = null;
        currentFlashMode = null;
        currentFocusMode = null;
        currentPictureRotation = 0;
        currentZoom = 1.0f;
        currentExposure = 0;
        currentPreviewFps = null;
    }

    public void setCurrentAspectRatio(BaseCamera.AspectRatio aspectRatio) {
        this.currentAspectRatio = aspectRatio;
    }

    /**
     * Orders sizes by pixel area, ascending. Equal areas, such as 1280x720 and 720x1280, compare
     * as 0. The private constructor limits creation to code inside CameraInfoImpl2.
     */
    public static class SizeAreaComparator implements Comparator<BaseCamera.Size>, Serializable {
        private SizeAreaComparator() {
        }

        @Override
        public int compare(final BaseCamera.Size size1, final BaseCamera.Size size2) {
            return size1.width * size1.height - size2.width * size2.height;
        }
    }
}
