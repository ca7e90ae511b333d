package com.ralvifen.local.unity.bean;

/**
 * 不需要通知栏展示消息
 */
public interface INotShow {
}
