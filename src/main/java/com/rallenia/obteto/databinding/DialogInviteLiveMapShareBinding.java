/*
 * Binds the invite live-map share dialog layout. It has a ConstraintLayout root holding an invite
 * button, a RadioGroup with two RadioButtons and three TextViews. Either inflate overload hands
 * the root to bind. bind finds the seven children in a fixed order, throws on the first one it
 * does not find, or returns the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogInviteLiveMapShareBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton mbInvite;

  public final RadioButton rb24hours;

  public final RadioButton rbAlways;

  public final RadioGroup rgShare;

  public final TextView tvCancel;

  public final TextView tvTaShare;

  public final TextView tvTitle;

  /**
   * Stores the references as passed with no checks; bind is the route that guarantees all seven
   * are non-null.
   */
  public DialogInviteLiveMapShareBinding(ConstraintLayout rootView,
      MaterialButton mbInvite, RadioButton rb24hours,
      RadioButton rbAlways, RadioGroup rgShare, TextView tvCancel,
      TextView tvTaShare, TextView tvTitle) {
    this.rootView = rootView;
    this.mbInvite = mbInvite;
    this.rb24hours = rb24hours;
    this.rbAlways = rbAlways;
    this.rgShare = rgShare;
    this.tvCancel = tvCancel;
    this.tvTaShare = tvTaShare;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root is returned detached and without parent layout params.
   */
  public static DialogInviteLiveMapShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInviteLiveMapShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns this layout's root; a parent, if given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_invite_live_map_share, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInviteLiveMapShareBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.mb_invite;
      MaterialButton mbInvite = rootView.findViewById(id);
      if (mbInvite == null) {
        break missingId;
      }

      id = R.id.rb_24hours;
      RadioButton rb24hours = rootView.findViewById(id);
      if (rb24hours == null) {
        break missingId;
      }

      id = R.id.rb_always;
      RadioButton rbAlways = rootView.findViewById(id);
      if (rbAlways == null) {
        break missingId;
      }

      id = R.id.rg_share;
      RadioGroup rgShare = rootView.findViewById(id);
      if (rgShare == null) {
        break missingId;
      }

      // The id used is tv_Cancel with a capital C; resource ids are case-sensitive, so a layout
      // entry named tv_cancel would not match and bind would throw.
      id = R.id.tv_Cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ta_share;
      TextView tvTaShare = rootView.findViewById(id);
      if (tvTaShare == null) {
        break missingId;
      }

      // Like tv_Cancel, this lookup depends on the exact id tv_Title with a capital T.
      id = R.id.tv_Title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogInviteLiveMapShareBinding((ConstraintLayout) rootView, mbInvite, rb24hours,
          rbAlways, rgShare, tvCancel, tvTaShare, tvTitle);
    }
    // For example, if the views through rg_share are found but tv_Cancel is not, id holds
    // R.id.tv_Cancel and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
