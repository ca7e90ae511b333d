/*
 * Runtime-retained annotation for classes that sets page-tracking options. Only pageName is
 * required; the exposure flags and the two parameter-name arrays have defaults. Runtime retention
 * lets the settings be read through reflection while the app runs.
 */
package com.rallenia.obteto.track.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TrackNodeConfig {

    /**
     * 必填字段， 页面名称
     *
     * @return String
     */
    String pageName();

    /**
     * Defaults to true, so annotated pages are exposed unless they opt out.
     */
    boolean isExpose() default true;

    /**
     * 上传所有页面打开关闭事件字段
     *
     * @return boolean
     */
    boolean exposeOnline() default false;

    /**
     * 上传统计事件字段
     *
     * @return String[]
     */
    String[] exposeParams() default {};

    /**
     * 计算页面打开页面的时长来源
     *
     * @return String[]
     */
    String[] pageTimeParams() default {};
}
