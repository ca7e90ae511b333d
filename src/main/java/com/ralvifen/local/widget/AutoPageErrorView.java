/*
 * An error page that reads a top drawable, two message lines and a back-button flag from style
 * attributes, inflates its layout, and applies them once in the constructor. An attribute left
 * empty keeps whatever the layout already shows. The back button finishes the hosting Activity.
 * setErrorData and setErrorMessage later replace the first line and the image.
 */
package com.ralvifen.local.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

public class AutoPageErrorView extends FrameLayout {

  public AppCompatImageView topImage;
  public TextView firstLineText;
  public Context context;

  public AutoPageErrorView(@NonNull Context context) {
    // Inflates nothing and leaves topImage, firstLineText and context null, so setErrorData and
    // setErrorMessage need one of the attribute-taking constructors.
    super(context);
  }

  public static Context contextOf(AutoPageErrorView view) {
    return view.context;
  }

  public AutoPageErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
    // Default attribute values come from the theme's R.attr.autoPageErrorStyle.
    this(context, attrs, R.attr.autoPageErrorStyle);
  }

  public AutoPageErrorView(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The back-button listener casts this to Activity, so the view must be built with an Activity
    // context or a click throws ClassCastException.
    this.context = context;
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.autoPageErrorView, defStyleAttr, 0);
    Drawable errorTopDrawable =
        typedArray.getDrawable(R.styleable.autoPageErrorView_errorTopDrawable);
    String errorMessage = typedArray.getString(R.styleable.autoPageErrorView_errorMessage);
    String secondMessage =
        typedArray.getString(R.styleable.autoPageErrorView_errorSecondLineMessage);
    // When unset, this defaults to true, so the back button shows.
    boolean showTopBackImage =
        typedArray.getBoolean(R.styleable.autoPageErrorView_showTopBackImage, true);
    // Every value is read before recycling, because the TypedArray must not be used after recycle.
    typedArray.recycle();
    // Inflating with this as root attaches the layout's views as children, so the findViewById
    // lookups below must come after it.
    LayoutInflater.from(context).inflate(R.layout.view_page_error_layout, this);
    topImage = findViewById(R.id.top_image);
    AppCompatImageView topBackImage = findViewById(R.id.btn_back);
    firstLineText = findViewById(R.id.txt_first_line);
    TextView secondLineText = findViewById(R.id.txt_second_line);

    //设置返回按钮
    if (showTopBackImage) {
      topBackImage.setVisibility(VISIBLE);
      topBackImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ((Activity) contextOf(AutoPageErrorView.this)).finish();
        }
      });
    } else {
      topBackImage.setVisibility(GONE);
    }

    //设置第一行消息
    if (!TextUtils.isEmpty(errorMessage)) {
      firstLineText.setText(errorMessage);
    }

    //设置第二行消息
    if (!TextUtils.isEmpty(secondMessage)) {
      secondLineText.setText(secondMessage);
    }

    if (errorTopDrawable != null) {
      //顶部图片
      topImage.setBackgroundDrawable(errorTopDrawable);
    }
  }

  public void setErrorData(String errorMessage, int drawableId) {
    firstLineText.setText(errorMessage);
    // drawableId must be a valid drawable resource; it replaces any background set from
    // attributes.
    topImage.setBackgroundResource(drawableId);
  }

  public void setErrorMessage(String errorMessage) {
    firstLineText.setText(errorMessage);
  }
}
