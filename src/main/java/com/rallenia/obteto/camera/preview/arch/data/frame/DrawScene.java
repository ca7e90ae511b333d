/*
 * Names a drawing target by id, type ("preview" or "record"), tag and size. Comparisons go by
 * value through isSameAs. Copies take the values of the source's Size instead of sharing its
 * object.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame;

import com.rallenia.obteto.camera.preview.arch.Size;

public class DrawScene {
    public String sceneId;
    public String type;
    /**
     * Starts as "" rather than null, so a new scene compares equal only to other scenes whose tag
     * is "".
     */
    public String tag = "";
    public final Size size = new Size();

    public DrawScene() {
    }

    public DrawScene(String sceneId) {
        this.sceneId = sceneId;
    }

    public DrawScene(DrawScene scene) {
        copyFrom(scene);
    }

    public DrawScene(String sceneId, @DrawSceneType String drawSceneType) {
        this(sceneId);
        this.type = drawSceneType;
    }

    /**
     * Copies every field from the given scene, then replaces only the id.
     */
    public DrawScene(String sceneId, DrawScene scene) {
        copyFrom(scene);
        this.sceneId = sceneId;
    }

    public void copyFrom(DrawScene scene) {
        this.sceneId = scene.sceneId;
        this.type = scene.type;
        this.tag = scene.tag;
        // size is final, so its values are copied in place and the source's Size object stays
        // separate.
        this.size.copyFrom(scene.size);
    }

    public Size getSize() {
        return size;
    }

    /**
     * 判断两个scene是否相同
     */
    public boolean isSameAs(DrawScene scene) {
        if (scene == null) {
            return false;
        } else if (this == scene) {
            return true;
        }

        // Each check below treats two nulls as equal and null versus non-null as different.
        if ((sceneId == null && scene.sceneId != null) || (sceneId != null && !sceneId.equals(scene.sceneId))) {
            return false;
        }
        if ((type == null && scene.type != null) || (type != null && !type.equals(scene.type))) {
            return false;
        }
        if ((tag == null && scene.tag != null) || (tag != null && !tag.equals(scene.tag))) {
            return false;
        }
        return size.equals(scene.size);
    }

    public void setSize(int width, int height) {
        this.size.set(width, height);
    }

    @Override
    public String toString() {
        // The id is left out, so scenes that differ only by id print the same.
        return type + ":" + tag + ":" + size;
    }

    /**
     * String constants for the type field, used as an annotation on constructor parameters.
     */
    public @interface DrawSceneType {
        String SCENE_PREVIEW = "preview";
        String SCENE_RECORD = "record";
    }
}
