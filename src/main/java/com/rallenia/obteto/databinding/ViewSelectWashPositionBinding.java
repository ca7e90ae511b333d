/*
 * Binds the select-wash-position layout: inflate loads R.layout.view_select_wash_position and bind
 * finds a bottom TextView and a top AppCompatImageView under the root. The root is exposed twice,
 * as rootView and as rootContainer, and bind sets both to the same RelativeLayout object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSelectWashPositionBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView bottomText;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final RelativeLayout rootContainer;

    public final AppCompatImageView topImage;

    public ViewSelectWashPositionBinding(RelativeLayout rootView, TextView bottomText, RelativeLayout rootContainer, AppCompatImageView topImage) {
        this.rootView = rootView;
        this.bottomText = bottomText;
        this.rootContainer = rootContainer;
        this.topImage = topImage;
    }

   

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    

    public static ViewSelectWashPositionBinding inflate(LayoutInflater inflater) {
    
        return inflate(inflater, null, false);
    }

    
    public static ViewSelectWashPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView attaches it when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_select_wash_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

   

    public static ViewSelectWashPositionBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
                                    
                TextView bottom_text = rootView.findViewById(id = R.id.bottom_text);
                if (bottom_text == null)
                    break missingId;

                // The cast happens here rather than at construction. A root that is not a
                // RelativeLayout therefore throws ClassCastException after bottom_text was found
                // but before top_image is looked up.
                RelativeLayout rootContainer = (RelativeLayout) rootView;
                                           
                AppCompatImageView top_image = rootView.findViewById(id = R.id.top_image);
                if (top_image == null)
                    break missingId;
                    
            return new ViewSelectWashPositionBinding(rootContainer,bottom_text, rootContainer, top_image);
        }
        // If top_image is missing, the cast above has already passed and id is R.id.top_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
