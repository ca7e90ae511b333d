/*
 * Binds the view_state_update_stars layout, a FrameLayout root with a single TextView,
 * tvStateUpdate. inflate builds the tree and calls bind. bind requires that one child and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewStateUpdateStarsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvStateUpdate;

  public ViewStateUpdateStarsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvStateUpdate) {
    this.rootView = rootView;
    this.tvStateUpdate = tvStateUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateUpdateStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateUpdateStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional addView below is the only attach step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_state_update_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateUpdateStarsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, tv_state_update is the only id the error path can report.
      id = R.id.tv_state_update;
      TextView tvStateUpdate = rootView.findViewById(id);
      if (tvStateUpdate == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child is found, so a root of another type throws
      // ClassCastException here.
      return new ViewStateUpdateStarsBinding((FrameLayout) rootView, tvStateUpdate);
    }
    // Converts the id recorded before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
