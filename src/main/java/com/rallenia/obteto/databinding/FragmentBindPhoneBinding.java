/*
 * Binds an already inflated or freshly inflated layout to an object exposing seven of its views as
 * typed fields, plus the root through getRoot. inflate creates the tree from the layout resource
 * and passes it to bind; bind resolves each required id in turn and either builds the instance
 * with all seven views or throws a NullPointerException naming the first id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final ConstraintLayout clWhynotreceive;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SubpageTopBar subpageTopBar;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvLoginWhynotreceive;

  /**
   * Resolved by the last lookup in bind, so it is also the last id that can appear in the failure
   * message.
   */
  @NonNull
  public final FrameLayout viewFragment;

  private FragmentBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSuccess,
      @NonNull ConstraintLayout clWhynotreceive, @NonNull LinearLayout llContainer,
      @NonNull SubpageTopBar subpageTopBar, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvLoginWhynotreceive, @NonNull FrameLayout viewFragment) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.clWhynotreceive = clWhynotreceive;
    this.llContainer = llContainer;
    this.subpageTopBar = subpageTopBar;
    this.tvEmailTitle = tvEmailTitle;
    this.tvLoginWhynotreceive = tvLoginWhynotreceive;
    this.viewFragment = viewFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give root layout params from parent
    // without adding it; the explicit addView then does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view not found; e.g. if
    // btnSuccess and viewFragment are both missing, btnSuccess is checked first and is the one
    // reported.
    missingId: {
      id = R.id.btnSuccess;
      // findChildViewById returns null when no view beneath rootView carries the id; its result is
      // typed by the assignment, so a view of another class under that id fails with
      // ClassCastException.
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.cl_whynotreceive;
      ConstraintLayout clWhynotreceive = ViewBindings.findChildViewById(rootView, id);
      if (clWhynotreceive == null) {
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

      id = R.id.view_fragment;
      FrameLayout viewFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewFragment == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, since it is cast here to match the type getRoot
      // returns.
      return new FragmentBindPhoneBinding((RelativeLayout) rootView, btnSuccess, clWhynotreceive,
          llContainer, subpageTopBar, tvEmailTitle, tvLoginWhynotreceive, viewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
