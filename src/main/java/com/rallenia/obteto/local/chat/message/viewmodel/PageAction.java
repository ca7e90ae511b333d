/*
 * Page-level action made of an int type and an optional payload, both fixed at construction.
 * Shared instances for types 0 and 1 can be reused when no payload is needed.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

public class PageAction {

    public final int type;
    public final Object payload;
    public static final PageAction TYPE_ZERO = new PageAction(0);
    public static final PageAction TYPE_ONE = new PageAction(1);

    public PageAction(int type) {
        // Leaves the payload null.
        this(type, null);
    }

    public PageAction(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
