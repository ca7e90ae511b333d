/*
 * Binds the layout_video_item layout: a RelativeLayout root with a selection frame, an image and a
 * masking view, each found by ID. Both inflate overloads end in bind, which must find all three
 * children before an instance is built. getRoot returns the root for callers that add it to a
 * hierarchy.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.editor.R;

import unnamed.BindingRoot;

public final class LayoutVideoItemBinding implements BindingRoot {
	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final View frameSelected;
	@NonNull
	public final AppCompatImageView image;
	@NonNull
	public final View masking;

	public LayoutVideoItemBinding(@NonNull RelativeLayout rootLayout, @NonNull View frameSelected, @NonNull AppCompatImageView image, @NonNull View masking) {
		this.rootLayout = rootLayout;
		this.frameSelected = frameSelected;
		this.image = image;
		this.masking = masking;
	}

	@NonNull
	public static LayoutVideoItemBinding bind(@NonNull View view) {
		// The lookups run frame_selected, id_image, masking, and id tracks the current lookup so a
		// miss reports the first absent ID. For example, a missing masking view yields an
		// exception naming that resource.
		int id = R.id.frame_selected;
		View frameSelected = view.findViewById(id);
		if (frameSelected != null) {
			id = R.id.id_image;
			AppCompatImageView image = (AppCompatImageView)view.findViewById(id);
			if (image != null) {
				id = R.id.masking;
				View masking = view.findViewById(id);
				if (masking != null) {
					return new LayoutVideoItemBinding((RelativeLayout)view, frameSelected, image, masking);
				}
			}
		}

		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup)null, false);
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return this.rootLayout;
	}

	@NonNull
	public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent true needs a non-null parent, since addView is called on it.
		View root = inflater.inflate(R.layout.layout_video_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}
}
