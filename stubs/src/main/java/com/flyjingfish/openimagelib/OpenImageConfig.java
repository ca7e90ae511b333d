// Stand-in for com.flyjingfish.openimagelib.OpenImageConfig (FlyJingFish OpenImage, not served): the viewer's
// global settings, reached as the app calls them, under the library's shrunk names: d() is the one instance,
// t(flag) a switch the app turns off before each opening. The stand-in keeps the flag; nothing here reads it.
package com.flyjingfish.openimagelib;

public class OpenImageConfig {
    private static final OpenImageConfig INSTANCE = new OpenImageConfig();
    public boolean flag = true;

    public static OpenImageConfig d() {
        return INSTANCE;
    }

    public void t(boolean value) {
        flag = value;
    }
}
