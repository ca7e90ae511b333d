/*
 * Forwards camera, lifecycle and touch callbacks from CameraImpl to node observers held by a
 * NodesServer. Most overrides let the base class handle the event first. They then fetch an
 * observer list from the server and pass the event, in list order, to each entry whose runtime
 * type implements the matching observer interface. Three kinds of list are read: the general list
 * from getObservers, typed lists from getObserversManager, and getFrequentlyObservers for
 * preview-frame traffic. Touch gestures and onValidRectChanged also go through isNodeAllowed,
 * which reads the crossCameraEnabled flag that onSaveState, openCamera3 and releaseCameraOnStop
 * switch when the camera is kept open. Many dispatches can be timed through MethodTimeUtils.
 */
package com.rallenia.obteto.camera.core.camerabase;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;

import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.PerformCameraDevice;
import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.nodes.Nodes;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.CameraNodesSurfaceStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesFrameNotifyObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesInvokeObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesResetFirstFrameObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesSizeChangedObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesUiStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesActivityOrientationObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesAutoFocusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraLayoutObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraPermissionDeniedObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraShutterObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDeviceStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDisplayRectObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesFlashAndFocusModeObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesFrameCallbackObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesJpegPictureObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesPreviewCoverObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiGestureObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.core.CrossCameraNodes;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;
import com.rallenia.obteto.camera.core.util.CAGestureDetector;
import com.rallenia.obteto.camera.core.util.MethodTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches the camera and UI events to the node observers
 * registered in the NodesServer.
 */
public class NodesEventDispatcher extends CameraImpl {

    /**
     * Source of every observer list used below, set once from the builder in the constructor. Each
     * dispatch asks it for its list again instead of caching a list here, so a list the server
     * changes between events is seen at the next event. The field is assigned only after the base
     * constructor has returned, so it is still null while that constructor runs.
     */
    public NodesServer nodesServer2;
    /**
     * Starts false and is set true in the constructor when the camera is not kept open, so in that
     * mode it stays true and isNodeAllowed lets every node run. When the camera is kept open it
     * starts false and is only switched by onSaveState, openCamera3 and
     * releaseCameraOnStop.
     */
    public boolean crossCameraEnabled = false;

    /**
     * Takes the nodes server from the same builder that configures the base class. Because the
     * flag is raised here and not in openCamera3, cross-camera nodes in non-keep-open mode already
     * pass isNodeAllowed for gestures that arrive before the camera opens.
     */
    public NodesEventDispatcher(PerformCameraDevice cameraDevice, BaseCamera.Builder builder) {
        super(cameraDevice, builder);
        nodesServer2 = builder.nodesServer;
        if (!isKeepCameraOpen()) crossCameraEnabled = true;
    }

    /**
     * In keep-open mode, saving state re-enables cross-camera nodes the same way openCamera3 does,
     * which undoes the false set by an earlier releaseCameraOnStop. The base class writes its
     * state into the bundle before the flag changes.
     */
    @Override
    public void onSaveState(Bundle state) {
        super.onSaveState(state);
        if (isKeepCameraOpen()) crossCameraEnabled = true;
    }

    /**
     * The bundle is handled in two passes over two lists after the base restore. First come the
     * UI-status observers from the observers manager's typed list, each call timed. Then come the
     * InternalNodesUiStatusObserver entries of the general list, with no timing. An object present
     * in both lists is called once in each pass, and both passes use getContainer() as it stands
     * after the base call.
     */
    @Override
    public void onRestoreState(Bundle state) {
        super.onRestoreState(state);
        List<NodesUiStatusObserver> uiObservers = nodesServer2.getObserversManager().uiStatusObservers;
        for (int i = 0; i < uiObservers.size(); i++) {
            // Timing idiom used throughout this class: the clock is read only when MethodTimeUtils
            // is enabled, and 0 is stored otherwise, so the disabled path makes no clock call.
            // After the hook returns, logMethodTime receives the observer, the hook name and that
            // start time. If a hook throws, the log call is skipped and the loop ends, so the
            // observers after it miss the event.
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            uiObservers.get(i).onSaveInstanceState(getContainer(), state);
            if (MethodTimeUtils.isEnabled())
                MethodTimeUtils.logMethodTime(uiObservers.get(i), "onSaveInstanceState", record);
        }
        // Internal observers are picked out of the general list by runtime type rather than
        // through a typed manager list, so implementing the interface is enough to be reached
        // here.
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesUiStatusObserver)
                ((InternalNodesUiStatusObserver) observers.get(i))
                        .onInternalSaveInstanceState(getContainer(), state);
        }
    }

    /**
     * After the base class, every NodesCameraPermissionDeniedObserver in the general list is told
     * through onCameraPermissionDeniedByUnknownSecurityPrograms. The override below uses the other
     * hook of the same interface and passes the program list. Neither dispatch is timed or gated
     * by isNodeAllowed.
     */
    @Override
    public void onCameraPermissionDenied() {
        super.onCameraPermissionDenied();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesCameraPermissionDeniedObserver)
                ((NodesCameraPermissionDeniedObserver) observers.get(i))
                        .onCameraPermissionDeniedByUnknownSecurityPrograms();
        }
    }

    /**
     * The same securityPrograms list object goes to each matching observer in turn, so a change
     * one observer makes to it is seen by the observers after it. The list is not checked for null
     * here; whatever the base call received is passed on.
     */
    @Override
    public void onDoubtfulSecurityPrograms(List<BaseCamera.SecurityProgram> securityPrograms) {
        super.onDoubtfulSecurityPrograms(securityPrograms);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesCameraPermissionDeniedObserver)
                ((NodesCameraPermissionDeniedObserver) observers.get(i))
                        .onCameraPermissionDeniedBySecurityPrograms(securityPrograms);
        }
    }

    /**
     * Returns true when the base class reports the camera open, or when any frame-callback
     * observer in the frequent list has preview frames enabled. The |= operator does not
     * short-circuit, so isOnPreviewFrameEnabled is still asked of every such observer after one
     * has answered true. Example: base false, observer A false, observer B true gives false |
     * false | true = true. Base true with no frame observers stays true, and entries of other
     * types are skipped.
     */
    @Override
    public boolean isCameraOpened() {
        boolean isEnabled = super.isCameraOpened();
        ArrayList<?> observers = nodesServer2.getFrequentlyObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesFrameCallbackObserver)
                isEnabled |= ((NodesFrameCallbackObserver) observers.get(i))
                        .isOnPreviewFrameEnabled();
        }
        return isEnabled;
    }

    /**
     * After the base idle handling, each InternalNodesInvokeObserver in the general list gets
     * onCameraStopPreviewInvoke. This call is not timed, and no isNodeAllowed check applies.
     */
    @Override
    public void onCameraIdle() {
        super.onCameraIdle();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesInvokeObserver)
                ((InternalNodesInvokeObserver) observers.get(i)).onCameraStopPreviewInvoke();
        }
    }

    /**
     * After the base call, each NodesCameraStatusObserver is told before preview starts and
     * receives getCameraInfo(), which is read again for every matching observer.
     */
    @Override
    public void onCameraStartingPreview(ICameraDevice cameraDevice) {
        super.onCameraStartingPreview(cameraDevice);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        // The size is read once before the loop, so the loop bound does not follow changes made to
        // the list during the loop. The size > 0 test only skips an empty loop.
        int size = observers.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i))
                            .beforeCameraStartPreview(getCameraInfo());
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "beforeCameraStartPreview", record);
                }
            }
        }
    }

    /**
     * Runs two ordered passes: every status or frame-callback observer first gets
     * onFirstFrameAvailable, then every InternalNodesInvokeObserver gets
     * onDispatchFirstFrameAvailableEnd. The end signal therefore arrives only after all
     * first-frame hooks have returned. Both passes are skipped when size, read before the first
     * pass, is zero.
     */
    @Override
    public void onFirstFrameAvailable2() {
        super.onFirstFrameAvailable2();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        int size = observers.size();
        if (size > 0) {
            for (int i = 0; i < observers.size(); i++) {
                // Because of the else-if, an object that implements both NodesCameraStatusObserver
                // and NodesFrameCallbackObserver gets the status-observer call only, once. Unlike
                // onCameraStartingPreview, this loop bound re-reads observers.size() on each
                // iteration.
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i)).onFirstFrameAvailable();
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onFirstFrameAvailable", record);
                } else if (observers.get(i) instanceof NodesFrameCallbackObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesFrameCallbackObserver) observers.get(i)).onFirstFrameAvailable();
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onFirstFrameAvailable", record);
                }
            }
        }
        // The size read before the first pass is reused only as a gate. If the list was empty at
        // that point, the end signal is not sent to any observer, even one added during the first
        // pass.
        if (size > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof InternalNodesInvokeObserver)
                    ((InternalNodesInvokeObserver) observers
                            .get(i)).onDispatchFirstFrameAvailableEnd();
            }
        }
    }

    /**
     * After the base call returns, the ratio taken from the first frame goes to each
     * NodesCameraStatusObserver through afterAspectRatioChanged. This dispatch is not timed.
     */
    @Override
    public void applyFirstFrameAspectRatio(BaseCamera.AspectRatio ratio) {
        super.applyFirstFrameAspectRatio(ratio);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver)
                    ((NodesCameraStatusObserver) observers.get(i)).afterAspectRatioChanged(ratio);
            }
        }
    }

    @Override
    public void onPictureTaken(BaseCamera.PictureInfo info) {
        super.onPictureTaken(info);
        // These asserts run after the base call, and only when Java assertions are enabled for the
        // process. With assertions off, a null data, ratio or crop rect reaches the observers
        // unchecked.
        assert info.data != null : "Jpeg picture data must not be null on jpeg picture taken.";
        assert info.aspectRatio != null : "Jpeg picture ratio must not be null on jpeg picture taken.";
        assert info.cropRect != null : "Jpeg picture crop rect must not be null on jpeg picture taken.";
        // Each NodesJpegPictureObserver receives this dispatcher and the same PictureInfo object,
        // so a field one observer changes is visible to the observers after it.
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesJpegPictureObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesJpegPictureObserver) observers.get(i)).onJpegPictureTaken(this, info);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onJpegPictureTaken", record);
                }
            }
        }
    }

    @Override
    public void onCameraLayoutRectChanged(CameraLayout layout,
                                          Rect containerRect,
                                          Rect layoutRect) {
        super.onCameraLayoutRectChanged(layout, containerRect, layoutRect);
        // Uses the manager's typed camera-layout list, so no instanceof test is needed. The base
        // class sees the new container and layout rects first, and the observer calls are not
        // timed.
        List<NodesCameraLayoutObserver> observers = nodesServer2.getObserversManager().cameraLayoutObservers;
        for (int i = 0; i < observers.size(); i++) {
            observers.get(i).onCameraLayoutSizeChange(layout, containerRect, layoutRect);
        }
    }

    /**
     * The base implementation is not called here. Observers in the typed camera-layout list are
     * the only receivers of the new layout, and each call is timed.
     */
    @Override
    public void onCameraLayoutCreated2(CameraLayout layout) {
        List<NodesCameraLayoutObserver> observers = nodesServer2.getObserversManager().cameraLayoutObservers;
        for (int i = 0; i < observers.size(); i++) {
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            observers.get(i).onCameraLayoutCreated(layout);
            if (MethodTimeUtils.isEnabled())
                MethodTimeUtils.logMethodTime(observers.get(i), "onCameraLayoutCreated", record);
        }
    }

    /**
     * Gesture pattern shared by every touch override below. The base class answers first, then
     * each NodesUiGestureObserver in the general list is called in order and its result is ORed
     * in. Since |= always evaluates its right side, an observer is still called after an earlier
     * one consumed the event. The first gesture observer that isNodeAllowed rejects ends the
     * dispatch at once. Example: base false, G1 returns true, then G2 is a CrossCameraNodes with
     * cross-camera disabled, then G3. The result is true, and G3 is never called.
     */
    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2,
                                          float velocityX, float velocityY) {
        boolean isConsume = super.onFlingFromLeftToRight(e1, e2, velocityX, velocityY);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                // The cast to Nodes requires every NodesUiGestureObserver in the list to also be a
                // Nodes. One that is not throws ClassCastException here, which ends the dispatch.
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onFlingFromLeftToRight(e1, e2, velocityX, velocityY);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Follows the same OR-and-stop rules as onFlingFromLeftToRight. Both motion events and both
     * velocities reach the observers unchanged.
     */
    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2,
                                          float velocityX, float velocityY) {
        boolean isConsume = super.onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Vertical fling with the same rules. A true from the base class stays true whatever the
     * observers return, because the base result is the starting value of the OR.
     */
    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2,
                                          float velocityX, float velocityY) {
        boolean isConsume = super.onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Same rules as the other directional flings. A rejected cross-camera node returns what has
     * been combined so far, which includes the base result.
     */
    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2,
                                          float velocityX, float velocityY) {
        boolean isConsume = super.onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Generic fling callback under the same rules. This method does not decide whether a
     * directional fling also produces this call; that is left to the caller.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        boolean isConsume = super.onFling(e1, e2, velocityX, velocityY);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onFling(e1, e2, velocityX, velocityY);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Unlike the other gestures, the base onPinch is not called, and every path returns true,
     * including an empty list and an early stop at a rejected node. Observers get only the
     * detector's scale factor, read once before the loop, so all of them see the same value.
     */
    @Override
    public boolean onPinch(CAGestureDetector detector) {
        float factor = detector.getScaleFactor();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    ((NodesUiGestureObserver) observers.get(i)).onPinch(factor);
                } else return true;
            }
        }
        return true;
    }

    /**
     * The base result starts the OR, and allowed observers are asked through a no-argument
     * onPinchBegin, so they never see the detector itself.
     */
    @Override
    public boolean onPinchBegin(CAGestureDetector detector) {
        boolean isConsume = super.onPinchBegin(detector);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i)).onPinchBegin();
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Void form of the pattern: a rejected cross-camera node ends the loop with a bare return, and
     * there is no result to combine. Observers get onPinchEnd without arguments.
     */
    @Override
    public void onPinchEnd(CAGestureDetector detector) {
        super.onPinchEnd(detector);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    ((NodesUiGestureObserver) observers.get(i)).onPinchEnd();
                } else return;
            }
        }
    }

    /**
     * Both motion events and the justUp flag pass to the observers unchanged. The combined result
     * follows the shared OR rule, so any single true answer makes the tap consumed.
     */
    @Override
    public boolean onTap(MotionEvent e1, MotionEvent e2, boolean justUp) {
        boolean isConsume = super.onTap(e1, e2, justUp);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onTap(e1, e2, justUp);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Single taps reach observers after the base class. With no return value, no observer can stop
     * the others; only a rejected cross-camera node ends the loop.
     */
    @Override
    public void onSingleTap(MotionEvent e1, MotionEvent e2, boolean justUp) {
        super.onSingleTap(e1, e2, justUp);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    ((NodesUiGestureObserver) observers.get(i)).onSingleTap(e1, e2, justUp);
                } else return;
            }
        }
    }

    /**
     * Long press follows the OR rule, so the base class and every allowed observer before a
     * rejected node are all called even when one returns true.
     */
    @Override
    public boolean onLongPress(MotionEvent e) {
        boolean isConsume = super.onLongPress(e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i)).onLongPress(e);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Void press feedback: after the base call, observers get the same event, and the loop ends at
     * the first rejected cross-camera gesture node.
     */
    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    ((NodesUiGestureObserver) observers.get(i)).onShowPress(e);
                } else return;
            }
        }
    }

    /**
     * The release of a long press is combined the same way as the press itself. Because the gate
     * is read again, a flag change between press and release can let a node see one without the
     * other.
     */
    @Override
    public boolean onLongPressUp(MotionEvent e) {
        boolean isConsume = super.onLongPressUp(e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i)).onLongPressUp(e);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Minor finger down follows the OR-and-stop pattern with the single event passed through
     * unchanged.
     */
    @Override
    public boolean onMinorFingerDown(MotionEvent e) {
        boolean isConsume = super.onMinorFingerDown(e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i)).onMinorFingerDown(e);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Minor finger up, same pattern. The combined value is returned even when an early stop cut
     * the loop short.
     */
    @Override
    public boolean onMinorFingerUp(MotionEvent e) {
        boolean isConsume = super.onMinorFingerUp(e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i)).onMinorFingerUp(e);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Major finger down, same pattern with the single event passed through unchanged.
     */
    @Override
    public boolean onMajorFingerDown(MotionEvent e) {
        boolean isConsume = super.onMajorFingerDown(e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i)).onMajorFingerDown(e);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Major finger up, same pattern. Observers after a rejected cross-camera node are not called
     * and do not affect the result.
     */
    @Override
    public boolean onMajorFingerUp(MotionEvent e) {
        boolean isConsume = super.onMajorFingerUp(e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i)).onMajorFingerUp(e);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Double tap passes all three motion events through unchanged. The combined result starts from
     * the base class answer.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3) {
        boolean isConsume = super.onDoubleTap(e1, e2, e3);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onDoubleTap(e1, e2, e3);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Down event under the shared rules. When the base class and every reached observer return
     * false, the method returns false.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        boolean isConsume = super.onDown(e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i)).onDown(e);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Cancel is void. The start position and event go unchanged to each allowed observer until the
     * first rejected cross-camera node.
     */
    @Override
    public void onCancel(PointF startPos, MotionEvent e) {
        super.onCancel(startPos, e);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    ((NodesUiGestureObserver) observers.get(i)).onCancel(startPos, e);
                } else return;
            }
        }
    }

    /**
     * Major scroll follows the OR-and-stop pattern. The velocity arguments go to the observers
     * exactly as the base class received them.
     */
    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2,
                                 float velocityX, float velocityY) {
        boolean isConsume = super.onMajorScroll(e1, e2, velocityX, velocityY);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onMajorScroll(e1, e2, velocityX, velocityY);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Scroll follows the same pattern and passes the same four arguments that the base class
     * received.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float velocityX, float velocityY) {
        boolean isConsume = super.onScroll(e1, e2, velocityX, velocityY);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onScroll(e1, e2, velocityX, velocityY);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Raw touch events pass through the same gate. With cross-camera disabled, a CrossCameraNodes
     * gesture observer early in the list blocks raw events for every gesture observer after it,
     * just as it blocks recognised gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isConsume = super.onTouchEvent(event);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesUiGestureObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    isConsume |= ((NodesUiGestureObserver) observers.get(i))
                            .onTouchEvent(event);
                } else return isConsume;
            }
        }
        return isConsume;
    }

    /**
     * Surface-status observers get the new rect with no isNodeAllowed check, unlike
     * onValidRectChanged. The same RectF instance goes to every observer after the base call, and
     * each call is timed.
     */
    @Override
    public void onValidRectOnTextureChange(RectF rectF) {
        super.onValidRectOnTextureChange(rectF);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof CameraNodesSurfaceStatusObserver) {
                long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                ((CameraNodesSurfaceStatusObserver) observers
                        .get(i)).onValidRectOnTextureChange(rectF);
                if (MethodTimeUtils.isEnabled())
                    MethodTimeUtils.logMethodTime(observers.get(i), "onValidRectOnTextureChange", record);
            }
        }
    }

    /**
     * Display-rect observers get all five values after the base call. This is the only non-gesture
     * dispatch gated by isNodeAllowed: the first rejected display-rect node ends the loop, and the
     * cast needs every NodesDisplayRectObserver to be a Nodes.
     */
    @Override
    public void onValidRectChanged(RectF deviceToImage, boolean deviceToImageUpdated,
                                   Rect surfaceToImage, boolean surfaceToImageUpdated,
                                   Rect containerToSurface) {
        super.onValidRectChanged(deviceToImage, deviceToImageUpdated, surfaceToImage,
                surfaceToImageUpdated, containerToSurface);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesDisplayRectObserver) {
                if (isNodeAllowed((Nodes) observers.get(i))) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesDisplayRectObserver) observers.get(i))
                            .onValidRectChange(deviceToImage, deviceToImageUpdated,
                                    surfaceToImage, surfaceToImageUpdated, containerToSurface);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onValidRectChange", record);
                } else return;
            }
        }
    }

    /**
     * Only oldRatio and newRatio reach the observers. isPicture and withAnim are used by the base
     * call alone, and the observer calls are not timed.
     */
    @Override
    public void beforeAspectRatioChanged2(BaseCamera.AspectRatio oldRatio,
                                           BaseCamera.AspectRatio newRatio,
                                           boolean isPicture, boolean withAnim) {
        super.beforeAspectRatioChanged2(oldRatio, newRatio, isPicture, withAnim);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver)
                    ((NodesCameraStatusObserver) observers.get(i))
                            .beforeAspectRatioChanged(oldRatio, newRatio);
            }
        }
    }

    /**
     * Format orientation goes to NodesDeviceStatusObserver without timing, while the device
     * orientation in onDeviceOrientationChanged2 is timed. Both are sent after the base call.
     */
    @Override
    public void onFormatOrientationChanged(int format) {
        super.onFormatOrientationChanged(format);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesDeviceStatusObserver)
                    ((NodesDeviceStatusObserver) observers.get(i))
                            .onDeviceFormatOrientationChanged(format);
            }
        }
    }

    /**
     * The orientation value reaches each device-status observer unchanged, after the base class
     * has handled it.
     */
    @Override
    public void onDeviceOrientationChanged2(int orientation) {
        super.onDeviceOrientationChanged2(orientation);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesDeviceStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesDeviceStatusObserver) observers.get(i))
                            .onDeviceOrientationChanged(orientation);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onDeviceOrientationChanged", record);
                }
            }
        }
    }

    /**
     * Status observers hear beforeSwitchCamera only after the base onSwitchCameraStart returns, so
     * the base class has already acted on the switch start when they run.
     */
    @Override
    public void onSwitchCameraStart() {
        super.onSwitchCameraStart();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i)).beforeSwitchCamera();
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "beforeSwitchCamera", record);
                }
            }
        }
    }

    /**
     * afterSwitchCamera is sent after the base success handling, in list order, with each call
     * timed.
     */
    @Override
    public void onSwitchCameraSuccess() {
        super.onSwitchCameraSuccess();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i)).afterSwitchCamera();
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "afterSwitchCamera", record);
                }
            }
        }
    }

    /**
     * Uses the frequent list, like the frame callbacks. Only InternalNodesFrameNotifyObserver
     * entries registered there are told that the preview frame listener was removed.
     */
    @Override
    public void onPreviewCallbackRemoved() {
        super.onPreviewCallbackRemoved();
        ArrayList<?> observers = nodesServer2.getFrequentlyObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesFrameNotifyObserver)
                ((InternalNodesFrameNotifyObserver) observers.get(i))
                        .afterRemovedPreviewFrameListener();
        }
    }

    /**
     * Per-frame path over the frequent list, run in two passes. First, frame-callback observers
     * with preview frames enabled get the raw buffer and its size. Then notify observers with
     * notification enabled get onPreviewFrameUpdate, so every notify call follows every data
     * delivery for the same frame. All receivers share one data array, and disabled observers are
     * skipped without timing.
     */
    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        super.onPreviewFrame(data, width, height);
        ArrayList<?> observers = nodesServer2.getFrequentlyObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesFrameCallbackObserver) {
                    NodesFrameCallbackObserver observer = (NodesFrameCallbackObserver) observers.get(i);
                    // The enabled flag is checked on every frame, so an observer can switch
                    // delivery on or off between frames. isCameraOpened reads the same flag.
                    if (observer.isOnPreviewFrameEnabled()) {
                        long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                        observer.onPreviewFrame(data, width, height);
                        if (MethodTimeUtils.isEnabled())
                            MethodTimeUtils.logMethodTime(observers.get(i), "onPreviewFrame", record);
                    }
                }
            }
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof InternalNodesFrameNotifyObserver) {
                    InternalNodesFrameNotifyObserver observer = (InternalNodesFrameNotifyObserver) observers.get(i);
                    // Notification is gated by its own flag, independent of the frame-data flag
                    // above, so an object implementing both interfaces can take either one without
                    // the other.
                    if (observer.isOnPreviewFrameNotifyEnabled()) {
                        long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                        observer.onPreviewFrameUpdate();
                        if (MethodTimeUtils.isEnabled())
                            MethodTimeUtils.logMethodTime(observers.get(i), "onPreviewFrameUpdate", record);
                    }
                }
            }
        }
    }

    /**
     * Failure goes to each NodesJpegPictureObserver with this dispatcher as argument, without
     * timing. The start and end hooks around a capture are timed.
     */
    @Override
    public void onPictureError() {
        super.onPictureError();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesJpegPictureObserver)
                    ((NodesJpegPictureObserver) observers.get(i)).onTakePictureFailed(this);
            }
        }
    }

    /**
     * afterTakePicture is sent after the base end handling and receives this dispatcher, so
     * observers can call back into the camera.
     */
    @Override
    public void onPictureEnd() {
        super.onPictureEnd();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesJpegPictureObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesJpegPictureObserver) observers.get(i)).afterTakePicture(this);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "afterTakePicture", record);
                }
            }
        }
    }

    /**
     * beforeTakePicture is sent after the base start handling returns, not before it, with each
     * call timed.
     */
    @Override
    public void onPictureStart() {
        super.onPictureStart();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesJpegPictureObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesJpegPictureObserver) observers.get(i)).beforeTakePicture(this);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "beforeTakePicture", record);
                }
            }
        }
    }

    /**
     * Hide order: the base class hides the cover first, and observers then hear
     * onAfterHidePreviewCover.
     */
    @Override
    public void onHidePreviewCover2() {
        super.onHidePreviewCover2();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesPreviewCoverObserver)
                ((NodesPreviewCoverObserver) observers.get(i)).onAfterHidePreviewCover();
        }
    }

    /**
     * Show order is reversed: observers get onBeforeShowPreviewCover before the base class runs,
     * so they act before this call's base handling.
     */
    @Override
    public void onShowPreviewCover2() {
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesPreviewCoverObserver)
                ((NodesPreviewCoverObserver) observers.get(i)).onBeforeShowPreviewCover();
        }
        super.onShowPreviewCover2();
    }

    /**
     * The error message is passed on unchanged after the base call, without timing or gating.
     */
    @Override
    public void onCameraError(String message) {
        super.onCameraError(message);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesCameraStatusObserver)
                ((NodesCameraStatusObserver) observers.get(i)).onCameraError(message);
        }
    }

    /**
     * cameraDevice goes only to the base class. Observers get the failure message alone through
     * onCameraOpenFailed.
     */
    @Override
    public void onCameraOpenFailed2(ICameraDevice cameraDevice, String message) {
        super.onCameraOpenFailed2(cameraDevice, message);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver)
                    ((NodesCameraStatusObserver) observers.get(i)).onCameraOpenFailed(message);
            }
        }
    }

    @Override
    public void onCameraOpenSuccess2(ICameraDevice cameraDevice,
                                     BaseCamera.CameraInfo cameraInfo) {
        super.onCameraOpenSuccess2(cameraDevice, cameraInfo);
        // These checks on the camera info run after the base call, and only when assertions are
        // enabled. Observers then get this dispatcher and the same CameraInfo object, while
        // cameraDevice stays with the base class.
        assert cameraInfo.getCurrentFlashMode() != null : "Current flash mode must not be null on camera opened.";
        assert cameraInfo.getCurrentFocusMode() != null : "Current focus mode must not be null on camera opened.";
        assert cameraInfo.getCurrentAspectRatio() != null : "Current preview ratio must not be null on camera opened.";
        assert cameraInfo.getCurrentPreviewSize() != null : "Current preview size must not be null on camera opened.";
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i))
                            .onCameraOpenSuccess(this, cameraInfo);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onCameraOpenSuccess", record);
                }
            }
        }
    }

    /**
     * afterCameraStartPreview is sent without arguments once the base call returns, with each call
     * timed.
     */
    @Override
    public void afterCameraStartPreview2(ICameraDevice cameraDevice) {
        super.afterCameraStartPreview2(cameraDevice);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i)).afterCameraStartPreview();
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "afterCameraStartPreview", record);
                }
            }
        }
    }

    /**
     * The base class runs first. Then UI-status observers in the typed list get onCreate with the
     * given container and state, each call timed. Last, internal UI-status observers from the
     * general list get onInternalCreate. The container passed in is used here, not getContainer().
     */
    @Override
    public void onCreateOpenCamera(CameraContainer container, Bundle state) {
        super.onCreateOpenCamera(container, state);
        List<NodesUiStatusObserver> uiObservers = nodesServer2.getObserversManager().uiStatusObservers;
        for (int i = 0; i < uiObservers.size(); i++) {
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            uiObservers.get(i).onCreate(container, state);
            if (MethodTimeUtils.isEnabled()) MethodTimeUtils.logMethodTime(uiObservers.get(i), "onCreate", record);
        }
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesUiStatusObserver)
                ((InternalNodesUiStatusObserver) observers.get(i))
                        .onInternalCreate(container, state);
        }
    }

    /**
     * Here the order is reversed: both observer passes run before the base setupCameraLayout, so
     * observers get the container and state before the base class handles them.
     */
    @Override
    public void setupCameraLayout(CameraContainer container, Bundle state) {
        List<NodesUiStatusObserver> uiObservers = nodesServer2.getObserversManager().uiStatusObservers;
        for (int i = 0; i < uiObservers.size(); i++) {
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            uiObservers.get(i).onViewCreated(container, state);
            if (MethodTimeUtils.isEnabled()) MethodTimeUtils.logMethodTime(uiObservers.get(i), "onViewCreated", record);
        }
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesUiStatusObserver)
                ((InternalNodesUiStatusObserver) observers.get(i))
                        .onInternalViewCreated(container, state);
        }
        super.setupCameraLayout(container, state);
    }

    /**
     * After super.resume, the same two-pass UI dispatch runs with getContainer(), which is fetched
     * again for every call. Typed observers are timed, and internal ones are not.
     */
    @Override
    public void resume() {
        super.resume();
        List<NodesUiStatusObserver> uiObservers = nodesServer2.getObserversManager().uiStatusObservers;
        for (int i = 0; i < uiObservers.size(); i++) {
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            uiObservers.get(i).onDestroy(getContainer());
            if (MethodTimeUtils.isEnabled()) MethodTimeUtils.logMethodTime(uiObservers.get(i), "onDestroy", record);
        }
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesUiStatusObserver)
                ((InternalNodesUiStatusObserver) observers.get(i))
                        .onInternalDestroy(getContainer());
        }
    }

    /**
     * After super.pause, the typed UI-status observers are called and timed one by one, then the
     * internal ones, with the current container.
     */
    @Override
    public void pause() {
        super.pause();
        List<NodesUiStatusObserver> uiObservers = nodesServer2.getObserversManager().uiStatusObservers;
        for (int i = 0; i < uiObservers.size(); i++) {
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            uiObservers.get(i).onPause(getContainer());
            if (MethodTimeUtils.isEnabled()) MethodTimeUtils.logMethodTime(uiObservers.get(i), "onPause", record);
        }
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesUiStatusObserver)
                ((InternalNodesUiStatusObserver) observers.get(i))
                        .onInternalPause(getContainer());
        }
    }

    /**
     * The base recording start runs first, then both UI observer passes with the current
     * container, in the same order as the other lifecycle overrides.
     */
    @Override
    public void startRecording() {
        super.startRecording();
        List<NodesUiStatusObserver> uiObservers = nodesServer2.getObserversManager().uiStatusObservers;
        for (int i = 0; i < uiObservers.size(); i++) {
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            uiObservers.get(i).onResume(getContainer());
            if (MethodTimeUtils.isEnabled()) MethodTimeUtils.logMethodTime(uiObservers.get(i), "onResume", record);
        }
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesUiStatusObserver)
                ((InternalNodesUiStatusObserver) observers.get(i))
                        .onInternalResume(getContainer());
        }
    }

    /**
     * Both UI passes run after the base onResume2. A slow typed observer delays both later typed
     * observers and every internal one.
     */
    @Override
    public void onResume2() {
        super.onResume2();
        List<NodesUiStatusObserver> uiObservers = nodesServer2.getObserversManager().uiStatusObservers;
        for (int i = 0; i < uiObservers.size(); i++) {
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            uiObservers.get(i).onStart(getContainer());
            if (MethodTimeUtils.isEnabled()) MethodTimeUtils.logMethodTime(uiObservers.get(i), "onStart", record);
        }
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesUiStatusObserver)
                ((InternalNodesUiStatusObserver) observers.get(i))
                        .onInternalStart(getContainer());
        }
    }

    /**
     * Both UI passes run after the base onPause2, with typed observers timed and internal ones
     * untimed.
     */
    @Override
    public void onPause2() {
        super.onPause2();
        List<NodesUiStatusObserver> uiObservers = nodesServer2.getObserversManager().uiStatusObservers;
        for (int i = 0; i < uiObservers.size(); i++) {
            long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
            uiObservers.get(i).onStop(getContainer());
            if (MethodTimeUtils.isEnabled()) MethodTimeUtils.logMethodTime(uiObservers.get(i), "onStop", record);
        }
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesUiStatusObserver)
                ((InternalNodesUiStatusObserver) observers.get(i))
                        .onInternalStop(getContainer());
        }
    }

    /**
     * The orientation value reaches each NodesActivityOrientationObserver in the general list
     * unchanged, after the base call, with each call timed.
     */
    @Override
    public void onActivityOrientationChanged(int orientation) {
        super.onActivityOrientationChanged(orientation);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesActivityOrientationObserver) {
                long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                ((NodesActivityOrientationObserver) observers.get(i))
                        .onActivityOrientationChanged(orientation);
                if (MethodTimeUtils.isEnabled())
                    MethodTimeUtils.logMethodTime(observers.get(i), "onActivityOrientationChanged", record);
            }
        }
    }

    /**
     * The canceled, failed and reset outcomes are untimed, while start and success below are
     * timed. Each of them passes this dispatcher to the observer.
     */
    @Override
    public void onAutoFocusCanceled() {
        super.onAutoFocusCanceled();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesAutoFocusObserver)
                    ((NodesAutoFocusObserver) observers.get(i)).onAutoFocusCanceled(this);
            }
        }
    }

    /**
     * Failure is sent only after the base class has handled it, in list order.
     */
    @Override
    public void onAutoFocusFailed() {
        super.onAutoFocusFailed();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesAutoFocusObserver)
                    ((NodesAutoFocusObserver) observers.get(i)).onAutoFocusFailed(this);
            }
        }
    }

    /**
     * A reset arrives at observers as onResetAutoFocus, after the base call.
     */
    @Override
    public void onAutoFocusReset() {
        super.onAutoFocusReset();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesAutoFocusObserver)
                    ((NodesAutoFocusObserver) observers.get(i)).onResetAutoFocus(this);
            }
        }
    }

    /**
     * Focus start is timed per observer and sent after the base call.
     */
    @Override
    public void onAutoFocusStart() {
        super.onAutoFocusStart();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesAutoFocusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesAutoFocusObserver) observers.get(i)).onAutoFocusStart(this);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onAutoFocusStart", record);
                }
            }
        }
    }

    /**
     * Focus success is timed per observer and sent after the base call.
     */
    @Override
    public void onAutoFocusSuccess() {
        super.onAutoFocusSuccess();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesAutoFocusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesAutoFocusObserver) observers.get(i)).onAutoFocusSuccess(this);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onAutoFocusSuccess", record);
                }
            }
        }
    }

    /**
     * The flash mode string passes through unchanged after the base call, and null is not checked
     * here.
     */
    @Override
    public void onFlashModeChanged(String flash) {
        super.onFlashModeChanged(flash);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesFlashAndFocusModeObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesFlashAndFocusModeObserver) observers.get(i))
                            .onFlashModeChanged(flash);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onFlashModeChanged", record);
                }
            }
        }
    }

    /**
     * The focus mode string passes through unchanged after the base call, with each observer call
     * timed.
     */
    @Override
    public void onFocusModeChanged(String focus) {
        super.onFocusModeChanged(focus);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesFlashAndFocusModeObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesFlashAndFocusModeObserver) observers.get(i))
                            .onFocusModeChanged(focus);
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onFocusModeChanged", record);
                }
            }
        }
    }

    /**
     * Both size overrides target InternalNodesSizeChangedObserver entries found by type in the
     * general list, with each call timed.
     */
    @Override
    public void onPictureSizeChanged(BaseCamera.PictureSize size) {
        super.onPictureSizeChanged(size);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesSizeChangedObserver) {
                long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                ((InternalNodesSizeChangedObserver) observers.get(i))
                        .onPictureSizeChanged(size);
                if (MethodTimeUtils.isEnabled())
                    MethodTimeUtils.logMethodTime(observers.get(i), "onPictureSizeChanged", record);
            }
        }
    }

    /**
     * The preview size object is passed on after the base call, so every observer sees the same
     * instance.
     */
    @Override
    public void onPreviewSizeChanged(BaseCamera.PreviewSize size) {
        super.onPreviewSizeChanged(size);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesSizeChangedObserver) {
                long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                ((InternalNodesSizeChangedObserver) observers.get(i))
                        .onPreviewSizeChanged(size);
                if (MethodTimeUtils.isEnabled())
                    MethodTimeUtils.logMethodTime(observers.get(i), "onPreviewSizeChanged", record);
            }
        }
    }

    /**
     * Shutter notifications are untimed and sequential, so a slow observer delays the ones after
     * it.
     */
    @Override
    public void onShutter() {
        super.onShutter();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof NodesCameraShutterObserver)
                ((NodesCameraShutterObserver) observers.get(i)).onShutter();
        }
    }

    /**
     * When the device detaches, status observers hear beforeCameraStopPreview after the base call.
     */
    @Override
    public void onCameraDeviceDetached(ICameraDevice cameraDevice) {
        super.onCameraDeviceDetached(cameraDevice);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i)).beforeCameraStopPreview();
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "beforeCameraStopPreview", record);
                }
            }
        }
    }

    /**
     * When the device attaches, status observers hear afterCameraStopPreview after the base call.
     */
    @Override
    public void onCameraDeviceAttached(ICameraDevice cameraDevice) {
        super.onCameraDeviceAttached(cameraDevice);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i)).afterCameraStopPreview();
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "afterCameraStopPreview", record);
                }
            }
        }
    }

    /**
     * onCameraClosed goes to each status observer after the base call, with each call timed.
     */
    @Override
    public void onCameraClosed2(ICameraDevice cameraDevice) {
        super.onCameraClosed2(cameraDevice);
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        if (observers.size() > 0) {
            for (int i = 0; i < observers.size(); i++) {
                if (observers.get(i) instanceof NodesCameraStatusObserver) {
                    long record = MethodTimeUtils.isEnabled() ? System.currentTimeMillis() : 0;
                    ((NodesCameraStatusObserver) observers.get(i)).onCameraClosed();
                    if (MethodTimeUtils.isEnabled())
                        MethodTimeUtils.logMethodTime(observers.get(i), "onCameraClosed", record);
                }
            }
        }
    }

    /**
     * Internal reset observers are notified after the base reset, without timing.
     */
    @Override
    public void resetFirstFrameAvailable() {
        super.resetFirstFrameAvailable();
        ArrayList<NodesObserver> observers = nodesServer2.getObservers();
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) instanceof InternalNodesResetFirstFrameObserver)
                ((InternalNodesResetFirstFrameObserver) observers.get(i)).onResetFirstFrame();
        }
    }

    @Override
    public void releaseCameraOnStop() {
        // In keep-open mode the flag drops before the base release runs. Gesture and valid-rect
        // dispatches from then on stop at the first cross-camera node.
        if (isKeepCameraOpen()) crossCameraEnabled = false;
        super.releaseCameraOnStop();
    }

    @Override
    public void openCamera3() {
        // The flag rises before the base open, so callbacks fired while the camera opens already
        // see cross-camera nodes enabled. Outside keep-open mode the flag is already true and is
        // left unchanged.
        if (isKeepCameraOpen()) crossCameraEnabled = true;
        super.openCamera3();
    }

    /**
     * 判断该节点是否允许执行
     * 用于在关闭跨相机后，禁用一些跨相机节点
     *
     * the node is allowed to execute
     * used to disable some cross-camera nodes after closing the cross-camera
     */
    public final boolean isNodeAllowed(Nodes node) {
        // Ordinary nodes pass whatever the flag holds. Example: flag false with a CrossCameraNodes
        // gives false || !true = false. The same node with the flag true gives true, and a plain
        // node gives true either way.
        return crossCameraEnabled || !(node instanceof CrossCameraNodes);
    }
}
