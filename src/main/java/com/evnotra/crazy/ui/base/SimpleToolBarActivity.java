package com.evnotra.crazy.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.evnotra.crazy.R;

/**
 * Activity whose page is a title bar stacked above the subclass's own content: onCreate inflates
 * {@link #getToolbarLayoutId()} and {@link #getContentLayoutId()} into one vertical column, sets it
 * as the content view and wires the title bar's back and right buttons. Subclasses then bind their
 * views from {@link #toolBarHelper} (toolbarView, userView) or look them up with
 * {@link #viewFinder}, and call initUI themselves once their views are bound.
 */
public abstract class SimpleToolBarActivity extends BaseFragmentActivity {

    protected ToolBarHelper toolBarHelper;
    protected ViewFinder viewFinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBarHelper = new ToolBarHelper(getLayoutInflater(), getToolbarLayoutId(), getContentLayoutId());
        setContentView(toolBarHelper.getContentView());
        viewFinder = new ViewFinder(toolBarHelper.getContentView());
        setTopBar(toolBarHelper.getToolbarView());
    }

    /** The page's own content, shown below the title bar. */
    @LayoutRes
    public abstract int getContentLayoutId();

    /** The title bar; the plain one with a back button and a title by default. */
    @LayoutRes
    public int getToolbarLayoutId() {
        return R.layout.toolbar;
    }

    /** Clicks on views that were given this activity as listener (the title bar's right button). */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    /** Holds the inflated title bar and content and the column that stacks them. */
    public static class ToolBarHelper {
        private final LinearLayout contentView;
        private final View toolbarView;
        private final View userView;

        public ToolBarHelper(LayoutInflater inflater, @LayoutRes int toolbarLayoutId, @LayoutRes int contentLayoutId) {
            contentView = new LinearLayout(inflater.getContext());
            contentView.setOrientation(LinearLayout.VERTICAL);
            toolbarView = inflater.inflate(toolbarLayoutId, contentView, false);
            contentView.addView(toolbarView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            userView = inflater.inflate(contentLayoutId, contentView, false);
            // The content takes all the height the title bar leaves.
            contentView.addView(userView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        public LinearLayout getContentView() {
            return contentView;
        }

        public View getToolbarView() {
            return toolbarView;
        }

        public View getUserView() {
            return userView;
        }
    }

    /** Looks views up by id anywhere in the page (title bar and content). */
    public static class ViewFinder {
        private final View root;

        public ViewFinder(View root) {
            this.root = root;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findView(@IdRes int id) {
            return (T) root.findViewById(id);
        }
    }
}
