/*
 * Binds the title-bar layout: a next button, a title TextView, and left and right groups that each
 * pair an icon with a text. bind looks up the eight child views one by one in a fixed order and
 * throws on the first missing id, so a layout lacking several of them reports only the earliest.
 * The root RelativeLayout is stored twice, as rootView and as pageTitleLayout, so both fields hold
 * the same object. Instances come only from inflate or bind, because the constructor is private.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class UgckitTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView pageTitle;

  /**
   * Not looked up by id; bind fills it from the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout pageTitleLayout;

  @NonNull
  public final LinearLayout pageTitleLeftGroup;

  @NonNull
  public final AppCompatImageView pageTitleLeftIcon;

  @NonNull
  public final TextView pageTitleLeftText;

  @NonNull
  public final LinearLayout pageTitleRightGroup;

  @NonNull
  public final AppCompatImageView pageTitleRightIcon;

  @NonNull
  public final TextView pageTitleRightText;

  @NonNull
  public static UgckitTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given. parent only supplies layout
    // params, and attachToParent adds the view by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ugckit_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private UgckitTitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull TextView pageTitle, @NonNull RelativeLayout pageTitleLayout,
      @NonNull LinearLayout pageTitleLeftGroup, @NonNull AppCompatImageView pageTitleLeftIcon,
      @NonNull TextView pageTitleLeftText, @NonNull LinearLayout pageTitleRightGroup,
      @NonNull AppCompatImageView pageTitleRightIcon, @NonNull TextView pageTitleRightText) {
    // Each field is final and assigned once here, so a binding never switches to other views after
    // bind returns.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
  }

  @NonNull
  public static UgckitTitleBarLayoutBinding bind(@NonNull View rootView) {
    String missingId;

    // Lookups run in this order, and the first null aborts bind before later ids are checked; for
    // example, a layout missing both btn_next and page_title reports only btn_next.
    Button btnNext = ViewBindings.findChildViewById(rootView, R.id.btn_next);
    if (btnNext == null) {
      // getResourceName gives the package:type/entry form, so the message reads "Missing required
      // view with ID: <package>:id/btn_next".
      missingId = rootView.getResources().getResourceName(R.id.btn_next);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView pageTitle = ViewBindings.findChildViewById(rootView, R.id.page_title);
    if (pageTitle == null) {
      missingId = rootView.getResources().getResourceName(R.id.page_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself is the title layout
    RelativeLayout pageTitleLayout = (RelativeLayout) rootView;

    // The group, its icon and its text are checked as separate ids anywhere under the root.
    // Nothing here checks that the icon and text actually sit inside the group.
    LinearLayout pageTitleLeftGroup = ViewBindings.findChildViewById(rootView, R.id.page_title_left_group);
    if (pageTitleLeftGroup == null) {
      missingId = rootView.getResources().getResourceName(R.id.page_title_left_group);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView pageTitleLeftIcon = ViewBindings.findChildViewById(rootView, R.id.page_title_left_icon);
    if (pageTitleLeftIcon == null) {
      missingId = rootView.getResources().getResourceName(R.id.page_title_left_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView pageTitleLeftText = ViewBindings.findChildViewById(rootView, R.id.page_title_left_text);
    if (pageTitleLeftText == null) {
      missingId = rootView.getResources().getResourceName(R.id.page_title_left_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The right-side group, icon and text follow the same rules as the left side: three
    // independent lookups, each fatal if missing.
    LinearLayout pageTitleRightGroup = ViewBindings.findChildViewById(rootView, R.id.page_title_right_group);
    if (pageTitleRightGroup == null) {
      missingId = rootView.getResources().getResourceName(R.id.page_title_right_group);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView pageTitleRightIcon = ViewBindings.findChildViewById(rootView, R.id.page_title_right_icon);
    if (pageTitleRightIcon == null) {
      missingId = rootView.getResources().getResourceName(R.id.page_title_right_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView pageTitleRightText = ViewBindings.findChildViewById(rootView, R.id.page_title_right_text);
    if (pageTitleRightText == null) {
      missingId = rootView.getResources().getResourceName(R.id.page_title_right_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as rootView and once as pageTitleLayout. A root that is not a
    // RelativeLayout has already failed with ClassCastException at the earlier cast, after
    // btn_next and page_title were found.
    return new UgckitTitleBarLayoutBinding((RelativeLayout) rootView, btnNext, pageTitle,
        pageTitleLayout, pageTitleLeftGroup, pageTitleLeftIcon, pageTitleLeftText,
        pageTitleRightGroup, pageTitleRightIcon, pageTitleRightText);
  }
}
