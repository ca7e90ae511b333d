/*
 * Marker annotation carrying no values, allowed on methods, constructors and types, and kept only
 * at class-file level so runtime reflection never sees it.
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
public @interface EglEngineThread {
}
