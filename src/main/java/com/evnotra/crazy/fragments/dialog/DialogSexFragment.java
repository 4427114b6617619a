/*
 * Records one sex entry for a day. onCreate reads the day key and a bind flag from the arguments.
 * The user picks a time, one of three mutually exclusive position boxes and a like flag. On
 * confirm, saveAA takes the cached Period for that day (or builds a new one), adds a SexRecord and
 * sends the resulting JSON through HttpTaskLoader. Only the success callback updates the static
 * Main.allPeriod cache and the calendar fragment, then dismisses the dialog. The time defaults to
 * now and can be replaced through the child time picker calling onTimeSet.
 */
package com.evnotra.crazy.fragments.dialog;

import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogTimePickerFragment;
import com.evnotra.crazy.ui.dialog.StyledDialogFragment;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.SexRecord;
import com.evnotra.crazy.https.HttpTaskLoader;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Field;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 同房记录对话框
 *
 */
public class DialogSexFragment extends StyledDialogFragment implements View.OnClickListener,
        DialogTimePickerFragment.onTimeSetListener {

    private TextView tv_config, tv_cancel, tv_time;
    private RelativeLayout rl_select_date;
    /**
     * Text from DateUtils.getJsonTime; isInputOK refuses to save while it is empty.
     */
    private String time;
    /**
     * Day key from the arguments; it is used both to look up Main.allPeriod and to build DateTime
     * values.
     */
    private String date_time;
    private CheckBox cbox1, cbox2, cbox3, cb_like;

    /**
     * When true, checking the like box opens the bind prompt.
     */
    private boolean hasBind = false;


    /**
     * Starts time as an empty, non-null string so TextUtils.isEmpty works before initUI fills it.
     */
    public DialogSexFragment() {
        time = "";
    }

    /**
     * Only title and message are stored here; onCreate also reads "date_time" and "hasBind", so
     * the caller must add those keys before the fragment is created, or date_time is null and
     * hasBind is false.
     */
    public static DialogSexFragment newInstance(String title, String message) {
        DialogSexFragment frag = new DialogSexFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("message", message);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null when the fragment came from newInstance.
        date_time = getArguments().getString("date_time");
        hasBind = getArguments().getBoolean("hasBind", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_recode_sex, null);
        initUI(v);
        return v;
    }

    private void initUI(View childview) {
        tv_config = (TextView) childview.findViewById(R.id.tv_config);
        tv_cancel = (TextView) childview.findViewById(R.id.tv_cancel);
        rl_select_date = (RelativeLayout) childview.findViewById(R.id.rl_select_date);
        tv_time = (TextView) childview.findViewById(R.id.tv_time);

        // Fills in the current time in the device zone, so confirm works without ever opening the
        // picker.
        DateTime now = DateTime.now(TimeZone.getDefault());
        time = DateUtils.getJsonTime(now);
        tv_time.setText(time);
        cbox1 = (CheckBox) childview.findViewById(R.id.cb_1);
        cbox2 = (CheckBox) childview.findViewById(R.id.cb_2);
        cbox3 = (CheckBox) childview.findViewById(R.id.cb_3);
        cb_like = (CheckBox) childview.findViewById(R.id.cb_like);
        initClick();
    }


    private void initClick() {
        cbox3.setOnClickListener(this);
        cbox2.setOnClickListener(this);
        cbox1.setOnClickListener(this);
        tv_config.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        rl_select_date.setOnClickListener(this);

        // Only a change to checked can open the prompt; unchecking does nothing here.
        cb_like.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (hasBind) {
                        showBindDialog();
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_date:
                DialogTimePickerFragment fragment = new DialogTimePickerFragment();
                fragment.setOnTimeSetListener(this);
                // Shown through the child fragment manager; registering this fragment as listener
                // lets onTimeSet overwrite time.
                fragment.show(getChildFragmentManager(), "sex_date_dialog");

                break;

            // The three boxes share setCheckBox so they behave like a radio group.
            case R.id.cb_1:
            case R.id.cb_2:
            case R.id.cb_3:
                setCheckBox(v);
                break;
            case R.id.tv_config:
                // saveAA runs only when time is non-empty; otherwise a toast is shown and the
                // dialog stays open.
                if (isInputOK()) {
                    saveAA();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * 保存同房记录
     */
    private void saveAA() {
        // Main.allPeriod is keyed by the day string; a missing entry yields a fresh Period built
        // from that date.
        final Period po1 = Main.allPeriod.get(date_time);
        final Period po;
        if (po1 == null) {
            po = new Period(new DateTime(date_time));
        } else {
            // Changes go to the object returned by getClone, and the cache entry is replaced with
            // it only inside setResult.
            po = po1.getClone();
        }

        SexRecord sexRecord = new SexRecord();
        // like is stored as 1 or 0, and type is always 1 from this dialog.
        sexRecord.like = cb_like.isChecked() ? 1 : 0;
        sexRecord.type = 1;
        sexRecord.post = getPost();
        sexRecord.setDateTime(date_time, time);
        // putSexRecord both adds the record to po and returns the JSON payload that is sent.
        JSONObject jo = po.putSexRecord(sexRecord);
        HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
        httpTaskLoader.setPeriodTask(getActivity(), jo, new HttpTaskLoader.TaskCallback() {
            @Override
            public void setResult(String result) {
                // The cache and currentPeriod are set before the two refresh calls, and
                // refreshTaskUI receives the same po and a DateTime for the saved day.
                Main.allPeriod.put(date_time, po);
                Main.calendarFragment.currentPeriod = po;
                Main.calendarFragment.refreshPeriodMap();
                Main.calendarFragment.refreshTaskUI(Main.calendarFragment.currentPeriod, new DateTime(date_time));
                DialogSexFragment.this.dismiss();
            }
        });

    }

    private boolean isInputOK() {
        boolean flag = true;

        if (TextUtils.isEmpty(time)) {
            DialogUtils.showToast(getActivity(), "请输入时间!");
            flag = false;
        }
        return flag;
    }

    /**
     * cbox1 maps to 1 and cbox2 to 2; anything else, including no box checked, gives 3. For
     * example, with only cbox3 or nothing checked, post is 3.
     */
    private int getPost() {
        int post = 3;
        if (cbox1.isChecked()) {
            post = 1;
        } else if (cbox2.isChecked()) {
            post = 2;
        }
        return post;
    }

    /**
     * Clearing all three boxes and then checking the clicked one leaves exactly one checked. A
     * click on an already checked box toggles it off first, and the last line turns it back on, so
     * it cannot be left unchecked.
     */
    private void setCheckBox(View v) {
        cbox1.setChecked(false);
        cbox2.setChecked(false);
        cbox3.setChecked(false);

        ((CheckBox) v).setChecked(true);
    }

    /**
     * 显示绑定配偶对话框
     */
    private void showBindDialog() {
        CommonDialogFragment bindDialog = new CommonDialogFragment();
        bindDialog.setTitle("提示").setMessage("您还没有与老公绑定，快邀请老公进来，下次就可以悄悄告诉老公了").setLeftButtonText("暂不绑定")
                .setRightButtonText("立即绑定");
        bindDialog.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
            @Override
            public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
                // The right button opens BindMateActivity. The left button unchecks like, which
                // fires onCheckedChanged with false and so does not reopen this prompt.
                if (!isLeftButton) {
                    Intent it = new Intent(getActivity(), BindMateActivity.class);
                    startActivity(it);
                } else {
                    cb_like.setChecked(false);
                }
            }
        });
        bindDialog.show(getChildFragmentManager(), "MateBind");
    }


    @Override
    public void onTimeSet(int hourOfDay, int min) {
        // Only the time changes; date_time stays as given in the arguments.
        time = DateUtils.getJsonTime(hourOfDay, min);
        tv_time.setText("" + time);

    }


    /**
     * 通过反射清空 Fragment 的 mChildFragmentManager 引用
     */
    @Override
    public void onDetach() {
        // After the base detach, reflection sets the private mChildFragmentManager field of
        // androidx Fragment to null. If the field is absent or cannot be set, the checked
        // exception is rethrown as a RuntimeException.
        super.onDetach();

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
