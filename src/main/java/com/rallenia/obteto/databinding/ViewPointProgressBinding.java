/*
 * Binds the point progress layout, a LinearLayout root holding one TextView with id process_anim;
 * inflate loads R.layout.view_point_progress and bind finds that view or throws a
 * NullPointerException naming its id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPointProgressBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView processAnim;

    public ViewPointProgressBinding(LinearLayout rootView, TextView processAnim) {
        this.rootView = rootView;
        this.processAnim = processAnim;
    }

   

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    

    public static ViewPointProgressBinding inflate(LayoutInflater inflater) {
    
        return inflate(inflater, null, false);
    }

    
    public static ViewPointProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true, addView attaches it and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_point_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

   

    public static ViewPointProgressBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
                                    
                TextView process_anim = rootView.findViewById(id = R.id.process_anim);
                if (process_anim == null)
                    break missingId;
                    
            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ViewPointProgressBinding((LinearLayout) rootView,process_anim);
        }
        // Only reached through the break, when process_anim was not found, so id is
        // R.id.process_anim here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
