/*
 * Binds the ugckit_layout_joiner_progress layout: a stop icon, a loading LinearLayout, a
 * NumberProgressBar, a message text and a plain ProgressBar under a RelativeLayout root. inflate
 * builds the tree and calls bind, which resolves the five children in a fixed order and returns
 * the binding only when every one is found. On the first miss it stops and throws with that id's
 * resource name, so later children are not checked.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.publish.ugckit.component.progressbar.NumberProgressBar;

public final class UgckitLayoutJoinerProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView joinerIvStop;

  @NonNull
  public final LinearLayout joinerLlLoading;

  /**
   * The app's own NumberProgressBar, held separately from the platform ProgressBar in pb.
   */
  @NonNull
  public final NumberProgressBar joinerPbLoading;

  @NonNull
  public final TextView joinerTvMsg;

  /**
   * A standard ProgressBar, distinct from joinerPbLoading.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public static UgckitLayoutJoinerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitLayoutJoinerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the optional addView below does.
    View root = inflater.inflate(R.layout.ugckit_layout_joiner_progress, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private UgckitLayoutJoinerProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView joinerIvStop, @NonNull LinearLayout joinerLlLoading,
      @NonNull NumberProgressBar joinerPbLoading, @NonNull TextView joinerTvMsg,
      @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.joinerIvStop = joinerIvStop;
    this.joinerLlLoading = joinerLlLoading;
    this.joinerPbLoading = joinerPbLoading;
    this.joinerTvMsg = joinerTvMsg;
    this.pb = pb;
  }

  @NonNull
  public static UgckitLayoutJoinerProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.joiner_iv_stop;
      AppCompatImageView joinerIvStop = ViewBindings.findChildViewById(rootView, id);
      if (joinerIvStop == null) {
        break missingId;
      }

      id = R.id.joiner_ll_loading;
      LinearLayout joinerLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (joinerLlLoading == null) {
        break missingId;
      }

      id = R.id.joiner_pb_loading;
      // Cast to NumberProgressBar follows from the assignment, so a plain ProgressBar under this
      // id throws ClassCastException.
      NumberProgressBar joinerPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (joinerPbLoading == null) {
        break missingId;
      }

      id = R.id.joiner_tv_msg;
      TextView joinerTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (joinerTvMsg == null) {
        break missingId;
      }

      // Checked last, so a layout missing both joiner_iv_stop and pb reports joiner_iv_stop.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // All five views are present by this point; the root must be a RelativeLayout.
      return new UgckitLayoutJoinerProgressBinding((RelativeLayout) rootView, joinerIvStop,
          joinerLlLoading, joinerPbLoading, joinerTvMsg, pb);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
