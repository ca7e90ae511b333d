/*
 * Holds event classes that a page receives as PageEvent. RefreshEvent passes the refresh layout's
 * RefreshState along unchanged.
 */
package com.rallenia.obteto.local.chat.event;

import com.rallenia.obteto.local.chat.event.uievent.PageEvent;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class Event {

    public static class RefreshEvent implements PageEvent {
        public final RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }
    }
}
