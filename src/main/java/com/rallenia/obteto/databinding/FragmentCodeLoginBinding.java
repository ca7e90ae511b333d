/*
 * Binds the fourteen named views of the fragment_code_login layout, under a ConstraintLayout root,
 * to typed final fields. Instances come only from bind, reached directly with an inflated root or
 * through either inflate method. bind looks the views up in the fixed order of its steps and stops
 * at the first one not found. It then throws with that ID's resource name, so a partly bound
 * object never exists.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.ObtetoLoadingButton;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentCodeLoginBinding implements ViewBinding {
  /**
   * Private root reference; getRoot narrows its return type from View to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type matches the local it is assigned from in bind. The generic result of
   * findChildViewById is cast to that type there, so a view of another class at the same ID throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ObtetoLoadingButton btnSignUp;

  @NonNull
  public final ConstraintLayout clLoginWhynotreceive;

  @NonNull
  public final ConstraintLayout clLoginWithCode;

  @NonNull
  public final ImageView codeBack;

  @NonNull
  public final LinearLayoutCompat llCodeLoginTitle;

  @NonNull
  public final LinearLayoutCompat llCodeLoginTitleText;

  @NonNull
  public final RecycleLottieAnimatorView lottieAnimationView;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabLayoutCodeLogin;

  @NonNull
  public final AppCompatTextView tvCodeLoginSubtitle;

  @NonNull
  public final TextView tvLoginWhynotreceive;

  @NonNull
  public final TextView uesPasswordLogin;

  @NonNull
  public final FrameLayout viewTwo;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObtetoLoadingButton btnSignUp, @NonNull ConstraintLayout clLoginWhynotreceive,
      @NonNull ConstraintLayout clLoginWithCode, @NonNull ImageView codeBack,
      @NonNull LinearLayoutCompat llCodeLoginTitle, @NonNull LinearLayoutCompat llCodeLoginTitleText,
      @NonNull RecycleLottieAnimatorView lottieAnimationView, @NonNull TabItem tabItem1,
      @NonNull TabItem tabItem2, @NonNull TabLayout tabLayoutCodeLogin,
      @NonNull AppCompatTextView tvCodeLoginSubtitle, @NonNull TextView tvLoginWhynotreceive,
      @NonNull TextView uesPasswordLogin, @NonNull FrameLayout viewTwo) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.clLoginWhynotreceive = clLoginWhynotreceive;
    this.clLoginWithCode = clLoginWithCode;
    this.codeBack = codeBack;
    this.llCodeLoginTitle = llCodeLoginTitle;
    this.llCodeLoginTitleText = llCodeLoginTitleText;
    this.lottieAnimationView = lottieAnimationView;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabLayoutCodeLogin = tabLayoutCodeLogin;
    this.tvCodeLoginSubtitle = tvCodeLoginSubtitle;
    this.tvLoginWhynotreceive = tvLoginWhynotreceive;
    this.uesPasswordLogin = uesPasswordLogin;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent. The parent only supplies layout params, and
    // the flag below decides whether addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_code_login, parent, false);
    // Requires a non-null parent when the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing. For example, if cl_login_with_code is absent, btn_sign_up and
    // cl_login_whynotreceive have already been found, id holds R.id.cl_login_with_code at the
    // break, and the eleven later lookups are skipped.
    missingId: {
      id = R.id.btn_sign_up;
      // findChildViewById searches below the root, never the root itself.
      ObtetoLoadingButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cl_login_whynotreceive;
      ConstraintLayout clLoginWhynotreceive = ViewBindings.findChildViewById(rootView, id);
      if (clLoginWhynotreceive == null) {
        break missingId;
      }

      id = R.id.cl_login_with_code;
      ConstraintLayout clLoginWithCode = ViewBindings.findChildViewById(rootView, id);
      if (clLoginWithCode == null) {
        break missingId;
      }

      id = R.id.code_back;
      ImageView codeBack = ViewBindings.findChildViewById(rootView, id);
      if (codeBack == null) {
        break missingId;
      }

      id = R.id.ll_code_login_title;
      LinearLayoutCompat llCodeLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCodeLoginTitle == null) {
        break missingId;
      }

      id = R.id.ll_code_login_title_text;
      LinearLayoutCompat llCodeLoginTitleText = ViewBindings.findChildViewById(rootView, id);
      if (llCodeLoginTitleText == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      RecycleLottieAnimatorView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tab_item1;
      TabItem tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tab_item2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tab_layout_code_login;
      TabLayout tabLayoutCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_code_login_subtitle;
      AppCompatTextView tvCodeLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_login_whynotreceive;
      TextView tvLoginWhynotreceive = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWhynotreceive == null) {
        break missingId;
      }

      id = R.id.ues_password_login;
      TextView uesPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (uesPasswordLogin == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds do all fourteen references exist for the constructor.
      id = R.id.view_two;
      FrameLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentCodeLoginBinding((ConstraintLayout) rootView, btnSignUp,
          clLoginWhynotreceive, clLoginWithCode, codeBack, llCodeLoginTitle, llCodeLoginTitleText,
          lottieAnimationView, tabItem1, tabItem2, tabLayoutCodeLogin, tvCodeLoginSubtitle,
          tvLoginWhynotreceive, uesPasswordLogin, viewTwo);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // stored ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
