/*
 * Abstract Binder base that leaves all four IMLoginWrapper callbacks to subclasses.
 */
package com.md.im.remote;

public abstract class AbstractLoginWrapper extends IMLoginWrapper.Stub {
}
