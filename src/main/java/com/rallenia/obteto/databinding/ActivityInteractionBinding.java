/*
 * Binds the activity_interaction layout, whose root must be a ConstraintLayout. inflate builds the
 * tree and hands it to bind. bind finds four views by id in a fixed order and fills contentLayout
 * with the root itself. It then constructs the binding, or throws with the name of the first id
 * that was not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityInteractionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * The same view as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView newInteractionRecycler;

  @NonNull
  public final SmartRefreshLayout newInteractionRefresh;

  @NonNull
  public final TextView tvNewInteractionTitle;

  public ActivityInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView newInteractionRecycler,
      @NonNull SmartRefreshLayout newInteractionRefresh,
      @NonNull TextView tvNewInteractionTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentLayout = contentLayout;
    this.newInteractionRecycler = newInteractionRecycler;
    this.newInteractionRefresh = newInteractionRefresh;
    this.tvNewInteractionTitle = tvNewInteractionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither given LayoutParams from a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a non-null parent gives the root LayoutParams without attaching it;
    // attachment is handled by the branch below.
    View root = inflater.inflate(R.layout.activity_interaction, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the exception can report the exact view that is
      // absent.
      id = R.id.btn_back;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // No lookup and no id change: the root doubles as contentLayout, and a root of another type
      // throws ClassCastException here, before the remaining lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.new_interaction_recycler;
      RecyclerView newInteractionRecycler = rootView.findViewById(id);
      if (newInteractionRecycler == null) {
        break missingId;
      }

      id = R.id.new_interaction_refresh;
      SmartRefreshLayout newInteractionRefresh = rootView.findViewById(id);
      if (newInteractionRefresh == null) {
        break missingId;
      }

      id = R.id.tv_new_interaction_title;
      TextView tvNewInteractionTitle = rootView.findViewById(id);
      if (tvNewInteractionTitle == null) {
        break missingId;
      }

      // rootView and contentLayout end up as the same object.
      return new ActivityInteractionBinding((ConstraintLayout) rootView, btnBack, contentLayout,
          newInteractionRecycler, newInteractionRefresh, tvNewInteractionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
