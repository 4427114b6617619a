/*
 * Shows a header card with the first baby's avatar, name, age and a reference height and weight
 * range for that age, and opens the calendar or growth screens on tap. The host calls reflash(),
 * which reads the first baby from the database and redraws only when the baby or its day count has
 * changed. reflashInternal fills the text and image views, then setBabyInfo loads the height and
 * weight table off the main thread and writes the ranges back on the main thread. The table is
 * cached in the view after the first load, so later refreshes skip the database.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.DbOtherUtils;
import com.evnotra.crazy.ui.baby.BabyGrowthActivity;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.FileHashUtil;
import app.util.FileUtils;
import app.util.ViewUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecoveryStageView extends RelativeLayout {
    private Baby currentBaby;
    /**
     * Day count since the birthday from the last redraw; used both to detect a new day and as the
     * row index into the height and weight table.
     */
    private long currentDateCompare;
    private ImageView ivHeader;
    private TextView tvBabyName;
    private TextView tvBabyAge;
    private TextView tvHeight;
    private TextView tvWeight;

    /**
     * Filled at most once while empty; later calls reuse the same list.
     */
    private List<BabyHeightWeight> babyHeightWeights;

    public RecoveryStageView(Context context) {
        super(context);
        init();
    }

    public RecoveryStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecoveryStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecoveryStageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the layout into this view, so the lookups below find the child views only after the
     * inflate call.
     */
    private void init() {
        babyHeightWeights = new ArrayList<>();

        LayoutInflater.from(getContext()).inflate(R.layout.l_recovery_headview, this);
        ViewUtils.findViewOnClick(this, R.id.rl_hfq, new OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarNewActivity.launch(v.getContext());
            }
        });
        ViewUtils.findViewOnClick(this, R.id.ll_baby_infos, new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEventWithParam("", "", "");
                BabyGrowthActivity.launch(getContext());
            }
        });

        ivHeader = (ImageView) ViewUtils.findView(this, R.id.civ_head);
        ivHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEventWithParam("", "", "宝宝信息入口-中间");
                BabyGrowthActivity.launch(getContext());
            }
        });
        tvBabyName = (TextView) ViewUtils.findView(this, R.id.tv_baby_name);
        tvBabyAge = (TextView) ViewUtils.findView(this, R.id.tv_baby_age);
        tvHeight = (TextView) ViewUtils.findView(this, R.id.tv_height);
        tvWeight = (TextView) ViewUtils.findView(this, R.id.tv_weight);
    }

    /**
     * 尝试刷新页面，如果不需要刷新则跳过
     */
    public void reflash() {
        Baby currentBaby = DbNormalUtils.getInstance(getContext()).getFirstBaby();
        // Birthday is multiplied by 1000, so it is treated as seconds and turned into
        // milliseconds. With no baby in the database nothing is redrawn and the old content stays.
        boolean isNeedRefresh = currentBaby != null && (!currentBaby.equals(this.currentBaby) || DateUtils.daysAgo(currentBaby.getBirthday() * 1000L) != this.currentDateCompare);
        if (isNeedRefresh) {
            // The value from newCloneBaby becomes the baseline that the equals check compares
            // against on the next call.
            this.currentBaby = currentBaby.newCloneBaby();
            this.currentDateCompare = DateUtils.daysAgo(currentBaby.getBirthday() * 1000L);
            reflashInternal(currentBaby);
        } else {
            DebugLog.debug("test", "RecoveryStageView skip refresh");
        }
    }

    private void reflashInternal(@NonNull Baby currentBaby) {
        if (currentBaby.getAvatar().startsWith("http")) {
            ImageLoader.getInstance().loadImage(getContext(), currentBaby.getAvatar(), ivHeader);
        } else {
            ImageLoader.getInstance().loadImage(getContext(), "file://" + currentBaby.getAvatar(), ivHeader);
        }

        tvBabyName.setText(currentBaby.getName());
        tvBabyAge.setText(DateUtils.formatElapsedMonthsDays(currentBaby.getBirthday()));

        setBabyInfo(currentBaby, tvHeight, tvWeight);
    }

    private void setBabyInfo(final Baby baby, final TextView tvHeight, final TextView tvWeight) {
        // Runs on the computation scheduler. It tries the cache, then the database, and only when
        // both are empty parses the bundled raw JSON resource. It saves that parsed list so the
        // next load comes from the database.
        Single.create(new SingleOnSubscribe<List<BabyHeightWeight>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<List<BabyHeightWeight>> e) throws Exception {
                if (babyHeightWeights.isEmpty()) {
                    DbOtherUtils dbt = new DbOtherUtils(getContext());
                    babyHeightWeights = dbt.loadBabyHeightWeights();
                    if (babyHeightWeights.isEmpty()) {
                        // Fall back to the bundled table and store it in the database
                        JSONArray array = JSON.parseArray(
                                FileHashUtil.readString(FileUtils.openRaw(getContext(), R.raw.baby_height_weight), ""));
                        for (int i = 0; i < array.size(); i++) {
                            // Each array element is turned back into a string and bound to
                            // BabyHeightWeight, which maps its fields by name.
                            BabyHeightWeight bhw = JSON.parseObject(array.getJSONObject(i).toString(), BabyHeightWeight.class);
                            babyHeightWeights.add(bhw);
                        }
                        dbt.saveBabyHeightWeights(babyHeightWeights);
                    }
                }
                e.onSuccess(babyHeightWeights);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BabyHeightWeight>>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull List<BabyHeightWeight> babyHeightWeights) throws Exception {
                // Clamps the day count to the table bounds, so with 366 rows an age of 400 days
                // uses row 365 and a negative count uses row 0. It reads the field when the result
                // arrives, so a later reflash can change which row is picked.
                int dateOffset = (int) Math.min(Math.max(0, currentDateCompare), babyHeightWeights.size() - 1);
                final BabyHeightWeight bhw = babyHeightWeights.get(dateOffset);
                // Gender 0 selects the boy columns and any other value the girl columns, shown as
                // "min~max".
                tvHeight.setText(baby.getGender() == 0 ? bhw.getBoy_min_height() + "~" + bhw.getBoy_max_height() + "" : bhw.getGirl_min_height() + "~" + bhw.getGirl_max_height() + "");
                tvWeight.setText(baby.getGender() == 0 ? bhw.getBoy_min_weight() + "~" + bhw.getBoy_max_weight() + "" : bhw.getGirl_min_weight() + "~" + bhw.getGirl_max_weight() + "");
            }
        });
    }
}
