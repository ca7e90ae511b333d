/*
 * Declares the basic image-loading contract for the chat UI. Each operation takes a non-null
 * context, url and ImageView and loads into that view, with variants for grid, folder and animated
 * display. KitImageEngine extends it, and GlideKitImageEngine implements it through Glide.
 */
package com.rallenia.obteto.local.chat.imhepler;

import android.content.Context;
import android.widget.ImageView;

public  interface ImageEngine {
    void loadImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String thumbnailUrl, @androidx.annotation.NonNull ImageView imageView);

    void loadGridImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String thumbnailUrl, @androidx.annotation.NonNull ImageView imageView);

    void loadFolderImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String thumbnailUrl, @androidx.annotation.NonNull ImageView imageView);

    void loadAsGifImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView);
}
