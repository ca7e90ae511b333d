/*
 * Wraps the permission header layout so callers reach its RoundSquareConstraintLayout root and
 * three text views through typed fields instead of id lookups. Both inflate overloads create the
 * view and hand it to bind. bind resolves the required children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The fields are final and set only by
 * the private constructor, so a returned binding never changes which views it holds.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;
import com.rallenia.obteto.main.R;

public final class MainLayoutMediaMenuHeaderPermissionBinding implements ViewBinding {
    @NonNull
    private final RoundSquareConstraintLayout rootView;

    @NonNull
    public final TextView tvPermissionAllow;

    @NonNull
    public final TextView tvPermissionContent;

    @NonNull
    public final TextView tvPermissionTitle;

    @NonNull
    public static MainLayoutMediaMenuHeaderPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutMediaMenuHeaderPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return the
        // parent instead of the layout root that bind needs. The parent still supplies layout
        // params.
        View view = inflater.inflate(R.layout.main_layout_media_menu_header_permission, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since the parent is dereferenced
            // here.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RoundSquareConstraintLayout getRoot() {
        return rootView;
    }

    private MainLayoutMediaMenuHeaderPermissionBinding(@NonNull RoundSquareConstraintLayout rootView,
            @NonNull TextView tvPermissionAllow, @NonNull TextView tvPermissionContent,
            @NonNull TextView tvPermissionTitle) {
        this.rootView = rootView;
        this.tvPermissionAllow = tvPermissionAllow;
        this.tvPermissionContent = tvPermissionContent;
        this.tvPermissionTitle = tvPermissionTitle;
    }

    @NonNull
    public static MainLayoutMediaMenuHeaderPermissionBinding bind(@NonNull View view) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Example: if the allow text is absent, break exits with id still
        // R.id.tv_permission_allow. The message then names that view, and the other two lookups
        // never run.
        missingId: {
            id = R.id.tv_permission_allow;
            TextView tvPermissionAllow = ViewBindings.findChildViewById(view, id);
            if (tvPermissionAllow == null) {
                break missingId;
            }

            id = R.id.tv_permission_content;
            TextView tvPermissionContent = ViewBindings.findChildViewById(view, id);
            if (tvPermissionContent == null) {
                break missingId;
            }

            id = R.id.tv_permission_title;
            TextView tvPermissionTitle = ViewBindings.findChildViewById(view, id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            return new MainLayoutMediaMenuHeaderPermissionBinding((RoundSquareConstraintLayout) view,
                    tvPermissionAllow, tvPermissionContent, tvPermissionTitle);
        }
        // Turns the int id back into its resource name so the message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
