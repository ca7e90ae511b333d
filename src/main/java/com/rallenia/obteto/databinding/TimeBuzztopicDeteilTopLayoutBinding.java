/*
 * Gives typed access to the time_buzztopic_deteil_top_layout views: a prize image, five text
 * fields and a bottom view under a ConstraintLayout root. inflate creates the tree, optionally
 * adds it to a parent, then defers to bind, which looks up each of the seven children in turn and
 * builds the instance only when all are present. bind can also be called on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class TimeBuzztopicDeteilTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrize;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenClose;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final View vBottom;

  @NonNull
  public static TimeBuzztopicDeteilTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeBuzztopicDeteilTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the explicit addView below does it only when
    // asked.
    View root = inflater.inflate(R.layout.time_buzztopic_deteil_top_layout, parent, false);
    // With attachToParent true the parent must not be null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private TimeBuzztopicDeteilTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPrize, @NonNull TextView tvCreatTime, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvOpenClose, @NonNull TextView tvPrize,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivPrize = ivPrize;
    this.tvCreatTime = tvCreatTime;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOpenClose = tvOpenClose;
    this.tvPrize = tvPrize;
    this.vBottom = vBottom;
  }

  @NonNull
  public static TimeBuzztopicDeteilTopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so if both tv_desc and v_bottom are
      // absent the exception names tv_desc.
      id = R.id.iv_prize;
      AppCompatImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.tv_creat_time;
      TextView tvCreatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_close;
      TextView tvOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenClose == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // Typed as plain View, so any widget class under this id is accepted.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException even after every child was found.
      return new TimeBuzztopicDeteilTopLayoutBinding((ConstraintLayout) rootView, ivPrize,
          tvCreatTime, tvDesc, tvName, tvOpenClose, tvPrize, vBottom);
    }
    // Converts the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
