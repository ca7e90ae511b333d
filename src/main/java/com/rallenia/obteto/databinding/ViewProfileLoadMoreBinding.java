/*
 * Binds a layout rooted at a FrameLayout that holds nine required children: four containers of
 * differing layout classes, a progress bar and four text views. Callers reach bind either directly
 * or through the inflate overloads, which inflate detached and optionally attach the root to a
 * parent. bind checks all nine ids in the same order as the fields and stops at the first one
 * missing. The binding sets no visibility or text; it only holds references, so any switching
 * among the containers happens outside this class.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewProfileLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftDivide;

  @NonNull
  public final FrameLayout loadMoreLoadCompleteView;

  /**
   * The end container is a LinearLayoutCompat, so the view carrying this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadmoreend;

  @NonNull
  public final TextView rightDivide;

  @NonNull
  public final TextView tvPrompt;

  private ViewProfileLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView leftDivide,
      @NonNull FrameLayout loadMoreLoadCompleteView,
      @NonNull LinearLayoutCompat loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadmoreend, @NonNull TextView rightDivide, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.leftDivide = leftDivide;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadmoreend = loadmoreend;
    this.rightDivide = rightDivide;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root; the caller is responsible for placing getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the inflated FrameLayout itself and never
    // the parent.
    View root = inflater.inflate(R.layout.view_profile_load_more, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileLoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Nine sequential searches run under the root before construction, and each lookup reassigns
      // id so the error path reports the right one.
      id = R.id.leftDivide;
      TextView leftDivide = ViewBindings.findChildViewById(rootView, id);
      if (leftDivide == null) {
        break missingId;
      }

      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      // The typed assignment casts the found view: if the id exists on a view of another class,
      // bind throws ClassCastException instead of the missing-view NullPointerException.
      LinearLayoutCompat loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // A progress bar under this id is required even though nothing else in this class uses it;
      // its absence aborts the whole binding.
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadmoreend;
      TextView loadmoreend = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreend == null) {
        break missingId;
      }

      id = R.id.rightDivide;
      TextView rightDivide = ViewBindings.findChildViewById(rootView, id);
      if (rightDivide == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. With a root of another type, all nine lookups can
      // succeed and this line still throws ClassCastException.
      return new ViewProfileLoadMoreBinding((FrameLayout) rootView, leftDivide,
          loadMoreLoadCompleteView, loadMoreLoadEndView, loadMoreLoadFailView,
          loadMoreLoadingView, loadingProgress, loadmoreend, rightDivide, tvPrompt);
    }
    // For example, if only tv_prompt is absent, the first eight lookups succeed, id holds
    // R.id.tv_prompt, and the message ends with id/tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
