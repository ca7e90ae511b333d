package com.rallenia.obteto.camera.core.cameradevice.v2.d;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds {@link android.hardware.camera2.CaptureRequest.Builder}s either from a
 * {@link CameraDevice} or on top of a parent builder, applying this builder's
 * settings, callbacks and target surfaces.
 */
@RequiresApi(21)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CaptureRequestBuilder {

    /**
     * Raw lists and sets are cast to typed collections where iterated, so only Surface, Setting
     * and CaptureCallback instances may be added.
     */
    public List surfaces = new ArrayList<Surface>();
    public CameraDevice cameraDevice;

    public CaptureRequestBuilder parent;

    /** The callbacks for a request */
    public Set resultCallbacks = new HashSet<>();

    /** The composite callback for all of the listeners called for the request. */
    public CompositeCaptureCallback compositeCallback = new CompositeCaptureCallback(resultCallbacks);

    /**
     * Construct a {@link CaptureRequestBuilder} that creates its requests from the
     * given device.
     */
    public CaptureRequestBuilder(CameraDevice cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    /**
     * Construct a {@link CaptureRequestBuilder} that wraps a parent builder; the
     * parent's request is used as the base for every request built here.
     */
    public CaptureRequestBuilder(CaptureRequestBuilder parent) {
        this.parent = parent;
    }

    /**
     * List of all settings this capture request should apply.
     */
    public final List settings = new ArrayList<>();

    /**
     * Called by the runtime to retrieve the holder CaptureCallback.
     */
    public CameraCaptureSession.CaptureCallback getCallback() {
        return compositeCallback;
    }

    /**
     * Build a new {@link CaptureRequest} that is ready to be used in a repeating request
     * or capture request.
     */
    public CaptureRequest.Builder build(int template) throws CameraAccessException {
        CaptureRequest.Builder builder = null;
        if (parent != null) {
            // Recurses up the parent chain; the root must have been built with a camera device.
            builder = parent.build(template);
            // add any listeners of the parent to ours since the callback will not be invoked
            addResultCallback(parent.getCallback());
        } else {
            // Only reachable for a root builder; a wrapping builder has no camera device.
            builder = cameraDevice.createCaptureRequest(template);
        }

        // apply this capture request's settings to the provided builder
        applyToBuilder(builder);

        // apply any settings the caller would like to provide as well
        for (Setting setting : (List<Setting>) settings) {
            setting.applyTo(builder);
        }

        // finish by adding all known targets
        for(Surface surface : (List<Surface>) surfaces) {
            // Targets are added at every level of the chain, so the parent's surfaces are targets
            // too.
            builder.addTarget(surface);
        }

        return builder;
    }

    /**
     * Add a capture request setting.
     */
    public CaptureRequestBuilder addSetting(CaptureRequest.Key key, Object value) {
        // Settings are appended; a later setting with the same key overrides an earlier one when
        // applied.
        settings.add(new Setting(key, value, null));
        return this;
    }

    /**
     * Adds a callback to be invoked when the capture completes.
     */
    public void addResultCallback(CameraCaptureSession.CaptureCallback callback) {
        resultCallbacks.add(callback);
    }

    /**
     * Apply any configuration to the provided Builder instance. This method is
     * called for the builder object of every CaptureRequest.
     */
    public void applyToBuilder(CaptureRequest.Builder builder) {
        // nothing.
    }

    /**
     * Add a target Surface that every built request will output to.
     */
    public void addSurface(Surface surface) {
        // Adding the same surface twice adds it as a target twice.
        surfaces.add(surface);
    }

    /**
     * Container class that represents a single capture setting, which can be applied
     * to a {@link CaptureRequest.Builder}.
     */
    public static class Setting<T> {
        public final CaptureRequest.Key key;
        public final Object value;

        public Setting(CaptureRequest.Key key, Object value) {
            this.key = key;
            this.value = value;
        }

        // Overload used by addSetting; the marker argument is not used.
        public Setting(CaptureRequest.Key key, Object value, ConstructorMarker marker) {
            this(key, value);
        }

        /**
         * Applies the setting to the provided capture request builder.
         */
        public void applyTo(CaptureRequest.Builder builder) {
            builder.set(key, value);
        }
    }
}
