package com.ralvifen.unity.bean;

// 贴纸完成事件
public class UnityStickerFinishEvent {
}
