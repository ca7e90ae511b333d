/*
 * Message fetch direction enum whose constants carry the int codes 0 and 1, read through getValue.
 */
package com.md.imlib;

public interface CommonDefine {

    enum GetMessageDirection {
        BEHIND(0),
        FRONT(1);
        int value;

        GetMessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
