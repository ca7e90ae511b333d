/*
 * Supplies the image preview library with its upper-layer fragment, building a fresh
 * NomalLayerFragmentCreate on each request without passing it any data.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.adapter;

import com.flyjingfish.openimagelib.BaseInnerFragment;
import com.flyjingfish.openimagelib.listener.UpperLayerFragmentCreate;

public class LayerFragmentCreateImpl implements UpperLayerFragmentCreate {
    @Override
    public BaseInnerFragment createLayerFragment() {
        return new NomalLayerFragmentCreate();
    }
}
