/*
 * Wraps the call message item layout so callers get its image view and two text views as typed,
 * non-null fields without their own lookups. Both inflate overloads end in bind, the one place the
 * fields are resolved, and bind can also be called on a view already inflated from this layout.
 * The root RelativeLayout also serves as callMessageItem, so getRoot() and that field return the
 * same object.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcCallMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView callIcon;

  @NonNull
  public final RelativeLayout callMessageItem;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView callTextTips;

  private RcCallMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView callIcon, @NonNull RelativeLayout callMessageItem,
      @NonNull TextView callText, @NonNull TextView callTextTips) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.callMessageItem = callMessageItem;
    this.callText = callText;
    this.callTextTips = callTextTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCallMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCallMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attachment stays false because inflating with attach true returns the parent, while bind
    // needs the new root.
    View root = inflater.inflate(R.layout.rc_call_message_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCallMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view;
    // for example, with call_text missing, id holds R.id.call_text and call_text_tips is never
    // checked.
    missingId: {
      id = R.id.call_icon;
      AppCompatImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      RelativeLayout callMessageItem = (RelativeLayout) rootView;

      id = R.id.call_text;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.call_text_tips;
      TextView callTextTips = ViewBindings.findChildViewById(rootView, id);
      if (callTextTips == null) {
        break missingId;
      }

      return new RcCallMessageItemBinding((RelativeLayout) rootView, callIcon, callMessageItem,
          callText, callTextTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
