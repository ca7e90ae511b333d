/*
 * Binds the sticker_bottom_sheet_item layout, whose FrameLayout root holds a RecyclerView, a
 * SmartRefreshLayout and a FrameLayout container found by ID. Instances come from bind or from
 * either inflate overload, which both delegate to bind. The constructor only stores the four
 * references in final fields.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.editor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.BindingRoot;

public final class StickerBottomSheetItemBinding implements BindingRoot {
	@NonNull
	public final FrameLayout rootLayout;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	@NonNull
	public final FrameLayout recyclerContainer;

	public StickerBottomSheetItemBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout recyclerContainer) {
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.recyclerContainer = recyclerContainer;
	}

	@NonNull
	public static StickerBottomSheetItemBinding bind(@NonNull View view) {
		// Looks up recycler_view, refreshLayout and rvRecyclerContainer in that order, updating id
		// before each so that the first null result leaves its ID for the error message. The root
		// must be a FrameLayout or the cast throws ClassCastException.
		int id = R.id.recycler_view;
		RecyclerView recyclerView = (RecyclerView)view.findViewById(id);
		if (recyclerView != null) {
			id = R.id.refreshLayout;
			SmartRefreshLayout refreshLayout = (SmartRefreshLayout)view.findViewById(id);
			if (refreshLayout != null) {
				id = R.id.rvRecyclerContainer;
				FrameLayout recyclerContainer = (FrameLayout)view.findViewById(id);
				if (recyclerContainer != null) {
					return new StickerBottomSheetItemBinding((FrameLayout)view, recyclerView, refreshLayout, recyclerContainer);
				}
			}
		}

		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static StickerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup)null, false);
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return this.rootLayout;
	}

	@NonNull
	public static StickerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToRoot false so the parent only supplies layout params, then adds
		// the root itself when attachToParent is true. A null parent in that case throws
		// NullPointerException.
		View root = inflater.inflate(R.layout.sticker_bottom_sheet_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}
}
