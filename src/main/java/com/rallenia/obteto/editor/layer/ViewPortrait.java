package com.rallenia.obteto.editor.layer;

/**
 * Transform state for a portrait layer; scale is the overall ratio while scaleX and scaleY are
 * per-axis, so implementations decide how they stay consistent.
 *
 * Declared in Java (it was a Kotlin interface of properties): a View subclass cannot implement Kotlin properties
 * with View's own final getters (getWidth, getX...), and the layer code reads these members as properties
 * (sticker.x, sticker.scale) on both Sticker and StickerView.
 */
public interface ViewPortrait {

    int getWidth();
    int getHeight();
    float getPivotX();
    float getPivotY();

    float getX();
    void setX(float x);
    float getY();
    void setY(float y);
    float getScaleX();   // View分x/y方向缩放
    void setScaleX(float scaleX);
    float getScaleY();
    void setScaleY(float scaleY);
    /**
     * addScale adds onto this value rather than replacing it.
     */
    float getScale();    // 总缩放比例
    void setScale(float scale);
    float getRotation();
    void setRotation(float rotation);

    /**
     * 对当前缩放比例叠加
     */
    void addScale(float scale);

    /**
     * 设置缩放基准
     *
     * @param frameWidth 出图宽度
     * @param frameHeight 出图高度
     * @param offset 偏移量
     * @param viewGroupHeight 父容器高度
     * @param gravity 对齐方式
     * @param parentTranslationY 父容器Y方向偏移
     * @param initTranslateX 初始偏移
     * @param initTranslateY 初始偏移
     */
    void setBaseScroll(int frameWidth, int frameHeight, int offset,
                       int viewGroupHeight, int gravity, int parentTranslationY,
                       float initTranslateX, float initTranslateY);

}
