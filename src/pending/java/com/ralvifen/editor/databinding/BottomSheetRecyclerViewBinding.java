/*
 * Binds the bottom_sheet_recycler_view layout: bind finds the RecyclerView by id and reuses the
 * root as contentLayout, throwing with the resource name when the list view is absent.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.editor.R;

public final class BottomSheetRecyclerViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * recyclerView precedes contentLayout in this signature, unlike the field order.
     */
    public BottomSheetRecyclerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRecyclerViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup is made for contentLayout; it and rootView are the same RelativeLayout,
            // and a root of another type throws ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            return new BottomSheetRecyclerViewBinding((RelativeLayout) rootView, recyclerView,
                    contentLayout);
        }
        // Only recycler_view can be reported, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
