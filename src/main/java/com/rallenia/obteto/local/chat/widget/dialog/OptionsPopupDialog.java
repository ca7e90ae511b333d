/*
 * Shows a list of string options in a dialog whose width is the screen width minus a margin on
 * each side, and reports the tapped row's index to a listener. The list and the window size are
 * built in onStart, and show does nothing while the owning activity is finishing.
 */
package com.rallenia.obteto.local.chat.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rallenia.obteto.local.chat.R;

public class OptionsPopupDialog extends AlertDialog {

  
  /**
   * Used for the dimension resource, the window and inflater services, and the list adapter.
   */
  public final Context context;
  /**
   * Rows appear in array order, so a row's position is its index in this array.
   */
  public final String[] items;
  public OnOptionsItemClickedListener itemClickedListener;

  public OptionsPopupDialog(Context context, String[] items) {
    super(context);
    this.context = context;
    this.items = items;
  }

  /**
   * Dialog width equals screen width - margin * 2
   *
   * @return Dialog width
   */
  public final int getDialogWidth() {
    int margin =
        (int) context.getResources()
            .getDimension(R.dimen.rc_dialog_margin_to_edge);

    // With a 1080 px screen and a 24 px margin this gives 1080 - 48 = 1032 px.
    return getScreenWidth() - margin * 2;
  }

  /**
   * @return Screen width
   */
  public final int getScreenWidth() {
    android.graphics.Point point = new android.graphics.Point();
    ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay()
        .getSize(point);
    return point.x;
  }

  @Override
  public void onStart() {
    super.onStart();

    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View rootView =  inflater.inflate(R.layout.rc_dialog_popup_options, null);

    ListView listView = rootView.findViewById(R.id.rc_list_dialog_popup_options);
    listView.setAdapter(new ArrayAdapter<>(context, R.layout.rc_dialog_popup_options_item,
        R.id.rc_dialog_popup_item_name, items));

    // With no listener set, a tap neither reports the row nor dismisses the dialog.
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (itemClickedListener != null) {
          itemClickedListener.onOptionsItemClicked(position);
          dismiss();
        }
      }
    });

    setContentView(rootView);

    // Without a window the dialog keeps its default size.
    if (getWindow() == null) {
      return;
    }

    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
    localLayoutParams.width = getDialogWidth();
    // Height follows the list's content; only the width is fixed.
    localLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(localLayoutParams);
  }

  @Override
  public void show() {
    // A finishing activity's window is going away, so the dialog is not shown for it.
    if (context instanceof Activity && ((Activity) context).isFinishing()) {
      return;
    }
    super.show();
  }

  public interface OnOptionsItemClickedListener {

    /**
     * which is the tapped row's position in items.
     */
    void onOptionsItemClicked(int which);
  }

}
