/*
 * Abstract result callback: subclasses must implement onSuccess, while onFail defaults to doing
 * nothing.
 */
package com.md.im.logic.store;

import org.jetbrains.annotations.Nullable;

/**
 * 数据库操作结果回调
 */
public abstract class ResultCallback<T> {
  public abstract void onSuccess(T data);

  public void onFail(@Nullable String errorCode, @Nullable String errorMsg) {

  }
}
