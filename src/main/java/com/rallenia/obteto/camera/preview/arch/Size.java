package com.rallenia.obteto.camera.preview.arch;

/**
 * Written from its callers (no copy in the tree): the render engine's mutable width and height, kept in
 * place (set, copyFrom) so frames reuse one object.
 */
public class Size {
    public int width;
    public int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(Size other) {
        copyFrom(other);
    }

    public void copyFrom(Size other) {
        set(other.width, other.height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
