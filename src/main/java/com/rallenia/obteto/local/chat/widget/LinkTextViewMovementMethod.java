/*
 * Routes touches on a TextView so that a tap on a clickable span is offered first to an
 * ILinkClickListener and otherwise goes to the span's own onClick. An ACTION_DOWN on a span
 * records lastDownTime. The matching ACTION_UP clicks only if it comes within the long-press
 * timeout, so a held press on a link is consumed without a click. Other actions, and touches that
 * hit no span, go to Touch for scrolling.
 */
package com.rallenia.obteto.local.chat.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LinkTextViewMovementMethod extends LinkMovementMethod {

    public final ILinkClickListener clickListener;

    /**
     * Wall-clock time of the last ACTION_DOWN that landed on a span; the next ACTION_UP compares
     * against it.
     */
    public long lastDownTime;

    public LinkTextViewMovementMethod(ILinkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // These steps map view coordinates to layout coordinates: padding is removed and the
            // scroll offset is added, so a tap on scrolled text resolves to the right line.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // An empty range at the tapped offset returns every ClickableSpan covering that
            // character; only the first one found is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // The press was held past the long-press timeout, so the up is consumed
                    // without a click.
                    if (System.currentTimeMillis() - lastDownTime > ViewConfiguration.getLongPressTimeout()) {

                        return true;
                    }

                    // Spans that are not URLSpans pass a null url to the listener.
                    String url = null;
                    if (link[0] instanceof URLSpan) {
                        url = ((URLSpan) link[0]).getURL();
                    }

                    // A listener returning true takes over the click; with no listener, or a false
                    // result, the span's onClick runs.
                    if (!(clickListener != null ? clickListener.onLinkClick(url) : false)) {
                        link[0].onClick(widget);
                    }
                } else {
                    lastDownTime = System.currentTimeMillis();
                }

                return true;
            }
            // Touch still sees up and down events that hit no span, but this branch returns false
            // whatever Touch reported.
            Touch.onTouchEvent(widget, buffer, event);
            return false;
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
