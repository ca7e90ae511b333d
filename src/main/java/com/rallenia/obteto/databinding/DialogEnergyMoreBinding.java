/*
 * Binds the dialog_energy_more layout, with a LinearLayout root holding a RelativeLayout and two
 * LinearLayouts found by id. inflate builds the tree and passes the root to bind. bind resolves
 * the three ids in order and constructs the holder only if every one is present; otherwise it
 * throws, naming the absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogEnergyMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared RelativeLayout; if the view with bg_sticker_cd has another class, the assignment in
   * bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout bgStickerCd;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llIllustrate;

  private DialogEnergyMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgStickerCd, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llIllustrate) {
    this.rootView = rootView;
    this.bgStickerCd = bgStickerCd;
    this.llHistory = llHistory;
    this.llIllustrate = llIllustrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnergyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnergyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is this layout's LinearLayout root rather than the
    // parent; a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_energy_more, parent, false);
    // attachToParent set to true requires a non-null parent, and the view is attached before bind
    // can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnergyMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_sticker_cd;
      RelativeLayout bgStickerCd = ViewBindings.findChildViewById(rootView, id);
      if (bgStickerCd == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_illustrate;
      LinearLayout llIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (llIllustrate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogEnergyMoreBinding((LinearLayout) rootView, bgStickerCd, llHistory,
          llIllustrate);
    }
    // id holds the failed lookup; e.g. if ll_history is missing, ll_illustrate is skipped and the
    // message ends in id/ll_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
