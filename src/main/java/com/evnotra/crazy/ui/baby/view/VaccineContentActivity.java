/*
 * Shows the details of one vaccine. It reads the map that BabyVaccineActivity packs into
 * EXTRA_DATA, takes the title from the VACCINE_NAME entry and lists the VACCINE_CONTENTS entry in
 * a vertical RecyclerView. Back simply finishes the page.
 */
package com.evnotra.crazy.ui.baby.view;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.VaccineContentBinding;
import com.evnotra.crazy.entity.Vaccine;
import com.evnotra.crazy.ui.baby.presenter.VaccineContentPresenter;
import com.evnotra.crazy.ui.baby.adapter.VaccineContentAdapter;
import com.evnotra.crazy.ui.baby.contract.VaccineContentContract;
import com.evnotra.crazy.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class VaccineContentActivity extends BaseActivity<VaccineContentPresenter, VaccineContentBinding> implements View.OnClickListener,VaccineContentContract.View {
    /**
     * Key of the intent extra holding the map; launch writes it and initView reads it.
     */
    public static String EXTRA_DATA = "extra_data";

    /**
     * The map is written as a Serializable extra, so its values must be serializable, and callers
     * should use the VACCINE_CONTENTS and VACCINE_NAME keys that initView looks up.
     */
    public static void launch(Context context, HashMap<String, Object> hashMap) {
        Intent intent = new Intent(context, VaccineContentActivity.class);
        intent.putExtra(EXTRA_DATA, hashMap);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            HashMap<String, Object> data = (HashMap<String, Object>) intent.getSerializableExtra(EXTRA_DATA);
            // The cast to the generic list is unchecked, so only the raw List type is verified
            // here.
            List<Vaccine.VaccineContent> vaccineContents = (List<Vaccine.VaccineContent>) data.get(BabyVaccineActivity.VACCINE_CONTENTS);
            mViewBinding.includeTitle.btnBack.setOnClickListener(this);
            mViewBinding.includeTitle.tvTitle.setText(data.get(BabyVaccineActivity.VACCINE_NAME).toString());

            mViewBinding.rvVaccineContent.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            VaccineContentAdapter adapter = new VaccineContentAdapter(getApplicationContext(), vaccineContents);
            mViewBinding.rvVaccineContent.setAdapter(adapter);


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_content;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }

    }
}
