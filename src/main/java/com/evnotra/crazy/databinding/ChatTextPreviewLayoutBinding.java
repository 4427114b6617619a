/*
 * Binds the chat_text_preview_layout resource to a holder: inflate builds the view tree and passes
 * it to bind, which finds tv_text_pre under the ScrollView root and exposes both views through the
 * instance.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * <p>
 * 预览文本
 *
 */
public final class ChatTextPreviewLayoutBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView tvTextPre;

    /**
     * Only bind calls this, so the text view has already been found before any instance exists.
     */
    private ChatTextPreviewLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView tvTextPre) {
        this.rootView = rootView;
        this.tvTextPre = tvTextPre;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
    return rootView;
  }

    @NonNull
    public static ChatTextPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
    public static ChatTextPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
 @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent still supplies layout
    // params. Attaching happens below only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.chat_text_preview_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
    public static ChatTextPreviewLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id to report it.
        int id;
        missingId: {
            TextView tvTextPre = ViewBindings.findChildViewById(rootView, R.id.tv_text_pre);
            if (tvTextPre == null) {
                id = R.id.tv_text_pre;
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ScrollView.
            return new ChatTextPreviewLayoutBinding((ScrollView) rootView, tvTextPre);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
