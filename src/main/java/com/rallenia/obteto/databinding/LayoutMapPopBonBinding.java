/*
 * Gives typed access to the layout_map_pop_bon layout: its FrameLayout root plus the tvEnergy and
 * tvPublish text views. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up each child by id in a fixed order and hands them to the private constructor. If a
 * child is absent, binding stops with a NullPointerException naming the missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutMapPopBonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public static LayoutMapPopBonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPopBonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToParent false. The addView below
    // does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_pop_bon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutMapPopBonBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEnergy,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.tvEnergy = tvEnergy;
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static LayoutMapPopBonBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id still set to the failed lookup; for
    // example, if tv_energy is found but tv_publish is not, the message names tv_publish.
    missingId: {
      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails here
      // with ClassCastException.
      return new LayoutMapPopBonBinding((FrameLayout) rootView, tvEnergy, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
