/*
 * Wraps the plog header layout, whose only bound view is its RelativeLayout root; inflate loads
 * R.layout.view_plog_header and bind checks and casts that root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPlogHeaderBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ViewPlogHeaderBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

   

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    

    public static ViewPlogHeaderBinding inflate(LayoutInflater inflater) {
    
        return inflate(inflater, null, false);
    }

    
    public static ViewPlogHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent, if any, only supplies layout params; addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.view_plog_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

   

    public static ViewPlogHeaderBinding bind(View rootView) {
        // With no child lookups to fail, this explicit check is the only guard against a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewPlogHeaderBinding((RelativeLayout) rootView);
    }
}
