/*
 * Binds the state interaction base layout, a ConstraintLayout root with one
 * StateDetailGuestInteractionView. inflate loads R.layout.view_state_interaction_base, and bind
 * finds that child by id fl_state_detail or throws a NullPointerException naming it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewStateInteractionBaseBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Filled from id fl_state_detail, so the field name differs from the layout id.
     */
    public final StateDetailGuestInteractionView stateDetail;

    public ViewStateInteractionBaseBinding(ConstraintLayout rootView, StateDetailGuestInteractionView stateDetail) {
        this.rootView = rootView;
        this.stateDetail = stateDetail;
    }

   

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    

    public static ViewStateInteractionBaseBinding inflate(LayoutInflater inflater) {
    
        return inflate(inflater, null, false);
    }

    
    public static ViewStateInteractionBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept unattached by the inflater, so the layout's root, not the parent, comes back for
        // bind to cast.
        View root = inflater.inflate(R.layout.view_state_interaction_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

   

    public static ViewStateInteractionBaseBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
                                    
                StateDetailGuestInteractionView fl_state_detail = rootView.findViewById(id = R.id.fl_state_detail);
                if (fl_state_detail == null)
                    break missingId;
                    
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewStateInteractionBaseBinding((ConstraintLayout) rootView,fl_state_detail);
        }
        // Only reached through the break above, so id is R.id.fl_state_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
