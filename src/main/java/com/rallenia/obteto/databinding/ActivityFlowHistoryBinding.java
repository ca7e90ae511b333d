/*
 * Binds the activity_flow_history layout: a ConstraintLayout root with a MaterialButton and a
 * RecyclerView. bind looks up btn_back and then recyclerView, stopping at the first one that is
 * absent and throwing a NullPointerException with its resource name. Otherwise it passes both
 * children with the root to the private constructor.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class ActivityFlowHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton here, while the same btn_back id is bound as an AppCompatImageView
   * in the feedback binding; each binding casts to its own layout's type.
   */
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFlowHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, since attachToRoot is false; attaching, if requested,
    // is done below.
    View root = inflater.inflate(R.layout.activity_flow_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowHistoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityFlowHistoryBinding((ConstraintLayout) rootView, btnBack, recyclerView);
    }
    // If recyclerView is missing but btn_back was found, id holds R.id.recyclerView and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
