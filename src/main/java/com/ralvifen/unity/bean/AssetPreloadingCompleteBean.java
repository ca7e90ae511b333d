package com.ralvifen.unity.bean;

/**
 * 资源预加载完成
 */
public class AssetPreloadingCompleteBean {
}
