/*
 * Shows the smart thermometer screen: a header for one featured device and a list of other
 * devices, each of which can be bound, bought or opened for syncing. Loading is chained. The
 * bound-device list is fetched first, and only when it arrives is the device list fetched. That
 * list is then split into the header item and the rows, and the rows are tagged as bound by
 * matching ids. A successful bind (request code 11223) restarts the same chain, so the header and
 * rows always reflect the latest bound list.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BindedHardware;
import com.evnotra.crazy.entity.ReadiedHardware;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.temperature.hardware.adapter.NewThermometerBindListAdapter;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewThermometerBindListActivity extends BaseFragmentActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private NewThermometerBindListAdapter newThermometerBindListAdapter;
    RecyclerView mRecyclerView;

    private TextView mTvBindThermometer;//绑定体温计
    private ImageView mIvHardware;//顶部硬件的图片
    private TextView mTvHardwareName;//顶部硬件的名字
    private TextView mTvHardwareOriginalPrice;//顶部硬件原价
    private TextView mTvHardwareBuy;//顶部硬件购买

    private TextView mTvHardwareDesc;//顶部硬件的描述
    /**
     * The adapter is given this same list instance. It is cleared and refilled in place, so
     * notifyDataSetChanged shows the new rows, and click positions index straight into it.
     */
    private List<ReadiedHardware> readiedHardwareList;//硬件列表
    /**
     * Replaced by each bound-list response, and read by addTagIfInList when the device list
     * arrives.
     */
    private List<BindedHardware> boundHardwareList;//已经绑定的列表
    /**
     * The entry with a nonzero bzId. If a later load has no such entry, the previous one is kept
     * and still drives the header.
     */
    private ReadiedHardware topReadiedHardware;

    public static void launch(Context context) {
        Intent intent = new Intent(context, NewThermometerBindListActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_thermometer_bind_list);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("智能体温计");
        initRecyclerView();
        // Starts the chain: bound devices first, then the device list, so rows can be tagged
        // against a known bound list.
        loadBoundHardware();
    }

    private void initRecyclerView() {

        mRecyclerView = ViewUtils.findView(this, R.id.rv_thermometer_bind);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        readiedHardwareList = new ArrayList<>();
        newThermometerBindListAdapter = new NewThermometerBindListAdapter(readiedHardwareList);
        // Inflated with the RecyclerView's parent only for layout params and not attached (false),
        // because the adapter attaches it as a header.
        View header = LayoutInflater.from(this).inflate(R.layout.l_thermometer_bind_header, (ViewGroup) mRecyclerView.getParent(), false);

        // Passing this routes clicks on the bind label to onClick; the share icon below is wired
        // the same way.
        mTvBindThermometer = ViewUtils.findViewOnClick(header, R.id.tv_bind_thermometer, this);
        mIvHardware = ViewUtils.findView(header, R.id.iv_thermometer_bind_header_hardware);
        mTvHardwareName = ViewUtils.findView(header, R.id.tv_thermometer_bind_header_name);
        mTvHardwareDesc = ViewUtils.findView(header, R.id.tv_thermometer_bind_header_desc);
        mTvHardwareOriginalPrice = ViewUtils.findView(header, R.id.tv_thermometer_bind_header_original_price);
        mTvHardwareBuy = ViewUtils.findView(header, R.id.tv_thermometer_bind_header_buy);
        ViewUtils.findViewOnClick(header, R.id.iv_thermometer_bind_share, this);

        newThermometerBindListAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(newThermometerBindListAdapter);

        newThermometerBindListAdapter.setOnItemChildClickListener(this);
        newThermometerBindListAdapter.setOnItemClickListener(this);
    }

    // 硬件列表
    private void loadReadiedHardware() {
        // Sent as an empty string when the stored uid is 0 or negative; otherwise as its decimal
        // text, e.g. 1234 becomes "1234".
        String uid = SPUtil.getInstance().getUid() > 0 ? SPUtil.getInstance().getUid() + "" : "";
        HttpApi.fetchReadiedHardwareList(this, "1", uid, 1, 20)
                .subscribe(new ProgressSingleObserver<List<ReadiedHardware>>() {
                    @Override
                    public void onNext(List<ReadiedHardware> readiedHardwares) {
                        // Rebuilds from scratch. Entries with bzId 0 become rows, and any other
                        // entry becomes the header item. If several have a nonzero bzId, the last
                        // one wins.
                        readiedHardwareList.clear();
                        for (ReadiedHardware hardware : readiedHardwares) {
                            if (hardware.bz_id == 0) {
                                readiedHardwareList.add(hardware);
                            } else {
                                topReadiedHardware = hardware;
                            }
                        }
                        // Tagging must run before notifyDataSetChanged so rows render with their
                        // bound state and last_time already set.
                        addBindTag();
                        newThermometerBindListAdapter.notifyDataSetChanged();
                        dealTopHardwareData();
                    }
                });
    }

    /**
     * 已经绑定的硬件
     */
    private void loadBoundHardware() {
        // Unlike loadReadiedHardware, this always sends the uid as text, even when it is 0.
        HttpApi.fetchBindHardware(this, "1", spfUtil.getUid() + "", 1, 20).subscribe(new
                ProgressSingleObserver<List<BindedHardware>>() {
                    @Override
                    public void onNext(List<BindedHardware> bindedHardwares) {
                        boundHardwareList = bindedHardwares;
                        // The device list is requested only after the bound list is stored, which
                        // keeps addBindTag from comparing against an older bound list.
                        loadReadiedHardware();
                    }
                });
    }

    /**
     * Does nothing when no header item was found, so the header keeps whatever it showed before.
     * For example, price "199" renders as "¥199 去购买".
     */
    private void dealTopHardwareData() {
        if (topReadiedHardware != null) {
            ImageLoader.getInstance().loadImage(this, topReadiedHardware.icon, mIvHardware);
            mTvHardwareName.setText(topReadiedHardware.hname);
            mTvHardwareDesc.setText(topReadiedHardware.description);
            mTvHardwareBuy.setText(String.format("¥%s 去购买", topReadiedHardware.price));
            mTvHardwareOriginalPrice.setText(String.format("原价：¥%s", topReadiedHardware.originalPrice));
            // The strike-through flag is added to the paint's existing flags, such as anti-aliasing.
            mTvHardwareOriginalPrice.getPaint().setFlags(mTvHardwareOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // addBindTag also tags the header item, so this hasBinded reflects the bound list.
            if (topReadiedHardware.hasBinded) {
                mTvBindThermometer.setText("解除绑定");
            } else {
                mTvBindThermometer.setText("绑定体温计");
            }
            // The lambda reads topReadiedHardware at click time, so a later reload's buy_url is
            // used without re-registering.
            mTvHardwareBuy.setOnClickListener(view -> CommonActivity.openUrl(NewThermometerBindListActivity.this, topReadiedHardware.buy_url));
        }
    }

    private void addBindTag() {
        // With no bound devices, every row keeps hasBinded as received.
        if (Tools.isNotEmpty(boundHardwareList)) {
            for (ReadiedHardware hardware : readiedHardwareList) {
                addTagIfInList(hardware);
            }
            if (topReadiedHardware != null) addTagIfInList(topReadiedHardware);
        }
    }

    /**
     * Matches by id and stops at the first hit. last_time flows from the bound entry into the row,
     * while user_bind flows from the row into the bound entry. For example, row id 5 with bound id
     * 5 gets hasBinded true and that bound entry's last_time.
     */
    private void addTagIfInList(ReadiedHardware hardware) {
        for (BindedHardware bindedHardware : boundHardwareList) {
            if (hardware.id == bindedHardware.id) {
                hardware.hasBinded = true;
                hardware.last_time = bindedHardware.last_time;
                bindedHardware.setUser_bind(hardware.getUser_bind());
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_thermometer:
                // Binding starts only when the header item exists and is unbound; when it reads
                // "解除绑定", a tap does nothing here.
                if (topReadiedHardware != null && !topReadiedHardware.hasBinded) dealBindThermometer();
                break;
            case R.id.iv_thermometer_bind_share:
                ToastUtils.showShort("分享");
                break;
        }
    }

    private void dealBindThermometer() {
        OpenBluetoothActivity.launch(NewThermometerBindListActivity.this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into readiedHardwareList.
        ReadiedHardware readiedHardware = readiedHardwareList.get(position);
        switch (view.getId()) {
            case R.id.tv_item_thermometer_bind:
                //绑定硬件
                if (!readiedHardware.hasBinded) {
                    AnalyticsEvents.reportEvent("基础体温V2plus", "智能硬件", readiedHardware.hname + "[绑定硬件]");
                    DebugLog.debug("test4", readiedHardware.hname + "[绑定硬件]");
                    // 11223 must match the request code checked in onActivityResult.
                    HardwareBindActivity.launchForResult(this, readiedHardware.id, readiedHardware.getUser_bind(), 11223);
                }
                break;
            case R.id.tv_item_thermometer_buy:
                //购买硬件
                AnalyticsEvents.reportEvent("基础体温V2plus", "智能硬件", readiedHardware.hname + "[去购买]");
                CommonActivity.openUrl(this, readiedHardware.buy_url);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReadiedHardware readiedHardware = readiedHardwareList.get(position);
        // Unbound rows ignore plain taps; only bound ones open the sync screen.
        if (readiedHardware.hasBinded)
            SyncThermometerDataActivity.launch(view.getContext(), readiedHardware, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11223 && resultCode == RESULT_OK) {
            // Reloads both lists so the new binding shows in the header and rows.
            loadBoundHardware();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
