package com.evnotra.crazy.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.TitleBarViewBinding;

/**
 * The screen title bar (title_bar_view): back button, title and right-hand icon or text. The title comes
 * from the layout's tbv_title or {@link #setTitle}; the back button goes back in the hosting activity.
 * Callers style the parts through {@link #getBinding()}.
 */
public class TitleBarView extends ConstraintLayout {

    private final TitleBarViewBinding binding;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TitleBarViewBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0);
        String title = a.getString(R.styleable.TitleBarView_tbv_title);
        a.recycle();
        if (title != null) {
            setTitle(title);
        }
        binding.ibBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    public TitleBarViewBinding getBinding() {
        return binding;
    }

    public void setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
