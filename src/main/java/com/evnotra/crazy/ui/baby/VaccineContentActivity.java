/*
 * Shows the detail screen for one vaccine. launch packs the vaccine name and its content sections
 * into the Intent, and initUI reads them back to set the title and fill a vertical list. The inner
 * adapter binds each section's title and text into one row.
 */
package com.evnotra.crazy.ui.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Vaccine;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 疫苗内容
 */
public class VaccineContentActivity extends SimpleBaseActivity {
    
    private static final String KEY_VACCINENAME = "vaccineName";
    private static final String KEY_VACCINECONTENT = "vaccineContents";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * The contents are copied into a new ArrayList because putParcelableArrayListExtra only
     * accepts an ArrayList; this also requires VaccineContent to be Parcelable.
     */
    public static void launch(@NonNull Context context,@NonNull String vaccineName,@NonNull List<Vaccine.VaccineContent> contents) {
        Intent launchIntent = new Intent(context, VaccineContentActivity.class);
        launchIntent.putExtra(KEY_VACCINENAME,vaccineName);
        launchIntent.putParcelableArrayListExtra(KEY_VACCINECONTENT, new ArrayList<>(contents));
        context.startActivity(launchIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_vaccine_content;
    }

    @Override
    public void initUI() {
        // Both extras are read using the same keys that launch writes; if the screen is started
        // without them, the title and list come back null.
        String vaccineName = getIntent().getStringExtra(KEY_VACCINENAME);
        tvTitle.setText(vaccineName);
        List<Vaccine.VaccineContent> contents = getIntent().getParcelableArrayListExtra(KEY_VACCINECONTENT);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        VaccineContentAdapter adapter = new VaccineContentAdapter(this, contents);
        rvContent.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Non-static inner class, so each adapter holds a reference to this activity.
     */
    class VaccineContentAdapter extends SimpleRecyclerviewAdapter<Vaccine.VaccineContent>{


        VaccineContentAdapter(Context context, List<Vaccine.VaccineContent> datas) {
            super(context, datas);
        }

        /**
         * Binds one section per position, taking the title and body from the entry at that index.
         */
        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvContent = (TextView)holder.getView(R.id.tv_content);
            Vaccine.VaccineContent vaccineContent = data.get(position);
            tvTitle.setText(vaccineContent.getTitle());
            tvContent.setText(vaccineContent.getContent());
        }

        @Override
        public int getItemResource(int position) {
            // All rows use a single layout, whatever their position.
            return R.layout.item_vaccine_content;
        }
    }

    @OnClick(R.id.btn_back)
    public void doOnBtnBackClicked() {
        finish();
    }
}
