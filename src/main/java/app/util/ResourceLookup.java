/*
 * Resolves a resource name to its integer id within the app's own package. Each method fixes one
 * resource type and passes it with the name to Resources.getIdentifier.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

public class ResourceLookup {

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so callers should
     * check for 0 before using the id.
     */
    public static int getArrayId(@NonNull Context context, @NonNull String name) {
        return context.getResources().getIdentifier(name, "array", context.getPackageName());
    }

    public static int getColorId(@NonNull Context context, @NonNull String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getDrawableId(@NonNull Context context, @NonNull String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getViewId(@NonNull Context context, @NonNull String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutId(@NonNull Context context, @NonNull String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(@NonNull Context context, @NonNull String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getStyleId(@NonNull Context context, @NonNull String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
