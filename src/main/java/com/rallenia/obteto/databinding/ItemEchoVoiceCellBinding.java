/*
 * Binds the item_echo_voice_cell layout, a ConstraintLayout root with two text views. Inflation
 * goes through bind, which resolves both text views by ID and passes them to the private
 * constructor. If one is missing, bind throws a NullPointerException carrying the resource name of
 * the first missing one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemEchoVoiceCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEchoPropHead;

  @NonNull
  public final TextView tvEchoPropVoice;

  private ItemEchoVoiceCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEchoPropHead, @NonNull TextView tvEchoPropVoice) {
    this.rootView = rootView;
    this.tvEchoPropHead = tvEchoPropHead;
    this.tvEchoPropVoice = tvEchoPropVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEchoVoiceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEchoVoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the root is sized with parent's layout parameters either
    // way. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_echo_voice_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEchoVoiceCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEchoPropHead;
      TextView tvEchoPropHead = ViewBindings.findChildViewById(rootView, id);
      if (tvEchoPropHead == null) {
        break missingId;
      }

      id = R.id.tvEchoPropVoice;
      TextView tvEchoPropVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvEchoPropVoice == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemEchoVoiceCellBinding((ConstraintLayout) rootView, tvEchoPropHead,
          tvEchoPropVoice);
    }
    // getResourceName turns the stored ID into its full package:type/name form for the message.
    // For example, a missing head view gives a name ending in id/tvEchoPropHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
