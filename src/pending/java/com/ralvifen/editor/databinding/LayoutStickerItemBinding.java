/*
 * Wraps the root FrameLayout of the layout_sticker_item layout together with its image view, built
 * either from an existing view through bind or by inflating the layout. Both inflate overloads end
 * in bind, so each path checks the same required child.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.editor.R;

import unnamed.BindingRoot;

public final class LayoutStickerItemBinding implements BindingRoot {
	@NonNull
	public final FrameLayout rootLayout;
	@NonNull
	public final AppCompatImageView image;

	public LayoutStickerItemBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatImageView image) {
		this.rootLayout = rootLayout;
		this.image = image;
	}

	@NonNull
	public static LayoutStickerItemBinding bind(@NonNull View view) {
		// Throws a NullPointerException naming the resource of the missing ID when the image child
		// is absent. The root is cast to FrameLayout, so any other root type throws
		// ClassCastException.
		int id = R.id.id_image;
		AppCompatImageView image = (AppCompatImageView)view.findViewById(id);
		if (image == null) {
			String resourceName = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		} else {
			return new LayoutStickerItemBinding((FrameLayout)view, image);
		}
	}

	@NonNull
	public static LayoutStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup)null, false);
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return this.rootLayout;
	}

	@NonNull
	public static LayoutStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_sticker_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}
}
