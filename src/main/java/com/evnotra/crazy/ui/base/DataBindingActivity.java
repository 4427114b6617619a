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
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import app.util.StatusBarUtil;

/**
 * Base activity that inflates the layout through data binding and registers with the event bus for
 * its whole lifetime.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding>
    extends RxAppCompatActivity {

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
    // super to keep the two matched.
    EventBus.getDefault().register(this);
    StatusBarUtil.setStatusBarColors(this, Color.WHITE, Color.BLACK, true);
    // Called before initView, so a subclass that sets up its own title views in initView can
    // replace these defaults.
    setTopBar();
    initPresenter();
    initView();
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
