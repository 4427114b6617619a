package com.evnotra.crazy.ui.hormone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.HormoneDemoActivityBinding;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;

/**
 * Shown instead of the report list (HormoneViewActivity) while the user has no report of a type:
 * a sample of that report, a button to add the first one and one to the explanations.
 * Types as in HormoneViewActivity: 1 ovarian reserve, 2 other report, 3 semen, 4 thyroid,
 * 5 sex hormones, 6 early pregnancy.
 */
public class HormoneDemoActivity extends BaseViewBindingActivity<HormoneDemoActivityBinding> {

    public static final String EXTRA_HORMONE_TYPE = "hormone_type";

    public int hormoneType;

    public static void start(Context context, int hormoneType) {
        Intent intent = new Intent(context, HormoneDemoActivity.class);
        intent.putExtra(EXTRA_HORMONE_TYPE, hormoneType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hormoneType = getIntent().getIntExtra(EXTRA_HORMONE_TYPE, 2);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        binding.rlTitle.tvTitle.setText(getTitleText(hormoneType));
        binding.rlTitle.btnBack.setOnClickListener(v -> finish());
        binding.ivHormone.setImageResource(getSampleImage(hormoneType));
        binding.tvAddHormone.setText("添加化验单");
        binding.tvAddHormone.setOnClickListener(v -> {
            startActivity(new Intent(this, getModifyActivity(hormoneType)));
            finish();
        });
        binding.tvConfigBtn.setText("化验单解读");
        binding.tvConfigBtn.setOnClickListener(v -> HormoneHelpActivity.launch(this, getHelpTab(hormoneType)));
    }

    public static String getTitleText(int hormoneType) {
        switch (hormoneType) {
            case 1:
                return "卵巢功能储备";
            case 3:
                return "精液常规";
            case 4:
                return "甲状腺功能";
            case 5:
                return "激素六项";
            case 6:
                return "孕早期检查";
            case 2:
            default:
                return "其他报告";
        }
    }

    /** The page that adds a report of this type (the same ones HormoneIndexActivity opens). */
    public static Class<?> getModifyActivity(int hormoneType) {
        switch (hormoneType) {
            case 1:
                return OvarianReserveModifyActivity.class;
            case 3:
                return SemenModifyActivity.class;
            case 4:
                return ThyroidModifyActivity.class;
            case 5:
                return SexHormoneModifyActivity.class;
            case 6:
                return EarlyPregnancyModifyNewActivity.class;
            case 2:
            default:
                return RestReportModifyActivity.class;
        }
    }

    /** The HormoneHelpActivity tab of this type; other reports open the general notes. */
    public static int getHelpTab(int hormoneType) {
        switch (hormoneType) {
            case 1:
                return HormoneHelpActivity.TAB_OVARIANRESERVE;
            case 3:
                return HormoneHelpActivity.TAB_SEMEN;
            case 4:
                return HormoneHelpActivity.TAB_THYROID;
            case 5:
                return HormoneHelpActivity.TAB_HORMONE;
            case 6:
                return HormoneHelpActivity.TAB_EARLYPREGNANCY;
            default:
                return HormoneHelpActivity.TAB_ATTENTION;
        }
    }

    private static int getSampleImage(int hormoneType) {
        switch (hormoneType) {
            case 5:
                return R.drawable.bg_basic_hormone;
            case 6:
                return R.drawable.bg_early_preg_hormone;
            default:
                return R.drawable.bg_general_hormone;
        }
    }
}
