/*
 * Shows a dialog pinned to the bottom of the screen that offers to open a stored URL in another
 * app, or to cancel. The open button sends an ACTION_VIEW intent for the URL and then dismisses
 * the dialog, whether or not starting the activity throws. Tapping outside the dialog also closes
 * it.
 */
package com.rallenia.obteto.local.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.base.BaseDialogFragment;

public class ChatLinkBottomDialog extends BaseDialogFragment {

    public final String url;

    public ChatLinkBottomDialog(String url) {
        this.url = url;
    }

    /** The form A's callers (OpenOutsideLinkHandler) build it with. */
    public static ChatLinkBottomDialog createWithUrl(String url) {
        return new ChatLinkBottomDialog(url);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_chat_link_dialog;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.tv_open).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (Exception e) {
            }
            dismiss();
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // getDialog() can return null when the fragment has no dialog yet, and the guard then
        // skips setting the window gravity. getGravity() below also reports BOTTOM.
        if (getDialog() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public float getDimAmount() {
        return 0.7f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
