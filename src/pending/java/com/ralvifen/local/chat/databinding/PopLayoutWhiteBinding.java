/*
 * Binds the pop_layout_white layout, exposing its three button containers, the first button's
 * image and text, an arrow image, the content layout and two line views as final fields. The
 * inflate overloads build the tree and pass its root to bind, and bind can also wrap a tree that
 * was inflated elsewhere. bind resolves nine ids one after another and builds the binding only if
 * all nine resolve, so a caller holding an instance can use every field without null checks. A
 * missing id ends in a NullPointerException carrying the resource name.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class PopLayoutWhiteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstButton;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatImageView ivPopArrow;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RelativeLayout replyButton;

  @NonNull
  public final RelativeLayout secondButton;

  /**
   * Typed as plain View, so any widget carrying the v_line1 id satisfies the lookup; the same
   * holds for vLine2.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  public PopLayoutWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstButton, @NonNull AppCompatImageView firstImage,
      @NonNull TextView firstText, @NonNull AppCompatImageView ivPopArrow,
      @NonNull LinearLayout popLayout, @NonNull RelativeLayout replyButton,
      @NonNull RelativeLayout secondButton, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.ivPopArrow = ivPopArrow;
    this.popLayout = popLayout;
    this.replyButton = replyButton;
    this.secondButton = secondButton;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and added with addView only when asked, so bind always
    // receives the layout root; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_layout_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutWhiteBinding bind(@NonNull View rootView) {
    int id;
    // On the first null result, control leaves this block with id still set to the failing lookup,
    // skipping construction and reaching the error path.
    missingId: {
      id = R.id.first_button;
      RelativeLayout firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.iv_pop_arrow;
      AppCompatImageView ivPopArrow = rootView.findViewById(id);
      if (ivPopArrow == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.reply_button;
      RelativeLayout replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      RelativeLayout secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      return new PopLayoutWhiteBinding((RelativeLayout) rootView, firstButton, firstImage, firstText,
          ivPopArrow, popLayout, replyButton, secondButton, vLine1, vLine2);
    }
    // getResourceName turns the int id back into a readable package:type/name string, so a missing
    // second_button is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
