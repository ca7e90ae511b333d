/*
 * Binds an existing bottom-tab view that it receives through bind. The root is kept as a plain
 * View, so no cast on it can fail. bind finds bl_bottom, icon and messages in that order and
 * throws NullPointerException naming the first one absent.
 */
package com.rallenia.obteto.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.view.RoundMessageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBottomBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RoundMessageView messages;

  public ItemBottomBinding(@NonNull View rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull AppCompatImageView icon, @NonNull RoundMessageView messages) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.icon = icon;
    this.messages = messages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order decides the error: if both icon and messages are absent, only icon is reported,
      // because the block is left at the first failed lookup.
      id = R.id.bl_bottom;
      RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = (RoundMessageView) rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      // rootView is stored unchanged, so getRoot returns exactly the view that was passed in.
      return new ItemBottomBinding(rootView, bottomLayout, icon, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
