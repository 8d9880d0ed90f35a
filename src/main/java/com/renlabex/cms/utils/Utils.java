/*
 * Collects static helpers used across the app: toasts, closing the app, Gson JSON conversion, date
 * strings in the default locale and time zone, the manifest channel, pixel conversion,
 * notification settings, login state and intent resolution. Helpers without a Context parameter
 * read AppliContext, so they need AppliContext.init to have run. Each JSON helper builds a new
 * Gson per call.
 */
package com.renlabex.cms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlabex.cms.common.AppliContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public class Utils {

    /**
     * Uses the application context, so the toast is tied to no Activity; the call still needs a
     * thread with a Looper, normally the main thread.
     */
    public static void showToast(String msg) {
        Toast.makeText(AppliContext.get(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 退出应用：关闭这个任务里的所有页面
     */
    public static void onExit(Activity activity) {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity; the process itself keeps running.
        activity.finishAffinity();
    }

    // 对象转 JSON，null 转为 ""
    public static String obj2Str(Object obj) {
        if (obj == null) {
            return "";
        }
        // With default settings Gson leaves null fields out of the output.
        return new Gson().toJson(obj);
    }

    // JSON 转对象，"" 得到 null
    public static <T> T str2Obj(String json, Class<T> cls) {
        // A null input also gives null, and malformed JSON throws JsonSyntaxException to the
        // caller.
        return new Gson().fromJson(json, cls);
    }

    /**
     * JSON 数组转 List。The element type is taken from cls; the list's declared type follows the
     * caller, so a mismatch only shows when an element is used.
     */
    public static <T> List<T> str2listObj(String json, Class<?> cls) {
        // getParameterized builds List<cls> at runtime, e.g. cls = String.class turns ["a","b"]
        // into a two-element list of strings.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String list2String(List<?> list) {
        return new Gson().toJson(list);
    }

    // 当天日期，例如 "2024-05-01"；不含逗号（步数按 "日期,步数" 保存）
    public static String getNowDate() {
        // Building the formatter per call means no SimpleDateFormat, which is not thread-safe, is
        // shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * time（毫秒）是否落在昨天（本地时区的前一个自然日）
     */
    public static boolean isYesterday(long time) {
        // Today's start comes from zeroing the hour, minute, second and millisecond, and
        // yesterday's start is one calendar day earlier, so Calendar handles daylight-saving
        // shifts. The range is half-open: if today starts at T, then T minus one day counts and T
        // itself does not.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return time >= yesterday.getTimeInMillis() && time < today.getTimeInMillis();
    }

    /**
     * 渠道名：清单里 UMENG_CHANNEL 的 meta-data，没有时为 ""
     */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA must be passed or metaData is null. The value is read as Object
            // because a purely numeric meta-data value is stored as an Integer, not a String.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only printed, and the method falls through to "".
            e.printStackTrace();
        }
        return "";
    }

    // 历史记录显示的时间，例如 "2024-05-01 14:30"
    public static String dateFormt() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    // 状态栏高度（像素），没有这个资源时为 0
    public static float getStatusBarHeightFloat() {
        Resources resources = AppliContext.get().getResources();
        // Looks up the framework's status_bar_height dimen by name; an unknown name gives id 0,
        // hence the > 0 check, and getDimension returns unrounded pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimension(resourceId);
        }
        return 0f;
    }

    public static int px2dip(float px) {
        float scale = AppliContext.get().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest dp, e.g. 50 px at
        // density 3.0 is 16.67 + 0.5 = 17.17, giving 17.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void requestNotify(Activity activity) {
        Intent intent = new Intent();
        // From Android 8 on, the per-app notification screen takes the package as an extra; older
        // versions open the app details page through a package: Uri instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // startActivity throws ActivityNotFoundException if no activity handles the intent.
        activity.startActivity(intent);
    }

    // 有 token 即视为已登录
    public static boolean isLogin() {
        // Only checks that a token is stored locally; it does not check with the server that the
        // token is still valid.
        return !TextUtils.isEmpty(SettingPreference.getToken());
    }

    // 是否有应用能处理这个 Intent
    public static boolean isInstall(Intent intent) {
        // resolveActivity returns null when no activity matches; from Android 11 on, package
        // visibility rules can also hide matches that the app has not declared.
        return intent.resolveActivity(AppliContext.get().getPackageManager()) != null;
    }
}
