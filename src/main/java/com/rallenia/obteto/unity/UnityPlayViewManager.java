/*
 * Holds string constants for Unity camera, scene and message names behind a lazily built
 * singleton.
 */
package com.rallenia.obteto.unity;

public class UnityPlayViewManager {
    public static final String MAIN_CAMERA = "Main Camera";

    public static class UnitySceneName{
        /**
         * Not final, so code can assign the current top scene name at run time.
         */
        public static String UNITY_TOP_SCENE = "";

        public static final String GELSPACECAMERA = "GelSpace";
    }

    public static class MessageKeys{
        public static final String UPDATE_STATE_ASSETS = "UpdateStateModels";

        public static final String USER_MOMENT_HISTORY = "userMomentHistory";
    }

    private static volatile UnityPlayViewManager instance;

    public static UnityPlayViewManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (UnityPlayViewManager.class) {
                if (instance == null) {
                    instance = new UnityPlayViewManager();
                }
            }
        }
        return instance;
    }


}
