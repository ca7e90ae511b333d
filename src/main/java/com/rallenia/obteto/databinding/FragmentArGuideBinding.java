/*
 * Binds the fragment_ar_guide layout, a ConstraintLayout root with a PAGView from the libpag
 * library and two TextViews. inflate creates the tree, and bind resolves the three children by id,
 * throwing with the name of the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import org.libpag.PAGView;

import androidx.viewbinding.ViewBinding;

public final class FragmentArGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PAGView textureView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public FragmentArGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView textureView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ar_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.texture_view;
      // The view under texture_view must be a PAGView or a subclass, or the generic findViewById
      // cast throws ClassCastException.
      PAGView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null; any null jumps past it
      // to the error path.
      return new FragmentArGuideBinding((ConstraintLayout) rootView, textureView, tvContent,
          tvTitle);
    }
    // The message reports the id held when the block was left; for example, it names tv_title if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
