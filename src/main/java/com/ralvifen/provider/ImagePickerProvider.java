package com.ralvifen.provider;

import androidx.core.content.FileProvider;

/**
 * 图片选择器FileProvider
 */
public class ImagePickerProvider extends FileProvider {
}
