/*
 * Binds the publish change-tab layout, a FrameLayout root with a background view and two tab
 * groups, camera and state. Each group is made of a LinearLayout, a line View and a TextView.
 * inflate loads R.layout.view_publish_change_tab and bind looks up the seven children in field
 * order. If one is missing, bind throws a NullPointerException with the resource name of the first
 * one it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPublishChangeTabBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Declared as a plain View, so any widget type with id background_view satisfies bind.
     */
    public final View backgroundView;

    public final LinearLayout btnCamera;

    public final View btnCameraLine;

    public final TextView btnCameraText;

    public final LinearLayout btnState;

    public final View btnStateLine;

    public final TextView btnStateText;

    public ViewPublishChangeTabBinding(FrameLayout rootView, View backgroundView, LinearLayout btnCamera, View btnCameraLine, TextView btnCameraText, LinearLayout btnState, View btnStateLine, TextView btnStateText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.btnCamera = btnCamera;
        this.btnCameraLine = btnCameraLine;
        this.btnCameraText = btnCameraText;
        this.btnState = btnState;
        this.btnStateLine = btnStateLine;
        this.btnStateText = btnStateText;
    }

   

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    

    public static ViewPublishChangeTabBinding inflate(LayoutInflater inflater) {
    
        // Null parent: the root is inflated with no parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    
    public static ViewPublishChangeTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the attach, when asked for, happens through addView and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_publish_change_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

   

    public static ViewPublishChangeTabBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup sets id first, so a break out of this block carries the id of the view that
        // failed.
        missingId: {
                                    
                View background_view = rootView.findViewById(id = R.id.background_view);
                if (background_view == null)
                    break missingId;
                              
                LinearLayout btn_camera = rootView.findViewById(id = R.id.btn_camera);
                if (btn_camera == null)
                    break missingId;
                              
                View btn_camera_line = rootView.findViewById(id = R.id.btn_camera_line);
                if (btn_camera_line == null)
                    break missingId;
                              
                TextView btn_camera_text = rootView.findViewById(id = R.id.btn_camera_text);
                if (btn_camera_text == null)
                    break missingId;
                              
                LinearLayout btn_state = rootView.findViewById(id = R.id.btn_state);
                if (btn_state == null)
                    break missingId;
                              
                View btn_state_line = rootView.findViewById(id = R.id.btn_state_line);
                if (btn_state_line == null)
                    break missingId;
                    
                TextView btn_state_text = rootView.findViewById(id = R.id.btn_state_text);
                if (btn_state_text == null)
                    break missingId;
                    
            // Only reached when all seven lookups succeeded; the cast requires the layout root to
            // be a FrameLayout.
            return new ViewPublishChangeTabBinding((FrameLayout) rootView,background_view, btn_camera, btn_camera_line, btn_camera_text, btn_state, btn_state_line, btn_state_text);
        }
        // Example: if btn_camera_line is missing, background_view and btn_camera were already
        // found and id is R.id.btn_camera_line. btn_camera_text and the views after it are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
