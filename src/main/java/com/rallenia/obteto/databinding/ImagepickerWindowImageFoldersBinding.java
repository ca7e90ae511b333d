/*
 * Binds the imagepicker_window_image_folders layout, a LinearLayout root holding a RecyclerView
 * and a plain View, as final fields. Inflation follows the detached inflate, optional addView and
 * bind sequence. bind needs both ids before it builds anything.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ImagepickerWindowImageFoldersBinding implements ViewBinding {
    public final LinearLayout rootView;


    public final RecyclerView folderList;
    /**
     * Typed as View, so bind takes whatever view class carries this id.
     */
    public final View dismissView;

    public ImagepickerWindowImageFoldersBinding(
            LinearLayout rootView,
            RecyclerView folderList,
            View dismissView) {
        this.rootView = rootView;
        this.folderList = folderList;
        this.dismissView = dismissView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImagepickerWindowImageFoldersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ImagepickerWindowImageFoldersBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so that the returned View is this layout's root, which
        // bind then casts to LinearLayout.
        View root = inflater.inflate(R.layout.imagepicker_window_image_folders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImagepickerWindowImageFoldersBinding bind(View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId:
        {
            id = R.id.rv_main_imageFolders;
            RecyclerView folderList = (RecyclerView) rootView.findViewById(id);
            if (folderList == null) {
                break missingId;
            }

            id = R.id.v_dismiss;
            View dismissView = rootView.findViewById(id);
            if (dismissView == null) {
                break missingId;
            }

            return new ImagepickerWindowImageFoldersBinding((LinearLayout) rootView, folderList,
                    dismissView);
        }
        // If rv_main_imageFolders is absent the second lookup never runs, so the message names
        // only that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
