/*
 * Binds the views of the activity_app_recoding_language layout to typed final fields. Both inflate
 * overloads end in bind, which looks up the five required children by id in a fixed order. It
 * throws on the first one that is missing, and only a complete set reaches the private
 * constructor, whose root must be a ConstraintLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActivityAppRecodingLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appLangRecyclerView;

  @NonNull
  public final RelativeLayout appLangViewTool;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final TextView done;

  @NonNull
  public static ActivityAppRecodingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's own layout params have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRecodingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, so bind
    // gets the inflated layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_app_recoding_language, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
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

  private ActivityAppRecodingLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appLangRecyclerView, @NonNull RelativeLayout appLangViewTool,
      @NonNull TextView back, @NonNull TextView centerTitle, @NonNull TextView done) {
    this.rootView = rootView;
    this.appLangRecyclerView = appLangRecyclerView;
    this.appLangViewTool = appLangViewTool;
    this.back = back;
    this.centerTitle = centerTitle;
    this.done = done;
  }

  @NonNull
  public static ActivityAppRecodingLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, if back is absent, the first two lookups have succeeded, id is R.id.back, and the
    // center_title and done checks never run.
    missingId: {
      id = R.id.app_lang_recycler_view;
      RecyclerView appLangRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appLangRecyclerView == null) {
        break missingId;
      }

      id = R.id.app_lang_view_tool;
      RelativeLayout appLangViewTool = ViewBindings.findChildViewById(rootView, id);
      if (appLangViewTool == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityAppRecodingLanguageBinding((ConstraintLayout) rootView,
          appLangRecyclerView, appLangViewTool, back, centerTitle, done);
    }
    // Turns the numeric id into its package:id/entry name so the message names the view, e.g.
    // ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
