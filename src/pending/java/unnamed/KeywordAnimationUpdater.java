/*
 * Each animation frame calls the static KeywordView.applySadnessWave with the animator and the six
 * references fixed at construction. Because the fields are final, every frame of one animation
 * works on the same view, lists, arrays and index, while the contents of those lists and arrays
 * can still change between frames.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.rallenia.obteto.local.widget.KeywordView;

import java.util.ArrayList;

/**
 * Forwards animation updates to {@link KeywordView} together with the captured state.
 */
public  final class KeywordAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final KeywordView view;
    public final ArrayList fromList;
    public final Float[] fromArray;
    public final int index;
    public final ArrayList toList;
    public final Float[] toArray;

    public KeywordAnimationUpdater(KeywordView view, ArrayList fromList, Float[] fromArray, int index, ArrayList toList, Float[] toArray) {
        this.view = view;
        this.fromList = fromList;
        this.fromArray = fromArray;
        this.index = index;
        this.toList = toList;
        this.toArray = toArray;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        KeywordView.applySadnessWave(view, fromList, fromArray, index, toList, toArray, animation);
    }
}
