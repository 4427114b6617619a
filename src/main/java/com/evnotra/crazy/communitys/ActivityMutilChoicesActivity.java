/*
 * Shows a list of choices with multi-select and returns the selected keys as a comma-joined
 * string. The caller passes the choice list, the already selected keys and an optional title as
 * extras. configWithData marks the matching indexes in a SparseBooleanArray that is handed to the
 * row creator. On back, getResult reads the flags that are true from that array, and saveContent
 * returns their keys with RESULT_OK.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommonAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.adapter.MultiChoiceItemCreator;
import com.evnotra.crazy.entity.PoSortChoice;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ActivityMutilChoicesActivity extends BaseFragmentActivity {

    private ListView mListView = null;
    private CommonAdapter<PoSortChoice> mAdapter = null;
    private List<PoSortChoice> mChoices = null;
    private SparseBooleanArray selectedItem = null;

    /**
     * Called when the activity is first created.
     */
    @SuppressWarnings("unchecked")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choosegroup);
        setTopBar();
        String names = "";
        // getExtras() is not null-checked, so the launching intent must carry the extras; mChoices
        // must be non-null for configWithData and getResult.
        if (getIntent() != null) {
            mChoices = (List<PoSortChoice>) getIntent().getExtras().get("extra_data");
            names = getIntent().getExtras().getString("extra_data_2");
            String title = getIntent().getExtras().getString("extra_data_3");
            if(!TextUtils.isEmpty(title))
            {
            	setTopBarTitle(title);
            }
        }
        // The array must exist before configWithData writes into it and before the item creator
        // receives it.
        selectedItem = new SparseBooleanArray();
        configWithData(names);

        mListView = (ListView) ViewUtils.findView(this, R.id.choosegroup_listview);

        // 多选
        mAdapter = new CommonAdapter<PoSortChoice>(getLayoutInflater(),
                new MultiChoiceItemCreator(selectedItem));

        mListView.setAdapter(mAdapter);
        mAdapter.updateData(mChoices);
        mAdapter.notifyDataSetChanged();
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);

    }

    private String getResult() {
        List<String> result = new ArrayList<String>();
        int size = selectedItem.size();
        // Only stored keys are visited, and keys stored as false are skipped. With keys {0:true,
        // 2:false, 3:true} and choice keys a, b, c, d, the result is "a,d".
        for (int i = 0; i < size; i++) {
            int key = selectedItem.keyAt(i);
            System.out.println(key + "value:" + selectedItem.get(key));
            if (selectedItem.get(key)) {
                result.add(mChoices.get(key).k);
            }
        }
        return TextUtils.join(",", result);
    }

    private void saveContent(String mContent) {
        Intent intent = new Intent();
        intent.putExtra("extra_data", mContent);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void configWithData(String names) {
        if (!TextUtils.isEmpty(names)) {
            // Each name is trimmed before lookup. Names not found among the choices are dropped,
            // and a repeated name just sets the same index again.
            String[] selectedValues = TextUtils.split(names, ",");
            for (String str : selectedValues) {
                int tempPos = getIndexByName(str.trim());
                if (tempPos >= 0) {
                    selectedItem.put(tempPos, true);
                }
            }
        }
    }

    /**
     * Linear search that returns the first choice whose k equals the name, or -1 if none matches.
     */
    private int getIndexByName(String name) {
        int itemCount = mChoices.size();
        for (int pos = 0; pos < itemCount; pos++) {
            if (name.equals(mChoices.get(pos).k)) {
                return pos;
            }
        }
        return -1;
    }


    @Override
    public void initUI() {

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_back) {
            this.onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        // saveContent sets the result and calls finish() before the base back handling runs, so
        // the result is set in every case.
        saveContent(getResult());
        super.onBackPressed();
    }

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics session tracking follows the activity lifecycle: paused here and resumed in
		// onResume.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
