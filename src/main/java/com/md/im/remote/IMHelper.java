/*
 * Declares one method, reLogin, which takes no arguments and returns nothing.
 */
package com.md.im.remote;

public interface IMHelper {

    void reLogin();

}
