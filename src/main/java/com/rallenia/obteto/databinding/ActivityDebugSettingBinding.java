/*
 * Binds the views of the activity_debug_setting layout to typed fields, so callers reach each
 * child directly instead of searching for it. Control runs from inflate to bind to the private
 * constructor. Inflate turns the layout into a view tree and can add it to a parent. Bind looks up
 * every required child by id under the root and builds the object only when all of them are found.
 * One absent child stops bind with a NullPointerException naming that id, so a binding either
 * holds every view or is never created. All fields are final and set once.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout's root through
 * getRoot. The constructor is private, so the only way to get an instance is bind, called directly
 * or through inflate.
 */
public final class ActivityDebugSettingBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only by getRoot. bind casts the passed view to
   * LinearLayout, so the layout's top element must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found under the root by one id. They are
   * final and filled only by the constructor, which bind calls after every lookup has succeeded,
   * so none is null on a built binding.
   */
  @NonNull
  public final SwitchButton apisixSwitch;

  @NonNull
  public final SwitchButton apmImageSwitch;

  @NonNull
  public final SwitchButton apmOpenBtn;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnForceUpdate;

  @NonNull
  public final AppCompatButton clearUntiyCache;

  @NonNull
  public final AppCompatButton copyImDbFileToDownloadDirectoryBtn;

  @NonNull
  public final SwitchButton debugAssetBtn;

  @NonNull
  public final RelativeLayout debugAssetBundle;

  @NonNull
  public final TextView debugAssetBundleTitle;

  @NonNull
  public final Button editUrlBtn;

  @NonNull
  public final SwitchButton enableMomarsChannelSwitch;

  @NonNull
  public final SwitchButton enablePrintLog;

  @NonNull
  public final EditText etDebugNumber;

  @NonNull
  public final EditText evHostIp;

  @NonNull
  public final SwitchButton httpsSwitch;

  @NonNull
  public final SwitchButton ignoreCloudManagementSwitch;

  @NonNull
  public final LinearLayout layoutItemSelectEnv;

  @NonNull
  public final SwitchButton momarsimSwitch;

  @NonNull
  public final RelativeLayout rlShowIMLog;

  @NonNull
  public final RelativeLayout rlShowStringKey;

  @NonNull
  public final SwitchButton rongImSwitch;

  @NonNull
  public final SwitchButton showStringKey;

  @NonNull
  public final TextView story1;

  @NonNull
  public final TextView story2;

  @NonNull
  public final TextView story3;

  @NonNull
  public final TextView story4;

  @NonNull
  public final TextView story5;

  @NonNull
  public final SwitchButton switchDebugNumber;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvDebugNumber;

  @NonNull
  public final TextView tvHostIp;

  @NonNull
  public final TextView tvItemEnv;

  @NonNull
  public final AppCompatTextView tvReportLog;

  @NonNull
  public final RelativeLayout xbrid;

  @NonNull
  public final SwitchButton xbridBtn;

  @NonNull
  public final RelativeLayout xsky;

  @NonNull
  public final SwitchButton xskyBtn;

  /**
   * Stores the references and does no checks of its own, because bind has already rejected nulls.
   * Arguments are positional and many share a type, so reordering parameters here or in bind's
   * call would swap views without any compile error.
   */
  private ActivityDebugSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton apisixSwitch, @NonNull SwitchButton apmImageSwitch,
      @NonNull SwitchButton apmOpenBtn, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnForceUpdate, @NonNull AppCompatButton clearUntiyCache,
      @NonNull AppCompatButton copyImDbFileToDownloadDirectoryBtn,
      @NonNull SwitchButton debugAssetBtn, @NonNull RelativeLayout debugAssetBundle,
      @NonNull TextView debugAssetBundleTitle, @NonNull Button editUrlBtn,
      @NonNull SwitchButton enableMomarsChannelSwitch, @NonNull SwitchButton enablePrintLog,
      @NonNull EditText etDebugNumber, @NonNull EditText evHostIp,
      @NonNull SwitchButton httpsSwitch, @NonNull SwitchButton ignoreCloudManagementSwitch,
      @NonNull LinearLayout layoutItemSelectEnv, @NonNull SwitchButton momarsimSwitch,
      @NonNull RelativeLayout rlShowIMLog, @NonNull RelativeLayout rlShowStringKey,
      @NonNull SwitchButton rongImSwitch, @NonNull SwitchButton showStringKey,
      @NonNull TextView story1, @NonNull TextView story2, @NonNull TextView story3,
      @NonNull TextView story4, @NonNull TextView story5, @NonNull SwitchButton switchDebugNumber,
      @NonNull RelativeLayout title, @NonNull TextView tvDebugNumber, @NonNull TextView tvHostIp,
      @NonNull TextView tvItemEnv, @NonNull AppCompatTextView tvReportLog,
      @NonNull RelativeLayout xbrid, @NonNull SwitchButton xbridBtn, @NonNull RelativeLayout xsky,
      @NonNull SwitchButton xskyBtn) {
    this.rootView = rootView;
    this.apisixSwitch = apisixSwitch;
    this.apmImageSwitch = apmImageSwitch;
    this.apmOpenBtn = apmOpenBtn;
    this.btnBack = btnBack;
    this.btnForceUpdate = btnForceUpdate;
    this.clearUntiyCache = clearUntiyCache;
    this.copyImDbFileToDownloadDirectoryBtn = copyImDbFileToDownloadDirectoryBtn;
    this.debugAssetBtn = debugAssetBtn;
    this.debugAssetBundle = debugAssetBundle;
    this.debugAssetBundleTitle = debugAssetBundleTitle;
    this.editUrlBtn = editUrlBtn;
    this.enableMomarsChannelSwitch = enableMomarsChannelSwitch;
    this.enablePrintLog = enablePrintLog;
    this.etDebugNumber = etDebugNumber;
    this.evHostIp = evHostIp;
    this.httpsSwitch = httpsSwitch;
    this.ignoreCloudManagementSwitch = ignoreCloudManagementSwitch;
    this.layoutItemSelectEnv = layoutItemSelectEnv;
    this.momarsimSwitch = momarsimSwitch;
    this.rlShowIMLog = rlShowIMLog;
    this.rlShowStringKey = rlShowStringKey;
    this.rongImSwitch = rongImSwitch;
    this.showStringKey = showStringKey;
    this.story1 = story1;
    this.story2 = story2;
    this.story3 = story3;
    this.story4 = story4;
    this.story5 = story5;
    this.switchDebugNumber = switchDebugNumber;
    this.title = title;
    this.tvDebugNumber = tvDebugNumber;
    this.tvHostIp = tvHostIp;
    this.tvItemEnv = tvItemEnv;
    this.tvReportLog = tvReportLog;
    this.xbrid = xbrid;
    this.xbridBtn = xbridBtn;
    this.xsky = xsky;
    this.xskyBtn = xskyBtn;
  }

  /**
   * Returns the same view that was passed to bind, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is created detached and its root's layout attributes are
   * not turned into LayoutParams from a container. The caller must attach it.
   */
  @NonNull
  public static ActivityDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies the LayoutParams for the root
   * and attaching is done separately by addView. This keeps root as the layout's own top view
   * rather than the parent, which bind needs as its starting point.
   */
  @NonNull
  public static ActivityDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one produced by inflate. rootView
   * must be the LinearLayout at the top of that tree, since the children are searched for beneath
   * it.
   */
  @NonNull
  public static ActivityDebugSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id and then breaks out on null, so after the block id names
    // exactly the first missing view. Reaching the end of the block means all lookups passed, and
    // the method returns from inside it. Because every break follows an assignment, id is
    // definitely assigned where it is read below.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so later ids are never checked.
      // If several views are absent, only the earliest in this sequence is reported.
      id = R.id.apisix_switch;
      // findChildViewById is generic and each local has its field's type. A view of another class
      // under this id therefore fails with ClassCastException at this assignment instead of taking
      // the missing-view path.
      SwitchButton apisixSwitch = ViewBindings.findChildViewById(rootView, id);
      if (apisixSwitch == null) {
        break missingId;
      }

      id = R.id.apm_image_switch;
      SwitchButton apmImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (apmImageSwitch == null) {
        break missingId;
      }

      id = R.id.apm_open_btn;
      SwitchButton apmOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (apmOpenBtn == null) {
        break missingId;
      }

      // Example: if the tree has the first three switches but no btn_back, the three earlier
      // checks pass, id is set to R.id.btn_back and the lookup returns null. The break then leaves
      // id holding that value for the message.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Each id name here must match the id given in the layout exactly, whatever its naming
      // style, or the lookup returns null and bind throws.
      id = R.id.btnForceUpdate;
      AppCompatButton btnForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnForceUpdate == null) {
        break missingId;
      }

      id = R.id.clear_untiy_cache;
      AppCompatButton clearUntiyCache = ViewBindings.findChildViewById(rootView, id);
      if (clearUntiyCache == null) {
        break missingId;
      }

      id = R.id.copy_im_db_file_to_download_directory_btn;
      AppCompatButton copyImDbFileToDownloadDirectoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyImDbFileToDownloadDirectoryBtn == null) {
        break missingId;
      }

      id = R.id.debug_asset_btn;
      SwitchButton debugAssetBtn = ViewBindings.findChildViewById(rootView, id);
      if (debugAssetBtn == null) {
        break missingId;
      }

      id = R.id.debug_asset_bundle;
      RelativeLayout debugAssetBundle = ViewBindings.findChildViewById(rootView, id);
      if (debugAssetBundle == null) {
        break missingId;
      }

      id = R.id.debug_asset_bundle_title;
      TextView debugAssetBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugAssetBundleTitle == null) {
        break missingId;
      }

      id = R.id.editUrlBtn;
      Button editUrlBtn = ViewBindings.findChildViewById(rootView, id);
      if (editUrlBtn == null) {
        break missingId;
      }

      id = R.id.enable_momars_channel_switch;
      SwitchButton enableMomarsChannelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableMomarsChannelSwitch == null) {
        break missingId;
      }

      id = R.id.enable_print_log;
      SwitchButton enablePrintLog = ViewBindings.findChildViewById(rootView, id);
      if (enablePrintLog == null) {
        break missingId;
      }

      id = R.id.etDebugNumber;
      EditText etDebugNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDebugNumber == null) {
        break missingId;
      }

      id = R.id.ev_host_ip;
      EditText evHostIp = ViewBindings.findChildViewById(rootView, id);
      if (evHostIp == null) {
        break missingId;
      }

      id = R.id.https_switch;
      SwitchButton httpsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (httpsSwitch == null) {
        break missingId;
      }

      id = R.id.ignore_cloud_management_switch;
      SwitchButton ignoreCloudManagementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ignoreCloudManagementSwitch == null) {
        break missingId;
      }

      id = R.id.layoutItemSelectEnv;
      LinearLayout layoutItemSelectEnv = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSelectEnv == null) {
        break missingId;
      }

      id = R.id.momarsim_switch;
      SwitchButton momarsimSwitch = ViewBindings.findChildViewById(rootView, id);
      if (momarsimSwitch == null) {
        break missingId;
      }

      id = R.id.rlShowIMLog;
      RelativeLayout rlShowIMLog = ViewBindings.findChildViewById(rootView, id);
      if (rlShowIMLog == null) {
        break missingId;
      }

      id = R.id.rlShowStringKey;
      RelativeLayout rlShowStringKey = ViewBindings.findChildViewById(rootView, id);
      if (rlShowStringKey == null) {
        break missingId;
      }

      id = R.id.rong_im_switch;
      SwitchButton rongImSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rongImSwitch == null) {
        break missingId;
      }

      id = R.id.showStringKey;
      SwitchButton showStringKey = ViewBindings.findChildViewById(rootView, id);
      if (showStringKey == null) {
        break missingId;
      }

      id = R.id.story_1;
      TextView story1 = ViewBindings.findChildViewById(rootView, id);
      if (story1 == null) {
        break missingId;
      }

      id = R.id.story_2;
      TextView story2 = ViewBindings.findChildViewById(rootView, id);
      if (story2 == null) {
        break missingId;
      }

      id = R.id.story_3;
      TextView story3 = ViewBindings.findChildViewById(rootView, id);
      if (story3 == null) {
        break missingId;
      }

      id = R.id.story_4;
      TextView story4 = ViewBindings.findChildViewById(rootView, id);
      if (story4 == null) {
        break missingId;
      }

      id = R.id.story_5;
      TextView story5 = ViewBindings.findChildViewById(rootView, id);
      if (story5 == null) {
        break missingId;
      }

      id = R.id.switchDebugNumber;
      SwitchButton switchDebugNumber = ViewBindings.findChildViewById(rootView, id);
      if (switchDebugNumber == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDebugNumber;
      TextView tvDebugNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugNumber == null) {
        break missingId;
      }

      id = R.id.tv_host_ip;
      TextView tvHostIp = ViewBindings.findChildViewById(rootView, id);
      if (tvHostIp == null) {
        break missingId;
      }

      id = R.id.tvItemEnv;
      TextView tvItemEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEnv == null) {
        break missingId;
      }

      id = R.id.tvReportLog;
      AppCompatTextView tvReportLog = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLog == null) {
        break missingId;
      }

      id = R.id.xbrid;
      RelativeLayout xbrid = ViewBindings.findChildViewById(rootView, id);
      if (xbrid == null) {
        break missingId;
      }

      id = R.id.xbrid_btn;
      SwitchButton xbridBtn = ViewBindings.findChildViewById(rootView, id);
      if (xbridBtn == null) {
        break missingId;
      }

      id = R.id.xsky;
      RelativeLayout xsky = ViewBindings.findChildViewById(rootView, id);
      if (xsky == null) {
        break missingId;
      }

      // Last check. Passing it means every required view exists, so the block falls through to the
      // return.
      id = R.id.xsky_btn;
      SwitchButton xskyBtn = ViewBindings.findChildViewById(rootView, id);
      if (xskyBtn == null) {
        break missingId;
      }

      // rootView is cast only here, so a missing child is reported before any ClassCastException
      // from a root that is not a LinearLayout.
      return new ActivityDebugSettingBinding((LinearLayout) rootView, apisixSwitch, apmImageSwitch,
          apmOpenBtn, btnBack, btnForceUpdate, clearUntiyCache, copyImDbFileToDownloadDirectoryBtn,
          debugAssetBtn, debugAssetBundle, debugAssetBundleTitle, editUrlBtn,
          enableMomarsChannelSwitch, enablePrintLog, etDebugNumber, evHostIp, httpsSwitch,
          ignoreCloudManagementSwitch, layoutItemSelectEnv, momarsimSwitch, rlShowIMLog,
          rlShowStringKey, rongImSwitch, showStringKey, story1, story2, story3, story4, story5,
          switchDebugNumber, title, tvDebugNumber, tvHostIp, tvItemEnv, tvReportLog, xbrid, xbridBtn,
          xsky, xskyBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no caller ever sees a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
