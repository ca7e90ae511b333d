// Stand-in for com.flyjingfish.openimagelib.OpenImageActivity (FlyJingFish OpenImage, not served): the image
// viewer's base activity. A subclass hands it its views (content, background, pager and its container, the
// touch-close root); the base shows the items OpenImage handed over as pages of the pager, one page fragment
// per item (the video maker's for videos, the image maker's otherwise), lays the upper-layer fragment and the
// close and download buttons over them, tells the select listeners which item shows (on opening and on each
// page change) and the item-click listeners of a tap on a page. It has no drag-to-close or zoom-from-source
// animation, so onTouchScale is only the subclasses' hook.
package com.flyjingfish.openimagelib;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.listener.OnItemClickListener;
import com.flyjingfish.openimagelib.listener.OnSelectMediaListener;
import com.flyjingfish.openimagelib.widget.TouchCloseLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class OpenImageActivity extends AppCompatActivity {
    protected ViewPager2 viewPager;
    protected OpenImageFragmentStateAdapter openImageAdapter;
    private OpenImage.Entry entry;
    private final List<OnSelectMediaListener> selectListeners = new ArrayList<>();
    private final List<OnItemClickListener> itemClickListeners = new ArrayList<>();

    public abstract View getContentView();

    public abstract View getBgView();

    public abstract TouchCloseLayout getTouchCloseLayout();

    public abstract ViewPager2 getViewPager2();

    public abstract FrameLayout getViewPager2Container();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        entry = OpenImage.take(getIntent().getIntExtra(OpenImage.EXTRA_KEY, 0));
        if (entry != null && entry.style != 0) {
            setTheme(entry.style);
        }
        super.onCreate(savedInstanceState);
        if (entry == null) {
            // Nothing was handed over (a restart after the process died): there is nothing to show.
            entry = new OpenImage.Entry();
            finish();
        }
        setContentView(getContentView());
        getBgView().setBackgroundColor(Color.BLACK);
        viewPager = getViewPager2();
        openImageAdapter = new OpenImageFragmentStateAdapter(this, entry.items, entry.imageFragmentCreate,
                entry.videoFragmentCreate);
        viewPager.setAdapter(openImageAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                dispatchSelect(position);
            }
        });
        if (entry.clickPosition > 0 && entry.clickPosition < entry.items.size()) {
            viewPager.setCurrentItem(entry.clickPosition, false);
        }
        TouchCloseLayout root = getTouchCloseLayout();
        if (entry.upperLayerFragmentCreate != null) {
            FrameLayout layer = new FrameLayout(this);
            layer.setId(View.generateViewId());
            root.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            BaseInnerFragment fragment = entry.upperLayerFragmentCreate.createLayerFragment();
            fragment.setArguments(entry.upperLayerBundle);
            getSupportFragmentManager().beginTransaction().add(layer.getId(), fragment).commit();
        }
        if (entry.closeParams != null) {
            addButton(root, entry.closeParams.icon, entry.closeParams.layoutParams).setOnClickListener(v -> close(false));
        }
        if (entry.downloadParams != null) {
            addButton(root, entry.downloadParams.icon, entry.downloadParams.layoutParams)
                    .setOnClickListener(v -> download());
        }
    }

    private ImageView addButton(FrameLayout root, int icon, FrameLayout.LayoutParams params) {
        ImageView button = new ImageView(this);
        if (icon != 0) {
            button.setImageResource(icon);
        }
        root.addView(button, params != null ? params : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** Copies the shown item's file (a local path or file: URI) to the app's Pictures folder. */
    private void download() {
        OpenImageUrl item = currentItem();
        String url = item == null ? null : (item.getVideoUrl() != null ? item.getVideoUrl() : item.getImageUrl());
        if (url == null) {
            return;
        }
        File source = new File(url.startsWith("file://") ? url.substring(7) : url);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!source.isFile() || dir == null) {
            return;
        }
        dir.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(dir, source.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OpenImageUrl currentItem() {
        List<OpenImageUrl> data = openImageAdapter.getData();
        int position = viewPager.getCurrentItem();
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    private void dispatchSelect(int position) {
        List<OpenImageUrl> data = openImageAdapter.getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        for (OnSelectMediaListener listener : new ArrayList<>(selectListeners)) {
            listener.onSelect(data.get(position), position);
        }
    }

    /** Adds a listener and tells it at once which item shows. */
    public void addOnSelectMediaListener(OnSelectMediaListener listener) {
        selectListeners.add(listener);
        OpenImageUrl item = currentItem();
        if (item != null) {
            listener.onSelect(item, viewPager.getCurrentItem());
        }
    }

    void removeOnSelectMediaListener(OnSelectMediaListener listener) {
        selectListeners.remove(listener);
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        itemClickListeners.add(listener);
    }

    void removeOnItemClickListener(OnItemClickListener listener) {
        itemClickListeners.remove(listener);
    }

    void onItemClick(BaseInnerFragment fragment, OpenImageUrl item, int position) {
        for (OnItemClickListener listener : new ArrayList<>(itemClickListeners)) {
            listener.onItemClick(fragment, item, position);
        }
        if (entry.clickClose) {
            close(false);
        }
    }

    /** Closes the viewer; isTouchClose tells whether a drag closed it (never, in the stand-in). */
    public void close(boolean isTouchClose) {
        finish();
    }

    public void onTouchScale(float scale) {
    }
}
