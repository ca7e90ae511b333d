/*
 * Binds the sticker_error layout: a RelativeLayout root and one ImageView looked up by the
 * empty_img ID and stored in the emptyImage field. Both inflate overloads route through bind,
 * which throws a NullPointerException naming the resource when that ImageView is missing.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.editor.R;

import unnamed.BindingRoot;

public final class StickerErrorBinding implements BindingRoot {
	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final ImageView emptyImage;

	public StickerErrorBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView emptyImage) {
		this.rootLayout = rootLayout;
		this.emptyImage = emptyImage;
	}

	@NonNull
	public static StickerErrorBinding bind(@NonNull View view) {
		// Casting the root to RelativeLayout means any other root type throws ClassCastException.
		int id = R.id.empty_img;
		ImageView emptyImage = (ImageView)view.findViewById(id);
		if (emptyImage == null) {
			String resourceName = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		} else {
			return new StickerErrorBinding((RelativeLayout)view, emptyImage);
		}
	}

	@NonNull
	public static StickerErrorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup)null, false);
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return this.rootLayout;
	}

	@NonNull
	public static StickerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets it supply layout params without attaching;
		// addView attaches the root only when asked.
		View root = inflater.inflate(R.layout.sticker_error, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}
}
