/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected,
 * whether it is on Wi-Fi, and which type of network it uses. The type is given either as one of
 * the constants below or as the platform's type name. No state is kept: every call asks the
 * service again, and the trailing methods forward alternate names to methods here or in
 * AppInfoUtil.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NetworkUtil {

    public static final String TAG = "l";

    /**
     * Codes returned by getNetworkType and getNetworkTypeFromInfo. They are separate from the
     * string constants in AppInfoUtil.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 2;

    public static int getNetworkType(@NonNull final Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo =
                connMgr != null
                        ? connMgr.getActiveNetworkInfo()
                        : null;
        return getNetworkTypeFromInfo(netInfo);
    }

    public static int getNetworkTypeFromInfo(@Nullable final NetworkInfo networkInfo) {

        // Any available network that is not Wi-Fi counts as TYPE_MOBILE, including other transport
        // types. A null or unavailable network gives TYPE_NONE.
        if (null != networkInfo && networkInfo.isAvailable()) {
            boolean isWifi = ConnectivityManager.TYPE_WIFI == networkInfo.getType();
            return isWifi ? TYPE_WIFI : TYPE_MOBILE;
        }

        return TYPE_NONE;
    }

    @NonNull
    public static String getNetworkTypeName(@NonNull final Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fallback name returned when there is no connectivity service or no active network.
        String typeName = "UNKNOW";

        if (null != connMgr) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (null != networkInfo) {
                typeName = networkInfo.getTypeName();
            }
        }

        return typeName;
    }

    public static boolean isWifi(@NonNull final Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null != connMgr ? connMgr.getActiveNetworkInfo() : null;
        // Checks availability, not connection, so its rule differs from isConnected.
        return null != info
                && info.isAvailable()
                && ConnectivityManager.TYPE_WIFI == info.getType();
    }

    public static boolean isConnected(@NonNull final Context ctx) {
        boolean connected = false;

        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connMgr) {
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // Requires both isConnected() and the CONNECTED state before reporting a connection.
            if (null != info && info.isConnected()) {
                connected = info.getState() == NetworkInfo.State.CONNECTED;
            }
        }

        return connected;
    }

    // Names the callers use for members here and in AppInfoUtil.

    public static boolean isNetworkAvailable(@NonNull final Context ctx) {
        return isConnected(ctx);
    }

    public static boolean isNetworkConnected(@NonNull final Context ctx) {
        return isConnected(ctx);
    }

    public static boolean isAvailable(@NonNull final Context ctx) {
        return isConnected(ctx);
    }

    public static String getChannel(@NonNull final Context ctx) {
        return AppInfoUtil.getChannel(ctx);
    }

    public static void hideSoftInput(@NonNull Activity activity) {
        AppInfoUtil.hideSoftInput(activity);
    }
}
