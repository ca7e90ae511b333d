/*
 * Wraps one inflated layout in an object that holds typed references to eight of its views, so
 * callers use fields instead of repeated id lookups. Callers either call inflate, which builds the
 * view tree from the layout resource and hands it to bind, or call bind directly on an existing
 * tree. bind checks every required id before constructing anything, so an instance exists only
 * when all eight views were found; otherwise a NullPointerException names the first absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.InputEditText;
import com.rallenia.obteto.local.view.SubpageTopBar;
import com.rallenia.obteto.local.view.VerifyCodeEdit;

public final class FragmentBindMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set only after bind found the view, so it is never null while
   * the binding exists.
   */
  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final ConstraintLayout clWhynotreceive;

  @NonNull
  public final VerifyCodeEdit etBindCode;

  @NonNull
  public final InputEditText etBindEmail;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SubpageTopBar subpageTopBar;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvLoginWhynotreceive;

  private FragmentBindMailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSuccess,
      @NonNull ConstraintLayout clWhynotreceive, @NonNull VerifyCodeEdit etBindCode,
      @NonNull InputEditText etBindEmail, @NonNull LinearLayout llContainer,
      @NonNull SubpageTopBar subpageTopBar, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvLoginWhynotreceive) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.clWhynotreceive = clWhynotreceive;
    this.etBindCode = etBindCode;
    this.etBindEmail = etBindEmail;
    this.llContainer = llContainer;
    this.subpageTopBar = subpageTopBar;
    this.tvEmailTitle = tvEmailTitle;
    this.tvLoginWhynotreceive = tvLoginWhynotreceive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false even when attaching, so parent only supplies layout
    // params for root and the add happens explicitly below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindMailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw with id
    // holding the failed lookup; lookup order sets which id is reported, e.g. with btnSuccess and
    // etBindEmail both absent the message names btnSuccess.
    missingId: {
      id = R.id.btnSuccess;
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.cl_whynotreceive;
      ConstraintLayout clWhynotreceive = ViewBindings.findChildViewById(rootView, id);
      if (clWhynotreceive == null) {
        break missingId;
      }

      id = R.id.etBindCode;
      VerifyCodeEdit etBindCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindCode == null) {
        break missingId;
      }

      id = R.id.etBindEmail;
      InputEditText etBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBindEmail == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.subpage_top_bar;
      SubpageTopBar subpageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (subpageTopBar == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_whynotreceive;
      TextView tvLoginWhynotreceive = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWhynotreceive == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentBindMailBinding((RelativeLayout) rootView, btnSuccess, clWhynotreceive,
          etBindCode, etBindEmail, llContainer, subpageTopBar, tvEmailTitle, tvLoginWhynotreceive);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
