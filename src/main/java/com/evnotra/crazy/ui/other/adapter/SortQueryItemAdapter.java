/*
 * Binds a list of QueryItem records into a list view with two row kinds: date header rows and
 * content rows for one recorded day. getView picks the row kind from each item's item_type, and
 * getContentView then switches on the item's sort type to decide which of the shared row widgets
 * are shown and what they display. The data comes from a Calendar day record, from the item's own
 * DateTime for ovulation rows, or from a TestKit. Every bound content row also gets a cycle-day
 * label from getPeriodNum, which reads the period list held by CrazyApplication. Rows are recycled
 * through view holders kept in view tags, so each branch sets the visibility of every optional
 * widget itself.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.TestKit;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.QueryItem;
import com.evnotra.crazy.entity.RemarkEntity;
import com.evnotra.crazy.ui.other.activity.RemarkMainActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.Gson;

import com.evnotra.crazy.db.DbNormalUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.Tools;
import app.util.BitmapUtil;
import app.util.JsonUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter fields are public, and the list is held by reference, so changes made to the passed list
 * show up at the next notifyDataSetChanged.
 */
public class SortQueryItemAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater mInflater;
    public List<QueryItem> mList = new ArrayList<QueryItem>();
    /**
     * Used only by test-kit rows to load every kit recorded on the row's day.
     */
    public DbNormalUtils dbUtils;
    /**
     * Supplies the weight-unit setting for weight rows and the partner binding info for folic-acid
     * rows.
     */
    public SPUtil spfUtil;

    /**
     * Takes the list as given without copying it, and fetches the inflater and both singletons
     * once, so getView never has to look them up again.
     */
    public SortQueryItemAdapter(Context context, List<QueryItem> list) {
        this.mList = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        dbUtils = DbNormalUtils.getInstance(mContext);
        spfUtil = SPUtil.getInstance();
    }

    /**
     * A null list is ignored, so the current list and the rows on screen stay unchanged and no
     * refresh happens.
     */
    public void changeList(List<QueryItem> list) {
        if (null != list) {
            this.mList = list;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * The id is the position itself, so ids are not stable across changes to the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The row kind comes from the item's item_type; with an empty list the base adapter's type is
     * returned instead.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList == null || mList.size() == 0) {
            return super.getItemViewType(position);
        }
        return mList.get(position).getItem_type();
    }

    /**
     * ListView uses the view type as an index into this many recycle bins, so item_type values
     * must stay within 0 and 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 is a date header, and any other type is drawn as a content row; this keeps a
        // recycled view matched to the holder class stored in its tag.
        int type = getItemViewType(position);
        //0 为日期标题
        if (type == 0) {
            return getDateTitleView(position, convertView, parent);
        } else {
            return getContentView(position, convertView, parent);
        }
    }

    /**
     * Inflates the header layout only when there is no view to recycle and keeps the TextView in a
     * holder tag, so later calls only cast the tag and set the text.
     */
    private View getDateTitleView(int position, View convertView, ViewGroup parent) {
        DateTitleViewHolder holder = null;
        if (null == convertView) {
            holder = new DateTitleViewHolder();
            convertView = mInflater.inflate(R.layout.item_query_date, parent, false);
            holder.dateText = convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (DateTitleViewHolder) convertView.getTag();
        }
        QueryItem item = (QueryItem) getItem(position);
        if (item != null) {
            // An empty date leaves the header text as it already is.
            if (!TextUtils.isEmpty(item.getDate())) {
                holder.dateText.setText(item.getDate());
            }
        }
        return convertView;
    }

    /**
     * Builds or recycles a content row, then fills the shared widgets according to the item's sort
     * type and finally shows or hides the cycle-day label.
     */
    private View getContentView(int position, View convertView, ViewGroup parent) {
        ContentViewHolder holder = null;
        if (null == convertView) {
            holder = new ContentViewHolder();
            convertView = mInflater.inflate(R.layout.item_query_list, parent, false);
            holder.dayText = convertView.findViewById(R.id.tv_day);
            holder.periodNumText = convertView.findViewById(R.id.tv_num);
            holder.weekdayText = convertView.findViewById(R.id.tv_weekday);
            holder.contentType1Text = convertView.findViewById(R.id.tv_content_type1);
            holder.rightIcon = convertView.findViewById(R.id.iv_right_type2);
            holder.contentType3Text = convertView.findViewById(R.id.tv_content_type3);
            holder.contentType4Text = convertView.findViewById(R.id.tv_content_type4);

            holder.belowLayout = convertView.findViewById(R.id.ll_below);
            holder.testKitLayout = convertView.findViewById(R.id.ll_zzy);

            holder.avatarLayout = convertView.findViewById(R.id.ll_avatar);
            holder.hsbAvatar = convertView.findViewById(R.id.iv_hsb_avatar);
            holder.wifeAvatar = convertView.findViewById(R.id.iv_wife_avatar);

            convertView.setTag(holder);
        } else {
            holder = (ContentViewHolder) convertView.getTag();
        }

        QueryItem item = (QueryItem) getItem(position);

        // May be null. Sort type 3 reads the item's DateTime and sort type 9 reads its TestKit, so
        // those two branches do not need it.
        Calendar calendar = item.getCalendar();

        // Stays 0 for the default branch. Zero hides the cycle-day label at the end of the method.
        int periodNum = 0;

        //set data
        switch (item.getSortType()) {
            case 1: //痛经
                // Without a calendar record the view is returned before any widget or the
                // cycle-day label is touched.
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);

                // The day number is the two-digit day of the month of the calendar date, and the
                // weekday label is 周 followed by the weekday name.
                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));
                String dysmenorrheaText = "";
                // Levels 1 to 3 map to the three severity labels; any other value gives an empty
                // label.
                if (calendar.getDysmenorrhea() == 1) {
                    dysmenorrheaText = "轻微";
                } else if (calendar.getDysmenorrhea() == 2) {
                    dysmenorrheaText = "中等";
                } else if (calendar.getDysmenorrhea() == 3) {
                    dysmenorrheaText = "严重";
                }
                holder.contentType1Text.setText(dysmenorrheaText);
                break;
            case 2: //血量
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);

                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));
                String bloodVolumeText = "";
                // Levels 1 to 3 map to the three volume labels; any other value gives an empty
                // label.
                if (calendar.getBloodvolume() == 1) {
                    bloodVolumeText = "正常";
                } else if (calendar.getBloodvolume() == 2) {
                    bloodVolumeText = "量少";
                } else if (calendar.getBloodvolume() == 3) {
                    bloodVolumeText = "量多";
                }
                holder.contentType1Text.setText(bloodVolumeText);
                break;
            case 3: //排卵日
                String menseText = "";
                // Both branches use the same widget layout and the item's own DateTime. Only the
                // source label written at the end of the case differs.
                if (item.isForecastOvulateDay()) {
                    //预测排卵日
                    holder.contentType1Text.setVisibility(View.VISIBLE);
                    holder.rightIcon.setVisibility(View.GONE);
                    holder.contentType3Text.setVisibility(View.GONE);
                    holder.contentType4Text.setVisibility(View.GONE);
                    holder.belowLayout.setVisibility(View.GONE);
                    holder.avatarLayout.setVisibility(View.GONE);
                    // DateUtils.format is given a timestamp here, so the item's DateTime is
                    // converted with getTimestamp first.
                    holder.dayText.setText(DateUtils.format("dd", DateUtils.getTimestamp(item.getDateTime())));
                    holder.weekdayText.setText("周" + DateUtils.getWeekdayName(item.getDateTime()));
                    periodNum = getPeriodNum(item.getDateTime());

                    menseText = "系统推算";

                } else {
                    //手动设定
                    holder.contentType1Text.setVisibility(View.VISIBLE);
                    holder.rightIcon.setVisibility(View.GONE);
                    holder.contentType3Text.setVisibility(View.GONE);
                    holder.contentType4Text.setVisibility(View.GONE);
                    holder.belowLayout.setVisibility(View.GONE);
                    holder.avatarLayout.setVisibility(View.GONE);
                    holder.dayText.setText(DateUtils.format("dd", DateUtils.getTimestamp(item.getDateTime())));
                    holder.weekdayText.setText("周" + DateUtils.getWeekdayName(item.getDateTime()));
                    periodNum = getPeriodNum(item.getDateTime());

                    menseText = "手动设定";
                }

                holder.contentType1Text.setText(menseText);
                break;
            case 4: //体重
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);

                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                double weight;
                //根据设置的体重单位显示
                if (spfUtil.isKgUnit()) {
                    weight = calendar.getWeight();
                } else {
                    weight = Tools.convertWeight(calendar.getWeight());
                }
                // Rounds half-up to two decimals and then goes back through double, so trailing
                // zeros drop: 52.3456 shows as "52.35", and 60 shows as "60.0", each followed by
                // the unit.
                BigDecimal bWeight = new BigDecimal(weight);
                String accessWeight = bWeight.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
                holder.contentType1Text.setText(accessWeight + Tools.getWeightUnit());
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));

                break;
            case 5: //叶酸 bitmap
                // Folic-acid rows show a fixed icon plus the avatar strip, which
                // setChiYeSuanAvatar fills from the calendar's folate flags.
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.VISIBLE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.VISIBLE);

                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                holder.rightIcon.setImageResource(R.drawable.cld_icon_folicacid);
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));
                setChiYeSuanAvatar(mContext, holder, calendar);
                break;
            case 6: //白带
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.VISIBLE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);

                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));
                String dischargeText = "";
                // The discharge type is read only when the valid flag is 1; otherwise the label is
                // empty.
                if (calendar.getIsbaidai() == 1) {// 1 代表后面的内容有效
                    if (calendar.getBaidai() == 1) {// 1 代表拉丝
                        dischargeText = "白带拉丝";
                    } else {
                        dischargeText = "白带";
                    }
                }
                holder.contentType1Text.setText(dischargeText);
                break;
            case 7: //情绪 bitmap
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.VISIBLE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);

                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                int moodResId = 0;
                // Mood values 1 to 5 select one of five icons. Any other value leaves moodResId at
                // 0, so the icon keeps whatever image it already had.
                switch (calendar.getMood()) {
                    case 1:
                        moodResId = R.drawable.cld_icon_mood01_d;
                        break;
                    case 2:
                        moodResId = R.drawable.cld_icon_mood02_d;
                        break;
                    case 3:
                        moodResId = R.drawable.cld_icon_mood03_d;
                        break;
                    case 4:
                        moodResId = R.drawable.cld_icon_mood04_d;
                        break;
                    case 5:
                        moodResId = R.drawable.cld_icon_mood05_d;
                        break;
                }
                if (moodResId != 0) {
                    holder.rightIcon.setImageResource(moodResId);
                }
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));
                break;
            case 8: //备注
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.contentType3Text.setVisibility(View.VISIBLE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);

                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                // Remarks are stored either as plain text or as encoded JSON. Text containing a
                // quoted "content" key that parses as JSON is decoded. Anything
                // else is used as the content directly.
                String remarkStr = calendar.getRemarks();
                if (!TextUtils.isEmpty(remarkStr)) {
                    Gson gson = new Gson();
                    RemarkEntity entity = new RemarkEntity();
                    if (!TextUtils.isEmpty(remarkStr)) {
                        if (!remarkStr.contains("\"content\"") || !JsonUtil.isJsonObject(remarkStr)) {
                            entity.setContent(remarkStr);//非 JSON 格式时直接作为内容
                        } else {
                            entity = gson.fromJson(remarkStr, RemarkEntity.class);
                        }
                    }
                    // Only non-empty content replaces the remark text; otherwise the text view
                    // keeps its current text.
                    if (entity != null && !TextUtils.isEmpty(entity.getContent())) {
                        holder.contentType3Text.setText(entity.getContent());
                    }
                }
                // The listener is set whether or not any remark text was shown. It opens the
                // remark screen at the start of this calendar day, using the calendar captured by
                // the lambda.
                holder.contentType3Text.setOnClickListener(view -> RemarkMainActivity.launch(view.getContext(), DateUtils.getDayStart(calendar.getDate())));
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));
                break;
            case 9: //试纸
                // Test-kit rows read the item's TestKit and never consult the calendar.
                TestKit mTestKit = item.getTestKit();
                if (mTestKit == null) return convertView;
                holder.contentType1Text.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.VISIBLE);
                holder.avatarLayout.setVisibility(View.GONE);

                holder.dayText.setText(DateUtils.format("dd", mTestKit.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(mTestKit.getDate())));
                //先清空再添加当天的试纸
                holder.testKitLayout.removeAllViews();
                // Loads every kit recorded on the same day, not just the item's own kit, and
                // inflates one new child view per kit on each bind. This is why the container is
                // emptied first.
                List<TestKit> kits = dbUtils.getTestKitsOnDay(DateUtils.getDayStart(mTestKit.getDate()));
                for (TestKit item_test_kit : kits) {
                    holder.testKitLayout.addView(testKitToView(item_test_kit));
                }
                periodNum = getPeriodNum(DateUtils.toDateTime(mTestKit.getDate()));
                break;
            case 10: //怀孕 bitmap
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.VISIBLE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);

                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                holder.rightIcon.setImageResource(R.drawable.cld_icon_preg);
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));

                break;
            case 11: //症状
                if (calendar == null) return convertView;
                holder.contentType1Text.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.VISIBLE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);

                holder.dayText.setText(DateUtils.format("dd", calendar.getDate()));
                holder.weekdayText.setText("周" + DateUtils.getWeekdayName(DateUtils.toDateTime(calendar.getDate())));
                // The symptom text is the calendar's own name string; the debug log prints the raw
                // symptom value next to it.
                holder.contentType4Text.setText(calendar.getZhengZhuangName());
                DebugLog.logDebug("mCalendar.getZhengzhuang():" + calendar.getZhengzhuang());
                periodNum = getPeriodNum(DateUtils.toDateTime(calendar.getDate()));

                break;
            // Unknown sort types hide every optional widget and leave the day and weekday texts
            // unchanged.
            default:
                holder.contentType1Text.setVisibility(View.GONE);
                holder.rightIcon.setVisibility(View.GONE);
                holder.contentType3Text.setVisibility(View.GONE);
                holder.contentType4Text.setVisibility(View.GONE);
                holder.belowLayout.setVisibility(View.GONE);
                holder.avatarLayout.setVisibility(View.GONE);
                break;
        }

        //设置周期数据
        if (periodNum == 0) {
            holder.periodNumText.setVisibility(View.GONE);
        } else {
            holder.periodNumText.setVisibility(View.VISIBLE);
            holder.periodNumText.setText("第" + periodNum + "天");
        }

        return convertView;
    }

    /**
     * Caches the header's TextView so recycled header rows skip findViewById.
     */
    public final class DateTitleViewHolder {
        public TextView dateText = null;
    }

    /**
     * Caches every widget of a content row; getContentView toggles their visibility per sort type.
     */
    public final class ContentViewHolder {
        public TextView dayText;//日
        public TextView periodNumText;//周期数
        public TextView weekdayText;//周几
        public TextView contentType1Text;//内容 type1 文字
        public ImageView rightIcon;//右侧图标

        public TextView contentType3Text;//内容 type3 备注

        public TextView contentType4Text;//内容 type4 症状

        /**
         * Shown only for test-kit rows; testKitLayout is the container the per-kit views are added
         * to.
         */
        public LinearLayout belowLayout;
        public LinearLayout testKitLayout;

        /**
         * Shown only for folic-acid rows.
         */
        public LinearLayout avatarLayout;
        public ImageView hsbAvatar;
        public ImageView wifeAvatar;

    }

    /**
     * Returns the 1-based day within the period that contains the given day, or 0 when there is no
     * match. The first period in list order whose range, from the day timestamp of firstDate to
     * that of endDate, contains the day wins. For example, with firstDate on the 3rd and the day
     * on the 7th, numDaysFrom gives 4, so the result is 5.
     */
    private int getPeriodNum(DateTime calCellDay) {
        if (calCellDay == null) return 0;
        int period_num = 0;
        CrazyApplication app = CrazyApplication.getInstance();
        PoMenses poMenses = app.getPoMenses();
        // When the application holds no PoMenses, the result is 0 and the label is hidden.
        if (poMenses == null) return 0;
        ArrayList<PeriodInfo> all_periodInfoList = poMenses.periodInfoList;
        //找到当前日期所在周期，与第一个月经日比较得到天数
        PeriodInfo periodInfo = null;
        if (all_periodInfoList != null && all_periodInfoList.size() > 0) {
            for (PeriodInfo period : all_periodInfoList) {
                if (DateUtils.getTimestamp(calCellDay) >= DateUtils.getDayTimestamp(period.firstDate)
                        && DateUtils.getTimestamp(calCellDay) <= DateUtils.getDayTimestamp(period.endDate)) {
                    periodInfo = period;
                    break;
                }
            }
            if (periodInfo != null) {
                // numDaysFrom counts forward from the period's first date, so adding 1 makes the
                // first date itself day 1.
                period_num = periodInfo.firstDate.numDaysFrom(calCellDay) + 1;
            }
        }
        return period_num;
    }

    //设置吃叶酸头像
    private void setChiYeSuanAvatar(Context mContext, ContentViewHolder holder, Calendar use_calendar) {
        // The wife avatar follows the user's own folate flag; the partner avatar is loaded only
        // when a binding exists and the mate_folate flag is 1.
        if (use_calendar == null || holder == null) return;

        //mate_folate 伴侣吃叶酸，folate 自己吃叶酸
        //wife
        if (use_calendar.getFolate() == 1) {
            //用户自己服用
            BBSUserInfo info = SPUtil.getInstance().getBBSUserInfo();
            // Without BBS user info the avatar URL stays empty, and the loader is passed the
            // default woman image as its placeholder.
            String avatar = "";
            if (info != null) {
                avatar = info.getBavatar();
            }
            ImageLoader.getInstance().load(mContext, avatar, holder.wifeAvatar, R.drawable.head_default_woman);
        } else {
            //自己没有服用
            holder.wifeAvatar.setImageResource(R.drawable.cld_img_silian_wife);
        }

        //mate
        BindInfo bindInfo = spfUtil.getBindInfo();
        // Both a non-null BindInfo and hasBinded() are required before its head image URL is read.
        boolean hasBind = bindInfo != null && bindInfo.hasBinded();
        //已绑定且伴侣服用时加载头像
        if (hasBind && use_calendar.getMate_folate() == 1) {
            String avatar = bindInfo.getMitao_head_img_url();
            ImageLoader.getInstance().load(mContext, avatar, holder.hsbAvatar, R.drawable.head_default_man);
        }
        //伴侣头像始终隐藏
        holder.hsbAvatar.setVisibility(View.GONE);
    }

    /**
     * Inflates one row per kit showing the kit's time and photo. The image comes from getImage, or
     * from getLocation when getImage is empty, with a default photo as placeholder.
     */
    private View testKitToView(TestKit item) {
        // Inflated with no parent, so the root's XML layout params are not applied; width and
        // height are set explicitly below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.l_simple_ovalute_item, null, false);
        TextView simple_ov_date = ViewUtils.findView(view, R.id.tv_ov_time); //日期
        simple_ov_date.setText(DateUtils.formatTime(DateUtils.toDateTime(item.getDate())));
        ImageView simple_ov_img = ViewUtils.findView(view, R.id.iv_ov_img);
        if (TextUtils.isEmpty(item.getImage())) {
            ImageLoader.getInstance().load(mContext, item.getLocation(), simple_ov_img, R.drawable.ov_default_photo);
        } else {
            ImageLoader.getInstance().load(mContext, item.getImage(), simple_ov_img, R.drawable.ov_default_photo);
        }
        Button faseBtn = ViewUtils.findView(view, R.id.btn_fanse);
        faseBtn.setVisibility(View.VISIBLE);
        // Each press inverts whatever bitmap the image view holds at that moment, so two presses
        // bring back the original colours, while the selected flag flips to match. The drawable
        // must be a BitmapDrawable for the cast.
        faseBtn.setOnClickListener(v -> {
            //变为反色
            simple_ov_img.setImageBitmap(BitmapUtil
                    .invertBitmap(((BitmapDrawable) simple_ov_img.getDrawable()).getBitmap()));
            v.setSelected(!v.isSelected());
        });
        // Full width and a fixed height of 50dp, converted to pixels by DensityUtil.
        LinearLayout.LayoutParams params_item = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(50));
        view.setLayoutParams(params_item);
        return view;
    }
}
