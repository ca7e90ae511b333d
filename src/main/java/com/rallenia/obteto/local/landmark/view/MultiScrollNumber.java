/*
 * Shows a number as one ScrollNumber child per digit, with literal comma TextViews between groups
 * of three, inside a horizontal, centered LinearLayout. setNumber rebuilds everything on each
 * call. It clears the lists and child views, splits the target into digits with the ones digit
 * first, and takes the same count of digits from the start value. It then adds children from the
 * highest digit down. If the target is not above the start, it shows the target as one static,
 * locale-formatted TextView instead. textSize is read only while children are built, so set it
 * before setNumber.
 */
package com.rallenia.obteto.local.landmark.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;

public class MultiScrollNumber extends LinearLayout {
    private static final String COMMA = ",";
    /**
     * Target digits with the ones digit at index 0; filled only by setNumber.
     */
    public final List<Integer> toDigits = new ArrayList<>();
    /**
     * Always as long as toDigits; if start has fewer digits, the higher entries are 0.
     */
    public final List<Integer> fromDigits = new ArrayList<>();
    public final List<ScrollNumber> numberViews = new ArrayList<>();
    public final Context context;
    public int textSize = 30;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new AccelerateDecelerateInterpolator();
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void addPlusLabel(){
        addTextView("+");
    }

    public final void addTextView(String text) {
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_000000));
        // Size is in scaled pixels, because TextView.setTextSize(float) uses sp.
        textView.setTextSize(textSize);
        addView(textView, mLayoutParams);
    }

    /**
     * Uses the device locale's grouping, so the separator can differ from the fixed COMMA used for
     * animated digits.
     */
    public final String formatNumber(long num) {
        return NumberFormat.getInstance(Locale.getDefault()).format(num);
    }

    /**
     * Clears the lists together with the views so that setScrollVelocity never reaches children
     * that are no longer shown.
     */
    public final void clearAll() {
        toDigits.clear();
        fromDigits.clear();
        numberViews.clear();
        removeAllViews();
    }

    public void setNumber(long start, long number) {
        clearAll();
        // Also covers a zero or negative target: setNumber(50, 20) just shows "20", and no digits
        // are split.
        if (number <= start) {
            addTextView(formatNumber(number));
            return;
        }
        // split the target into digits, then take the same count of digits from the start value
        long size = 0;
        int temp;
        // For 1234 this collects [4, 3, 2, 1] and leaves size at 4.
        while (number > 0) {
            temp = (int) (number % 10);
            toDigits.add(temp);
            number /= 10;
            size++;
        }

        // Takes exactly size digits from start: start 987 against target 1234 gives [7, 8, 9, 0].
        while (size > 0) {
            temp = (int) (start % 10);
            fromDigits.add(temp);
            start /= 10;
            size--;
        }

        // Runs from the highest digit down to the ones digit, so views are added left to right.
        for (int i = toDigits.size() - 1; i >= 0; i--) {

            // For seven digits (i = 6..0) a comma goes before i = 5 and i = 2, giving 1,234,567;
            // the leading digit and index 0 never get one.
            if (i != toDigits.size() - 1 && (i + 1) % 3 == 0 && i != 0) {
                addTextView(COMMA);
            }
            ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            ScrollNumber numberView = new ScrollNumber(context);
            numberView.setNumberTextSize(textSize);
            // The third argument grows by 100 per place: the ones digit gets 0, and the leading
            // digit of a four-digit number gets 300.
            numberView.setNumber(fromDigits.get(i), toDigits.get(i), 100L * i);
            numberViews.add(numberView);
            addView(numberView, mLayoutParams);
        }
    }


    /**
     * Reaches only the children made by the latest setNumber, so call it after that.
     */
    public void setScrollVelocity(int velocity) {
        for (ScrollNumber numberView : numberViews) {
            numberView.setScrollVelocity(velocity);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
