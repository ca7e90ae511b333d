/*
 * Builds the upper-layer fragment for the image preview library, passing it the photo list stored
 * earlier through setListPhotoInfo2.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.adapter;

import com.flyjingfish.openimagelib.BaseInnerFragment;
import com.flyjingfish.openimagelib.listener.UpperLayerFragmentCreate;

import java.util.List;

public class CustomLayerFragmentCreateImpl implements UpperLayerFragmentCreate {
    public CustomLayerFragmentCreate layerFragment = null;
    public List listPhotoInfo = null;
    public void setListPhotoInfo2(List listPhotoInfo){
        this.listPhotoInfo = listPhotoInfo;
    }
    @Override
    public BaseInnerFragment createLayerFragment() {
        // Each call makes a new fragment and overwrites layerFragment, so only the latest one is
        // kept; if setListPhotoInfo2 was never called, null is passed on, and assigning a new list
        // later does not reach a fragment already created.
        layerFragment = new CustomLayerFragmentCreate();
        layerFragment.setListPhotoInfo(listPhotoInfo);
        return layerFragment;
    }
}
