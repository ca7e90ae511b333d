/*
 * Wraps an Activity, a platform Fragment or an AndroidX Fragment, so camera code can find views
 * and get the Activity or Context without knowing which kind it holds. The constructor rejects any
 * other type. The accessors' final else branches are therefore reached only if the public
 * container field is later set to something else.
 */
package com.rallenia.obteto.camera.core.cameraview;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

/**
 * 相机容器：Activity、Fragment（android.app.Fragment）、Fragment(androidx.fragment.app.Fragment)
 */
public class CameraContainer
{
    public Object container;

    public CameraContainer(Object container)
    {
        if (!(container instanceof Activity || container instanceof Fragment || container instanceof androidx.fragment.app.Fragment))
        {
            throw new IllegalArgumentException("Only [android.app.Activity], " +
                    "[android.app.Fragment] or [androidx.fragment.app.Fragment] can be set as camera container.");
        }
        this.container = container;
    }

    public View findView(int viewId)
    {
        if (container instanceof Activity)
        {
            return ((Activity) container).findViewById(viewId);
        }

        // Fragments are searched through their root view, which is null before the fragment's view
        // is created or after it is destroyed; in that case the result is null.
        View rootView = null;
        if (container instanceof Fragment)
        {
            rootView = ((Fragment) container).getView();
        }
        else if (container instanceof androidx.fragment.app.Fragment)
        {
            rootView = ((androidx.fragment.app.Fragment) container).getView();
        }

        if (rootView != null)
        {
            return rootView.findViewById(viewId);
        }
        return null;
    }

    public Activity getActivity2()
    {
        if (container instanceof Activity)
        {
            return (Activity) container;
        }
        else if (container instanceof Fragment)
        {
            // For a platform Fragment this is the host Activity, which is null while the fragment
            // is not attached.
            return ((Fragment) container).getActivity();
        }
        else if (container instanceof androidx.fragment.app.Fragment)
        {
            return ((androidx.fragment.app.Fragment) container).getActivity();
        }
        else
        {
            throw new IllegalArgumentException("Only [android.app.Activity], " +
                    "[android.app.Fragment] or [androidx.fragment.app.Fragment] can be set as camera container.");
        }
    }

    public boolean isActivity()
    {
        return container instanceof Activity;
    }

    public Context getContext2()
    {
        if (container instanceof Activity)
        {
            return (Activity) container;
        }
        else if (container instanceof Fragment)
        {
            // A platform Fragment has its host Activity returned as its Context, so the result is
            // null while the fragment is detached.
            return ((Fragment) container).getActivity();
        }
        else if (container instanceof androidx.fragment.app.Fragment)
        {
            // An AndroidX Fragment uses getContext, the host's context, which is also null while
            // the fragment is detached.
            return ((androidx.fragment.app.Fragment) container).getContext();
        }
        else
        {
            throw new IllegalArgumentException("Only [android.app.Activity], " +
                    "[android.app.Fragment] or [androidx.fragment.app.Fragment] can be set as camera container.");
        }
    }
}
