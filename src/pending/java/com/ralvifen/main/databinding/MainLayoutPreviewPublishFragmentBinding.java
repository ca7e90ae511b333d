/*
 * Binds the preview publish fragment layout, holding its ConstraintLayout root and two ViewStub
 * placeholders. inflate builds the tree and bind looks up the stubs by id, throwing a
 * NullPointerException naming the first missing one.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for
 * com.ralvifen.main.R.layout.main_layout_preview_publish_fragment
 */
public final class MainLayoutPreviewPublishFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root: bind casts rootView once and passes that reference for both fields.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ViewStub stub;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so these fields stay valid only as
   * stubs, and inflated content must be taken from the value that inflate returns.
   */
  @NonNull
  public final ViewStub smallStub;

  public MainLayoutPreviewPublishFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ViewStub stub, @NonNull ViewStub smallStub) {
    this.root = root;
    this.layout = layout;
    this.stub = stub;
    this.smallStub = smallStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutPreviewPublishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutPreviewPublishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout_preview_publish_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutPreviewPublishFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before either stub is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Because an inflated stub leaves the hierarchy, calling bind on a root whose stub was
      // already inflated breaks out here and throws.
      id = R.id.view_stub;
      ViewStub stub = rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.view_stub_small;
      ViewStub smallStub = rootView.findViewById(id);
      if (smallStub == null) {
        break missingId;
      }

      return new MainLayoutPreviewPublishFragmentBinding((ConstraintLayout) rootView, layout, stub,
          smallStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
