/*
 * Binds the fragment_participate_info layout, a ConstraintLayout root with an AppCompatImageView,
 * a RecyclerView and a TextView, to typed final fields. inflate creates the tree and hands the
 * root to bind, which looks up iv_back, rv_participate and tv_title in that order and constructs
 * the binding only when all three exist. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentParticipateInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvParticipate;

  @NonNull
  public final TextView tvTitle;

  public FragmentParticipateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvParticipate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvParticipate = rvParticipate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is added by the check below instead; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_participate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipateInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_participate;
      RecyclerView rvParticipate = (RecyclerView) rootView.findViewById(id);
      if (rvParticipate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast last, so a root of the wrong type surfaces
      // as ClassCastException, not as the missing-view exception.
      return new FragmentParticipateInfoBinding((ConstraintLayout) rootView, ivBack, rvParticipate,
          tvTitle);
    }
    // For example, if iv_back exists but rv_participate does not, id still holds
    // R.id.rv_participate, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
