// Stand-in for com.flyjingfish.openimagelib.BaseImageFragment (FlyJingFish OpenImage, not served): the page
// fragment of one item. A subclass hands it its views; the base loads the item's image (a video's cover) into
// the photo view with Glide, showing the loading view until it ends, then calls loadImageFinish, and tells the
// viewer of a tap on the item's clickable view.
package com.flyjingfish.openimagelib;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.photoview.PhotoView;

public abstract class BaseImageFragment<T extends View> extends BaseInnerFragment {
    protected OpenImageUrl openImageUrl;
    protected int showPosition;

    protected abstract View getItemClickableView();

    protected abstract PhotoView getPhotoView();

    protected abstract PhotoView getSmallCoverImageView();

    protected abstract T getLoadingView();

    protected abstract void loadImageFinish(boolean isLoadImageSuccess);

    protected void showLoading(T pbLoading) {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading(T pbLoading) {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View clickable = getItemClickableView();
        if (clickable != null) {
            clickable.setOnClickListener(v -> {
                OpenImageActivity viewer = viewer();
                if (viewer != null && openImageUrl != null) {
                    viewer.onItemClick(this, openImageUrl, showPosition);
                }
            });
        }
        if (openImageUrl == null || getPhotoView() == null) {
            return;
        }
        String url = openImageUrl.getType() == MediaType.VIDEO && openImageUrl.getCoverImageUrl() != null
                ? openImageUrl.getCoverImageUrl() : openImageUrl.getImageUrl();
        showLoading(getLoadingView());
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target,
                                        boolean isFirstResource) {
                hideLoading(getLoadingView());
                loadImageFinish(false);
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target,
                                           @NonNull DataSource dataSource, boolean isFirstResource) {
                hideLoading(getLoadingView());
                loadImageFinish(true);
                return false;
            }
        }).into(getPhotoView());
    }
}
