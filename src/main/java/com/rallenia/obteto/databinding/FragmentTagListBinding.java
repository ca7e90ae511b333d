/*
 * Binds the fragment_tag_list layout: a tag-type ConstraintLayout and its RecyclerView, a Flow
 * helper, and a loading group made of a ConstraintLayout, a ProgressBar and a TextView, all under
 * a ConstraintLayout root. Both inflate overloads end in bind. bind looks up the six children in a
 * fixed order and either passes all of them to the private constructor or throws on the first one
 * that is missing. The instance holds only these final references and has no other state.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileTagType;

  @NonNull
  public final Flow flowTipsChoice;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvProfileTagType;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tag_list, parent, false);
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

  private FragmentTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileTagType, @NonNull Flow flowTipsChoice,
      @NonNull ConstraintLayout loadingLayout, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvProfileTagType, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.clProfileTagType = clProfileTagType;
    this.flowTipsChoice = flowTipsChoice;
    this.loadingLayout = loadingLayout;
    this.pbLoading = pbLoading;
    this.rvProfileTagType = rvProfileTagType;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static FragmentTagListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The six lookups share one exit. Each miss breaks here with id naming the view that failed,
    // and later ids are not checked. For example, if flowTipsChoice is absent, the error names
    // flowTipsChoice even when loadingLayout is also absent.
    missingId: {
      id = R.id.clProfileTagType;
      ConstraintLayout clProfileTagType = ViewBindings.findChildViewById(rootView, id);
      if (clProfileTagType == null) {
        break missingId;
      }

      id = R.id.flowTipsChoice;
      // Flow is a ConstraintLayout helper, but it is found by id like any other child view, so it
      // must carry this id in the layout.
      Flow flowTipsChoice = ViewBindings.findChildViewById(rootView, id);
      if (flowTipsChoice == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // This resource id is snake_case while the field is pbLoading, so renaming either side has
      // to keep the two in step with the layout.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvProfileTagType;
      RecyclerView rvProfileTagType = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileTagType == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws a
      // ClassCastException.
      return new FragmentTagListBinding((ConstraintLayout) rootView, clProfileTagType,
          flowTipsChoice, loadingLayout, pbLoading, rvProfileTagType, tvLoading);
    }
    // getResourceName yields the package:id/entry form, so the exception names the missing view
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
