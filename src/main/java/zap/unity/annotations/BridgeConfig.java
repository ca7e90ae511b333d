/*
 * Runtime method annotation read by the UnityRequest proxy: serviceName and action choose the
 * Unity call, toMainThread wraps the callback, and a positive timeout adds a timer.
 */
package zap.unity.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface BridgeConfig {

    String serviceName();

    /**
     * action 指令
     */
    String action();

    /**
     * 是否在主线程回调
     */
    boolean toMainThread() default true;

    /**
     * 回调超时时间
     */
    long timeout() default 0;
}
