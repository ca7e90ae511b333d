/*
 * A toolbar that inflates its own layout and offers chainable setters for a left back icon or
 * button area, a left title, a center title with subtitle, and a right slot. The right slot shows
 * either a plain text view or a DrawableClickTextView with tappable left and right icons. Every
 * setter uses views found in init, which runs in the constructor. The two right-side views exclude
 * each other: setting right text or a text icon hides the drawable view, and setting a right image
 * hides the text view. Title colors follow the theme field at the time of each call, so
 * setToolbarTheme must be called before the title setters.
 */
package com.rallenia.obteto.common.ui.widget.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.rallenia.obteto.yac.common.R;

import java.io.Serializable;

/**
 * 自定义ToolBar
 */

public class SimpleToolbar extends Toolbar implements Serializable {
    /**
     * The inner toolbar from the inflated layout, not this instance; title clearing and the
     * background color act on it.
     */
    private Toolbar v7Bar;

    private TextView mTxtLeftTitle;
    private TextView mTxtMiddleTitle;
    private ImageView solidSelectionArrow;
    private RelativeLayout rlMiddleTitle;
    private TextView mTxtMiddleSubTitle;
    private TextView mTxtRightTitle;
    private DrawableClickTextView mDxtRightTitle;
    private ImageView mImBack;

    private LinearLayout llRightButton;
    private LinearLayout llBackButton;

    /**
     * Chooses between the two left-title dimension resources; both isSuperTitle and
     * setLeftTitleText read it.
     */
    private boolean isSuperTitle = false;

    /**
     * Both sides are kept so that setting one right image redraws the view with the other side
     * still in place.
     */
    private Drawable dwRight = null;
    private Drawable dwLeft = null;

    /**
     * Read only when a title is set, so changing it later does not recolor titles already shown.
     */
    private ToolbarTheme mToolbarTheme = ToolbarTheme.BLACK;

    public SimpleToolbar(Context context) {
        this(context, null);
    }

    public SimpleToolbar setRightText(String text) {
        // The -1 is the sentinel that selects the default color resource below.
        return setRightText(text, -1);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolbar setRightText(String text, @ColorRes int color) {
        // Null or empty text returns early and leaves the current right text and its visibility as
        // they were.
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        // Any negative value, including the -1 from the one-argument overload, falls back to the
        // default color resource.
        if (color < 0) {
            color = R.color.color_big_title;
        }

        // color is a color resource id resolved here, not an ARGB value.
        mTxtRightTitle.setTextColor(getContext().getColor(color));
        mTxtRightTitle.setText(text);
        // The plain text and the drawable view share the right slot, so the drawable view is
        // hidden before the text is shown.
        if (mDxtRightTitle.getVisibility() == View.VISIBLE) {
            mDxtRightTitle.setVisibility(View.GONE);
        }
        mTxtRightTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Passing this as the parent attaches the layout's children to this toolbar, and every
        // lookup below depends on ids from that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_toolbar, this);
        v7Bar = findViewById(R.id.v7_toolbar);

        mTxtLeftTitle = findViewById(R.id.txt_toolbar_left_title);
        mTxtMiddleTitle = findViewById(R.id.txt_toolbar_center_title);
        solidSelectionArrow = findViewById(R.id.solid_selection_arrow);
        rlMiddleTitle = findViewById(R.id.rl_toolbar_center_title);
        mTxtMiddleSubTitle = findViewById(R.id.txt_toolbar_center_subtitle);
        mTxtRightTitle = findViewById(R.id.txt_toolbar_right);
        mDxtRightTitle = findViewById(R.id.dtx_toolbar_right);

        mImBack = findViewById(R.id.im_toolbar_back);

        llRightButton = findViewById(R.id.ll_toolbar_right_button);
        llBackButton = findViewById(R.id.ll_toolbar_back);
    }

    public TextView getTextMiddleTitle() {
        return mTxtMiddleTitle;
    }

    /**
     * Stores the flag and applies the size at once, so it works whether it is called before or
     * after setLeftTitleText.
     */
    public SimpleToolbar isSuperTitle(boolean isSuperTitle) {
        this.isSuperTitle = isSuperTitle;
        float oneTextSize = getResources().getDimensionPixelSize(R.dimen.base_title_one_text_size);
        float twoTextSize = getResources().getDimensionPixelSize(R.dimen.base_title_two_text_size);
        float textSize = this.isSuperTitle ? oneTextSize : twoTextSize;
        // The sizes are already pixels, so COMPLEX_UNIT_PX stops any further density scaling.
        mTxtLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }

    public SimpleToolbar setBarBackgroundColor(int color) {
        // color is a color resource id, resolved through ContextCompat.
        this.v7Bar.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public SimpleToolbar setCenterSmallTitleText(String text) {
        // Blanks the inner toolbar's own title, so the center TextView is the only title text
        // shown.
        this.v7Bar.setTitle("");
        // Unlike setCenterTitleText, the non-black theme uses R.color.white here, the typeface is
        // left unchanged and the subtitle is not hidden.
        int color = mToolbarTheme == ToolbarTheme.BLACK ? R.color.color_big_title : R.color.white;
        this.mTxtMiddleTitle.setTextColor(getContext().getColor(color));
        this.mTxtMiddleTitle.setVisibility(VISIBLE);
        this.mTxtMiddleTitle.setText(text);
        this.mTxtMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.base_title_page_top_description_text_size));
        return this;
    }


    public SimpleToolbar setCenterSubTitleIcon(@DrawableRes int resId, TitleIconPosition position) {
        // A zero id leaves the subtitle's drawables untouched.
        if (resId == 0) {
            return this;
        }

        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawables draws nothing useful without bounds, so the drawable's minimum size
        // is used as its box.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Any position other than LEFT, including null, puts the icon on the right, and each call
        // replaces all four compound drawables.
        if (position == TitleIconPosition.LEFT) {
            mTxtMiddleSubTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            mTxtMiddleSubTitle.setCompoundDrawables(null, null, drawable, null);
        }
        return this;
    }

    public SimpleToolbar setCenterSubTitleText(String text) {
        this.mTxtMiddleSubTitle.setVisibility(VISIBLE);
        this.mTxtMiddleSubTitle.setText(text);
        return this;
    }

    public SimpleToolbar setCenterTitleColor(int color) {
        // Takes a resolved ARGB color, unlike the resource ids the other color paths use.
        this.mTxtMiddleTitle.setTextColor(color);
        return this;
    }

    public SimpleToolbar setCenterTitleIcon(@DrawableRes int resId, TitleIconPosition position) {
        if (resId == 0) {
            return this;
        }

        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (position == TitleIconPosition.LEFT) {
            mTxtMiddleTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            mTxtMiddleTitle.setCompoundDrawables(null, null, drawable, null);
        }
        return this;
    }

    public SimpleToolbar setCenterTitleOnClick(OnClickListener listener) {
        // The listener is set on the center container rather than on the title TextView.
        this.rlMiddleTitle.setOnClickListener(listener);
        return this;
    }

    public SimpleToolbar setCenterTitleText(String text) {
        // Sets a bold main title at the base_title_two_text_size dimension and hides the subtitle,
        // so setCenterSubTitleText has to be called after this for a subtitle to show.
        this.v7Bar.setTitle("");
        int color = mToolbarTheme == ToolbarTheme.BLACK ? R.color.color_big_title : R.color.color_white_text;
        this.mTxtMiddleTitle.setTextColor(ContextCompat.getColor(getContext(), color));
        this.mTxtMiddleTitle.setTypeface(Typeface.DEFAULT_BOLD);
        this.mTxtMiddleTitle.setVisibility(VISIBLE);
        this.mTxtMiddleTitle.setText(text);
        this.mTxtMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.base_title_two_text_size));
        this.mTxtMiddleSubTitle.setVisibility(GONE);
        return this;
    }

    public SimpleToolbar setLeftButton(Button button) {
        if (button == null) {
            return this;
        }

        // Each call appends another child to the back container, so repeated calls stack buttons;
        // the back icon is hidden in their place.
        llBackButton.addView(button);
        mImBack.setVisibility(GONE);
        llBackButton.setVisibility(VISIBLE);
        return this;
    }

    public SimpleToolbar setLeftIcon(int resId) {
        // Any negative id selects the built-in back image. Showing the icon hides the back-button
        // container, the reverse of what setLeftButton does.
        if (resId < 0) {
            mImBack.setImageResource(R.mipmap.toolbar_black_back);
        } else {
            mImBack.setImageResource(resId);
        }
        mImBack.setVisibility(VISIBLE);
        llBackButton.setVisibility(GONE);
        return this;
    }

    public SimpleToolbar setLeftIconOnClick(OnClickListener listener) {
        mImBack.setOnClickListener(listener);
        return this;
    }

    public SimpleToolbar setLeftTitleClickListener(OnClickListener listener) {
        mTxtLeftTitle.setOnClickListener(listener);
        return this;
    }

    public SimpleToolbar setLeftTitleIcon(int resId, TitleIconPosition position) {
        // Ids of zero or below are ignored.
        if (resId <= 0) {
            return this;
        }

        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A null position fills neither side, so it clears the left title's drawables instead of
        // setting one.
        mTxtLeftTitle.setCompoundDrawables(
                (position == TitleIconPosition.LEFT) ? drawable : null,
                null,
                (position == TitleIconPosition.RIGHT) ? drawable : null,
                null);

        mTxtLeftTitle.setVisibility(VISIBLE);
        return this;
    }

    public SimpleToolbar setLeftTitleText(String text) {
        // Null or empty text returns early, keeping the previous text, color and size.
        if (TextUtils.isEmpty(text)) {
            return this;
        }

        int color = mToolbarTheme == ToolbarTheme.BLACK ? R.color.color_big_title : R.color.white;
        mTxtLeftTitle.setTextColor(getContext().getColor(color));
        mTxtLeftTitle.setText(text);

        float oneTextSize = getResources().getDimensionPixelSize(R.dimen.base_title_one_text_size);
        float twoTextSize = getResources().getDimensionPixelSize(R.dimen.base_title_two_text_size);
        // Follows the isSuperTitle flag as it stands now, so a flag set earlier is honored here.
        float textSize = this.isSuperTitle ? oneTextSize : twoTextSize;
        mTxtLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTxtLeftTitle.setVisibility(VISIBLE);

        return this;
    }

    public SimpleToolbar setRightButton(Button button) {
        if (button == null) {
            return this;
        }

        // Each call appends and the container is never cleared here; setRightView adds to the same
        // container in call order.
        llRightButton.addView(button);
        llRightButton.setVisibility(VISIBLE);
        return this;
    }

    public SimpleToolbar setRightButtonVisibility(int visibility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        llRightButton.setVisibility(visibility);
        return this;
    }

    public SimpleToolbar setRightImageLeft(@DrawableRes int resId) {
        if (resId <= 0) {
            return this;
        }

        dwLeft = ContextCompat.getDrawable(getContext(), resId);
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        // Redraws with the current dwRight, so the two sides can be set in either order. Example:
        // setRightImageRight(a) then setRightImageLeft(b) shows b on the left and a on the right.
        mDxtRightTitle.setCompoundDrawables(dwLeft, null, dwRight, null);
        if (mTxtRightTitle.getVisibility() == View.VISIBLE) {
            mTxtRightTitle.setVisibility(View.GONE);
        }
        mDxtRightTitle.setVisibility(VISIBLE);
        return this;
    }

    public SimpleToolbar setRightImageLeftOnClick(final OnClickListener onClickListener) {
        // A null listener is ignored and any earlier listener stays. Taps pass through
        // DrawableClickTextView's hit test and one-second guard, and the view handed on is that
        // DrawableClickTextView.
        if (onClickListener != null) {
            mDxtRightTitle.setDrawableLeftListener(new DrawableClickTextView.DrawableLeftListener() {
                @Override
                public void onDrawableLeftClick(View view) {
                    onClickListener.onClick(view);
                }
            });
        }
        return this;
    }

    public SimpleToolbar setRightImageRight(@DrawableRes int resId) {
        if (resId <= 0) {
            return this;
        }

        dwRight = ContextCompat.getDrawable(getContext(), resId);
        dwRight.setBounds(0, 0, dwRight.getMinimumWidth(), dwRight.getMinimumHeight());
        // Passes dwLeft as well, so an image set earlier by setRightImageLeft is kept.
        mDxtRightTitle.setCompoundDrawables(dwLeft, null, dwRight, null);
        if (mTxtRightTitle.getVisibility() == View.VISIBLE) {
            mTxtRightTitle.setVisibility(View.GONE);
        }
        mDxtRightTitle.setVisibility(VISIBLE);
        return this;
    }

    public SimpleToolbar setRightImageRightOnClick(final OnClickListener onClickListener) {
        // A null listener is ignored; the right-drawable zone is tested before the left one, so a
        // tap that fits both goes here.
        if (onClickListener != null) {
            mDxtRightTitle.setDrawableRightListener(new DrawableClickTextView.DrawableRightListener() {
                @Override
                public void onDrawableRightClick(View view) {
                    onClickListener.onClick(view);
                }
            });
        }
        return this;
    }

    public SimpleToolbar setRightTextIcon(int resId, TitleIconPosition position) {
        // Only a zero id is skipped here, while setLeftTitleIcon also skips negative ids; a null
        // position clears both sides.
        if (resId == 0) {
            return this;
        }

        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTxtRightTitle.setCompoundDrawables(
                (position == TitleIconPosition.LEFT) ? drawable : null,
                null,
                (position == TitleIconPosition.RIGHT) ? drawable : null,
                null);

        // The icon lives on the plain text view, so the drawable view is hidden to free the right
        // slot.
        if (mDxtRightTitle.getVisibility() == View.VISIBLE) {
            mDxtRightTitle.setVisibility(View.GONE);
        }
        mTxtRightTitle.setVisibility(VISIBLE);
        return this;
    }

    public SimpleToolbar setRightTextOnClick(OnClickListener listener) {
        this.mTxtRightTitle.setOnClickListener(listener);
        return this;
    }

    public SimpleToolbar setRightView(ViewGroup view) {
        // Like setRightButton, each view is appended to the shared right container and is never
        // removed here.
        if (view == null) {
            return this;
        }

        llRightButton.addView(view);
        llRightButton.setVisibility(VISIBLE);
        return this;
    }

    public SimpleToolbar setToolbarTheme(ToolbarTheme theme) {
        // Only stores the theme; nothing is recolored until the next title setter reads it.
        this.mToolbarTheme = theme;
        return this;
    }

    public void solidSelectionArrowVisibility() {
        // Only shows the arrow; no member of this class hides it again.
        solidSelectionArrow.setVisibility(VISIBLE);
    }
}
