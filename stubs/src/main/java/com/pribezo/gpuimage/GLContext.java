/* Stand-in for the GPU image library com.pribezo.gpuimage (no registry serves it; README, "Stand-ins"): the editor's
 * GL pipeline cannot run on the JVM host, so only the members the app calls are here, plain. */
package com.pribezo.gpuimage;

public class GLContext {
    private static final GLContext shared = new GLContext();

    public static GLContext sharedProcessingContext() {
        return shared;
    }

    /** Runs the block on the calling thread. */
    public void runSynchronous(Runnable block) {
        block.run();
    }

    public static void print() {
    }

    public static void gc() {
    }
}
