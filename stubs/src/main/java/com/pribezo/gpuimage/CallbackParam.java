/* Stand-in for the GPU image library com.pribezo.gpuimage (no registry serves it; README, "Stand-ins"): the editor's
 * GL pipeline cannot run on the JVM host, so only the members the app calls are here, plain. */
package com.pribezo.gpuimage;

public interface CallbackParam<T> {
    void function(T t);
}
