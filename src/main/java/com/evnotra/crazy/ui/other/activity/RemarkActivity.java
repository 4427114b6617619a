/*
 * Edits the note attached to one calendar day: text plus up to nine pictures. onCreate reads the
 * day's timestamp from the intent, loads or creates that day's Calendar row, and parses its
 * remarks into remarkEntity, content and picList; the remarks are either a JSON RemarkEntity or
 * plain text. Saving serialises the text and images back onto the same row, or clears the remarks
 * when both are empty. Picker and browser results update picList in onActivityResult, and
 * ImageAdapter renders its list with the last entry treated as the add-picture tile. When
 * input-method adjustment is needed, a keyboard listener measures the visible area and posts
 * message 1 to myHandler whenever the usable height changes.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.entity.RemarkEntity;
import com.evnotra.crazy.entity.RemarkImg;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.Ovulation_Panel;
import com.evnotra.crazy.views.SupportNineImageSelectView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.views.InputMethodImageView;
import com.google.gson.Gson;

import com.evnotra.crazy.db.DbNormalUtils;
import com.bumptech.glide.Glide;
import app.module.main.ui.other.activity.RemarkKeyboardHandler;
import app.module.main.ui.other.activity.RemarkMessageHandler;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.ui.communitys.ImageBrowerActivity;
import com.evnotra.crazy.utils.ImageSelectHelper;
import app.util.BitmapUtil;
import app.util.JsonUtil;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RemarkActivity extends BaseFragmentActivity implements Ovulation_Panel.OnPanelListener,
        View.OnFocusChangeListener {

    public DbNormalUtils mDbUtils;
    public RemarkEntity remarkEntity;
    public Calendar calendar;
    public EditText et_post_content;
    public SupportNineImageSelectView mImageSelectView;
    public ImageAdapter mImageAdapter; // 九宫格图片
    public StringBuffer sb = new StringBuffer();
    /**
     * Picture paths or URLs parsed from the saved note; after a browser result with code 100, the
     * list ends with the add-tile drawable id stored as a string.
     */
    public List<String> picList = new ArrayList<>();
    public TextView post_edit_pic_num_tv;
    public ImageSelectHelper mImageSelectHelper;
    public DefineProgressDialog pd;

    /**
     * oldTotal is the keyboard-closed baseline, the first non-zero visible height below the title
     * bar; total is the latest such height.
     */
    public int oldTotal = 0;
    public int total = 0;
    /**
     * distance is the height chosen in the latest measurement and oldDistance is the last one sent
     * to myHandler, so repeated equal measurements post no message.
     */
    public int distance = 0;
    public int oldDistance = 0;
    public int mEditTextHeight = 0;
    /**
     * flag stays true until a non-zero baseline has been stored in oldTotal.
     */
    public boolean flag = true;
    public boolean isPopupKeyboard = false;//判断键盘是否是弹出（true）/收起（false）(软键盘默认收起)
    public int markDeleteNo;
    public Handler myHandler;
    public ScrollView sl_content;
    public LinearLayout mLlBar;

    public static final String TAG = "RemarkActivity";


    /**
     * The raw remarks string from the day's Calendar row, before parsing.
     */
    public String intentRemark = "";


    /**
     * True when the day already had a note, whether stored as JSON or as plain text.
     */
    public boolean isEdit = false;
    public InputMethodImageView mInputIV;
    public RelativeLayout mRlMiddle;
    public String content = "";
    public LinearLayout mLlTop;
    //标志初始时间
    public int timeStamp=0;
    /**
     * Bound to this activity; myHandler is a separate handler that receives the keyboard layout
     * messages.
     */
    public Handler handler = new RemarkMessageHandler(this);


    public static void launch(Context context, int timeStamp) {
        Intent intent = new Intent(context, RemarkActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("timeStamp",timeStamp);
        context.startActivity(intent);
    }

    //解析数据
    private void analysisData(String str) {
        // Empty remarks mean a new note with no text and no pictures.
        if (TextUtils.isEmpty(str)) {
            isEdit = false;
            remarkEntity = new RemarkEntity();
            return;
        }
        isEdit = true;
        // Text without a quoted "content" key, or text that is not a JSON object, is kept verbatim
        // as the note; a plain string "buy milk" becomes content "buy milk" with no images.
        if (!str.contains("\"content\"") || !JsonUtil.isJsonObject(str)) {
            remarkEntity = new RemarkEntity();
            remarkEntity.setContent(str);
            content = str;
            return;
        }
        remarkEntity = new Gson().fromJson(str, RemarkEntity.class);
        // A null parse result falls back to an empty entity; image entries with empty URLs are
        // skipped.
        if (remarkEntity != null) {
            content = TextUtils.isEmpty(remarkEntity.getContent()) ? "" : remarkEntity.getContent();
            if (remarkEntity.getRemarkImg() != null && remarkEntity.getRemarkImg().size() > 0) {
                for (RemarkImg remarkImg : remarkEntity.getRemarkImg()) {
                    if (!TextUtils.isEmpty(remarkImg.getUrl())) {
                        picList.add(remarkImg.getUrl());
                    }
                }
            }
        } else {
            remarkEntity = new RemarkEntity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.remark_layout);
        mDbUtils = DbNormalUtils.getInstance(RemarkActivity.this);
        //获取数据
        if (getIntent() != null && getIntent().getExtras()!=null) {
            timeStamp=getIntent().getExtras().getInt("timeStamp");
        } else {
            // Without extras, a toast is shown and the screen falls back to today's timestamp.
            showToast("非法数据");
            timeStamp=DateUtils.toTimestamp(DateUtils.today());
        }

        mImageSelectHelper = new ImageSelectHelper(this);
        pd = DialogUtils.createLoadingDialog((Activity) this, (String) null);

        // getCalendarOnDayOrNew supplies a row even for a day with no entry, so the save path
        // always has a calendar to update.
        calendar = mDbUtils.getCalendarOnDayOrNew(timeStamp);
        intentRemark = calendar.getRemarks();
        analysisData(intentRemark);
        initUI();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("备忘录");
        Button button = (Button) findViewById(R.id.btn_title_right);
        button.setVisibility(View.VISIBLE);
        button.setBackgroundDrawable(null);
        button.setText("保存");
        sl_content = ((ScrollView) findViewById(R.id.sl_content));
        et_post_content = ((EditText) findViewById(R.id.et_post_content));
        mImageSelectView = ((SupportNineImageSelectView) findViewById(R.id.img_select));
        mImageSelectView.setThumbIds(picList);
        // Limits the selection view to nine images.
        mImageSelectView.setMaxNum(9);

        // Tapping the text field closes the image panel.
        et_post_content.setOnClickListener(v -> mImageSelectView.hidePanel());

        if (!TextUtils.isEmpty(content)) {
            et_post_content.setText(content);
        }

        mInputIV = (InputMethodImageView) findViewById(R.id.transparet);
        mLlBar = (LinearLayout) ViewUtils.findView(this, R.id.sendpost_pickColor_main);
        mLlTop = (LinearLayout) ViewUtils.findView(this, R.id.rl_title);
        mRlMiddle = ((RelativeLayout) ViewUtils.findView(this, R.id.rl_sex_and_age));
        myHandler = new RemarkKeyboardHandler(this);
        // The keyboard listener is installed only when AppInfoUtil.shouldAdjustForInputMethod()
        // returns true.
        if(AppInfoUtil.shouldAdjustForInputMethod()){
            mInputIV.setOnInputMethodUIChangeListener(keyboardHeight -> {
                if (mRlMiddle != null) {
                    mRlMiddle.getHeight();
                }
                Rect r = new Rect();
                // r.bottom is the lowest visible window row above the keyboard, so subtracting the
                // title height gives the usable content height.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                if (mRlMiddle != null) {
                    total = 0;

                    int titleHeight = mLlTop.getHeight();

                    int bottomLineHeight = mLlBar.getHeight();

                    if (flag) {
                        oldTotal = r.bottom - titleHeight;
                    }
                    if (oldTotal != 0) {
                        flag = false;
                    }
                    total = r.bottom - titleHeight;
                    // Any change from the baseline counts as the keyboard showing, and the reduced
                    // height is then used.
                    if (total - oldTotal == 0) {
                        distance = oldTotal;
                    } else {
                        distance = total;
                        isPopupKeyboard = true;
                    }

                    // With r.bottom 1920 and a 144 px title, the baseline is 1776; when the
                    // keyboard opens and r.bottom drops to 1100, total and distance become 956,
                    // and with a 120 px bar, mEditTextHeight is 836.
                    mEditTextHeight = distance - bottomLineHeight;
                    // A zero height or an unchanged height sends no refresh message.
                    if (distance != 0 && oldDistance != distance) {
                        oldDistance = distance;
                        Message msgToRefresh = new Message();
                        msgToRefresh.what = 1;
                        myHandler.sendMessage(msgToRefresh);
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                Gson gson = new Gson();
                // An empty field becomes a single space, so the blank test below uses trim; a note
                // of only spaces with no images clears the day's remarks.
                if (TextUtils.isEmpty(et_post_content.getText().toString())) {
                    content = " ";
                } else {
                    content = et_post_content.getText().toString();
                }
                List<String> remaImgs = mImageSelectView.getThumbIds();
                //如果没有图片且没有字
                if (remaImgs.size() == 0 && TextUtils.isEmpty(content.trim())) {
                    // The day's remarks are stored as an empty string instead of JSON.
                    calendar.setRemarks("");
                    mDbUtils.updateCalendar(calendar);
                    finish();
                    return;
                }

                remarkEntity.setContent(content);
                // The image list is reset and rebuilt from the view's current thumbnails, so
                // removed pictures drop out of the saved note.
                remarkEntity.setRemarkImg(null);
                if(remaImgs.size()>0){
                    List<RemarkImg> remarkImgs = new ArrayList<>();
                    for (int i = 0; i < remaImgs.size(); i++) {
                        DebugLog.logDebugWithTag(TAG, i + " remaImgs : " + remaImgs.get(i));
                        remarkImgs.add(new RemarkImg(remaImgs.get(i)));
                    }
                    remarkEntity.setRemarkImg(remarkImgs);
                }

                String remarkResult = gson.toJson(remarkEntity);
                // The note is stored as a JSON string in the Calendar remarks field.
                calendar.setRemarks(remarkResult);
                mDbUtils.updateCalendar(calendar);
                DebugLog.logDebugWithTag(TAG, "remarkEntity : " + remarkResult);
                finish();
                break;
            case R.id.btn_back:
                // Hides the soft keyboard before closing.
                AppInfoUtil.hideSoftInput(et_post_content, RemarkActivity.this);
                finish();
                break;
        }
    }


    /**
     * Grid adapter whose last element is the add tile, a drawable resource id written as a decimal
     * string. Entries containing "http" load through ImageLoader; the rest are decoded from local
     * paths and cropped to a 90 dp square.
     */
    public class ImageAdapter extends BaseAdapter {
        public Context mContext;
        public LayoutInflater mInflater;
        public List<String> mThumbIds;
        public int howBig;
        public Handler handler;

        public ImageAdapter(Context c, List<String> mThumbIds, Handler handler) {
            mContext = c;
            this.mThumbIds = mThumbIds;
            mInflater = LayoutInflater.from(mContext);
            // 90 dp converted to pixels, used as the decode size for local thumbnails.
            howBig = DensityUtil.dip2px(90.0f);
            this.handler = handler;
        }

        public int getCount() {
            return mThumbIds.size();
        }

        public Object getItem(int position) {
            return mThumbIds.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.community_sendpost_photo_item, null);
                holder.thumbnail = (ImageView) convertView
                        .findViewById(R.id.community_sendpost_photo_item_1);
                holder.deleteButton = (ImageButton) convertView.findViewById(R.id.community_sendpost_photo_item_2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The last cell is the add tile: its string is parsed to an int resource id for Glide,
            // and it has no delete button.
            if (position == mThumbIds.size() - 1) {
                Glide.with(RemarkActivity.this).load(Integer.valueOf(Integer.parseInt(mThumbIds.get(position)))).into(holder.thumbnail);
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                if (mThumbIds.get(position).contains("http")) {
                    ImageLoader.getInstance().loadImage(RemarkActivity.this, mThumbIds.get(position), holder.thumbnail);
                } else {
                    holder.thumbnail.setImageBitmap(BitmapUtil.decodeCroppedCenter(mThumbIds.get(position), howBig, howBig));
                }
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(v -> {
                    // Delete taps post message 10 to the given handler, with the cell position in
                    // arg1.
                    Message msg = handler.obtainMessage(10);
                    msg.arg1 = position;
                    msg.sendToTarget();
                });
            }
            holder.thumbnail.setOnClickListener(v -> {
                // Tapping the add tile opens the picker unless pickUpPhoto refuses. Tapping a
                // picture first removes the add tile from the list, so the browser gets only
                // pictures; the tile is appended again when the browser returns result code 100.
                if (position == mThumbIds.size() - 1) {
                    if (pickUpPhoto(mThumbIds)) {
                        mImageSelectHelper.selectImage();
                    }
                } else {
                    mThumbIds.remove(mThumbIds.size() - 1);
                    ImageBrowerActivity.launchForResult(RemarkActivity.this, mThumbIds, mThumbIds.get(position), false);
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public ImageView thumbnail;
            public ImageButton deleteButton;
        }

    }


    //选择照片(true:可以继续选择——————false:不能选择)
    private boolean pickUpPhoto(List<String> pictures) {
        // Selection is refused once the list holds more than five entries; with six entries, the
        // toast shows and false is returned.
        boolean isBigger = pictures.size() > 5;
        if (isBigger) {
            Toast.makeText(RemarkActivity.this, "只能发5张图片哦～", Toast.LENGTH_SHORT).show();
        }
        return !isBigger;
    }

    public final void setBadgeNum() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; for these two request codes, ImageSelectHelper resolves the
        // chosen image to a file path.
        if (-1 == resultCode) {
            if (requestCode == 3022 ||
                    requestCode == 3023) {
                String picPath = mImageSelectHelper.getImagePath(requestCode, resultCode, data);
                if (TextUtils.isEmpty(picPath)) {
                    showToast(R.string.edit_image_err);
                    return;
                }
                // The new picture is inserted before the last entry, which keeps the add tile at
                // the end.
                picList.add(picList.size() - 1, picPath);
                mImageAdapter.notifyDataSetChanged();
            }

        } else if (resultCode == 100) {
            // Result code 100 carries the remaining pictures under "extra_data"; they replace the
            // list and the add tile is appended again.
            DebugLog.logDebugWithTag(TAG, "delete");
            picList.clear();
            picList.addAll(data.getStringArrayListExtra("extra_data"));
            picList.add(picList.size(), String.valueOf(R.drawable.forum_icon_pic_add));
            mImageAdapter.notifyDataSetChanged();
        }
        setBadgeNum();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void onPanelOpened(@NonNull Ovulation_Panel panel) {
        // Opening the panel hides the soft keyboard.
        AppInfoUtil.hideSoftInput(et_post_content, RemarkActivity.this);
    }

    @Override
    public void onPanelClosed(@NonNull Ovulation_Panel panel) {
    }

}
