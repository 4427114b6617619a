/*
 * Shows a paged carousel of featured comments loaded from the server and invites the user to rate
 * the app. Once data loads, the comments fill a list shared with the pager adapter, the indicator
 * is attached and a runnable advances the page every five seconds. The comment button requires
 * contact data first: if none has been submitted, FillWinGiftDataActivity is started for a result,
 * and the store opens only on RESULT_OK. Returning from the store opens FillRatingActivity and
 * closes this screen.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoGoodComment;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 好评界面。
 *
 */

public class GoodCommentActivity extends BaseFragmentActivity {

    /**
     * Used as request codes for startActivityForResult; onActivityResult tells the two returns
     * apart by them.
     */
    private static final int RESULT_CODE_OPEN_MARKET = 1;
    private static final int RESULT_CODE_FILL_USER_DATA = 2;

    /**
     * Milliseconds between automatic page changes.
     */
    private static final int AUTO_SCROLL_DELAY = 5000;

    private ViewPager vpComment;

    private CirclePageIndicator cpiVp;

    private CommentAdapter adapter;

    /**
     * The adapter holds this same list instance, so loadData only needs to append and notify.
     */
    private ArrayList<PoGoodComment> commentList;

    public static void launch(Context context) {
        Intent intent = new Intent(context, GoodCommentActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_good_comment);
        initUI();
        loadData();
    }

    @Override
    protected void onDestroy() {
        vpComment.removeCallbacks(autoScrollRunable);
        super.onDestroy();
    }

    @Override
    public void initUI() {
        setTopBarTitle("优秀评论");
        setTopBar();

        ViewUtils.findViewOnClick(this, R.id.btn_go_comment, this);

        vpComment = (ViewPager) ViewUtils.findView(this, R.id.vp_comment);

        // Starts empty, so getCount is 0 and the pager shows nothing until data arrives.
        commentList = new ArrayList<>();
        adapter = new CommentAdapter(this, commentList);
        vpComment.setAdapter(adapter);

        cpiVp = (CirclePageIndicator) ViewUtils.findView(this, R.id.cpi_vp);
    }

    private void loadData() {
        HttpApi.getGoodComments(this)
                .compose(new DialogObserver(this, null))
                .subscribe(new ProgressSingleObserver<List<PoGoodComment>>() {
                    @Override
                    public void onNext(List<PoGoodComment> list) {
                        // The indicator is attached and scrolling is scheduled only once data is
                        // present.
                        commentList.addAll(list);
                        cpiVp.setViewPager(vpComment);
                        vpComment.postDelayed(autoScrollRunable,AUTO_SCROLL_DELAY);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_comment:
                clickCommentBtn();
                break;
        }
    }

    private void clickCommentBtn() {
        // Users who already submitted contact data go straight to the store; others fill in the
        // form first.
        if (spfUtil.hasSubmittedUserData()) {
            goToComment();
        } else {
            /* 填写用户资料 */
            FillWinGiftDataActivity.launchForResult(this, RESULT_CODE_FILL_USER_DATA);
        }
    }

    private void goToComment(){
        // Targets this app's own store page; if no installed app handles the intent, a toast is
        // shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            startActivityForResult(intent, RESULT_CODE_OPEN_MARKET);
        } catch (ActivityNotFoundException ex) {
            showToast("您还没有安装应用市场!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the store leads to FillRatingActivity, whatever the result code.
        if (requestCode == RESULT_CODE_OPEN_MARKET){
            /* 从应用市场返回，打开FillRatingActivity */
            startActivity(new Intent(this,FillRatingActivity.class));
            finish();
        }else if(requestCode == RESULT_CODE_FILL_USER_DATA) {
            // Only a successful submit moves on to the store; backing out of the form leaves the
            // user on this screen.
            if (resultCode == Activity.RESULT_OK){
                goToComment();
            }
        }
    }

    /** 自动滚动的Runnable*/
    public Runnable autoScrollRunable = new Runnable() {
        @Override
        public void run() {
            // Advances one page and wraps with modulo, e.g. with 3 comments page 2 goes to 0. With
            // no pages it does not reschedule itself, which ends the loop.
            int count = adapter.getCount();
            if (count > 0){
                int nextPos = (vpComment.getCurrentItem() + 1) % count;
                vpComment.setCurrentItem(nextPos,true);
                vpComment.postDelayed(this,AUTO_SCROLL_DELAY);
            }
        }
    };

    /* internal class */
    class CommentAdapter extends PagerAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<PoGoodComment> listData;

        /**
         * Reads the shared list directly, so getCount reflects appended items after
         * notifyDataSetChanged.
         */
        public CommentAdapter(Context context, List<PoGoodComment> listData) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.listData = listData;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            // Each page's key object is the view that instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            // Inflated without attaching, then added explicitly, because instantiateItem must add
            // the view to the container itself.
            View view = inflater.inflate(R.layout.l_good_comment_item, parent, false);
            PoGoodComment data = listData.get(position);

            TextView tvCommont = (TextView) ViewUtils.findView(view, R.id.tv_commont);
            tvCommont.setText(data.content);
            TextView tvUser = (TextView) ViewUtils.findView(view, R.id.tv_user);
            tvUser.setText(data.username);
            TextView tvMarket = (TextView) ViewUtils.findView(view, R.id.tv_market);
            tvMarket.setText(data.store);

            parent.addView(view);
            return view;
        }

    }
}
