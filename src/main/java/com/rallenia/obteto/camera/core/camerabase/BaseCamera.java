/*
 * Defines the abstract camera that callers drive through lifecycle, preview, focus, zoom, flash
 * and capture calls, plus the value types and string constants those calls exchange. Builder
 * gathers options and nodes, picks a Camera2Device or Camera1Device, and wraps it in a
 * PerformCameraDevice. Its build() call wraps that device in a NodesEventDispatcher, which is the
 * returned camera. Before returning, build() hands the dispatcher to lifecycle observers and the
 * device's focus/exposure interface to receivers registered in the builder's NodesServer. The
 * Builder constructor must finish first, because setUseCamera2 reads the container's context, and
 * setUseCamera2 only affects the device if it runs before build(). Static tables map stored
 * aspect-ratio ids back to shared AspectRatio instances, and CameraConfig supplies defaults that a
 * subclass can override.
 */
package com.rallenia.obteto.camera.core.camerabase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringDef;

import com.rallenia.obteto.camera.core.cameradevice.AbstractCameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.PerformCameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.task.Camera1Device;
import com.rallenia.obteto.camera.core.cameradevice.v2.Camera2Device;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.NodeFocusExposureReceiver;
import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.Nodes;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesLifecycleObserver;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.data.frame.RgbaData;
import com.rallenia.obteto.camera.preview.arch.data.frame.YuvData;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state of its own; everything beyond the shared static tables lives in
 * subclasses.
 */
public abstract class BaseCamera {

    public abstract void setDisplayOrientation2(int orientation);

    public abstract void setPreviewTexture(SurfaceTexture surfaceTexture);

    public abstract void startTouchFocus(int viewWidth, int viewHeight, Rect focusAreaRectBefore, int focusAreaSizePx, int meteringAreaSizePx, boolean focusMeteringSupport, boolean meteringAreaSupport);

    public abstract void startTouchMetering(int viewWidth, int viewHeight, Rect focusAreaRectBefore, int focusAreaSizePx, int meteringAreaSizePx, boolean focusMeteringSupport);

    public abstract void setFlipped(boolean isFlipped);

    public abstract void setMuted(boolean isMuted);

    public abstract void pause();

    public abstract void resume();

    public abstract void onSaveState(@Nullable Bundle outState); // the camera's onCreate: the kits pass onCreate's state, null at first

    public abstract void onRestoreState(@NonNull Bundle bundle);

    public abstract void onPause2();

    public abstract void onResume2();

    public abstract void onViewCreated2(View view, Bundle savedInstanceState);

    public abstract void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);

    public abstract boolean isOpened2();

    public abstract boolean isPreviewStarted();

    public abstract void startPreview2();

    public abstract void stopPreview2();

    public abstract PreviewParams getPreviewParams();

    public abstract boolean setPreviewParams(PreviewParams previewParams);

    public abstract void openCamera2();

    public abstract void release2();

    public abstract void closeCamera2();

    public abstract CameraInfo getCameraInfo();

    public abstract boolean setZoom(float zoom);

    public abstract boolean setFlashMode(@FlashMode String flashMode);

    public abstract boolean setFocusMode(@FocusMode String focusMode);

    public abstract void triggerCapture(boolean needMirror, boolean fromAction);

    public abstract boolean isTakingPicture();

    public abstract boolean isRecording();

    public abstract void startRecording();

    public abstract boolean switchCamera();

    public abstract boolean isZslSupported();

    public abstract Handler getHandler();

    /**
     * Plain holder for one captured frame in up to three forms; nothing here fills in or checks
     * which of the fields are set.
     */
    public static class CaptureInfo {
        public RgbaData rgbaData;
        public YuvData yuvData;
        public Fbo fbo;
    }

    /**
     * Mutable preview layout with all-public fields; equals and hashCode cover all nine fields, so
     * an instance used as a map or set key must not be changed afterwards.
     */
    @SuppressLint("WrongConstant")
    public static class PreviewParams {
        public AspectRatio aspectRatio;
        @Align
        public int surfaceAlign;
        public int surfaceOffsetY;
        public int previewMarginLeft;
        public int previewMarginTop;
        public int previewMarginRight;
        public int previewMarginBottom;
        public int previewOffsetY;
        @Align
        public int previewAlign;

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public PreviewParams() {
            aspectRatio = null;
            surfaceAlign = 0;
            surfaceOffsetY = 0;
            previewMarginLeft = 0;
            previewMarginTop = 0;
            previewMarginRight = 0;
            previewMarginBottom = 0;
            previewOffsetY = 0;
            previewAlign = 0;
        }

        public PreviewParams(PreviewParams params) {
            aspectRatio = null;
            surfaceAlign = 0;
            surfaceOffsetY = 0;
            previewMarginLeft = 0;
            previewMarginTop = 0;
            previewMarginRight = 0;
            previewMarginBottom = 0;
            previewOffsetY = 0;
            previewAlign = 0;

            // Copies all nine fields, but aspectRatio by reference, so the copy and the source
            // share one AspectRatio whose widthRatio and heightRatio can still be changed through
            // its setters.
            this.previewMarginLeft = params.previewMarginLeft;
            this.previewMarginTop = params.previewMarginTop;
            this.previewMarginRight = params.previewMarginRight;
            this.previewMarginBottom = params.previewMarginBottom;
            this.surfaceAlign = params.surfaceAlign;
            this.surfaceOffsetY = params.surfaceOffsetY;
            this.aspectRatio = params.aspectRatio;
            this.previewOffsetY = params.previewOffsetY;
            this.previewAlign = params.previewAlign;
        }

        public PreviewParams copy() {
            return new PreviewParams(this);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (!(o instanceof PreviewParams)) return false;
            PreviewParams param = (PreviewParams) o;
            // aspectRatio is compared with ==, and AspectRatio overrides neither equals nor
            // hashCode, so two params holding different AspectRatio instances with the same ratio
            // are unequal; hashCode uses that same identity hash, keeping the two methods
            // consistent.
            return previewOffsetY == param.previewOffsetY
                    && previewAlign == param.previewAlign
                    && surfaceAlign == param.surfaceAlign
                    && surfaceOffsetY == param.surfaceOffsetY
                    && previewMarginLeft == param.previewMarginLeft
                    && previewMarginTop == param.previewMarginTop
                    && previewMarginRight == param.previewMarginRight
                    && previewMarginBottom == param.previewMarginBottom
                    && aspectRatio == param.aspectRatio;
        }

        @Override
        public int hashCode() {
            // A 31-multiplier chain over exactly the fields equals compares; a null aspectRatio
            // contributes 0.
            int result = surfaceAlign;
            result = 31 * result + surfaceOffsetY;
            result = 31 * result + previewMarginLeft;
            result = 31 * result + previewMarginTop;
            result = 31 * result + previewMarginRight;
            result = 31 * result + previewMarginBottom;
            result = 31 * result + previewOffsetY;
            result = 31 * result + previewAlign;
            result = 31 * result + (aspectRatio != null ? aspectRatio.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PreviewParams{"
                    + "surfaceAlign=" + surfaceAlign
                    + ", surfaceOffsetY=" + surfaceOffsetY
                    + ", previewMarginLeft=" + previewMarginLeft
                    + ", previewMarginTop=" + previewMarginTop
                    + ", previewMarginRight=" + previewMarginRight
                    + ", previewMarginBottom=" + previewMarginBottom
                    + ", previewOffsetY=" + previewOffsetY
                    + ", previewAlign=" + previewAlign
                    + ", aspectRatio=" + aspectRatio + '}';
        }
    }

    /**
     * Immutable width/height pair; because equals only tests instanceof Size, a PictureSize and a
     * PreviewSize of 640 x 480 compare equal and hash alike.
     */
    public static class Size {

        public final int width;

        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Size)) {
                return false;
            }
            Size size = (Size) o;
            return width == size.width && height == size.height;
        }

        @Override
        public int hashCode() {
            // Example: 640 x 480 gives 640 * 32713 + 480 = 20936800. The int product wraps once
            // width exceeds about 65646, which still gives equal sizes equal hashes.
            return width * 32713 + height;
        }

        @Override
        public String toString() {
            return width + " x " + height;
        }
    }

    public static class PictureSize extends Size {
        /**
         * A single shared 640 x 480 instance; sharing it is possible because width and height are
         * final.
         */
        public static final PictureSize DEFAULT = new PictureSize(640, 480);

        public PictureSize(int width, int height) {
            super(width, height);
        }
    }

    public static class PreviewSize extends Size {
        public static final PreviewSize DEFAULT = new PreviewSize(640, 480);

        public PreviewSize(int width, int height) {
            super(width, height);
        }
    }

    /**
     * id and both ratios are public and mutable, and identity equality is kept, so the lookups
     * below return the shared instance itself; changing its ratios changes it for every holder,
     * PreviewParams copies included.
     */
    public static class AspectRatio {
        public int id;
        public final String name;
        public float widthRatio;
        public float heightRatio;

        public AspectRatio(int id, String name, float widthRatio, float heightRatio) {
            this.id = id;
            this.name = name;
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
        }

        public void setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
        }

        public void setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
        }

        /**
         * Written from its caller (the editor's ratio button): the free-form crop, no fixed ratio; it is in
         * neither aspectRatios nor findById.
         */
        public static final AspectRatio RATIO_FREE = new AspectRatio(0, "[Free]", Float.NaN, Float.NaN);

        /**
         * The ratio stored under an id (CameraPreferences keeps the id); an unknown id gives the
         * default 4:3. Written from its caller.
         */
        public static AspectRatio valueOf(int id) {
            // fullScreen is tested on its own because it is not in aspectRatios. Examples:
            // valueOf(1) gives fullScreen, valueOf(7) gives ratio1to1, and valueOf(0), the
            // RATIO_FREE id, falls through to ratio4to3.
            if (AspectRatioGroup.fullScreen.id == id) {
                return AspectRatioGroup.fullScreen;
            }
            for (AspectRatio ratio : aspectRatios) {
                if (ratio.id == id) {
                    return ratio;
                }
            }
            return AspectRatioGroup.ratio4to3;
        }

        public int getId() {
            return id;
        }

        /**
         * Width over height: ratio16to9 gives about 1.778 and ratio3to4 gives 0.75. fullScreen and
         * RATIO_FREE hold NaN for both parts and so yield NaN, and any comparison against NaN is
         * false.
         */
        public float getRatio() {
            return widthRatio / heightRatio;
        }

        /**
         * Unlike valueOf, this searches only aspectRatios and returns null on no match, so
         * findById(1) for fullScreen and findById(0) both give null and callers must handle that.
         */
        public static AspectRatio findById(int id) {
            for (AspectRatio item : aspectRatios) {
                if (item.id == id) {
                    return item;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Ids 1 to 9 are distinct, which the lookups rely on since they stop at the first match. The
     * fields are static but not final; aspectRatios keeps the instances present when it was built,
     * while valueOf reads fullScreen from its field on each call.
     */
    public static class AspectRatioGroup {
        public static AspectRatio fullScreen = new AspectRatio(1, "[Full Screen]", Float.NaN, Float.NaN);
        public static AspectRatio ratio18to9 = new AspectRatio(2, "[Ration 18:9]", 18, 9);
        public static AspectRatio ratio16to9 = new AspectRatio(3, "[Ration 16:9]", 16, 9);
        public static AspectRatio ratio9to16 = new AspectRatio(4, "[Ration 9:16]", 9, 16);
        public static AspectRatio ratio4to3 = new AspectRatio(5, "[AspectRatio 4:3]", 4, 3);
        public static AspectRatio ratio3to4 = new AspectRatio(6, "[AspectRatio 3:4]", 3, 4);
        public static AspectRatio ratio1to1 = new AspectRatio(7, "[AspectRatio 1:1]", 1, 1);
        public static AspectRatio ratio47to20 = new AspectRatio(8, "[AspectRatio 2.35:1]", 47, 20);
        public static AspectRatio ratio20to47 = new AspectRatio(9, "[AspectRatio 1:2.35]", 20, 47);
    }

    /**
     * An anonymous ArrayList subclass whose initializer adds eight ratios in this order, leaving
     * fullScreen out. The reference is final but the list is mutable, and anything added becomes
     * reachable through valueOf and findById.
     */
    public static final List<AspectRatio> aspectRatios = new ArrayList<AspectRatio>() {
        {
            add(AspectRatioGroup.ratio18to9);
            add(AspectRatioGroup.ratio16to9);
            add(AspectRatioGroup.ratio47to20);
            add(AspectRatioGroup.ratio4to3);
            add(AspectRatioGroup.ratio1to1);
            add(AspectRatioGroup.ratio9to16);
            add(AspectRatioGroup.ratio3to4);
            add(AspectRatioGroup.ratio20to47);
        }
    };

    /**
     * Source-retained marker for fields that lists no allowed values; it labels surfaceAlign and
     * previewAlign without restricting their numbers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.FIELD)
    public @interface Align {
    }

    @StringDef({FlashMode.OFF, FlashMode.ON, FlashMode.AUTO, FlashMode.TORCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlashMode {

        String OFF = "off";

        String ON = "on";

        String AUTO = "auto";

        String TORCH = "torch";
    }

    public static String validateFlashMode(String flashMode) {
        // Returns the matching constant, or null for anything else. Matching is exact and
        // case-sensitive, so "OFF" or "red-eye" give null; a null argument throws
        // NullPointerException because a String switch calls hashCode on it.
        switch (flashMode) {
            case FlashMode.ON:
                return FlashMode.ON;

            case FlashMode.OFF:
                return FlashMode.OFF;

            case FlashMode.AUTO:
                return FlashMode.AUTO;

            case FlashMode.TORCH:
                return FlashMode.TORCH;

            default:
                return null;
        }
    }

    @StringDef({FocusMode.AUTO, FocusMode.CONTINUOUS_PICTURE, FocusMode.CONTINUOUS_VIDEO, FocusMode.EDOF, FocusMode.FIXED, FocusMode.INFINITY, FocusMode.MACRO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FocusMode {

        String CONTINUOUS_PICTURE = "continuous-picture";

        String CONTINUOUS_VIDEO = "continuous-video";

        String MACRO = "macro";

        String FIXED = "fixed";

        String EDOF = "edof";

        String INFINITY = "infinity";

        String AUTO = "auto";
    }

    public static String validateFocusMode(String mode) {
        // Same contract as validateFlashMode over the seven focus strings: "continuous-picture"
        // returns the constant, "Auto" returns null and null throws NullPointerException.
        switch (mode) {
            case FocusMode.AUTO:
                return FocusMode.AUTO;

            case FocusMode.CONTINUOUS_PICTURE:
                return FocusMode.CONTINUOUS_PICTURE;

            case FocusMode.CONTINUOUS_VIDEO:
                return FocusMode.CONTINUOUS_VIDEO;

            case FocusMode.EDOF:
                return FocusMode.EDOF;

            case FocusMode.FIXED:
                return FocusMode.FIXED;

            case FocusMode.INFINITY:
                return FocusMode.INFINITY;

            case FocusMode.MACRO:
                return FocusMode.MACRO;

            default:
                return null;
        }
    }

    /**
     * The stored strings differ from the constant names (BACK holds "BACK_FACING"), so compare
     * against these constants, not hand-written literals.
     */
    @StringDef({Facing.BACK, Facing.FRONT, Facing.EXTERNAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Facing {
        String BACK = "BACK_FACING";
        String FRONT = "FRONT_FACING";
        String EXTERNAL = "EXTERNAL";
    }

    /**
     * Each value equals its constant's name, so a logged error string maps straight back to its
     * constant.
     */
    @StringDef({CameraError.CAMERA_DISABLED, CameraError.CAMERA_IN_USE, CameraError.CAMERA_PERMISSION_DENIED, CameraError.FAILED_TO_GET_CAMERA_INFO,
            CameraError.CLOSE_CAMERA_ERROR, CameraError.OPEN_CAMERA_ERROR, CameraError.OPEN_CAMERA_TIMEOUT, CameraError.SET_FLASH_MODE_ERROR, CameraError.SET_FOCUS_MODE_ERROR,
            CameraError.SET_PICTURE_SIZE_ERROR, CameraError.SET_PREVIEW_SIZE_ERROR, CameraError.SET_SURFACE_ERROR, CameraError.START_PREVIEW_ERROR, CameraError.STOP_PREVIEW_ERROR,
            CameraError.TRIGGER_AUTO_FOCUS_ERROR, CameraError.INIT_CAMERA_PARAMETERS_ERROR, CameraError.UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraError {

        String CAMERA_IN_USE = "CAMERA_IN_USE";

        String CAMERA_DISABLED = "CAMERA_DISABLED";

        String CAMERA_PERMISSION_DENIED = "CAMERA_PERMISSION_DENIED";

        String OPEN_CAMERA_ERROR = "OPEN_CAMERA_ERROR";

        String FAILED_TO_GET_CAMERA_INFO = "FAILED_TO_GET_CAMERA_INFO";

        String CLOSE_CAMERA_ERROR = "CLOSE_CAMERA_ERROR";

        String SET_PICTURE_SIZE_ERROR = "SET_PICTURE_SIZE_ERROR";

        String SET_PREVIEW_SIZE_ERROR = "SET_PREVIEW_SIZE_ERROR";

        String SET_FLASH_MODE_ERROR = "SET_FLASH_MODE_ERROR";

        String SET_FOCUS_MODE_ERROR = "SET_FOCUS_MODE_ERROR";

        String TRIGGER_AUTO_FOCUS_ERROR = "TRIGGER_AUTO_FOCUS_ERROR";

        String SET_SURFACE_ERROR = "SET_SURFACE_ERROR";

        String START_PREVIEW_ERROR = "START_PREVIEW_ERROR";

        String STOP_PREVIEW_ERROR = "STOP_PREVIEW_ERROR";

        String OPEN_CAMERA_TIMEOUT = "OPEN_CAMERA_TIMEOUT";

        String INIT_CAMERA_PARAMETERS_ERROR = "INIT_CAMERA_PARAMETERS_ERROR";

        String UNKNOWN = "UNKNOWN";
    }

    /**
     * Options are public fields plus chained setters; fields assigned directly skip the hardware
     * check that setUseCamera2 performs.
     */
    public static class Builder {

        public CameraContainer container;
        public NodesServer nodesServer;
        public float scaleRatio;
        public boolean enableZsl;
        public CameraConfig config;
        public boolean lowLatency;
        public boolean useCamera2;
        public int cameraFacing;
        public boolean enableOis;
        public int securityProgramsXml;
        public float highlightBrightness;
        /**
         * The only field with an initializer, applied before the constructor body runs;
         * cameraFacing, securityProgramsXml, highlightBrightness and keepCameraOpen stay at the
         * Java defaults 0, 0, 0f and false.
         */
        public boolean autoRotate = true;
        public boolean keepCameraOpen;

        public Builder(Object obj) {
            config = new CameraConfig();
            lowLatency = false;
            // Each Builder owns its own NodesServer; addNodes registers into it, and build reads
            // its observers and receivers.
            nodesServer = new NodesServer.Builder().build();
            scaleRatio = 0.7f;
            enableZsl = true;
            useCamera2 = false;
            enableOis = false;
            // The context that setUseCamera2 and createCameraDevice request comes from this
            // container, built from the object passed in.
            container = new CameraContainer(obj);
        }

        /**
         * Any CameraConfig subclass can be passed to replace the defaults; a null is stored as it
         * is.
         */
        public Builder setConfig(CameraConfig config) {
            this.config = config;
            return this;
        }

        public Builder setScaleRatio(float scaleRatio) {
            this.scaleRatio = scaleRatio;
            return this;
        }

        /**
         * A node added after build stays in the same NodesServer but misses the onCameraBuild call
         * and the focus/exposure wiring, because build performs both only once.
         */
        public Builder addNodes(Nodes node) {
            nodesServer.addNode(node);
            return this;
        }

        /**
         * Passing false skips the hardware query and keeps Camera1. Passing true holds only when
         * the level check allows it, so a reported level of 2 turns the request into false; both
         * the level and the outcome are logged under the CameraInfo tag.
         */
        public Builder setUseCamera2(boolean isUseCamera2) {
            if (isUseCamera2) {
                int supportLevel = CameraUtils.getCamera2HardwareLevel(container.getContext2().getApplicationContext());
                // Camera2 is used only for support levels 1 and 3, or level 0 on Huawei devices
                isUseCamera2 = supportLevel == 1 || supportLevel == 3;
                if (supportLevel == 0 && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                    isUseCamera2 = true;
                }
                Logger.logIfEnabled("CameraInfo", "camera supportLevel = " + supportLevel);
            }
            useCamera2 = isUseCamera2;
            Logger.logIfEnabled("CameraInfo", "UseCamera2 = " + useCamera2);
            return this;
        }

        /**
         * Each call creates a new device from useCamera2 as it stands at that moment, so
         * setUseCamera2 has to run before build; the device is wrapped in PerformCameraDevice.
         */
        public PerformCameraDevice createCameraDevice() {
            AbstractCameraDevice cameraDevice = useCamera2 ? new Camera2Device(container.getContext2())
                    : new Camera1Device(container.getContext2());
            return new PerformCameraDevice(cameraDevice);
        }

        public BaseCamera build() {
            PerformCameraDevice cameraDevice = createCameraDevice();
            // The dispatcher is what build returns as the BaseCamera; it receives the device and
            // this builder, so it can read every collected option.
            NodesEventDispatcher nodesEventDispatcher = new NodesEventDispatcher(cameraDevice, this);

            // Observers are told first, each receiving the dispatcher through onCameraBuild;
            // entries that are not NodesLifecycleObserver are skipped, and the instanceof test
            // guards the cast on the raw list.
            ArrayList observers = nodesServer.getObservers();
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesLifecycleObserver) {
                    ((NodesLifecycleObserver) observers.get(i)).onCameraBuild(nodesEventDispatcher);
                }
            }

            ArrayList receivers = nodesServer.getReceivers();
            for (int i = 0; i < receivers.size(); i++) {
                if (receivers.get(i) instanceof NodeFocusExposureReceiver) {
                    NodeFocusExposureReceiver receiver = (NodeFocusExposureReceiver) receivers.get(i);
                    // The version flag (2 for Camera2, 1 for Camera1) is taken from useCamera2 at
                    // this point, so it matches the device created above.
                    receiver.setFocusExposureInterface(useCamera2 ? 2 : 1, cameraDevice.getFocusExposureInterface());
                }
            }
            // Calling build again creates a second device and notifies the same nodes a second
            // time.
            return nodesEventDispatcher;
        }
    }

    /**
     * Read-only view of the camera's capabilities and current values; CameraConfig's focus, flash,
     * picture-size and preview-size methods receive it to base their choices on.
     */
    public interface CameraInfo {

        String getCameraId();

        String getFacing();

        boolean isZoomSupported();

        float getMaxZoom();

        float getMinZoom();

        float getCurrentZoom();

        int getMinExposure();

        int getMaxExposure();

        int getCurrentExposure();

        boolean isExposureSupported();

        boolean isAutoExposureLockSupported();

        boolean isFlashSupported();

        List<String> getSupportedFlashModes();

        String getCurrentFlashMode();

        List<String> getSupportedFocusModes();

        String getCurrentFocusMode();

        boolean isFocusSupported();

        int getMaxNumFocusAreas();

        int getMaxNumMeteringAreas();

        boolean isMeteringSupported();

        boolean isVideoStabilizationSupported();

        int getDisplayOrientation();

        int getCurrentPictureRotation();

        int getDisplayRotation();

        List<PictureSize> getSupportedPictureSizes();

        List<PreviewSize> getSupportedPreviewSizes();

        List<int[]> getSupportedPreviewFps();

        PictureSize getCurrentPictureSize();

        PreviewSize getCurrentPreviewSize();

        int[] getCurrentPreviewFps();

        AspectRatio getCurrentAspectRatio();

        int getOrientation();
    }

    /**
     * To change a default, subclass this and pass it to setConfig. Several methods here return
     * null or -1 (default camera, beauty level, picture and preview size, ZSL flag, fps); how
     * those values are treated is up to the code that reads them.
     */
    public static class CameraConfig {

        public boolean configMeiosOis() {
            return true;
        }

        public int configMeiosBeautyLevel() {
            return -1;
        }

        public String configDefaultCamera(boolean isFront, boolean isBack) {
            return null;
        }

        /**
         * An override can check getSupportedFocusModes or getSupportedFlashModes on the given info
         * before answering; the defaults return continuous-picture and off without checking.
         */
        public String configFocusMode(@NonNull BaseCamera.CameraInfo cameraInfo) {
            return FocusMode.CONTINUOUS_PICTURE;
        }

        public String configFlashMode(@NonNull BaseCamera.CameraInfo cameraInfo) {
            return FlashMode.OFF;
        }

        public float configZoom() {
            return 0.0f;
        }

        public PictureSize configPictureSize(CameraInfo info) {
            return null;
        }

        public PreviewSize configPreviewSize(CameraInfo info, PictureSize pictureSize) {
            return null;
        }

        /**
         * Boxed Boolean, so null can be returned as a third answer besides true and false.
         */
        public Boolean configZslEnable() {
            return null;
        }

        public int[] configPreviewFps() {
            return null;
        }

        /**
         * Returns the very instance it was given; an override that edits param in place changes
         * the caller's object, while param.copy() gives a separate one that still shares its
         * AspectRatio.
         */
        public PreviewParams configPreviewParams(PreviewParams param) {
            return param;
        }
    }

    /**
     * Stores one area both as four ints and as a Rect; type is kept as given and not interpreted
     * here.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Area {

        public final int type;
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;
        public final Rect rect;

        public Area(int type, int left, int top, int right, int bottom) {
            this.type = type;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            // The int fields and rect agree only at construction; rect is final but Rect is
            // mutable, so editing area.rect leaves left, top, right and bottom unchanged.
            rect = new Rect(left, top, right, bottom);
        }

        public Area(int type, Rect rect) {
            this.type = type;
            this.left = rect.left;
            this.top = rect.top;
            this.right = rect.right;
            this.bottom = rect.bottom;
            // new Rect(rect) copies the caller's Rect, so later edits to it don't reach this Area;
            // a null rect throws NullPointerException at rect.left.
            this.rect = new Rect(rect);
        }

        @Override
        public String toString() {
            return "Area{" + rect + "}";
        }
    }

    public static class SecurityProgram implements Parcelable {

        private Intent intent;
        @Nullable
        private String name;
        @Nullable
        private String displayName;
        @Nullable
        private String appLabel;
        @Nullable
        private String packageName;
        @Nullable
        private String versionName;
        private int versionCode;
        @Nullable
        private String iconUri;
        @Nullable
        private String extras;

        /**
         * Parcelable requires this static CREATOR field to rebuild instances; it delegates to the
         * Parcel constructor.
         */
        public static final Parcelable.Creator<SecurityProgram> CREATOR = new Parcelable.Creator<SecurityProgram>() {
            @Override
            public SecurityProgram createFromParcel(Parcel in) {
                return new SecurityProgram(in);
            }

            @Override
            public SecurityProgram[] newArray(int size) {
                return new SecurityProgram[size];
            }
        };

        public SecurityProgram(Parcel parcel) {
            // Reads must mirror writeToParcel exactly: name, packageName, versionName,
            // versionCode, intent, displayName, appLabel, iconUri. Reordering or adding a field on
            // one side only misaligns every later read.
            this.name = parcel.readString();
            this.packageName = parcel.readString();
            this.versionName = parcel.readString();
            this.versionCode = parcel.readInt();
            // Passes Intent's class loader so the nested parcelable can be instantiated; an intent
            // written as null reads back as null.
            this.intent = parcel.readParcelable(Intent.class.getClassLoader());
            this.displayName = parcel.readString();
            this.appLabel = parcel.readString();
            this.iconUri = parcel.readString();
        }

        public SecurityProgram(@Nullable String name, Intent intent, int versionCode, @Nullable String versionName,
                               @Nullable String packageName, @Nullable String appLabel, @Nullable String iconUri, @Nullable String displayName, @Nullable String extras) {
            this.name = name;
            this.intent = intent;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.packageName = packageName;
            this.appLabel = appLabel;
            this.displayName = displayName;
            this.iconUri = iconUri;
            this.extras = extras;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.packageName);
            dest.writeString(this.versionName);
            dest.writeInt(this.versionCode);
            dest.writeParcelable(this.intent, 0);
            dest.writeString(this.displayName);
            dest.writeString(this.appLabel);
            dest.writeString(this.iconUri);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass() rather than instanceof, so an instance of a subclass never equals a
            // SecurityProgram.
            if (o == null || o.getClass() != SecurityProgram.class) return false;
            SecurityProgram security = (SecurityProgram) o;
            // Equal as soon as packageName, then appLabel, then iconUri is non-null on both sides
            // and matches. Two entries with the same packageName but different labels are equal,
            // and two whose three keys are all null are equal only when they are the same object.
            if (packageName != null && security.packageName != null && this.packageName.equals(security.packageName)) {
                return true;
            }
            if (appLabel != null && security.appLabel != null && this.appLabel.equals(security.appLabel)) {
                return true;
            }
            if (iconUri != null && security.iconUri != null && this.iconUri.equals(security.iconUri)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // equals accepts a match on any one of packageName, appLabel or iconUri, so no field can
            // feed the hash without separating programs that compare equal. A constant stays consistent.
            return 0;
        }

        @Override
        public String toString() {
            // Leaves out displayName, appLabel, iconUri and extras.
            return "SecurityProgram{" + "mPackageName='" + packageName + '\'' + ", mIntent=" + intent + ", mName='" + name + '\'' + ", mVersionName='" + versionName + '\'' + ", mVersionCode=" + versionCode + '}';
        }
    }

    /**
     * Result holder for one taken picture; toString leaves out data, so logging it does not print
     * the image bytes.
     */
    public static class PictureInfo {

        public byte[] data;
        public AspectRatio aspectRatio;
        public RectF cropRect;
        public int exif;
        public int exifRotation;
        public int rotation;
        public int deviceOrientation;
        public boolean needMirror;

        @Override
        public String toString() {
            return "PictureInfo{"
                    + "aspectRatio=" + aspectRatio
                    + ", cropRect=" + cropRect
                    + ", exif=" + exif
                    + ", exifRotation=" + exifRotation
                    + ", rotation=" + rotation
                    + ", deviceOrientation=" + deviceOrientation
                    + ", needMirror=" + needMirror
                    + '}';
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public BaseCamera() {
    }
}
