/*
 * Holds typed references to the five children of the soulmate_report layout under a
 * ConstraintLayout root: two FrameLayout containers, a SoulmateTopBar and two TextViews. inflate
 * builds the view tree and passes it to bind, which looks up every child by id in a fixed order
 * and constructs the binding only when all five are present. The fields are public and final, so
 * callers read them directly and the references never change after construction.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.ui.soulmate.widget.SoulmateTopBar;

public final class SoulmateReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flReportChat;

  @NonNull
  public final FrameLayout flReportDNA;

  @NonNull
  public final SoulmateTopBar stSoulmateBar;

  @NonNull
  public final TextView tvReportChat;

  @NonNull
  public final TextView tvReportDNA;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private SoulmateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flReportChat, @NonNull FrameLayout flReportDNA,
      @NonNull SoulmateTopBar stSoulmateBar, @NonNull TextView tvReportChat,
      @NonNull TextView tvReportDNA) {
    this.rootView = rootView;
    this.flReportChat = flReportChat;
    this.flReportDNA = flReportDNA;
    this.stSoulmateBar = stSoulmateBar;
    this.tvReportChat = tvReportChat;
    this.tvReportDNA = tvReportDNA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the single-argument form: parent only supplies layout params here, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.soulmate_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if both flReportDNA and tvReportChat are absent, the break
    // leaves id at R.id.flReportDNA, so only the first missing view is reported.
    missingId: {
      id = R.id.flReportChat;
      FrameLayout flReportChat = ViewBindings.findChildViewById(rootView, id);
      if (flReportChat == null) {
        break missingId;
      }

      id = R.id.flReportDNA;
      FrameLayout flReportDNA = ViewBindings.findChildViewById(rootView, id);
      if (flReportDNA == null) {
        break missingId;
      }

      id = R.id.stSoulmateBar;
      // The lookup returns the requested type through an unchecked generic cast, so a view under
      // this id that is not a SoulmateTopBar throws ClassCastException here rather than the
      // missing-view exception.
      SoulmateTopBar stSoulmateBar = ViewBindings.findChildViewById(rootView, id);
      if (stSoulmateBar == null) {
        break missingId;
      }

      id = R.id.tvReportChat;
      TextView tvReportChat = ViewBindings.findChildViewById(rootView, id);
      if (tvReportChat == null) {
        break missingId;
      }

      id = R.id.tvReportDNA;
      TextView tvReportDNA = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDNA == null) {
        break missingId;
      }

      return new SoulmateReportBinding((ConstraintLayout) rootView, flReportChat, flReportDNA,
          stSoulmateBar, tvReportChat, tvReportDNA);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
