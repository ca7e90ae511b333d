/*
 * Marker annotation without members for methods, constructors and types; CLASS retention records
 * it in compiled classes while runtime reflection cannot observe it.
 */
package com.rallenia.obteto.camera.preview.arch.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD,ElementType.CONSTRUCTOR,ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface ResourceThread {
}
