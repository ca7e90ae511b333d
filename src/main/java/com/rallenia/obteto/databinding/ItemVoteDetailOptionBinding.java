/*
 * Binds item_vote_detail_option, a ConstraintLayout root containing a progress bar, a
 * RelativeLayout and two text views for an option and its count. inflate inflates the layout and
 * passes the root to bind; bind may also be called on a root inflated elsewhere. bind looks up the
 * four views in the order progress bar, option container, count, option text, and stops with a
 * NullPointerException naming the first id it cannot find. A returned binding therefore has every
 * field set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ItemVoteDetailOptionBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; the cast in bind demands a ConstraintLayout here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbOption;

  @NonNull
  public final RelativeLayout rlVoteOption;

  @NonNull
  public final TextView tvOptionCount;

  @NonNull
  public final TextView tvVoteOption;

  public ItemVoteDetailOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbOption, @NonNull RelativeLayout rlVoteOption,
      @NonNull TextView tvOptionCount, @NonNull TextView tvVoteOption) {
    this.rootView = rootView;
    this.pbOption = pbOption;
    this.rlVoteOption = rlVoteOption;
    this.tvOptionCount = tvOptionCount;
    this.tvVoteOption = tvVoteOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached so that the returned View is the layout root
    // itself; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_vote_detail_option, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteDetailOptionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that, after a break, it identifies the view that was absent.
    missingId: {
      id = R.id.pb_option;
      ProgressBar pbOption = rootView.findViewById(id);
      if (pbOption == null) {
        break missingId;
      }

      id = R.id.rl_vote_option;
      RelativeLayout rlVoteOption = rootView.findViewById(id);
      if (rlVoteOption == null) {
        break missingId;
      }

      id = R.id.tv_option_count;
      TextView tvOptionCount = rootView.findViewById(id);
      if (tvOptionCount == null) {
        break missingId;
      }

      id = R.id.tv_vote_option;
      TextView tvVoteOption = rootView.findViewById(id);
      if (tvVoteOption == null) {
        break missingId;
      }

      // Only reached once all four views were found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemVoteDetailOptionBinding((ConstraintLayout) rootView, pbOption, rlVoteOption,
          tvOptionCount, tvVoteOption);
    }
    // Resolves the failing id to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
