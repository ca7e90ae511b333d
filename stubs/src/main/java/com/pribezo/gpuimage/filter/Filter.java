/* Stand-in for the GPU image library com.pribezo.gpuimage (no registry serves it; README, "Stand-ins"): the editor's
 * GL pipeline cannot run on the JVM host, so only the members the app calls are here, plain. */
package com.pribezo.gpuimage.filter;

import com.pribezo.gpuimage.outputs.Input;

import java.util.ArrayList;
import java.util.List;

/** A node of the pipeline: it is an input of the node before it and hands on to its targets. */
public class Filter implements Input {
    protected final List<Input> targets = new ArrayList<>();

    public void addTarget(Input target) {
        if (target != null && !targets.contains(target)) targets.add(target);
    }

    public void removeTarget(Input target) {
        targets.remove(target);
    }

    public List<Input> getTargets() {
        return targets;
    }

    public void release() {
        targets.clear();
    }
}
