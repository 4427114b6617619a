/*
 * Shows the user's thermometers in two lists: hardware already bound to the account and hardware
 * available to switch to. Each resume fetches both lists from HttpApi, page 1 with 20 items each,
 * and passes the replies to callback objects. A RESULT_OK return for REQUEST_CODE_BIND triggers
 * the same reload. handlerResult then builds an adapter for whichever list is set, first marking
 * available entries that also appear in the bound list.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BindedHardware;
import com.evnotra.crazy.entity.ReadiedHardware;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.AdapterLinearLayout;

import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.temperature.hardware.BindedHardwareCallback;
import com.evnotra.crazy.ui.temperature.hardware.ReadiedHardwareCallback;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import app.util.ViewUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 既显示已绑定的设备列表，也显示切换设备列表
 */
public class ThermometerBindListActivity extends BaseFragmentActivity {

    /**
     * Read by handlerResult and addBindTag; while it is null the bound section is left untouched
     * and no available entry is tagged.
     */
    public List<BindedHardware> bindedHardwares;//已绑定的硬件
    public List<ReadiedHardware> readiedHardwareList;//切换的硬件
    public TextView tvBindedTitle;
    public View tvDivider;
    public AdapterLinearLayout allBind;
    public AdapterLinearLayout allUnbind;

    /**
     * Request code for startActivityForResult; only a RESULT_OK result with this code reloads both
     * lists.
     */
    public static final int REQUEST_CODE_BIND = 11223;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermometer_bind_list);
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes both lists every time the screen returns
        // to the foreground.
        loadData();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("智能体温计");

        tvBindedTitle = (TextView) ViewUtils.findView(this, R.id.tv_binded_title);
        tvDivider = ViewUtils.findView(this, R.id.tv_divider);
        allBind = (AdapterLinearLayout) ViewUtils.findView(this, R.id.all_bind);
        allUnbind = (AdapterLinearLayout) ViewUtils.findView(this, R.id.all_unbind);
    }

    @Override
    public void onClick(View v) {

    }

    private void loadData() {
        loadBindedHardware();
        loadReadiedHardware();
    }

    /**
     * 获取已绑定的硬件列表
     */
    private void loadBindedHardware() {
        // The stored user id is sent as a string even when it is zero or negative, unlike
        // loadReadiedHardware.
        HttpApi.fetchBindHardware(this, "1", "" + spfUtil.getUserId(), 1, 20)
                .subscribe(new BindedHardwareCallback(this));
    }

    /**
     * 获取切换硬件列表
     */
    private void loadReadiedHardware() {
        int id = SPUtil.getInstance().getUserId();
        // A non-positive id is sent as an empty parameter, e.g. id 0 sends "" and id 42 sends
        // "42".
        HttpApi.fetchReadiedHardwareList(this, "1", id > 0 ? "" + id : "", 1, 20)
                .subscribe(new ReadiedHardwareCallback(this));
    }


    /**
     * Can run after either reply, since it rebuilds the adapter of each list that is set and
     * leaves a still-null list as it was.
     */
    public final void handlerResult() {
        if (bindedHardwares != null) {
            BindedHardwareAdapter adapter = new BindedHardwareAdapter(this, bindedHardwares);
            allBind.setAdapter(adapter);
            // An empty bound list hides the list, its title and the divider together; one or more
            // items shows all three.
            allBind.setVisibility(bindedHardwares.size() > 0 ? View.VISIBLE : View.GONE);
            tvBindedTitle.setVisibility(bindedHardwares.size() > 0 ? View.VISIBLE : View.GONE);
            tvDivider.setVisibility(bindedHardwares.size() > 0 ? View.VISIBLE : View.GONE);
        }

        if (readiedHardwareList != null) {
            // Tagging runs before the adapter is built so the adapter sees hasBinded and
            // last_time; with the bound list null or empty nothing is tagged.
            addBindTag();
            ReadiedHardwareAdapter adapter = new ReadiedHardwareAdapter(this, readiedHardwareList);
            allUnbind.setAdapter(adapter);
        }
    }


    /**
     * 给readiedHardwareList添加绑定标记
     */
    private void addBindTag() {
        if (Tools.isNotEmpty(bindedHardwares)) {
            for (ReadiedHardware bindHardware : readiedHardwareList) {
                addTagIfInList(bindHardware);
            }
        }
    }

    /**
     * Linear search by id, so tagging n available against m bound items costs up to n×m
     * comparisons; only the first matching bound item is used.
     */
    private void addTagIfInList(ReadiedHardware readiedHardware) {
        Iterator<BindedHardware> iterator = bindedHardwares.iterator();
        while (iterator.hasNext()) {
            BindedHardware bindedHardware = iterator.next();
            if (readiedHardware.id == bindedHardware.id) {
                readiedHardware.hasBinded = true;
                readiedHardware.last_time = bindedHardware.last_time;
                // Copies in both directions: the available entry takes the bound last_time, and
                // the bound entry takes the available user_bind.
                bindedHardware.setUser_bind(readiedHardware.getUser_bind());//在内存中保存的user_bind
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_BIND) {
            if (Activity.RESULT_OK == resultCode) {
                loadData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ThermometerBindListActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
