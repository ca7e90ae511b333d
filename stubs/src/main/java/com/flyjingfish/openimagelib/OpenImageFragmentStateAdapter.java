// Stand-in for com.flyjingfish.openimagelib.OpenImageFragmentStateAdapter (FlyJingFish OpenImage, not
// served): the viewer's pager adapter, one page fragment per item. The app reads its items (getData) and
// removes one under the library's shrunk name k(index, notify).
package com.flyjingfish.openimagelib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.listener.ImageFragmentCreate;
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;
import com.flyjingfish.openimagelib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class OpenImageFragmentStateAdapter extends FragmentStateAdapter {
    private ArrayList<OpenImageUrl> data;
    private final ImageFragmentCreate imageFragmentCreate;
    private final VideoFragmentCreate videoFragmentCreate;

    OpenImageFragmentStateAdapter(FragmentActivity activity, ArrayList<OpenImageUrl> data,
                                  ImageFragmentCreate imageFragmentCreate, VideoFragmentCreate videoFragmentCreate) {
        super(activity);
        this.data = data;
        this.imageFragmentCreate = imageFragmentCreate;
        this.videoFragmentCreate = videoFragmentCreate;
    }

    public List<OpenImageUrl> getData() {
        return data;
    }

    /**
     * Removes the item at index; notify tells the pager. The items move to a new list, so a caller that is going
     * through getData() (CustomPicturePreviewActivity removes inside its forEachIndexed) goes on over the old one.
     */
    public void k(int index, boolean notify) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        data = new ArrayList<>(data);
        data.remove(index);
        if (notify) {
            notifyItemRemoved(index);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        OpenImageUrl item = data.get(position);
        BaseImageFragment<? extends View> fragment = null;
        if (item.getType() == MediaType.VIDEO && videoFragmentCreate != null) {
            fragment = videoFragmentCreate.createVideoFragment();
        } else if (imageFragmentCreate != null) {
            fragment = imageFragmentCreate.createImageFragment();
        }
        if (fragment == null) {
            fragment = new PlainImageFragment();
        }
        fragment.openImageUrl = item;
        fragment.showPosition = position;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(data.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (OpenImageUrl item : data) {
            if (System.identityHashCode(item) == itemId) {
                return true;
            }
        }
        return false;
    }

    /** The page of an opening that names no image page maker: a photo view and a spinner. */
    public static class PlainImageFragment extends BaseImageFragment<View> {
        private PhotoView photoView;
        private View loadingView;

        @Override
        public View onCreateView(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                 android.os.Bundle savedInstanceState) {
            android.widget.FrameLayout root = new android.widget.FrameLayout(requireContext());
            photoView = new PhotoView(requireContext());
            loadingView = new android.widget.ProgressBar(requireContext());
            root.addView(photoView, new android.widget.FrameLayout.LayoutParams(-1, -1));
            root.addView(loadingView, new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
            return root;
        }

        @Override
        protected View getItemClickableView() {
            return photoView;
        }

        @Override
        protected PhotoView getPhotoView() {
            return photoView;
        }

        @Override
        protected PhotoView getSmallCoverImageView() {
            return photoView;
        }

        @Override
        protected View getLoadingView() {
            return loadingView;
        }

        @Override
        protected void loadImageFinish(boolean isLoadImageSuccess) {
        }
    }
}
