/*
 * Binds the layout fragment_im_input_dialog, rooted at a FrameLayout, to an edit field, a
 * send-or-extension container, an icon and a send text view. The root is inflated detached and
 * optionally added to a parent. Each of the four ids is then resolved in order, and the first one
 * not found turns into a NullPointerException that names it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentImInputDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * This is a child container with id fl_send_or_extension; its type matches the root's, but it is
   * a separate view found by lookup, not the root.
   */
  @NonNull
  public final FrameLayout flSendOrExtension;

  @NonNull
  public final AppCompatImageView ivChatListIcon;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public static FragmentImInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent leaves the inflater no container for layout params; that only works while
    // attachToParent is false, since addView below would otherwise throw.
    View root = inflater.inflate(R.layout.fragment_im_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentImInputDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull FrameLayout flSendOrExtension,
      @NonNull AppCompatImageView ivChatListIcon, @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flSendOrExtension = flSendOrExtension;
    this.ivChatListIcon = ivChatListIcon;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FragmentImInputDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // For example, if et_input is found but fl_send_or_extension is missing, id is
      // R.id.fl_send_or_extension at the break, so the message names it and the icon and send view
      // are skipped.
      id = R.id.fl_send_or_extension;
      FrameLayout flSendOrExtension = ViewBindings.findChildViewById(rootView, id);
      if (flSendOrExtension == null) {
        break missingId;
      }

      id = R.id.iv_chat_list_icon;
      AppCompatImageView ivChatListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatListIcon == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching getRoot's return type; another root type would
      // throw ClassCastException.
      return new FragmentImInputDialogBinding((FrameLayout) rootView, etInput, flSendOrExtension,
          ivChatListIcon, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
