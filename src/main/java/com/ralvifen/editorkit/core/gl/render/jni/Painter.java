/*
 * Contract for the brush renderers in this package: a texture is bound, each stroke arrives as
 * onDown, a run of onMove calls and onUp, and native code keeps a step history driven by onUndo,
 * onRedo, onRest and getSteps.
 */
package com.ralvifen.editorkit.core.gl.render.jni;

public interface Painter {

    /**
     * Extra per-stroke options passed to onDown; each implementation reads a different subset of
     * these fields.
     */
    class ExternData{
        @Override
        public String toString() {
            return "ExternData{" +
                    "restore=" + restore +
                    ", curve=" + curve +
                    ", blur=" + blur +
                    '}';
        }

        public float restore;//恢复
        public float curve;//挤出or 收缩
        public boolean blur;//是否使用模糊跟随

    }

    void setTexture(int texId,int maskTexId, int width, int height);

    void onDown(float x, float y, float radius, float rotate, ExternData externData);

    void onMove(float x, float y);

    void onUp();

    void onRest();
    void onUndo();
    void onRedo();
    int getSteps();

    void setNode(long addr, int face_x, int face_y, int width, int height);

    long getFirstNode();

    long getLastNode();
    void onContrast(boolean on);

    void releasePainter();
}
