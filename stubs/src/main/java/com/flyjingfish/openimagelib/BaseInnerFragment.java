// Stand-in for com.flyjingfish.openimagelib.BaseInnerFragment (FlyJingFish OpenImage, not served): the base of
// the viewer's page and layer fragments. It reaches the viewer (an OpenImageActivity) for closing and for the
// select and item-click listeners, which it drops again when it is destroyed. onTouchClose and onTouchScale are
// the subclasses' hooks (the stand-in has no drag-to-close gesture).
package com.flyjingfish.openimagelib;

import androidx.fragment.app.Fragment;

import com.flyjingfish.openimagelib.listener.OnItemClickListener;
import com.flyjingfish.openimagelib.listener.OnSelectMediaListener;

import java.util.ArrayList;
import java.util.List;

public class BaseInnerFragment extends Fragment {
    private final List<OnSelectMediaListener> selectListeners = new ArrayList<>();
    private final List<OnItemClickListener> itemClickListeners = new ArrayList<>();

    OpenImageActivity viewer() {
        return getActivity() instanceof OpenImageActivity ? (OpenImageActivity) getActivity() : null;
    }

    public void close() {
        OpenImageActivity viewer = viewer();
        if (viewer != null) {
            viewer.close(false);
        }
    }

    public void addOnSelectMediaListener(OnSelectMediaListener listener) {
        OpenImageActivity viewer = viewer();
        if (viewer != null) {
            selectListeners.add(listener);
            viewer.addOnSelectMediaListener(listener);
        }
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        OpenImageActivity viewer = viewer();
        if (viewer != null) {
            itemClickListeners.add(listener);
            viewer.addOnItemClickListener(listener);
        }
    }

    protected void onTouchClose(float scale) {
    }

    protected void onTouchScale(float scale) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OpenImageActivity viewer = viewer();
        if (viewer != null) {
            for (OnSelectMediaListener listener : selectListeners) {
                viewer.removeOnSelectMediaListener(listener);
            }
            for (OnItemClickListener listener : itemClickListeners) {
                viewer.removeOnItemClickListener(listener);
            }
        }
        selectListeners.clear();
        itemClickListeners.clear();
    }
}
