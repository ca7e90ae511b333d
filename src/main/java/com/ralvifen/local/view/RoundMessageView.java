/*
 * A small badge that shows either a plain dot or a message count. setHasMessage and
 * setMessageNumber both write the shared hasMessage and messageNumber fields and each reads the
 * other's field, so the outcome depends on call order. A positive count always hides the dot and
 * shows the text. The setters only make the dot visible when hasMessage is true and the count is
 * zero or less. setHasMessage never touches the text's visibility.
 */
package com.ralvifen.local.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import java.util.Locale;

public class RoundMessageView extends FrameLayout {
  public final ImageView ovalImage;
  public final TextView messageText;
  public boolean hasMessage;
  public int messageNumber;

  public RoundMessageView(@NonNull Context context) {
    this(context, null);
  }

  public RoundMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_round_message, this, true);
    ovalImage = findViewById(R.id.oval);
    messageText = findViewById(R.id.msg);
    // Starts at 10sp; setMessageNumber resets the size for every positive count.
    messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
  }

  public int getMessageNumber() {
    return messageNumber;
  }

  public void setHasMessage(boolean hasMessage) {
    this.hasMessage = hasMessage;
    if (hasMessage) {
      ovalImage.setVisibility(messageNumber > 0 ? View.INVISIBLE : View.VISIBLE);
    } else {
      ovalImage.setVisibility(View.INVISIBLE);
    }
  }

  public void setMessageNumber(int messageNumber) {
    this.messageNumber = messageNumber;
    if (messageNumber > 0) {
      ovalImage.setVisibility(View.INVISIBLE);
      messageText.setVisibility(VISIBLE);
      // Single digits get 12sp and larger counts 10sp so they fit: 7 shows "7" at 12sp, 42 shows
      // "42" at 10sp, and 150 shows "99+" at 10sp.
      if (this.messageNumber < 10) {
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      } else {
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
      }
      if (this.messageNumber > 99) {
        // Any count above 99 is capped to the text "99+"; Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        messageText.setText(String.format(Locale.ENGLISH, "%d+", 99));
      } else {
        messageText.setText(String.format(Locale.ENGLISH, "%d", messageNumber));
      }
    } else {
      // A zero or negative count hides the text. The dot is shown only if hasMessage is set;
      // otherwise its visibility is left as it was.
      messageText.setVisibility(INVISIBLE);
      if (hasMessage) {
        ovalImage.setVisibility(VISIBLE);
      }
    }
  }

  public void setMessageNumberColor(@ColorInt int color) {
    messageText.setTextColor(color);
  }
}
