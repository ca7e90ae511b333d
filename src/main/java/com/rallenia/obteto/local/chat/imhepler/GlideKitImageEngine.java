/*
 * Loads chat images into ImageViews through the app's Glide module, with one method for each
 * display case. Each method first asks SystemUtils whether the context is valid and returns
 * without requesting anything if it is not. The two portrait loaders show a default photo both
 * while loading and on failure. The folder loader rounds the decoded bitmap itself, and the grid
 * loader center-crops to a fixed size.
 */
package com.rallenia.obteto.local.chat.imhepler;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.rallenia.obteto.common.utils.SystemUtils;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.glide.GlideModule;

/**
 * 实现IMKit中KitImageEngine接口
 */
public class GlideKitImageEngine implements KitImageEngine {

    @Override
    public void loadAsGifImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView) {
        // When SystemUtils reports the context invalid, no request is made and the view keeps
        // whatever it already showed.
        if (!SystemUtils.INSTANCE.isValid(context)) {
            return;
        }
        GlideModule.l(context).g(url).into(imageView);
    }

    @Override
    public void loadConversationListPortrait(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView, Conversation conversation) {
        if (!SystemUtils.INSTANCE.isValid(context)) {
            return;
        }
        int defaultPhotoID = R.mipmap.icon_defalut_photo_bg;
        // Unlike the other loaders, this one starts from the ImageView rather than the context.
        // The same resource serves as placeholder and error image, so an empty or broken url
        // leaves the default photo showing.
        GlideModule.m(imageView).e(url).placeholder(defaultPhotoID).error(defaultPhotoID).into(imageView);
    }

    @Override
    public void loadConversationPortrait(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView, Message message) {
        if (!SystemUtils.INSTANCE.isValid(context)) {
            return;
        }
        int defaultPhotoID = R.mipmap.icon_defalut_photo_bg;
        if (message.getConversationType() == Conversation.ConversationType.CUSTOMER_SERVICE && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            defaultPhotoID = R.mipmap.icon_defalut_photo_bg;
        }
        GlideModule.m(imageView).e(url).placeholder(defaultPhotoID).error(defaultPhotoID).into(imageView);
    }

    @Override
    public void loadFolderImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView) {
        if (!SystemUtils.INSTANCE.isValid(context)) {
            return;
        }
        // Requests 180 by 180 center-cropped, and sizeMultiplier(0.5f) scales that target to about
        // 90 by 90 pixels before decoding.
        GlideModule.l(context).f(url)
                .override(180, 180).centerCrop().sizeMultiplier(0.5f)
                .into(new BitmapImageViewTarget(imageView) {
                    // Overrides setResource so the bitmap is wrapped in a RoundedBitmapDrawable
                    // with an 8 pixel corner radius instead of being set on the view directly.
                    @Override
                    public void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView) {
        if (!SystemUtils.INSTANCE.isValid(context)) {
            return;
        }
        // Every grid cell asks for the same 200 by 200 center-cropped size, whatever the aspect
        // ratio of the source.
        GlideModule.l(context).e(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void loadImage(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull ImageView imageView) {
        if (!SystemUtils.INSTANCE.isValid(context)) {
            return;
        }
        // No size, placeholder or error image is given, so the view's own scale type decides how
        // the result is shown.
        GlideModule.l(context).e(url).into(imageView);
    }
}
