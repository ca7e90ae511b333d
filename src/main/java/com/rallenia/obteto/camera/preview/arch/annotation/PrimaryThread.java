package com.rallenia.obteto.camera.preview.arch.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Written from its callers (no copy in the tree): marks the render engine's methods that run on its primary
 * (GL) thread. Documentation only, like androidx's thread annotations.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE, ElementType.PARAMETER})
public @interface PrimaryThread {
}
