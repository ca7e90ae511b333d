/*
 * Holds typed references to the children of the soulmate_dna_setting layout, rooted in a
 * ConstraintLayout, including a SwitchButton, the SoulmateTopBar and several text views. The
 * inflate overloads produce the root and pass it to bind, which checks six ids in order. bind
 * either returns a complete instance or throws NullPointerException naming the first id missing.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.ui.soulmate.widget.SoulmateTopBar;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

/**
 * A view binding class for the soulmate_dna_setting.xml layout file.
 */
public final class SoulmateDnaSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivLine;

  @NonNull
  public final SoulmateTopBar stSoulmateBar;

  /**
   * Typed as SwitchButton, so the view under this id must be that class or bind's assignment fails
   * with ClassCastException.
   */
  @NonNull
  public final SwitchButton swDNSSettingtoggle;

  @NonNull
  public final TextView tvDNSSetDesc;

  @NonNull
  public final TextView tvDNSSetTitle;

  @NonNull
  public final TextView tvReport;

  private SoulmateDnaSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View ivLine,
      @NonNull SoulmateTopBar stSoulmateBar, @NonNull SwitchButton swDNSSettingtoggle,
      @NonNull TextView tvDNSSetDesc, @NonNull TextView tvDNSSetTitle, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.stSoulmateBar = stSoulmateBar;
    this.swDNSSettingtoggle = swDNSSettingtoggle;
    this.tvDNSSetDesc = tvDNSSetDesc;
    this.tvDNSSetTitle = tvDNSSetTitle;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateDnaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateDnaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so bind receives the inflated root
    // rather than the parent. parent is still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.soulmate_dna_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateDnaSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A miss on any lookup breaks out with id still holding that id. For example, if ivLine and
    // stSoulmateBar exist but swDNSSettingtoggle does not, the error names swDNSSettingtoggle, and
    // the three later ids are not searched.
    missingId: {
      id = R.id.ivLine;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.stSoulmateBar;
      SoulmateTopBar stSoulmateBar = ViewBindings.findChildViewById(rootView, id);
      if (stSoulmateBar == null) {
        break missingId;
      }

      id = R.id.swDNSSettingtoggle;
      SwitchButton swDNSSettingtoggle = ViewBindings.findChildViewById(rootView, id);
      if (swDNSSettingtoggle == null) {
        break missingId;
      }

      id = R.id.tvDNSSetDesc;
      TextView tvDNSSetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDNSSetDesc == null) {
        break missingId;
      }

      id = R.id.tvDNSSetTitle;
      TextView tvDNSSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDNSSetTitle == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast fails with ClassCastException for a
      // non-ConstraintLayout root.
      return new SoulmateDnaSettingBinding((ConstraintLayout) rootView, ivLine, stSoulmateBar,
          swDNSSettingtoggle, tvDNSSetDesc, tvDNSSetTitle, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
