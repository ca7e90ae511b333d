package com.rallenia.obteto.local.unity.bean;

/**
 * Description : 不展示
 */
public interface INotShow {
}
