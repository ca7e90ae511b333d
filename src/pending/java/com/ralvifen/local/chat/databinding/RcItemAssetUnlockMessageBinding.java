/*
 * Gives typed access to the views of the rc_item_asset_unlock_message layout: an
 * AppCompatImageView, four RoundedImageView avatars, the tvDes text and the LinearLayout root.
 * Callers either use inflate, which builds the view tree and hands it to bind, or call bind on a
 * tree that is already inflated. Both paths end in the one constructor, so every instance holds
 * non-null references that stay fixed for its lifetime.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RcItemAssetUnlockMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView assetIcon;

  @NonNull
  public final RoundedImageView avatar1;

  @NonNull
  public final RoundedImageView avatar2;

  @NonNull
  public final RoundedImageView avatar3;

  @NonNull
  public final RoundedImageView avatar4;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDes;

  public RcItemAssetUnlockMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView assetIcon, @NonNull RoundedImageView avatar1,
      @NonNull RoundedImageView avatar2, @NonNull RoundedImageView avatar3,
      @NonNull RoundedImageView avatar4, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.assetIcon = assetIcon;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.rootLayout = rootLayout;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemAssetUnlockMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemAssetUnlockMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters; attaching happens below, and a caller passing attachToParent true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_asset_unlock_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemAssetUnlockMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and only the
    // first absent id in lookup order is reported: if both iv_avatar2 and tv_des are absent, the
    // message names iv_avatar2.
    missingId: {
      id = R.id.iv_assetIcon;
      AppCompatImageView assetIcon = rootView.findViewById(id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      RoundedImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      RoundedImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      RoundedImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar4;
      RoundedImageView avatar4 = rootView.findViewById(id);
      if (avatar4 == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id is left unchanged; a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new RcItemAssetUnlockMessageBinding((LinearLayout) rootView, assetIcon, avatar1,
          avatar2, avatar3, avatar4, rootLayout, tvDes);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
