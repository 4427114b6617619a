/*
 * Collects app store reviews as rows, each with a store spinner and a text field, then submits
 * them as a JSON array. storeOptions holds the placeholder plus the configured stores, minus those
 * already recorded for the current app version. selectedStores maps each row's index to its chosen
 * store, and a touched spinner rebuilds its choices so that no store is picked by two rows. Rows
 * are added one at a time until every remaining store has one. Submission first validates every
 * row, and success records the submission and opens CheckRatingDataActivity.
 */
package com.evnotra.crazy.ui.other.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.RatingInfo;
import com.evnotra.crazy.entity.RatingInfoEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.adapter.StoreSpinnerAdapter;
import com.evnotra.crazy.utils.Tools;
import com.google.gson.JsonElement;

import app.util.AppInfoUtil;
import app.util.JsonUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 填写评论
 */
public class FillRatingActivity extends BaseFragmentActivity {

    //增加一行
    public ArrayList<RatingRow> ratingRows;
    //选择过后就移除，没被选择的保留
    public ArrayList<String> storeOptions;
    //每一行什么标题,便于保存json
    public JSONArray keyNames;
    //默认选项
    public static final String DEFAULT_OPTION = "请选择";
    //已经选择
    public final SparseArray<String> selectedStores = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rating_filldata);
        //便于保存到json中使用
        keyNames = new JSONArray();
        // Key order pairs with the values in buildRatingJson: the store goes under store, and the
        // typed content under username.
        keyNames.put("store");
        keyNames.put("username");
        // Must be loaded before initUI, since each row copies storeOptions into its spinner.
        storeOptions = loadStoreOptions();
        ratingRows = new ArrayList<>();
        initUI();
    }


    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("好评赢好礼");

        ScrollView scrollView = findViewById(R.id.list_ratingdata);
        LinearLayout container = ViewUtils.findView(this, R.id.ll_container);

        ViewUtils.findViewOnClick(this,R.id.btn_submit_rating,this);

        TextView addButton = findViewById(R.id.txtv_ratinglist_bottom);
        addButton.setOnClickListener(view -> onAddRowClick(container, scrollView, view));

        addRatingRow(container);
    }

    public final void addRatingRow(LinearLayout container) {
        // Inserts before the container's last child, so that child stays at the bottom; the insert
        // position is also the row's key in selectedStores. If the container starts with one
        // child, rows get indices 0, 1, 2 in order.
        int insertIndex = container.getChildCount() - 1;
        RatingRow ratingRow = createRatingRow(container, insertIndex);
        container.addView(ratingRow.rowView, insertIndex);
        ratingRows.add(ratingRow);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_submit_rating){
            // validateRows shows its own dialog and stops the submit when any row lacks a store or
            // text.
            if (validateRows()){
                submitRatings(buildRatingJson(ratingRows));
            }
        }
    }

    public final String buildRatingJson(ArrayList<RatingRow> ratingRows) {
        JSONArray rows = new JSONArray();
        int n = ratingRows.size();
        for (int i = 0; i < n; i++) {
            RatingRow viewHolder = ratingRows.get(i);
            String content = viewHolder.contentInput.getText().toString().trim();
            String store = selectedStores.get(viewHolder.index);
            // Incomplete rows are skipped rather than failing the whole build.
            if (TextUtils.isEmpty(content) || isDefaultOption(store)) {
                continue;
            }
            JSONArray values = new JSONArray();
            values.put(store);
            values.put(content);
            try {
                // toJSONObject pairs each key with the value at the same position, for example
                // {"store":"A","username":"great"}.
                rows.put(values.toJSONObject(keyNames));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Null when no row produced an object; submitRatings then shows the incomplete-data
        // dialog.
        return rows.length() == 0 ? null : rows.toString();
    }


    //开始给好评返现
    public final void submitRatings(String iosratings) {
        if (TextUtils.isEmpty(iosratings)) {
            showMessageDialog("请填写完整信息后才可提交。");
        }
        TServerImpl.putEvaluate(this, iosratings)
                .compose(new LoadingTransformer<>(this, null))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        // The activity finishes before CheckRatingDataActivity starts, so going
                        // back from that screen does not return here.
                        FillRatingActivity.this.spfUtil.setHasSubmitRatingData();
                        showStoreToast(FillRatingActivity.this, "提交成功");
                        FillRatingActivity.this.finish();
                        CheckRatingDataActivity.start(FillRatingActivity.this);
                        super.onNext(jsonElement);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Falls back to a generic retry message when the server gives none.
                        showSubmitError(FillRatingActivity.this, msg == null ? "提交失败，请重试！" : msg);
                    }
                });
    }

    public static SparseArray<String> getSelectedStores(FillRatingActivity v) {
        return v.selectedStores;
    }

    public static boolean isDefaultOptionOf(FillRatingActivity v, String store) {
        return v.isDefaultOption(store);
    }

    public static void showSubmitError(FillRatingActivity v,String msg){
        v.showMessageDialog(msg);
    }

    public static void showStoreToast(FillRatingActivity v,String toast){
        v.showToast(toast);
    }


    /**
     * 加载store options
     */
    public final ArrayList<String> loadStoreOptions() {
        ArrayList<String> res = new ArrayList<>();
        res.add(DEFAULT_OPTION);
        // Example: configured stores A, B and C, with B already recorded for this version, give
        // [请选择, A, C]. A null config or store list leaves just the placeholder.
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        if (configEntry != null && configEntry.getStoreList() != null) {//可以为空
            res.addAll(configEntry.getStoreList());
        }
        //从该postString中找，已经存储过的标题
        ArrayList<String> used = loadUsedStores();
        //移除已经使用了
        res.removeAll(used);
        return res;
    }

    /**
     * 加载当前版本已经存储过的store
     */
    public final ArrayList<String> loadUsedStores() {
        ArrayList<String> res = new ArrayList<>();
        // Reads the saved rating JSON. Only entries whose app_versions matches the current version
        // name count as used, so records from other versions remove no store.
        String postString = spfUtil.getEvaluateRatingJson();
        if (!TextUtils.isEmpty(postString)) {
            RatingInfoEntity ratingInfoEntity = JsonUtils.fromJson(postString, RatingInfoEntity.class);
            if (ratingInfoEntity != null && Tools.isNotEmpty(ratingInfoEntity.getEvaluate())) {
                List<RatingInfo> evaluate = ratingInfoEntity.getEvaluate();
                String curVersionName = AppInfoUtil.getVersionName(this);
                for (RatingInfo ratingInfo : evaluate) {
                    if(ratingInfo.app_versions.equals(curVersionName)){
                        res.add(ratingInfo.store);
                    }
                }
            }
        }
        return res;
    }


    /**
     * 创建一个viewHolder
     *
     * @param list container
     * @param idx  index in container
     * @return view holder
     */
    public final RatingRow createRatingRow(ViewGroup list, int idx) {
        RatingRow ratingRow = new RatingRow();
        // Fixed at creation; it keys this row's entry in selectedStores.
        ratingRow.index = idx;
        ratingRow.rowView = getLayoutInflater().inflate(R.layout.item_rating_listitem, list, false);
        ratingRow.storeSpinner = ratingRow.rowView.findViewById(R.id.spn_datacontent);
        ratingRow.contentInput = ratingRow.rowView.findViewById(R.id.edt_datacontent);

        // Each spinner gets its own copy, so onSpinnerTouch can replace a row's choices without
        // changing storeOptions.
        ArrayList<String> spinnerOptions = new ArrayList<>(storeOptions);
        StoreSpinnerAdapter storeSpinnerAdapter = new StoreSpinnerAdapter(getContext(), spinnerOptions);
        ratingRow.storeSpinner.setAdapter(storeSpinnerAdapter);
        //按下时重新计算可选的store
        ratingRow.storeSpinner.setOnTouchListener((v, event) -> onSpinnerTouch(ratingRow, storeSpinnerAdapter, v, event));
        ratingRow.storeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String androidStore = (String) parent.getItemAtPosition(position);//点击后存起来
                // Picking the placeholder removes this row's entry, so validation and JSON
                // building see the row as unselected.
                if (!isDefaultOptionOf(FillRatingActivity.this, androidStore)) {
                    getSelectedStores(FillRatingActivity.this).put(ratingRow.index, androidStore);
                } else {
                    getSelectedStores(FillRatingActivity.this).remove(ratingRow.index);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return ratingRow;
    }

    /**
     * 检查参数是否完整,同时通知
     */
    public final boolean validateRows() {
        // Stops at the first incomplete row and checks the store before the text, so only one
        // dialog is shown.
        for (RatingRow ratingRow : ratingRows) {
            // A row with no stored selection gives null, which is treated like the default option,
            // so this check rejects such rows.
            String store = selectedStores.get(ratingRow.index);
            if (store == null || isDefaultOption(store)) {
                showMessageDialog("请先选择应用市场。");
                return false;
            }
            if (TextUtils.isEmpty(ratingRow.contentInput.getText().toString().trim())) {
                showMessageDialog("请填写完整信息后才可提交。");
                return false;
            }
        }
        return true;
    }

    public final boolean isDefaultOption(String store){
        return DEFAULT_OPTION.equals(store);
    }

    //点击每条后，让其它的store去除掉操作
    public final boolean onSpinnerTouch(RatingRow ratingRow, StoreSpinnerAdapter storeSpinnerAdapter, View v, MotionEvent event) {
        // On each press the choices become storeOptions minus every row's selection, with this
        // row's own selection put back right after the placeholder. Example: with options [请选择, A,
        // B, C], row 0 on A and row 1 on B, touching row 1 gives [请选择, B, C] and selects index 1.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //首先获取已经选择的store
            String store = selectedStores.get(ratingRow.index);
            ArrayList<String> list = new ArrayList<>(storeOptions);
            //先从list(option)中去除所有已选的数据
            int n = selectedStores.size();
            for (int i = 0;i<n;i++) {
                list.remove(selectedStores.valueAt(i));
            }
            if (!TextUtils.isEmpty(store)) {
                //自己已选的项放在默认选项之后
                list.add(1,store);
            }
            storeSpinnerAdapter.addData(list,true);
            ratingRow.storeSpinner.setSelection(list.indexOf(store));
        }
        // Returning false leaves the touch to the spinner, so it still opens its dropdown with the
        // refreshed choices.
        return false;
    }


    public final void onAddRowClick(LinearLayout container, ScrollView scrollView, View v) {
        //如果store的number是option的count
        if (storeOptions.size() <= ratingRows.size() + 1) {//曾经在options加入了option,所以你多加1
            showToast("所有的应用商店都已经评论了!");
            return;
        }
        // Only the newest row's text is checked before another row is added.
        RatingRow ratingRow = ratingRows.get(ratingRows.size() - 1);
        String result = ratingRow.contentInput.getText().toString().trim();
        if (result.equals("")) {
            showMessageDialog("请填写完整后再继续添加！");
        } else {
            addRatingRow(container);
            // Posted so the scroll runs after the new row is laid out and reaches the real bottom.
            scrollView.post(() -> scrollToBottom(scrollView));
        }
    }

    public static void scrollToBottom(ScrollView scrollView){
        scrollView.fullScroll(View.FOCUS_DOWN);
    }


    private void showMessageDialog(String message) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setRightButtonText("确定");
        dialog.setLeftButtonText("取消");
        dialog.setCancelable(false);
        Tools.showDialogFragment(this,dialog,"Rating");
        // Either button only dismisses the dialog; the button flag is ignored.
        dialog.setOnButtonClickListener((commonDialogFragment, b) -> dismissDialog(commonDialogFragment,b));
    }

    public static void dismissDialog(CommonDialogFragment dialog,boolean b){
        dialog.dismiss();
    }

    /**
     * Holds one row's views and the index under which its store choice is kept.
     */
    public static class RatingRow {
        public int index;
        public View rowView;
        public EditText contentInput;
        public Spinner storeSpinner;
    }
}
