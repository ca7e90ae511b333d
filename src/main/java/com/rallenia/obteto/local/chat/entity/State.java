/*
 * Holds only an empty annotation, Value, retained at source level.
 */
package com.rallenia.obteto.local.chat.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class State {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Value {
    }
}
