/*
 * Wraps the permission_hint_dialog_new layout: a ConstraintLayout root plus eleven child views,
 * which are two nested ConstraintLayouts, an image view, two LinearLayouts, five
 * AppCompatTextViews and a NickNameTextView. The constructor is private and both inflate overloads
 * end in bind, so bind is the single way an instance comes to exist. It fetches every child by id
 * in a fixed order and passes all of them to the constructor, which stores each in a final field.
 * Callers then reach the views through these fields, and through getRoot, which returns the same
 * view bind received.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class PermissionHintDialogNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout llIconContainer;

  @NonNull
  public final LinearLayout llIconEnd;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as NickNameTextView, so the assignment in bind checks the found view's class and
   * throws ClassCastException if a view of another type carries this id.
   */
  @NonNull
  public final NickNameTextView tvTitle2;

  /**
   * Shorthand for inflating with no parent and no attaching; the root has no container layout
   * params until a caller adds it somewhere.
   */
  @NonNull
  public static PermissionHintDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionHintDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so parent only supplies layout params, and the
    // addView below does any attaching; bind sees the same root either way. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.permission_hint_dialog_new, parent, false);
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

  private PermissionHintDialogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clContent2,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayout llIconContainer,
      @NonNull LinearLayout llIconEnd, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull NickNameTextView tvTitle2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clContent2 = clContent2;
    this.ivBg = ivBg;
    this.llIconContainer = llIconContainer;
    this.llIconEnd = llIconEnd;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static PermissionHintDialogNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives one shared failure path: a null lookup breaks out with id still set
    // to that view's id. For example, if clContent and tvOk are both absent, clContent is checked
    // first, so its name is the one reported.
    missingId: {
      id = R.id.clContent;
      // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself, so a
      // root carrying this id would not satisfy the lookup.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clContent2;
      ConstraintLayout clContent2 = ViewBindings.findChildViewById(rootView, id);
      if (clContent2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llIconContainer;
      LinearLayout llIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIconContainer == null) {
        break missingId;
      }

      id = R.id.llIconEnd;
      LinearLayout llIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (llIconEnd == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      NickNameTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new PermissionHintDialogNewBinding((ConstraintLayout) rootView, clContent, clContent2,
          ivBg, llIconContainer, llIconEnd, tvContent, tvContent2, tvOk, tvTime, tvTitle, tvTitle2);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name for
    // the message, and throwing here means no binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
