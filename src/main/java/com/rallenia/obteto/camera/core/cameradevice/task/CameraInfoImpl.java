/*
 * Holds what is known about one camera. Id, orientation and facing come from the constructor;
 * supported sizes, modes, ranges and support flags come from Camera.Parameters through
 * applyParameters; the "current" selections are pushed in by the device through setters. The first
 * applyParameters call loads everything, while later calls only refresh exposure and zoom. Size,
 * focus-mode and flash-mode lists pass through the quirk filters, and both size lists are sorted
 * by ascending area. reset clears the per-session selections but keeps the loaded capabilities.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import android.hardware.Camera;
import android.text.TextUtils;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.quirks.FlashModeFilter;
import com.rallenia.obteto.camera.core.quirks.FocusModeFilter;
import com.rallenia.obteto.camera.core.quirks.PictureSizeFilter;
import com.rallenia.obteto.camera.core.quirks.PreviewSizeFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 相机信息实现类
 */
public class CameraInfoImpl implements BaseCamera.CameraInfo {

    /**
     * String form of the numeric platform id, e.g. 0 is stored as "0".
     */
    public String cameraId;
    public int orientation;
    /**
     * One of "FRONT_FACING", "BACK_FACING" or "EXTERNAL", set in the constructor. The focus and
     * flash mode loaders read it to pick which filter to apply.
     */
    public String facing;
    /**
     * The four capability lists are filled only once, because each loader skips when its list is
     * already non-empty. The getters hand out these same list objects.
     */
    public List supportedPreviewSizes = new ArrayList();
    public List supportedPictureSizes = new ArrayList();
    public List supportedFocusModes = new ArrayList();
    public List supportedFlashModes = new ArrayList();
    /**
     * Raw int[] ranges as reported by the parameters, with no filtering or sorting.
     */
    public List supportedPreviewFps = new ArrayList();
    /**
     * Exposure compensation index, within minExposure..maxExposure as reported by the parameters.
     */
    public int currentExposure;
    /**
     * Zoom values are platform zoom indices stored as floats. They stay 0 while zoom is
     * unsupported.
     */
    public float currentZoom;
    public float maxZoom;
    /**
     * This class never changes it, so getMinZoom always returns 0.
     */
    public float minZoom = 0f;
    public boolean zoomSupported;
    public boolean exposureSupported;
    public int maxExposure;
    public int minExposure;
    public boolean autoExposureLockSupported;
    public boolean focusSupported;
    public boolean meteringSupported;
    public boolean videoStabilizationSupported;
    public boolean flashSupported;
    public int maxNumFocusAreas;
    public int maxNumMeteringAreas;
    /**
     * Not read from parameters; it is only set through setCurrentPreviewFps.
     */
    public int[] currentPreviewFps;

    /**
     * Last parameters given to applyParameters. While it is null the capabilities are not yet
     * loaded, and applyParameters uses this to choose between a full load and a refresh.
     */
    public Camera.Parameters parameters;

    public BaseCamera.PreviewSize currentPreviewSize;
    public BaseCamera.PictureSize currentPictureSize;
    public BaseCamera.AspectRatio currentAspectRatio;

    public String currentFlashMode;
    public String currentFocusMode;
    /**
     * Display orientation and rotation are only ever set from outside through their setters.
     */
    public int displayOrientation;
    public int displayRotation;
    public int currentPictureRotation;

    /**
     * Only orientation and facing are filled here. Every capability field keeps its default until
     * applyParameters is called.
     */
    public CameraInfoImpl(int cameraId, android.hardware.Camera.CameraInfo cameraInfo) {
        this.cameraId = String.valueOf(cameraId);
        this.loadOrientation(cameraInfo);
        this.loadFacing(cameraInfo);
    }

    /**
     * On the full load the order matters: each update*Support call reads fields that the loaders
     * above it fill. For example, updateFocusSupport needs both maxNumFocusAreas and the filtered
     * focus modes.
     */
    public void applyParameters(Camera.Parameters parameters) {
        Camera.Parameters p = parameters;
        if (this.parameters == null) {
            this.loadPreviewSizes(p);
            this.loadPictureSizes(p);
            this.loadSupportedFocusModes(p);
            this.loadPreviewFpsRanges(p);
            this.loadMaxFocusAreas(p);
            this.loadMaxMeteringAreas(p);
            this.updateFocusSupport();
            this.updateMeteringSupport();
            this.loadSupportedFlashModes(p);
            this.updateFlashSupport();
            this.loadExposure(p);
            this.updateExposureSupport();
            this.loadZoom(p);
            this.loadFocusMode(p);
            this.loadFlashMode(p);
            this.loadVideoStabilization(p);
        } else {
            // Later calls refresh only exposure and zoom values. The lists, the support flags and
            // the current focus and flash modes keep what the first call loaded.
            this.loadExposure(p);
            this.loadZoom(p);
        }

        // Stored after loading, so the next call takes the refresh branch.
        this.parameters = p;
    }

    public final void loadOrientation(android.hardware.Camera.CameraInfo cameraInfo) {
        this.orientation = cameraInfo.orientation;
    }

    public final void loadFacing(android.hardware.Camera.CameraInfo cameraInfo) {
        // Maps the platform values 1 (front) and 0 (back); any other value is labelled external.
        this.facing = cameraInfo.facing == 1 ? "FRONT_FACING" : (cameraInfo.facing == 0 ? "BACK_FACING" : "EXTERNAL");
    }

    public final void loadPreviewSizes(Camera.Parameters params) {
        // The emptiness check makes loading one-shot, so a second call cannot add duplicate
        // entries.
        if (this.supportedPreviewSizes.isEmpty()) {
            List<Camera.Size> cameraPreviewSizes = params.getSupportedPreviewSizes();

            for (Camera.Size size : cameraPreviewSizes) {
                BaseCamera.PreviewSize previewSize = new BaseCamera.PreviewSize(size.width, size.height);
                // Sizes rejected by the quirk filter are dropped before sorting.
                if (PreviewSizeFilter.isPreviewSizeSupported(previewSize)) {
                    this.supportedPreviewSizes.add(previewSize);
                }
            }

            // Ascending by area, e.g. 640x480 (307200) sorts before 1280x720 (921600). Passing a
            // null marker selects the comparator's public constructor.
            Collections.sort(this.supportedPreviewSizes, new AreaSizeComparator((PrivateConstructorMarker) null));
        }
    }

    public final void loadPreviewFpsRanges(Camera.Parameters params) {
        if (this.supportedPreviewFps.isEmpty()) {
            // Added exactly as the platform reports them.
            this.supportedPreviewFps.addAll(params.getSupportedPreviewFpsRange());
        }
    }

    public final void loadPictureSizes(Camera.Parameters params) {
        if (this.supportedPictureSizes.isEmpty()) {
            List<Camera.Size> cameraPictureSizes = params.getSupportedPictureSizes();

            for (Camera.Size size : cameraPictureSizes) {
                BaseCamera.PictureSize pictureSize = new BaseCamera.PictureSize(size.width, size.height);
                // Same filter-then-sort pass as for preview sizes, using the picture size filter.
                if (PictureSizeFilter.isPictureSizeSupported(pictureSize)) {
                    this.supportedPictureSizes.add(pictureSize);
                }
            }

            Collections.sort(this.supportedPictureSizes, new AreaSizeComparator((PrivateConstructorMarker) null));
        }
    }

    public final void loadSupportedFocusModes(Camera.Parameters p) {
        if (this.supportedFocusModes.isEmpty()) {
            List<String> modes = p.getSupportedFocusModes();
            // A null list leaves supportedFocusModes empty, which later makes focusSupported
            // false.
            if (modes == null) {
                return;
            }

            for (String mode : modes) {
                // Modes for which validateFocusMode returns null are skipped. The stored value is
                // what validateFocusMode returns, not the raw string.
                String validMode = BaseCamera.validateFocusMode(mode);
                if (validMode != null) {
                    // 如果是前置相机，过滤不符合的对焦模式
                    if ("FRONT_FACING".equals(this.getFacing()) && !FocusModeFilter.isFocusModeAllowedStrict(validMode)) {
                        continue;
                    }
                    // 如果是后置相机, 过滤不符合的对焦模式
                    if ("BACK_FACING".equals(this.getFacing()) && !FocusModeFilter.isFocusModeAllowed(validMode)) {
                        continue;
                    }
                    this.supportedFocusModes.add(validMode);
                }
            }
        }
    }

    public final void loadSupportedFlashModes(Camera.Parameters p) {
        if (this.supportedFlashModes.isEmpty()) {
            List<String> modes = p.getSupportedFlashModes();
            // Null means no flash modes, leaving the list empty and flashSupported false.
            if (modes == null) {
                return;
            }

            for (String mode : modes) {
                String validMode = BaseCamera.validateFlashMode(mode);
                if (validMode != null) {
                    // 如果是前置相机，过滤不符合的闪光灯模式
                    if ("FRONT_FACING".equals(this.getFacing()) && !FlashModeFilter.isFlashModeAllowedStrict(validMode)) {
                        continue;
                    }
                    // 如果是后置相机，过滤不符合的闪光灯模式
                    if ("BACK_FACING".equals(this.getFacing()) && !FlashModeFilter.isFlashModeAllowed(validMode)) {
                        continue;
                    }
                    this.supportedFlashModes.add(validMode);
                }
            }
        }
    }

    public final void loadExposure(Camera.Parameters params) {
        this.maxExposure = params.getMaxExposureCompensation();
        this.minExposure = params.getMinExposureCompensation();
        this.currentExposure = params.getExposureCompensation();
        // All four values are re-read on every applyParameters call.
        this.autoExposureLockSupported = params.isAutoExposureLockSupported();
    }

    public final void updateExposureSupport() {
        // Bounds of 0..0 mean there is no adjustable range, e.g. -4..4 gives true. Refresh calls
        // do not recompute this flag.
        this.exposureSupported = this.maxExposure != 0 || this.minExposure != 0;
    }

    public final void loadZoom(Camera.Parameters params) {
        this.zoomSupported = params.isZoomSupported();
        // When zoom is unsupported, maxZoom and currentZoom keep their previous values (0
        // initially).
        if (this.zoomSupported) {
            this.maxZoom = (float) params.getMaxZoom();
            this.currentZoom = (float) params.getZoom();
        }
    }

    public void setCurrentZoom(float zoom) {
        this.currentZoom = zoom;
    }

    public void setCurrentExposure(int compensation) {
        this.currentExposure = compensation;
    }

    public void setCurrentAspectRatio(BaseCamera.AspectRatio aspectRatio) {
        this.currentAspectRatio = aspectRatio;
    }

    public void setCurrentPictureSize(BaseCamera.PictureSize pictureSize) {
        this.currentPictureSize = pictureSize;
    }

    public void setCurrentPreviewSize(BaseCamera.PreviewSize previewSize) {
        this.currentPreviewSize = previewSize;
    }

    public final void updateFocusSupport() {
        // Needs at least one focus area and "auto" to survive filtering. A camera whose "auto"
        // mode the filter removed reports no focus support.
        this.focusSupported = this.maxNumFocusAreas > 0 && this.supportedFocusModes.contains("auto");
    }

    public final void loadMaxFocusAreas(Camera.Parameters params) {
        this.maxNumFocusAreas = params.getMaxNumFocusAreas();
    }

    public final void updateMeteringSupport() {
        // True for any positive area count, e.g. 1 is enough.
        this.meteringSupported = this.maxNumMeteringAreas > 0;
    }

    public final void loadMaxMeteringAreas(Camera.Parameters params) {
        this.maxNumMeteringAreas = params.getMaxNumMeteringAreas();
    }

    public final void updateFlashSupport() {
        // Depends on the filtered list, so a camera whose only flash modes were filtered out
        // reports no flash.
        this.flashSupported = !this.supportedFlashModes.isEmpty();
    }

    public final void loadFlashMode(Camera.Parameters params) {
        String flashMode = params.getFlashMode();
        // A null or empty mode leaves currentFlashMode as it was. A mode that validation rejects
        // stores null.
        if (!TextUtils.isEmpty(flashMode)) {
            this.currentFlashMode = BaseCamera.validateFlashMode(flashMode);
        }
    }

    public final void loadFocusMode(Camera.Parameters params) {
        String focusMode = params.getFocusMode();
        // Same rule as for flash: empty input keeps the old value, rejected input stores null.
        if (!TextUtils.isEmpty(focusMode)) {
            this.currentFocusMode = BaseCamera.validateFocusMode(focusMode);
        }
    }

    public final void loadVideoStabilization(Camera.Parameters params) {
        this.videoStabilizationSupported = params.isVideoStabilizationSupported();
    }

    /**
     * Only the per-session selections are cleared. The capability lists, support flags,
     * parameters, zoom, exposure, fps and display values all stay, so the next applyParameters
     * call only refreshes exposure and zoom.
     */
    public void reset() {
        this.currentPreviewSize = null;
        this.currentPictureSize = null;
        this.currentAspectRatio = null;
        this.currentFlashMode = null;
        this.currentFocusMode = null;
        this.currentPictureRotation = 0;
    }

    @Override
    public String getCameraId() {
        return this.cameraId;
    }

    @Override
    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public String getFacing() {
        return this.facing;
    }

    @Override
    public boolean isFocusSupported() {
        return this.focusSupported;
    }

    @Override
    public boolean isFlashSupported() {
        return this.flashSupported;
    }

    @Override
    public BaseCamera.AspectRatio getCurrentAspectRatio() {
        return this.currentAspectRatio;
    }

    @Override
    public List getSupportedPreviewSizes() {
        // Returns the live list, so changes a caller makes to it change this object.
        return this.supportedPreviewSizes;
    }

    @Override
    public List getSupportedPreviewFps() {
        return this.supportedPreviewFps;
    }

    @Override
    public BaseCamera.PreviewSize getCurrentPreviewSize() {
        return this.currentPreviewSize;
    }

    @Override
    public List getSupportedPictureSizes() {
        return this.supportedPictureSizes;
    }

    @Override
    public BaseCamera.PictureSize getCurrentPictureSize() {
        return this.currentPictureSize;
    }

    @Override
    public float getMaxZoom() {
        return this.maxZoom;
    }

    @Override
    public float getMinZoom() {
        return this.minZoom;
    }

    @Override
    public boolean isZoomSupported() {
        return this.zoomSupported;
    }

    @Override
    public float getCurrentZoom() {
        return this.currentZoom;
    }

    @Override
    public List getSupportedFlashModes() {
        return this.supportedFlashModes;
    }

    @Override
    public String getCurrentFlashMode() {
        return this.currentFlashMode;
    }

    @Override
    public List getSupportedFocusModes() {
        return this.supportedFocusModes;
    }

    @Override
    public String getCurrentFocusMode() {
        return this.currentFocusMode;
    }

    public void setCurrentFocusMode(String currentFocusMode) {
        this.currentFocusMode = currentFocusMode;
    }

    @Override
    public int getCurrentExposure() {
        return this.currentExposure;
    }

    @Override
    public int getMaxExposure() {
        return this.maxExposure;
    }

    @Override
    public int getMinExposure() {
        return this.minExposure;
    }

    @Override
    public boolean isExposureSupported() {
        return this.exposureSupported;
    }

    @Override
    public boolean isAutoExposureLockSupported() {
        return this.autoExposureLockSupported;
    }

    @Override
    public boolean isVideoStabilizationSupported() {
        return this.videoStabilizationSupported;
    }

    @Override
    public int getMaxNumFocusAreas() {
        return this.maxNumFocusAreas;
    }

    @Override
    public int getMaxNumMeteringAreas() {
        return this.maxNumMeteringAreas;
    }

    @Override
    public boolean isMeteringSupported() {
        return this.meteringSupported;
    }

    @Override
    public String toString() {
        // Prints identity, focus, flash and size fields. Zoom, exposure and fps are not included.
        StringBuilder builder = new StringBuilder();
        builder.append("\n{\n");
        builder.append("   ");
        builder.append("Camera ID: ");
        builder.append(this.cameraId);
        builder.append("\n");
        builder.append("   ");
        builder.append("Orientation: ");
        builder.append(this.orientation);
        builder.append("\n");
        builder.append("   ");
        builder.append("Facing: ");
        builder.append(this.facing);
        builder.append("\n");
        builder.append("   ");
        builder.append("Is focus supported: ");
        builder.append(this.focusSupported);
        builder.append("\n");
        builder.append("   ");
        builder.append("Is flash supported: ");
        builder.append(this.flashSupported);
        builder.append("\n");
        builder.append("   ");
        builder.append("Supported flash modes: ");
        builder.append(this.supportedFlashModes);
        builder.append("\n");
        builder.append("   ");
        builder.append("Current flash mode: ");
        builder.append(this.currentFlashMode);
        builder.append("\n");
        builder.append("   ");
        builder.append("Supported focus modes: ");
        builder.append(this.supportedFocusModes);
        builder.append("\n");
        builder.append("   ");
        builder.append("Current focus mode: ");
        builder.append(this.currentFocusMode);
        builder.append("\n");
        builder.append("   ");
        builder.append("Supported picture sizes: ");
        builder.append(this.supportedPictureSizes);
        builder.append("\n");
        builder.append("   ");
        builder.append("Current picture size: ");
        builder.append(this.currentPictureSize);
        builder.append("\n");
        builder.append("   ");
        builder.append("Supported preview sizes: ");
        builder.append(this.supportedPreviewSizes);
        builder.append("\n");
        builder.append("   ");
        builder.append("Current preview size: ");
        builder.append(this.currentPreviewSize);
        builder.append("\n");
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int getDisplayOrientation() {
        return this.displayOrientation;
    }

    public void setDisplayOrientation(int orientation) {
        this.displayOrientation = orientation;
    }

    @Override
    public int getDisplayRotation() {
        return this.displayRotation;
    }

    public void setDisplayRotation(int r) {
        this.displayRotation = r;
    }

    @Override
    public int getCurrentPictureRotation() {
        return this.currentPictureRotation;
    }

    public void setCurrentPictureRotation(int currentPictureRotation) {
        this.currentPictureRotation = currentPictureRotation;
    }

    @Override
    public int[] getCurrentPreviewFps() {
        return this.currentPreviewFps;
    }

    public void setCurrentPreviewFps(int[] currentPreviewFps) {
        this.currentPreviewFps = currentPreviewFps;
    }

    public void setCurrentFlashMode(String currentFlashMode) {
        this.currentFlashMode = currentFlashMode;
    }

    /**
     * 按面积从小到大排序
     */
    public static class AreaSizeComparator implements java.util.Comparator<BaseCamera.Size>, Serializable {
        /**
         * Construction from outside goes through the marker constructor.
         */
        private AreaSizeComparator() {
        }

        public AreaSizeComparator(PrivateConstructorMarker marker) {
            this();
        }

        @Override
        public int compare(BaseCamera.Size lhs, BaseCamera.Size rhs) {
            // Areas are plain int products. Returning their difference gives a negative, zero or
            // positive order, e.g. 1280x720 vs 1920x1080 gives 921600 - 2073600 < 0, so the
            // smaller size comes first.
            int claArea = lhs.width * lhs.height;
            int crhArea = rhs.width * rhs.height;
            return claArea - crhArea;
        }
    }
}
