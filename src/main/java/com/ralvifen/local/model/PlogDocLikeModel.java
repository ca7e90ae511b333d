/*
 * Holds a boolean is_thumpsup and an int up as public fields, each also exposed through a plain
 * getter and setter.
 */
package com.ralvifen.local.model;

public class PlogDocLikeModel {

    public boolean is_thumpsup;
    public int up;

    public int getUp() {
        return up;
    }

    public boolean isIs_thumpsup() {
        return is_thumpsup;
    }

    public void setIs_thumpsup(boolean is_thumpsup) {
        this.is_thumpsup = is_thumpsup;
    }

    public void setUp(int up) {
        this.up = up;
    }
}
