/*
 * Names the push channel a message arrived through, with each constant carrying its name string as
 * brand.
 */
package com.rallenia.obteto.push.data;

import androidx.annotation.Keep;

/**
 * 推送目标枚举
 */
@Keep
public enum PushTargetEnum {


    SYSTEM("SYSTEM"),


    FCM("FCM"),


    ;




    public final String brand;

    PushTargetEnum(String brand) {
        this.brand = brand;
    }

}
