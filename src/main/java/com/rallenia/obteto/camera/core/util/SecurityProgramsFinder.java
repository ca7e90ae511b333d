/*
 * Reads an XML resource that lists security programs and turns each entry that fits this device
 * into a BaseCamera.SecurityProgram holding an intent to open it. loadSecurityPrograms walks the
 * XML and calls parseSecurityProgram for each SecurityProgram element. parseSecurityProgram reads
 * the element's attributes through a styleable, checks the board and manufacturer against Build,
 * and checks whether the named package is installed. Entries that do not fit are dropped, so the
 * list holds only programs that match this device.
 */
package com.rallenia.obteto.camera.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import com.rallenia.obteto.camera.core.R;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class SecurityProgramsFinder {

    public Context context;

    public SecurityProgramsFinder(Context context) {
        // The application context is stored in place of the one passed in, and it is used for
        // resources, styled attributes and the package manager.
        this.context = context.getApplicationContext();
    }

    /**
     * attrs must sit on the parser's current SecurityProgram start tag, since the attribute set
     * reads from the live parser. Returns null when the device does not match or the named package
     * is not installed.
     */
    public final BaseCamera.SecurityProgram parseSecurityProgram(AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraSecurityProgram);
        String name = a.getString(R.styleable.CameraSecurityProgram_name);
        String packageName = a.getString(R.styleable.CameraSecurityProgram_packageName);
        String board = a.getString(R.styleable.CameraSecurityProgram_brand);
        String manufacturer = a.getString(R.styleable.CameraSecurityProgram_manufacturer);
        String type = a.getString(R.styleable.CameraSecurityProgram_type);
        String value = a.getString(R.styleable.CameraSecurityProgram_value);

        boolean satisfiedBrand = false;

        //是否满足对应品牌,如果没有指定品牌，默认满足
        if (TextUtils.isEmpty(board) || Build.BOARD.equalsIgnoreCase(board)) {
            satisfiedBrand = true;
        }

        //是否满足对应制造商,如果没有指定制造商，默认满足
        if (!TextUtils.isEmpty(manufacturer)) {
            if (satisfiedBrand && Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                satisfiedBrand = true;
            } else {
                satisfiedBrand = false;
            }
        }

        BaseCamera.SecurityProgram program = null;
        // With a package name, the program exists only if that package is installed, and a missing
        // name falls back to the installed app's label.
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
            for (PackageInfo info : packageInfoList) {
                if (packageName.equals(info.packageName) && satisfiedBrand) {
                    if (TextUtils.isEmpty(name)) {
                        name = info.applicationInfo.loadLabel(pm).toString();
                    }
                    int versionCode = info.versionCode;
                    String versionName = info.versionName;
                    //在已经安装该Package的情况下，尝试获取该Package启动Intent
                    Intent intent = pm.getLaunchIntentForPackage(info.packageName);
                    if (intent == null) {
                        //当获取不到 launch intent 时，跳转到本应用的详情页
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        intent.setData(uri);
                    }
                    program = new BaseCamera.SecurityProgram(name, intent,
                            versionCode, versionName, packageName,
                            board, manufacturer, type, value);
                    break;
                }
            }
        } else if (satisfiedBrand) {
            //未指定包名时，跳转到系统设置中本应用的详情页
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            // With no package name, the version code is 0 and the version name is null.
            program = new BaseCamera.SecurityProgram(name, intent, 0, null, packageName,
                    board, manufacturer, type, value);
        }
        // The TypedArray is recycled on every path that returns normally.
        a.recycle();
        return program;
    }

    public List loadSecurityPrograms(int programsResId) {
        //解析 xml 中配置的安全程序
        try {
            // Skips to the first start tag, which must be named SecurityPrograms; otherwise null
            // is returned.
            final XmlPullParser parser = context.getResources().getXml(programsResId);
            final AttributeSet attrs = Xml.asAttributeSet(parser);

            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                ;
            }

            // Make sure the root node has expected node name
            if (!"SecurityPrograms".equals(parser.getName())) {
                return null;
            }

            List securityPrograms = new ArrayList();
            // Only SecurityProgram start tags are parsed, at any depth; other elements are
            // ignored, and a null result is dropped.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG
                        && parser.getName().equals("SecurityProgram")) {
                    BaseCamera.SecurityProgram program = parseSecurityProgram(attrs);
                    if (program != null) {
                        securityPrograms.add(program);
                    }
                }
            }
            return securityPrograms;
        } catch (Exception e) {
            e.printStackTrace();
            if (Logger.isEnabled()) {
                Logger.logAlways("SecurityProgramsFinder", "Failed to find doubtful security guards: " + e.getMessage());
            }
            return null;
        }
    }
}
