/*
 * Replaces the link spans in a TextView's text with clickable spans that open a link dialog
 * instead of the default link handling. formatText rebuilds the text from scratch and copies only
 * the URL ranges, so it must run after the text, and any auto-linking of it, has been set.
 */
package com.rallenia.obteto.local.chat.utils;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.dialog.ChatLinkBottomDialog;

public class TextViewUtils {

    /**
     * Text that is not a Spannable, such as a plain String, is left untouched; auto-linked text
     * carries URLSpans and is reformatted.
     */
    public static void formatText(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            final BoundsSafeSpannableStringBuilder spannableStringBuilder = new BoundsSafeSpannableStringBuilder(text);
            // Dropping every copied span means the result keeps only link styling; bold or other
            // spans from the original text are lost.
            spannableStringBuilder.clearSpans();
            int end = text.length();
            Spannable spannable = (Spannable) text;
            // Spans are read from the original text because the builder was just cleared.
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);

            for (final URLSpan span : urlSpans) {
                spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ChatLinkBottomDialog chatLinkBottomDialog = new ChatLinkBottomDialog(span.getURL());
                                // The clicked widget's context must be a FragmentActivity, since
                                // the dialog is shown through its support fragment manager.
                                chatLinkBottomDialog.show(((FragmentActivity) widget.getContext()).getSupportFragmentManager(), "imWebDialog");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.color_727EAE));
                                ds.setUnderlineText(false);
                            }
                        },
                        spannable.getSpanStart(span), spannable.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Clearing the mask first keeps setText from re-running auto-linking and adding
            // URLSpans back over the new spans.
            textView.setAutoLinkMask(0);
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Keeps URLSpan's link colour from super.updateDrawState but turns the underline off
     * afterward.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        protected URLSpanNoUnderline() {
            super((String) null);
        }
    }
}
