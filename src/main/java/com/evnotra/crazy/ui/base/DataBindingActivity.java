package com.evnotra.crazy.ui.base;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.evnotra.crazy.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import app.util.StatusBarUtil;

/**
 * Base activity (on BaseFragmentActivity, which the image pickers of its screens need) that inflates
 * the layout through data binding and registers with the event bus for its whole lifetime.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding>
    extends BaseFragmentActivity {

  public Context mContext;
  public B mViewBinding;

  public int getTopColor() {
    return ContextCompat.getColor(this, R.color.white);
  }


  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This has to run before setTopBar and initView, since both look up views from the layout
    // inflated here.
    mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
    mContext = this;
    // Paired with the unregister call in onDestroy; subclasses that override either one must call
    // super to keep the two matched. EventBus refuses a subscriber without public @Subscribe
    // methods, so a screen that has none (it gets no events) is not registered.
    for (Method method : getClass().getMethods()) {
      if (method.isAnnotationPresent(Subscribe.class)) {
        EventBus.getDefault().register(this);
        break;
      }
    }
    StatusBarUtil.setStatusBarColors(this, Color.WHITE, Color.BLACK, true);
    // Called before initView, so a subclass that sets up its own title views in initView can
    // replace these defaults.
    setTopBar();
    initPresenter();
    initUI();
    initCurrentData();
  }

  /**
   * 设置layout id
   *
   */
  public abstract int getLayoutId();

  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  public void initPresenter() {
  }

  public abstract void initView();

  /** The screen's views are set up by initView. */
  @Override public void initUI() {
    initView();
  }

  public void initCurrentData() {
  }

  /**
   * Subclasses can override this to skip or change the title bar; by default the header is set up.
   */
  public void setTopBar() {
    setTopBar(true);
  }

  /**
   * 默认需要实现头部
   *
   */
  public void setTopBar(boolean needHead) {
    View realTitleBg = findViewById(R.id.rl_title_real);
    if (realTitleBg != null) {
      realTitleBg.setBackgroundColor(getTopColor());
    }
    View rlTitle = findViewById(R.id.rl_title);
    if (rlTitle != null) {
      rlTitle.setBackgroundColor(getTopColor());
    }
    View btnBack = findViewById(R.id.btn_back);
    if (btnBack != null) {
      btnBack.setOnClickListener(v -> onBackPressed());
    }
  }

}
