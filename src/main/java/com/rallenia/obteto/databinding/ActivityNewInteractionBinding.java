/*
 * Binds the activity_new_interaction layout, whose back button, title and list view sit with a
 * SmartRefreshLayout of this app's own local widget package under a ConstraintLayout root. Callers
 * inflate or bind an existing tree. bind resolves each of the four required views by id or throws,
 * and getRoot returns the root layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout;

/**
 * Each field is non-null once constructed, since the private constructor is only reached after
 * bind finds all four views.
 */
public final class ActivityNewInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvNewInteractionTitle;

  /**
   * Parameter order must match the call at the end of bind.
   */
  private ActivityNewInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlList, @NonNull TextView tvNewInteractionTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvNewInteractionTitle = tvNewInteractionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not parent, comes back; parent only lends layout params. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_new_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_back, rvList, srlList, then tv_new_interaction_title, stopping at the first miss. A
   * tree lacking both srlList and the title reports srlList.
   */
  @NonNull
  public static ActivityNewInteractionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlList;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.tv_new_interaction_title;
      TextView tvNewInteractionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewInteractionTitle == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; a different root type throws ClassCastException here.
      return new ActivityNewInteractionBinding((ConstraintLayout) rootView, btnBack, rvList,
          srlList, tvNewInteractionTitle);
    }
    // Runs only after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
