/*
 * Binds item_profile_edit_school, a RelativeLayout root with one required TextView, tvSchool. bind
 * looks up that child once and throws a NullPointerException with its resource name if it is
 * absent; otherwise it casts the root and wraps both views. The inflate overloads inflate the
 * layout and delegate to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code item_profile_edit_school.xml}.
 */
public final class ItemProfileEditSchoolBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    /**
     * The layout view {@code R.id.tvSchool}.
     */
    public final TextView schoolText;

    public ItemProfileEditSchoolBinding(RelativeLayout rootLayout, TextView schoolText) {
        this.rootLayout = rootLayout;
        this.schoolText = schoolText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ItemProfileEditSchoolBinding bind(View view) {
        int id;

        // Only one ID is involved, so the failure message can only ever name tvSchool.
        id = R.id.tvSchool;
        TextView schoolText = view.findViewById(id);
        if (schoolText == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        return new ItemProfileEditSchoolBinding((RelativeLayout) view, schoolText);
    }

    public static ItemProfileEditSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProfileEditSchoolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the layout's own RelativeLayout; addView
        // then attaches it if requested.
        View root = inflater.inflate(R.layout.item_profile_edit_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
