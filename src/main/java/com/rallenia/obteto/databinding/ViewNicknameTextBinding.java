/*
 * Inflates the nickname text content straight into a parent the caller supplies, then uses that
 * parent as the binding root. bind looks up the text view, three images and the icon container in
 * a fixed order and throws on the first one that is absent, so a binding exists only when all five
 * are present. There is no parentless overload; a container is always required.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewNicknameTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView ivBffIcon;

  @NonNull
  public final ImageView ivOfficeIcon;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llIconContainer;

  private ViewNicknameTextBinding(@NonNull View rootView, @NonNull TextView contentText,
      @NonNull ImageView ivBffIcon, @NonNull ImageView ivOfficeIcon, @NonNull ImageView ivVipIcon,
      @NonNull LinearLayout llIconContainer) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.ivBffIcon = ivBffIcon;
    this.ivOfficeIcon = ivOfficeIcon;
    this.ivVipIcon = ivVipIcon;
    this.llIconContainer = llIconContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNicknameTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message parent, before any inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent. So
    // parent, not a new view, is what bind receives and what getRoot returns.
    inflater.inflate(R.layout.view_nickname_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNicknameTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: if both
      // ivBffIcon and ivVipIcon are absent, only ivBffIcon is named.
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.ivBffIcon;
      ImageView ivBffIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBffIcon == null) {
        break missingId;
      }

      id = R.id.ivOfficeIcon;
      ImageView ivOfficeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficeIcon == null) {
        break missingId;
      }

      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.llIconContainer;
      LinearLayout llIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIconContainer == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is needed and a parent of any ViewGroup type
      // is accepted.
      return new ViewNicknameTextBinding(rootView, contentText, ivBffIcon, ivOfficeIcon, ivVipIcon,
          llIconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
