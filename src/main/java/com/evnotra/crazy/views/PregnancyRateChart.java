/*
 * Shows four weekly bar charts of daily chances in a swipeable pager with a circle indicator and a
 * week label. initViewPage builds four pages starting at startDate, +7, +14 and +21 days. Each
 * day's rate comes from the period in menses that contains it, scored by PoMensesUtil, or from a
 * pregnancy date override. Bar colours depend on the sex flag set before the pages are built.
 * currentIndex is shared by the posted indicator setup, the page listener and setCurrentItem.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.DefaultViewPagerAdapter;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import util.DateUtils;
import com.evnotra.crazy.utils.PoMensesUtil;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class PregnancyRateChart extends LinearLayout {

    private Context context;

    private com.evnotra.lib.utilandview.view.CirclePageIndicator pageIndicator1;

    private TextView tvWeek;

    private ViewPager vpChart;

    /**
     * Starts at 1, the "本周" entry, so the indicator opens on the startDate+7 page unless
     * setCurrentItem changes it before the posted setup runs.
     */
    private int currentIndex = 1;

    /**
     * Caches each period's maximum score, keyed by PeriodInfo through its equals and hashCode.
     * Nothing here ever clears it, so a later initViewPage call reuses the maxima cached for equal
     * periods.
     */
    private HashMap<PeriodInfo, Double> heightestOvulateChanceDateMap;

    private int hightColor = R.color.bar_color_deep_woman;
    private int middleColor = R.color.bar_color_middle_woman;
    private int lowColor = R.color.bar_color_light_woman;

    /**
     * Indexed directly by page position in onPageSelected, so the pager must keep at most four
     * pages.
     */
    private static final String[] weekNames = new String[]{"上周", "本周", "下周", "下下周"};

    public PregnancyRateChart(Context context) {
        super(context);
        init(context);
    }

    public PregnancyRateChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PregnancyRateChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.v_pregnancy_rate_chart, this);
        this.tvWeek = (TextView) this.findViewById(R.id.tvWeek1);
        this.vpChart = (ViewPager) this.findViewById(R.id.vpChart1);
        this.pageIndicator1 = (com.evnotra.lib.utilandview.view.CirclePageIndicator) this.findViewById(R.id.circlePageIndicator1);
        this.heightestOvulateChanceDateMap = new HashMap<>();
    }

    /**
     * startDate must not be null, because plusDays is called on it. A null menses is allowed and
     * gives every day the default rate of 5, apart from the pregnancy override. The list is a
     * copy, so the scan never touches menses.periodInfoList itself.
     */
    public void initViewPage(DateTime startDate, PoMenses menses, boolean isWoman) {

        LinkedList<PeriodInfo> list = new LinkedList<>();
        if (menses != null) {
            list.addAll(menses.periodInfoList);
        }
        ArrayList<View> views = new ArrayList<>();

        DateTime viewDummyBeginDate = null;//占位的开始日期
        String pregnancyResult = PoMensesUtil.getPregnancyDate();
        if(DateTime.isParseable(pregnancyResult)){
            viewDummyBeginDate = new DateTime(pregnancyResult);
        }
        // Must run before any getBarView call, because getBarBgColor reads the colour fields it
        // sets.
        initBarColorBySex(isWoman);
        CustermBarView barView1 = getBarView(startDate, menses, list, viewDummyBeginDate);
        barView1.setLableInBarCenter(true);
        CustermBarView barView2 = getBarView(startDate.plusDays(7), menses, list, viewDummyBeginDate);
        barView2.setLableInBarCenter(true);
        CustermBarView barView3 = getBarView(startDate.plusDays(14), menses, list, viewDummyBeginDate);
        barView3.setLableInBarCenter(true);
        CustermBarView barView4 = getBarView(startDate.plusDays(21), menses, list, viewDummyBeginDate);
        barView4.setLableInBarCenter(true);
        views.add(barView1);
        views.add(barView2);
        views.add(barView3);
        views.add(barView4);
        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(views);
        vpChart.setAdapter(adapter);
        setPageIndicator();
    }

    private void initBarColorBySex(boolean isWoman) {
        hightColor = isWoman? R.color.bar_color_deep_woman: R.color.bar_color_deep_man;
        middleColor = isWoman? R.color.bar_color_middle_woman: R.color.bar_color_middle_man;
        lowColor = isWoman? R.color.bar_color_light_woman: R.color.bar_color_light_man;
    }

    private void setPageIndicator() {
        // Binding the indicator is queued with post(), so it runs after the current pass. It reads
        // currentIndex when it runs, not when it was posted.
        post(new Runnable() {
            @Override
            public void run() {
                pageIndicator1.setViewPager(vpChart);
                pageIndicator1.setCurrentItem(currentIndex);
            }
        });
        // The page listener is attached right away, ahead of the posted binding. It keeps tvWeek
        // and currentIndex in step with swipes.
        pageIndicator1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvWeek.setText(weekNames[position]);
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Builds one page of seven bars, one per day from startDate to startDate+6. For a day found in
     * no period, the rate stays at 5.
     */
    private CustermBarView getBarView(DateTime startDate, PoMenses menses, LinkedList<PeriodInfo> list, DateTime viewDummyBeginDate) {
        CustermBarView barView = new CustermBarView(context);
        for (int i = 0; i < 7; i++) {//每个图表是一周，每天一个柱
            DateTime date = startDate.plusDays(i);
            boolean isHighest = false;
            double rate = 5;
            if (menses != null && list != null) {
                PeriodInfo periodInfo = optCalPeriod(list, date, menses);
                if (periodInfo != null) {
                    rate = PoMensesUtil.calcDayScore(periodInfo.optOvlDate(menses), date, periodInfo.firstDate, periodInfo.bloodDays, periodInfo.optPeriodLength(menses));
                    if(heightestOvulateChanceDateMap.get(periodInfo) == null){
                        // The maximum is worked out once per period and stored only if it is above
                        // zero. Later days of the same period skip this call.
                        double highestRate = PoMensesUtil.getMaxOvulationScore(periodInfo.optOvlDate(menses), periodInfo.firstDate,periodInfo.bloodDays,periodInfo.optPeriodLength(menses));
                        if(highestRate > 0){
                            heightestOvulateChanceDateMap.put(periodInfo, highestRate);
                        }
                    }

                    // A period whose highest rate was not above zero has no cached entry, so no day
                    // in it is marked. The comparison is exact double equality, so it only
                    // marks a day whose rate matches the cached maximum bit for bit.
                    Double cachedHighest = heightestOvulateChanceDateMap.get(periodInfo);
                    if(cachedHighest != null && rate == cachedHighest){
                        isHighest = true;
                    }
                }
            }

            // The override comes after the highest check, so a day already flagged as highest
            // keeps the "最高" label even though its rate becomes 1.
            if (viewDummyBeginDate != null) {//如果已知怀孕时间，概率则均为1
                if (date.gteq(viewDummyBeginDate)) {
                    rate = 1;
                }
            }

            String xTitle = DateUtils.formatDate(date);
            String xSubTitle = DateUtils.formatWeek(date);
            if (DateUtils.today().isSameDayAs(date)) {
                xTitle = "今天";
                xSubTitle = "";
            }
            int levelColor = getBarBgColor(rate);
            // (int) rate truncates, so 5.7 draws as 5. The boolean argument is true only for rates
            // above 1, so an overridden day with rate 1 gets false.
            barView.addValues((int) rate, rate > 1, getResources().getColor(levelColor), 0, xTitle, xSubTitle, getChanceLeve(rate, isHighest));
        }
        return barView;
    }

    /**
     * Any label other than "低" or "中" falls through to the high colour.
     */
    private int getBarBgColor(double rate){
        int bgColor = hightColor;
        String levelStr = PoMensesUtil.getLevelLabel(rate);
        if("低".equals(levelStr)){
            bgColor = lowColor;
        }else if("中".equals(levelStr)){
            bgColor = middleColor;
        }

        return bgColor;
    }

    /**
     * The highest flag takes priority over the score label, and a "低" result becomes an empty
     * string, so low bars carry no text.
     */
    private String getChanceLeve(double rate, boolean isHighest){
        String levelStr = isHighest? "最高" : PoMensesUtil.getLevelLabel(rate);
        return "低".equals(levelStr)? "" : levelStr;
    }

    /**
     * Returns the first period in list order that contains the date, and null entries are skipped.
     * LinkedList.get(i) walks from one end, so a full scan costs time quadratic in the list size.
     */
    private PeriodInfo optCalPeriod(LinkedList<PeriodInfo> list, DateTime date, PoMenses menses) {
        if (list.isEmpty()) {
            return null;
        }
        boolean isOver = true;
        int i = 0;
        while (i < list.size() && isOver) {
            PeriodInfo info = list.get(i);
            if (info != null) {
                isOver = !info.isInPeriod(date, menses);
                if (!isOver) return info;
            }
            i++;
        }
        return null;
    }

    /**
     * Only pages 0 to 3 are accepted, and other values are ignored. currentIndex is set here too,
     * so a posted indicator setup that has not yet run will use the new page.
     */
    public void setCurrentItem(int pageNumber){
        if(pageNumber >= 0 && pageNumber <= 3){
            vpChart.setCurrentItem(pageNumber);
            currentIndex = pageNumber;
        }
    }
}
