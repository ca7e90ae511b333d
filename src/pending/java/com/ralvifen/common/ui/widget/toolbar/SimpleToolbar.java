/*
 * Toolbar that inflates its own layout into itself and exposes chainable setters for three areas:
 * the left side (back icon, custom button, or small title), the center (title and subtitle), and
 * the right side. The right side has two alternative views, a plain text view and a
 * DrawableClickTextView. Text setters hide the drawable view and drawable setters hide the text
 * view, so the last kind set is the one shown. Title colors are read from mToolbarTheme when each
 * text setter runs, so the theme must be set before those setters. Each icon setter gives its
 * drawable bounds before attaching it.
 */
package com.ralvifen.common.ui.widget.toolbar;

import android.content.Context;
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

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.ralvifen.yac.common.R;

import java.io.Serializable;

import unnamed.ColorUtils;

public class SimpleToolbar extends Toolbar implements Serializable {
    /**
     * The inner Toolbar from the inflated layout, not this view itself; title clearing and
     * background color are applied to it.
     */
    public Toolbar v7Bar;
    public TextView mTxtLeftTitle; //左边小标题，可以替代返回按钮
    public boolean isSuperTitle = false;
    public DrawableClickTextView mDxtRightTitle; //右边按钮，包含图片和文字
    public TextView mTxtRightTitle; //右边按钮，包含图片和文字
    public TextView mTxtMiddleSubTitle; //中间我的小标题
    public TextView mTxtMiddleTitle; //中间我的标题
    public ImageView mImBack; //返回按钮

    /**
     * Both side images are kept so that setting one side re-applies the other instead of clearing
     * it.
     */
    public Drawable dwRight = null;
    public Drawable dwLeft = null;
    public LinearLayout llBackButton;
    public LinearLayout llRightButton;
    public RelativeLayout rlMiddleTitle;
    /**
     * Read only inside the text setters, so changing it later does not recolor text that is
     * already set.
     */
    public ToolbarTheme mToolbarTheme = ToolbarTheme.BLACK;
    public ImageView solidSelectionArrow;

    public SimpleToolbar(Context context) {
        this(context, null);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Using this as the root attaches the layout's children to the toolbar; every field below
        // depends on these ids being in that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_toolbar, this);
        v7Bar = (Toolbar) findViewById(R.id.v7_toolbar);
        mTxtLeftTitle = (TextView) findViewById(R.id.txt_toolbar_left_title);
        mTxtMiddleTitle = (TextView) findViewById(R.id.txt_toolbar_center_title);
        solidSelectionArrow = (ImageView) findViewById(R.id.solid_selection_arrow);
        rlMiddleTitle = (RelativeLayout) findViewById(R.id.rl_toolbar_center_title);
        mTxtMiddleSubTitle = (TextView) findViewById(R.id.txt_toolbar_center_subtitle);
        mTxtRightTitle = (TextView) findViewById(R.id.txt_toolbar_right);
        mDxtRightTitle = (DrawableClickTextView) findViewById(R.id.dtx_toolbar_right);
        mImBack = (ImageView) findViewById(R.id.im_toolbar_back);
        llRightButton = (LinearLayout) findViewById(R.id.ll_toolbar_right_button);
        llBackButton = (LinearLayout) findViewById(R.id.ll_toolbar_back);
    }

    public TextView getTextMiddleTitle() {
        return mTxtMiddleTitle;
    }

    /**
     * Resizes the left title at once and stores the flag so a later setLeftTitleText uses the same
     * size.
     */
    public SimpleToolbar isSuperTitle(boolean isSuperTitle) {
        this.isSuperTitle = isSuperTitle;
        // getDimensionPixelSize already returns pixels, which is why the size is applied with
        // COMPLEX_UNIT_PX and is not scaled again.
        float mTextSize = getResources().getDimensionPixelSize(R.dimen.base_title_two_text_size);
        if (this.isSuperTitle) {
            mTextSize = getResources().getDimensionPixelSize(R.dimen.base_title_one_text_size);
        }
        mTxtLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        return this;
    }


    /**
     * Takes a color resource id and resolves it through ColorUtils, unlike setCenterTitleColor.
     */
    public SimpleToolbar setBarBackgroundColor(int colorRes) {
        v7Bar.setBackgroundColor(
                ColorUtils.getColor(getContext(), colorRes));
        return this;
    }

    public SimpleToolbar setCenterSmallTitleText(String title) {
        // Clears the inner toolbar's own title so only the custom center text shows.
        v7Bar.setTitle("");
        // The BLACK theme uses color_big_title; any other theme uses white.
        mTxtMiddleTitle.setTextColor(getContext().getColor(mToolbarTheme == ToolbarTheme.BLACK ? R.color.color_big_title : R.color.white));
        mTxtMiddleTitle.setVisibility(View.VISIBLE);
        mTxtMiddleTitle.setText(title);
        // Uses the smaller description size and, unlike setCenterTitleText, leaves the subtitle's
        // visibility as it was.
        mTxtMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_title_page_top_description_text_size));
        return this;
    }


    public SimpleToolbar setCenterSubTitleIcon(@DrawableRes int drawableRes, TitleIconPosition position) {
        // A resource id of 0 means no icon; the toolbar is returned unchanged.
        if (drawableRes == 0) {
            return this;
        }
        Drawable drawable = ColorUtils.getDrawable(getContext(), drawableRes);
        // setCompoundDrawables draws with the drawable's existing bounds, so without this the icon
        // has zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Any position other than LEFT, including null, puts the icon on the right.
        if (position == TitleIconPosition.LEFT) {
            mTxtMiddleSubTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            mTxtMiddleSubTitle.setCompoundDrawables(null, null, drawable, null);
        }
        return this;
    }


    public SimpleToolbar setCenterSubTitleText(String title) {
        mTxtMiddleSubTitle.setVisibility(View.VISIBLE);
        mTxtMiddleSubTitle.setText(title);
        return this;
    }

    public SimpleToolbar setCenterTitleColor(int colorRes) {
        // Despite the parameter name, the value is passed to setTextColor as a color value, not a
        // resource id.
        mTxtMiddleTitle.setTextColor(colorRes);
        return this;
    }


    public SimpleToolbar setCenterTitleIcon(@DrawableRes int drawableRes, TitleIconPosition position) {
        if (drawableRes == 0) {
            return this;
        }
        Drawable drawable = ColorUtils.getDrawable(getContext(), drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (position == TitleIconPosition.LEFT) {
            mTxtMiddleTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            mTxtMiddleTitle.setCompoundDrawables(null, null, drawable, null);
        }
        return this;
    }

    public SimpleToolbar setCenterTitleOnClick(View.OnClickListener onClickListener) {
        rlMiddleTitle.setOnClickListener(onClickListener);
        return this;
    }


    public SimpleToolbar setCenterTitleText(String title) {
        v7Bar.setTitle("");
        // For non-BLACK themes this uses color_white_text, whereas setCenterSmallTitleText uses
        // white.
        mTxtMiddleTitle.setTextColor(
                ColorUtils.getColor(getContext(), mToolbarTheme == ToolbarTheme.BLACK ? R.color.color_big_title : R.color.color_white_text));
        mTxtMiddleTitle.setVisibility(View.VISIBLE);
        mTxtMiddleTitle.setText(title);
        mTxtMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.base_title_two_text_size));
        // Hides the subtitle, so setCenterSubTitleText must be called after this to show one.
        mTxtMiddleSubTitle.setVisibility(View.GONE);
        return this;
    }


    public SimpleToolbar setLeftButton(Button button) {
        if (null == button) {
            return this;
        }
        // Earlier views are not removed, so repeated calls add buttons side by side.
        llBackButton.addView(button);
        mImBack.setVisibility(View.GONE);
        llBackButton.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setLeftIcon(int drawableIconRes) {
        // A negative id selects the default black back arrow.
        if (drawableIconRes < 0) {
            mImBack.setImageResource(R.mipmap.toolbar_black_back);
        } else {
            mImBack.setImageResource(drawableIconRes);
        }
        mImBack.setVisibility(View.VISIBLE);
        // The back icon and the custom-button container are shown one at a time; this reverses
        // setLeftButton.
        llBackButton.setVisibility(View.GONE);
        return this;
    }

    public SimpleToolbar setLeftIconOnClick(View.OnClickListener listener) {
        mImBack.setOnClickListener(listener);
        return this;
    }


    public SimpleToolbar setLeftTitleClickListener(View.OnClickListener listener) {
        mTxtLeftTitle.setOnClickListener(listener);
        return this;
    }

    public SimpleToolbar setLeftTitleIcon(@DrawableRes int drawableIconRes, TitleIconPosition position) {
        if (drawableIconRes <= 0) {
            return this;
        }
        Drawable drawable = ColorUtils.getDrawable(getContext(), drawableIconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only LEFT or RIGHT place the icon; any other position, such as null, clears the title's
        // compound drawables.
        mTxtLeftTitle.setCompoundDrawables(position == TitleIconPosition.LEFT ? drawable : null,
                null,
                position == TitleIconPosition.RIGHT ? drawable : null,
                null);
        mTxtLeftTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setLeftTitleText(String title) {
        // A null or empty title leaves the current text and visibility untouched.
        if (TextUtils.isEmpty(title)) {
            return this;
        }

        mTxtLeftTitle.setTextColor(getContext().getColor(mToolbarTheme == ToolbarTheme.BLACK ? R.color.color_big_title : R.color.white));
        mTxtLeftTitle.setText(title);
        // Because isSuperTitle also resizes when it is called, calling it before or after this
        // gives the same size.
        float mTextSize = getResources().getDimensionPixelSize(R.dimen.base_title_two_text_size);
        if (isSuperTitle) {
            mTextSize = getResources().getDimensionPixelSize(R.dimen.base_title_one_text_size);
        }
        mTxtLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTxtLeftTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setRightButton(Button button) {
        if (null == button) {
            return this;
        }
        llRightButton.addView(button);
        llRightButton.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setRightButtonVisibility(int visibility) {
        llRightButton.setVisibility(visibility);
        return this;
    }

    /**
     * Places the image at the start (left) of the right-side drawable view, not on the toolbar's
     * left.
     */
    public SimpleToolbar setRightImageLeft(@DrawableRes int drawableIconRes) {
        if (drawableIconRes <= 0) {
            return this;
        }
        dwLeft = ColorUtils.getDrawable(getContext(), drawableIconRes);
        // 这一步必须要做,否则不会显示.
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        // Passing dwRight keeps any right image set earlier.
        mDxtRightTitle.setCompoundDrawables(dwLeft, null, dwRight, null);
        // The right side shows either the text view or the drawable view, so the text view is
        // hidden here.
        if (mTxtRightTitle.getVisibility() == View.VISIBLE) {
            mTxtRightTitle.setVisibility(View.GONE);
        }
        mDxtRightTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setRightImageLeftOnClick(final View.OnClickListener onClickListener) {
        if (null != onClickListener) {
            // The View.OnClickListener is wrapped as a drawable callback; a null argument leaves
            // any earlier listener in place.
            mDxtRightTitle.setDrawableLeftListener(new DrawableClickTextView.DrawableLeftListener() {
                @Override
                public void onDrawableLeftClick(View view) {
                    onClickListener.onClick(view);
                }
            });
        }
        return this;
    }

    public SimpleToolbar setRightImageRight(@DrawableRes int drawableIconRes) {
        if (drawableIconRes <= 0) {
            return this;
        }
        dwRight = ColorUtils.getDrawable(getContext(), drawableIconRes);
        dwRight.setBounds(0, 0, dwRight.getMinimumWidth(), dwRight.getMinimumHeight());
        // Passing dwLeft keeps any left image set earlier.
        mDxtRightTitle.setCompoundDrawables(dwLeft, null, dwRight, null);
        if (mTxtRightTitle.getVisibility() == View.VISIBLE) {
            mTxtRightTitle.setVisibility(View.GONE);
        }
        mDxtRightTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setRightImageRightOnClick(final View.OnClickListener onClickListener) {

        if (null != onClickListener) {
            mDxtRightTitle.setDrawableRightListener(new DrawableClickTextView.DrawableRightListener() {
                @Override
                public void onDrawableRightClick(View view) {
                    onClickListener.onClick(view);
                }
            });
        }
        return this;
    }

    public SimpleToolbar setRightText(String title) {
        // -1 tells the two-argument form to use the default color.
        return setRightText(title, -1);
    }

    public SimpleToolbar setRightText(String title, int textColorRes) {
        if (TextUtils.isEmpty(title)) {
            return this;
        }
        int mTextColorRes = R.color.color_big_title;
        // Any negative value keeps color_big_title; zero or more is used as the color resource id.
        if (textColorRes >= 0) {
            mTextColorRes = textColorRes;
        }
        mTxtRightTitle.setTextColor(getContext().getColor(mTextColorRes));
        mTxtRightTitle.setText(title);
        // Switches the right side from the drawable view to the text view.
        if (mDxtRightTitle.getVisibility() == View.VISIBLE) {
            mDxtRightTitle.setVisibility(View.GONE);
        }
        mTxtRightTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setRightTextIcon(@DrawableRes int drawableIconRes, TitleIconPosition position) {
        if (drawableIconRes == 0) {
            return this;
        }
        Drawable drawable = ColorUtils.getDrawable(getContext(), drawableIconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // As in setLeftTitleIcon, a position other than LEFT or RIGHT sets no icon; the existing
        // text is not checked.
        mTxtRightTitle.setCompoundDrawables(position == TitleIconPosition.LEFT ? drawable : null,
                null,
                position == TitleIconPosition.RIGHT ? drawable : null,
                null);
        if (mDxtRightTitle.getVisibility() == View.VISIBLE) {
            mDxtRightTitle.setVisibility(View.GONE);
        }
        mTxtRightTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setRightTextOnClick(View.OnClickListener onClickListener) {
        mTxtRightTitle.setOnClickListener(onClickListener);
        return this;
    }

    public SimpleToolbar setRightView(ViewGroup view) {
        if (null == view) {
            return this;
        }
        // Like setRightButton, this adds to the container without removing earlier views.
        llRightButton.addView(view);
        llRightButton.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleToolbar setToolbarTheme(ToolbarTheme theme) {
        this.mToolbarTheme = theme;
        return this;
    }

    /**
     * Only shows the arrow; this class has no method that hides it again.
     */
    public void solidSelectionArrowVisibility() {
        solidSelectionArrow.setVisibility(View.VISIBLE);
    }

}
