// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served here).
package androidx.viewbinding;

import android.view.View;


/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
  /** Returns the outermost View in the associated layout file. */
  View getRoot();
}
