package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Shared small helpers: showing dialog fragments, safe list access, number rounding and comparison,
 * temperature (Celsius/Fahrenheit) and weight (kg/lb) units, list dividers and a few view helpers.
 */
public final class Tools {

    /** Two doubles closer than this count as equal. */
    private static final double EPSILON = 1e-6;
    private static final double LB_PER_KG = 2.2046226;
    private static final long CLICK_INTERVAL_MS = 500;

    private static long lastClickTime;

    private Tools() {
    }

    // ---- dialog fragments ----

    /** Shows a fragment (usually a DialogFragment) under a tag, also after the state was saved. */
    public static void showDialogFragmentSafely(FragmentManager manager, Fragment fragment, String tag) {
        if (manager == null || fragment == null || manager.isDestroyed()) {
            return;
        }
        if (fragment.isAdded()) {
            return;
        }
        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    public static void showDialogFragment(Context context, Fragment fragment, String tag) {
        FragmentActivity activity = fragmentActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showDialogFragmentSafely(activity.getSupportFragmentManager(), fragment, tag);
    }

    public static void showDialogFragment(FragmentManager manager, Fragment fragment, String tag) {
        showDialogFragmentSafely(manager, fragment, tag);
    }

    public static void showDialog(Context context, Fragment fragment, String tag) {
        showDialogFragment(context, fragment, tag);
    }

    public static void showDialog(FragmentManager manager, Fragment fragment, String tag) {
        showDialogFragmentSafely(manager, fragment, tag);
    }

    public static void showDialogInActivity(Context context, Fragment fragment, String tag) {
        showDialogFragment(context, fragment, tag);
    }

    public static void showFragment(FragmentManager manager, Fragment fragment, String tag) {
        showDialogFragmentSafely(manager, fragment, tag);
    }

    public static void showDialogByManager(FragmentManager manager, DialogFragment fragment, String tag) {
        showDialogFragmentSafely(manager, fragment, tag);
    }

    private static FragmentActivity fragmentActivity(Context context) {
        Activity activity = getActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    /** The activity behind a context (unwrapping context wrappers), or null. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    // ---- collections ----

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isEmptyList(Collection<?> collection) {
        return !isNotEmpty(collection);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /** The item at index, or null when the list is null or the index is outside it. */
    public static <T> T safeListGet(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static <T> T getItemOrNull(List<T> list, int index) {
        return safeListGet(list, index);
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return safeListGet(list, index);
    }

    public static <T> T safeGet(List<T> list, int index) {
        return safeListGet(list, index);
    }

    public static <T> T getItemAt(List<T> list, int index) {
        return safeListGet(list, index);
    }

    /** Index of a string in a list, or -1. */
    public static int indexOfString(List<String> list, String value) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i), value)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfString(String[] array, String value) {
        return array == null ? -1 : indexOfString(Arrays.asList(array), value);
    }

    /** Maps each item to text. */
    public interface Mapper<T> {
        String map(T item);
    }

    public static <T> String join(String separator, Iterable<T> items, Mapper<? super T> mapper) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return "";
        }
        Iterator<T> it = items.iterator();
        while (it.hasNext()) {
            T item = it.next();
            sb.append(mapper == null ? String.valueOf(item) : mapper.map(item));
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static <T> String join(String separator, Iterable<T> items) {
        return join(separator, items, null);
    }

    /** Values of a map as a JSON array: each value as JSON (objects by their JSON text). */
    public static JSONArray mapToJsonArray(Map<?, ?> map) {
        JSONArray array = new JSONArray();
        if (map == null) {
            return array;
        }
        for (Object value : map.values()) {
            array.put(toJsonValue(value));
        }
        return array;
    }

    /** A map as a JSON object, keys as text. */
    public static JSONObject mapToJson(Map<?, ?> map) {
        JSONObject object = new JSONObject();
        if (map == null) {
            return object;
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            try {
                object.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            } catch (JSONException ignored) {
                // a non-finite number: left out
            }
        }
        return object;
    }

    private static Object toJsonValue(Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value == null ? JSONObject.NULL : value;
        }
        if (value instanceof Map) {
            return mapToJson((Map<?, ?>) value);
        }
        String json = JsonConverter.toJson(value);
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return json;
        }
    }

    /** Gson-backed conversion kept apart so that Tools needs Gson only here. */
    private static final class JsonConverter {
        private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

        static String toJson(Object value) {
            return GSON.toJson(value);
        }
    }

    /** The due-date history stored as a JSON array by Pregnancy.setDue_date_history; null when none is stored. */
    @androidx.annotation.Nullable
    public static java.util.List<com.evnotra.crazy.db.Pregnancy.DateHistory> parseDateHistory(@androidx.annotation.Nullable String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<java.util.List<com.evnotra.crazy.db.Pregnancy.DateHistory>>() {
        }.getType());
    }

    /** The LH value of a test strip reading when the user gave none: the reading is already on the 0-75 scale the screens show. */
    public static int resolveLh(int lh) {
        return Math.max(lh, 0);
    }

    /** True on a debug build (BuildConfig.DEBUG): a saved server environment is used and crashes show their page. */
    public static boolean isDisabled() {
        return com.evnotra.crazy.BuildConfig.DEBUG;
    }

    // ---- numbers ----

    public static boolean isBitSet(int value, int bit) {
        return (value & (1 << bit)) != 0;
    }

    public static int sefeConvert(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static double sefeConvert(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /** Rounds half up to {@code scale} decimals. */
    public static double round(int scale, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundDouble(int scale, double value) {
        return round(scale, value);
    }

    public static double roundDecimal(int scale, double value) {
        return round(scale, value);
    }

    /** The value rounded to {@code scale} decimals, as text without trailing zeros. */
    public static String formatDecimal(int scale, double value) {
        return new BigDecimal(Double.toString(round(scale, value))).stripTrailingZeros().toPlainString();
    }

    /** Rounded to two decimals (e.g. 3.456 -> 3.46); every caller keeps the value as a float. */
    public static float formatFloat(float value) {
        return (float) round(2, value);
    }

    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean isGreaterOrEqual(double value, double limit) {
        return value > limit || isEqual(value, limit);
    }

    public static boolean isLessOrEqual(double value, double limit) {
        return value < limit || isEqual(value, limit);
    }

    public static boolean isAtLeast(double value, double limit) {
        return isGreaterOrEqual(value, limit);
    }

    public static boolean isNotBelow(double value, double limit) {
        return isGreaterOrEqual(value, limit);
    }

    public static boolean isBelow(double value, double limit) {
        return !isGreaterOrEqual(value, limit);
    }

    public static boolean isNotAbove(double value, double limit) {
        return isLessOrEqual(value, limit);
    }

    /** Whether min <= value <= max. */
    public static boolean isInRange(double value, double min, double max) {
        return isGreaterOrEqual(value, min) && isLessOrEqual(value, max);
    }

    // ---- parsing with a default (the names CollectionUtils callers use) ----

    public static int parseInt(String text, int defaultValue) {
        return app.util.StringUtils.toIntOrDefault(text == null ? null : text.trim(), defaultValue);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        return parseInt(text, defaultValue);
    }

    public static int toInt(String text, int defaultValue) {
        return parseInt(text, defaultValue);
    }

    public static float parseFloat(String text, float defaultValue) {
        return app.util.StringUtils.toFloatOrDefault(text == null ? null : text.trim(), defaultValue);
    }

    public static double parseDouble(String text, double defaultValue) {
        return app.util.StringUtils.toDoubleOrDefault(text == null ? null : text.trim(), defaultValue);
    }

    /** The value rounded to {@code scale} decimals, as text without trailing zeros. */
    public static String formatNumber(double value, int scale) {
        return formatDecimal(scale, value);
    }

    // ---- temperature ----

    public static double celsiusToFahrenheit(double celsius) {
        return round(2, celsius * 9 / 5 + 32);
    }

    public static double toFahrenheit(double celsius) {
        return celsiusToFahrenheit(celsius);
    }

    public static double fahrenheitToCelsius(double fahrenheit) {
        return round(2, (fahrenheit - 32) * 5 / 9);
    }

    public static double toCelsius(double fahrenheit) {
        return fahrenheitToCelsius(fahrenheit);
    }

    /** Whether two Celsius readings show the same at two decimals. */
    public static boolean isSameTemperature(double a, double b) {
        return isEqual(round(2, a), round(2, b));
    }

    /** The unit the user reads temperatures in. */
    public static String getTemperatureUnit() {
        return SPUtil.getInstance().isDegreesCelsius() ? "℃" : "℉";
    }

    // ---- weight ----

    public static double kgToLb(double kg) {
        return round(1, kg * LB_PER_KG);
    }

    public static double kgToLbs(double kg) {
        return kgToLb(kg);
    }

    /** A weight in kg converted to pounds. */
    public static double convertWeight(double kg) {
        return kgToLb(kg);
    }

    public static double lbToKg(double lb) {
        return round(1, lb / LB_PER_KG);
    }

    public static double poundToKg(double lb) {
        return lbToKg(lb);
    }

    /** A weight in the user's unit converted to kg. */
    public static double convertToKg(double weight) {
        return SPUtil.getInstance().isKgUnit() ? weight : lbToKg(weight);
    }

    /** A weight in jin (half a kilogram) converted to kg. */
    public static double jinToKg(double jin) {
        return round(1, jin / 2);
    }

    public static String getWeightUnit() {
        return SPUtil.getInstance().isKgUnit() ? "kg" : "lb";
    }

    public static String getWeightUnitText() {
        return getWeightUnit();
    }

    /** A weight stored in kg, in the user's unit, one decimal at most; "" for 0 (no weight). */
    public static String formatWeight(double kg) {
        if (kg == 0) return "";
        double value = SPUtil.getInstance().isKgUnit() ? kg : kgToLb(kg);
        return formatDecimal(1, value);
    }

    // ---- list decorations ----

    /**
     * A divider of {@code size} px between the items of a linear list, filled with {@code color}
     * (0 gives a plain gap); orientation as in {@link LinearLayoutManager}.
     */
    public static RecyclerView.ItemDecoration createDivider(Context context, int color, int size, int orientation) {
        return new DividerDecoration(color, size, orientation);
    }

    public static RecyclerView.ItemDecoration createDividerDecoration(Context context, int color, int size, int orientation) {
        return createDivider(context, color, size, orientation);
    }

    public static RecyclerView.ItemDecoration getDividerDecoration(Context context, int color, int size, int orientation) {
        return createDivider(context, color, size, orientation);
    }

    public static RecyclerView.ItemDecoration createItemDecoration(Context context, int color, int size, int orientation) {
        return createDivider(context, color, size, orientation);
    }

    public static RecyclerView.ItemDecoration createSpaceItemDecoration(Context context, int color, int size, int orientation) {
        return createDivider(context, color, size, orientation);
    }

    public static RecyclerView.ItemDecoration getItemDecoration(Context context, int color, int size, int orientation) {
        return createDivider(context, color, size, orientation);
    }

    private static final class DividerDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;
        private final boolean vertical;

        DividerDecoration(int color, int size, int orientation) {
            this.size = size;
            this.vertical = orientation == LinearLayoutManager.VERTICAL;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            boolean last = adapter != null && position == adapter.getItemCount() - 1;
            if (last) {
                outRect.set(0, 0, 0, 0);
            } else if (vertical) {
                outRect.set(0, 0, 0, size);
            } else {
                outRect.set(0, 0, size, 0);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (paint.getColor() == 0 || size <= 0) {
                return;
            }
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                if (adapter != null && parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1) {
                    continue;
                }
                if (vertical) {
                    int top = child.getBottom();
                    c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
                } else {
                    int left = child.getRight();
                    c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
                }
            }
        }
    }

    // ---- views and input ----

    public static void addInputFilter(TextView textView, InputFilter filter) {
        addInputFilters(textView, new InputFilter[]{filter});
    }

    /** Adds filters after the ones the view already has. */
    public static void addInputFilters(TextView textView, InputFilter[] filters) {
        InputFilter[] old = textView.getFilters();
        InputFilter[] all = Arrays.copyOf(old, old.length + filters.length);
        System.arraycopy(filters, 0, all, old.length, filters.length);
        textView.setFilters(all);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    /** Whether a click comes too soon after the previous one. */
    public static boolean preventDoubleClick(View view) {
        long now = System.currentTimeMillis();
        boolean tooSoon = now - lastClickTime < CLICK_INTERVAL_MS;
        if (!tooSoon) {
            lastClickTime = now;
        }
        return tooSoon;
    }

    public static void copyText(Context context, String text) {
        copyText(context, "text", text);
    }

    public static void copyText(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    // ---- apps and intents ----

    /** Opens the installer for a downloaded apk. */
    public static void installApk(Context context, File apk) {
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** Opens the store page of an app. */
    public static void openAppMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** True when an app store that takes save-traffic (incremental) update links (tmast://) is installed. */
    public static boolean canUseSaveTrafficUpdate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tmast://appdetails"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void openMarket(Context context, String packageName) {
        openAppMarket(context, packageName);
    }

    /** Opens a URI in the app that handles it, or runs {@code onMissing} when none does. */
    public static void openUri(Context context, String uri, Runnable onMissing) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else if (onMissing != null) {
            onMissing.run();
        }
    }

    public static void openScheme(Context context, String uri, Runnable onMissing) {
        openUri(context, uri, onMissing);
    }

    /** The app's folder on external storage (created when missing). */
    public static File getAppDir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** True when none of this app's processes is in the foreground. */
    public static boolean isAppInBackground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && Arrays.asList(process.pkgList).contains(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    /** Whether the Tencent app store (which can update this app) is installed. */
    public static boolean isTencentDownloaderInstalled(Context context) {
        return getInstalledVersionName(context, "com.tencent.android.qqdownloader") != null;
    }

    /** Whether the forum app is installed in version 4 or later. */
    public static boolean isForumVersionAtLeast4() {
        String versionName = getInstalledVersionName(com.evnotra.crazy.CrazyApplication.getInstance(), "com.evnotra.forum");
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        String major = versionName.split("\\.")[0].trim();
        return parseInt(major, 0) >= 4;
    }

    private static String getInstalledVersionName(Context context, String packageName) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Deletes files in the app's cache folder that were last written more than a week ago. */
    public static void removeExpiredCacheFiles(Context context) {
        long expiry = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000;
        removeFilesOlderThan(context.getCacheDir(), expiry);
    }

    private static void removeFilesOlderThan(File dir, long time) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                removeFilesOlderThan(file, time);
            } else if (file.lastModified() < time) {
                file.delete();
            }
        }
    }

    /**
     * Deletes downloaded native libraries (the app's private "libs" folder) that this process
     * cannot load: files that are not ELF, or built for the other word size (32/64-bit).
     */
    public static void removeMismatchedLib(Context context) {
        File[] files = context.getDir("libs", Context.MODE_PRIVATE).listFiles();
        if (files == null) {
            return;
        }
        int elfClass = android.os.Process.is64Bit() ? 2 : 1;
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            byte[] header = new byte[5];
            int read;
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                read = in.read(header);
            } catch (java.io.IOException e) {
                continue;
            }
            boolean elf = read == 5 && header[0] == 0x7F && header[1] == 'E' && header[2] == 'L' && header[3] == 'F';
            if (!elf || header[4] != elfClass) {
                file.delete();
            }
        }
    }

    /**
     * Shrinks a title-bar button to the size of the icon set as its background: wrap content and no
     * minimum size, so the theme's button minimums don't stretch the icon.
     */
    public static void setCompactLayoutParams(TextView view) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
        view.setMinWidth(0);
        view.setMinHeight(0);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
    }

    /** True in the app's main process (not in a service process such as the push or IM one). */
    public static boolean isMainProcess(Context context) {
        String name = com.evnotra.crazy.CrazyApplication.getProcessName(context, android.os.Process.myPid());
        return name == null || name.equals(context.getPackageName());
    }

    /** Shows a dialog fragment; allowLoss lets the commit happen after the state was saved. */
    public static void showDialogFragment(Context context, Fragment fragment, String tag, boolean allowLoss) {
        FragmentActivity activity = fragmentActivity(context);
        if (activity == null || activity.isFinishing() || fragment == null || fragment.isAdded()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (allowLoss) {
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(fragment, tag).commit();
        }
    }

    /** Adds one advertisement record to the list that the next sync uploads. */
    public static void saveAdStatistics(com.evnotra.crazy.entity.AdStatistics statistics, SPUtil spUtil) {
        if (statistics == null || spUtil == null) {
            return;
        }
        JSONArray array;
        try {
            String json = spUtil.getAdStatisticsJson();
            array = json == null || json.isEmpty() ? new JSONArray() : new JSONArray(json);
            JSONObject item = new JSONObject();
            item.put("type", statistics.type);
            item.put("id", statistics.id);
            item.put("time", statistics.time);
            array.put(item);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        spUtil.setAdStatisticsJson(array.toString());
    }

    /** True when the file is an installable package (its archive info can be read). */
    public static boolean isApkFileValid(Context context, String path) {
        if (context == null || path == null || !new java.io.File(path).exists()) {
            return false;
        }
        return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }

    /** The device's preferred ABI, such as "arm64-v8a", for picking a native library. */
    public static String getAbiType() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : Build.CPU_ABI;
    }

    /**
     * Opens a WeChat mini program: userName is its original id, path the page inside it, and
     * miniProgramType 0 (release), 1 (test) or 2 (preview).
     */
    public static void openMiniProgram(Context context, String userName, String path, int miniProgramType) {
        com.tencent.mm.opensdk.openapi.IWXAPI api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, null);
        com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req req = new com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniProgramType;
        api.sendReq(req);
    }

    /**
     * Whether a request to this url carries the user's access token: when the config names hosts
     * for it (whiteList_h), only urls on those hosts do; without such a list every request does.
     */
    public static boolean needsAccessToken(String url, com.evnotra.crazy.entity.ConfigEntry configEntry) {
        List<String> hosts = configEntry == null ? null : configEntry.getWhiteList_h1();
        if (hosts == null || hosts.isEmpty()) {
            return true;
        }
        for (String host : hosts) {
            if (!TextUtils.isEmpty(host) && isTrustedUrl(url, Arrays.asList(host))) {
                return true;
            }
        }
        return false;
    }

    /** Logs the user out: the user's own preferences (token included) and record tables are cleared; machine settings stay. */
    public static void logout(Context context) {
        SPUtil.getInstance().clearConfigPrefs();
        com.evnotra.crazy.db.DbNormalUtils.getInstance(context).clearAllDaoCaches();
    }

    /** Shows the config's guide window for a scene at start, at most maxTimes times per scene. */
    public static void showStartupGuideWindow(Activity activity, int sceneId, int maxTimes) {
        showGuideWindow(activity, sceneId, maxTimes);
    }

    /** Shows the config's guide window for a scene each time it is asked. */
    public static void showGuideWindow(Activity activity, int sceneId) {
        showGuideWindow(activity, sceneId, Integer.MAX_VALUE);
    }

    /**
     * Shows the config's guide window (DownLoadYunJiDialogFragment) for a scene while it has been
     * shown fewer than maxTimes times for that scene; the counts are kept in preferences.
     */
    public static void showGuideWindow(Activity activity, int sceneId, int maxTimes) {
        com.evnotra.crazy.entity.ConfigEntry config = com.evnotra.crazy.CrazyApplication.getInstance().getConfigEntry();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || config == null || config.guide_window == null) {
            return;
        }
        android.content.SharedPreferences prefs = activity.getSharedPreferences("guide_window", Context.MODE_PRIVATE);
        String key = "shown_" + sceneId;
        int shown = prefs.getInt(key, 0);
        if (shown >= maxTimes) {
            return;
        }
        prefs.edit().putInt(key, shown + 1).apply();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt(com.evnotra.crazy.ui.dialog.DownLoadYunJiDialogFragment.ARG_SCENE_ID, sceneId);
        args.putSerializable(com.evnotra.crazy.ui.dialog.DownLoadYunJiDialogFragment.ARG_GUIDE_WINDOW, config.guide_window);
        com.evnotra.crazy.ui.dialog.DownLoadYunJiDialogFragment dialog = new com.evnotra.crazy.ui.dialog.DownLoadYunJiDialogFragment();
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "guide_window_" + sceneId);
    }

    /** Removes the logged-in user's local data: the records in the database and the user's settings. */
    public static void clearUserData(Context context) {
        com.evnotra.crazy.db.DbNormalUtils db = com.evnotra.crazy.db.DbNormalUtils.getInstance(context);
        db.clearAllDaoCaches();
        db.clearInitPersonalCache();
        SPUtil.getInstance().clearConfigPrefs();
    }

    /** Whether the QQ app is installed. */
    public static boolean isQqInstalled(Context context) {
        return getInstalledVersionName(context, "com.tencent.mobileqq") != null;
    }

    /** The name of the server environment in use (UrlConfig.getEnvironment): 3 product, 2 online, else office. */
    public static String getEnvName() {
        switch (com.evnotra.crazy.https.UrlConfig.getEnvironment()) {
            case 3:
                return "product";
            case 2:
                return "online";
            default:
                return "office";
        }
    }

    /** The view drawn into a new bitmap of its laid-out size (at least 1x1). */
    public static android.graphics.Bitmap getViewBitmap(android.view.View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * The view drawn into a new bitmap {@code scale} times its laid-out size (at least 1x1), so a
     * saved picture is sharper than the view on screen.
     */
    public static android.graphics.Bitmap viewShot(android.view.View view, int scale) {
        int width = Math.max(view.getWidth(), 1) * scale;
        int height = Math.max(view.getHeight(), 1) * scale;
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The md5 that the config gives for the downloaded baby animation library; empty when the
     * config gives none, so no downloaded file passes the check.
     */
    public static String getSoMd5() {
        com.evnotra.crazy.entity.ConfigEntry config = com.evnotra.crazy.CrazyApplication.getInstance().getCrazyConfig();
        return config != null && config.baby_so_md5 != null ? config.baby_so_md5 : "";
    }

    /**
     * Reports a tap on a store item to the analytics service: event "view_click", labelled with the
     * tapped view's id name (or "no_id").
     */
    public static void onViewClicked(View view) {
        String label = "no_id";
        if (view.getId() != View.NO_ID) {
            try {
                label = view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // a generated id: keep "no_id"
            }
        }
        AnalyticsEvents.onEvent(view.getContext(), "view_click", label);
    }

    /** Whether the url is http(s) and its host is one of the given hosts or a subdomain of one. */
    public static boolean isTrustedUrl(String url, List<String> trustedHosts) {
        if (TextUtils.isEmpty(url) || trustedHosts == null) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) return false;
        host = host.toLowerCase(java.util.Locale.ROOT);
        for (String trusted : trustedHosts) {
            if (trusted == null || trusted.isEmpty()) continue;
            String t = trusted.toLowerCase(java.util.Locale.ROOT);
            if (host.equals(t) || host.endsWith("." + t)) return true;
        }
        return false;
    }
    /** Turns the \\uXXXX escapes of a server answer into their characters (null stays null). */
    public static String unicodeToString(String str) {
        if (str == null) return null;
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(
                    String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /** The phone's IMEI (telephony device id), or "" when it can't be read (no permission, Android 10+). */
    @android.annotation.SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            android.telephony.TelephonyManager tm =
                    (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }


    /** Whether the system's downloads provider (used by DownloadManager) is enabled. */
    public static boolean isDownloadsProviderEnabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return state != android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** A name or title sent as HTML (entities, tags) as plain text, without blanks at the ends; "" for null. */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        return android.text.Html.fromHtml(text).toString().trim();
    }

    /** A screenshot of the activity: its window's decor view drawn into a new bitmap (see getViewBitmap). */
    public static android.graphics.Bitmap captureActivity(android.app.Activity activity) {
        return getViewBitmap(activity.getWindow().getDecorView());
    }

    /**
     * Copies a stored cookie string ("name=value; name2=value2") into the web views' cookie store
     * for the domain, one cookie per part.
     */
    public static void syncCookie(String domain, Context context, @androidx.annotation.Nullable String cookie) {
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String part : cookie.split(";")) {
            String value = part.trim();
            if (!value.isEmpty()) {
                cookieManager.setCookie(domain, value);
            }
        }
        cookieManager.flush();
    }

    /** A dialog with the app's build details for testers: server environment, version, channel and uid. */
    public static void showDebugInfo(@androidx.annotation.Nullable FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        String info = "环境: " + getEnvName()
                + "\n版本: " + app.util.AppInfoUtil.getVersionName(activity)
                + "\n渠道: " + app.util.AppInfoUtil.getChannel(activity)
                + "\nuid: " + SPUtil.getInstance().getUid();
        com.evnotra.crazy.ui.dialog.CommonDialogFragment dialog = new com.evnotra.crazy.ui.dialog.CommonDialogFragment();
        dialog.setTitle("调试信息").setMessage(info).setRightButtonText("确定")
                .setOnButtonClickListener((fragment, isLeft) -> fragment.dismiss());
        showDialogFragment(activity, dialog, "debugInfo");
    }

    /** The about screen's hidden details, the same as showDebugInfo. */
    public static void showHiddenInfo(@androidx.annotation.Nullable FragmentActivity activity) {
        showDebugInfo(activity);
    }

    /**
     * Restarts the app: opens its launch screen in a fresh task, then ends this process so the
     * next start reads the settings anew.
     */
    public static void restartApplication(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** The day's record from the map of all records, or a new empty one for that day. */
    public static com.evnotra.crazy.entity.Period optPeriod(java.util.TreeMap<String, com.evnotra.crazy.entity.Period> allPeriod, hirondelle.date4j.DateTime date) {
        com.evnotra.crazy.entity.Period po = allPeriod == null ? null : allPeriod.get(util.DateUtils.getJsonDate(date));
        return po != null ? po : new com.evnotra.crazy.entity.Period(date);
    }

    /** Whether the day (yyyy-MM-dd key) has a sex record in the map of all records. */
    public static boolean hasSexRecord(java.util.TreeMap<String, com.evnotra.crazy.entity.Period> allPeriod, String date) {
        com.evnotra.crazy.entity.Period po = allPeriod == null || date == null ? null : allPeriod.get(date);
        return po != null && po.hasSexRecord();
    }

    public static boolean hasSexRecord(java.util.TreeMap<String, com.evnotra.crazy.entity.Period> allPeriod, hirondelle.date4j.DateTime date) {
        return date != null && hasSexRecord(allPeriod, util.DateUtils.getJsonDate(date));
    }

    /**
     * Days suggested for sex: from 5 days before the ovulation day to the day after it, inside a
     * cycle of a known length.
     */
    public static boolean isSuggestSexDay(hirondelle.date4j.DateTime ovulationDate, int periodDays, hirondelle.date4j.DateTime date) {
        if (ovulationDate == null || date == null || periodDays <= 0) {
            return false;
        }
        int days = ovulationDate.numDaysFrom(date);
        return days >= -5 && days <= 1;
    }

    /**
     * Replaces the records and cycles with those of a period-list response: "data" holds each
     * day's record, as an object keyed by date or as an array of objects with a "date". Each day
     * with status PERIOD_START begins a cycle, which ends where the next one begins; the cycle list
     * is newest first.
     */
    public static void getAllPeriod(java.util.TreeMap<String, com.evnotra.crazy.entity.Period> allPeriod,
                                    java.util.LinkedList<com.evnotra.crazy.entity.CalPeriod> allCalList, String result) {
        String data = app.util.JsonUtil.getData(result);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        java.util.TreeMap<String, com.evnotra.crazy.entity.Period> periods = new java.util.TreeMap<>();
        try {
            if (app.util.JsonUtil.isJsonArray(data)) {
                org.json.JSONArray array = new org.json.JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    org.json.JSONObject item = array.optJSONObject(i);
                    String date = item == null ? null : item.optString("date");
                    if (hirondelle.date4j.DateTime.isParseable(date)) {
                        periods.put(date, com.evnotra.crazy.entity.Period.fromJson(date, item));
                    }
                }
            } else {
                org.json.JSONObject object = new org.json.JSONObject(data);
                java.util.Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String date = keys.next();
                    org.json.JSONObject item = object.optJSONObject(date);
                    if (item != null && hirondelle.date4j.DateTime.isParseable(date)) {
                        periods.put(date, com.evnotra.crazy.entity.Period.fromJson(date, item));
                    }
                }
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            return;
        }
        allPeriod.clear();
        allPeriod.putAll(periods);
        allCalList.clear();
        hirondelle.date4j.DateTime nextStart = null;
        for (com.evnotra.crazy.entity.Period po : periods.descendingMap().values()) {
            if (po.getStatus() == com.evnotra.crazy.entity.Period.PERIOD_START) {
                com.evnotra.crazy.entity.CalPeriod cal = new com.evnotra.crazy.entity.CalPeriod(po.getDateTime());
                cal.setEndDate(nextStart);
                allCalList.add(cal);
                nextStart = po.getDateTime();
            }
        }
    }

    /**
     * The custom to-do tasks stored by SPUtil.setCustomerTODO, as a JSON object of tasks keyed by
     * id. Entries that do not parse are left out; empty or bad text gives an empty map.
     */
    public static java.util.HashMap<String, com.evnotra.crazy.entity.CustomerToDoTask> jsonToMap(String json) {
        java.util.HashMap<String, com.evnotra.crazy.entity.CustomerToDoTask> map = new java.util.HashMap<>();
        JSONObject object = TextUtils.isEmpty(json) ? null : app.util.JsonUtil.parseJsonObject(json);
        if (object == null) {
            return map;
        }
        java.util.Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject item = object.optJSONObject(key);
            if (item == null) {
                continue;
            }
            try {
                map.put(key, com.evnotra.crazy.entity.CustomerToDoTask.fromJson(item));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
    /** Makes the view visible (no-op for null). */
    public static void show(@androidx.annotation.Nullable View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Whether a request failed without an answer from the server (no connection), not with a server error. */
    public static boolean isSpecialCode(int errCode) {
        return errCode == com.evnotra.lib.bznettools.ErrorHandlerObserver.UNKNOWN_ERROR_CODE;
    }

    /** Gives the view a pressed look: it is drawn half transparent while touched. */
    public static void setClickEffect(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case android.view.MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.5f);
                    break;
                case android.view.MotionEvent.ACTION_UP:
                case android.view.MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}
