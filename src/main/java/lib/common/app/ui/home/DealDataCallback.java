package lib.common.app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CategoryPlanEntity;
import com.evnotra.crazy.ui.home.PreparePregnancyPlanDetailActivity;
import com.evnotra.crazy.ui.home.adapter.CategoryPlanAdapter;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import java.util.List;

/**
 * Shows the plan from the server: one section per category, each listing its entries, then the
 * recommended services below. A new answer replaces the sections shown before.
 */
public class DealDataCallback extends ErrorHandlerObserver<List<CategoryPlanEntity>> {
    private final PreparePregnancyPlanDetailActivity activity;

    public DealDataCallback(@NonNull PreparePregnancyPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull List<CategoryPlanEntity> categories) {
        super.onNext(categories);
        if (activity.isFinishing()) {
            return;
        }
        activity.categoryPlanEntityList.clear();
        activity.categoryPlanEntityList.addAll(categories);
        activity.llPlan.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (CategoryPlanEntity category : categories) {
            View section = inflater.inflate(R.layout.home_prepare_pregnancy_plan_layout, activity.llPlan, false);
            TextView tvPlanCategory = section.findViewById(R.id.tv_plan_category);
            tvPlanCategory.setText(category.getTitle());
            RecyclerView rvPlan = section.findViewById(R.id.rv_plan);
            rvPlan.setLayoutManager(new LinearLayoutManager(activity));
            CategoryPlanAdapter adapter = new CategoryPlanAdapter(activity, category.getList());
            adapter.setOnPlanClickListener(activity);
            rvPlan.setAdapter(adapter);
            rvPlan.setNestedScrollingEnabled(false);
            activity.llPlan.addView(section);
        }
        activity.addRecommendedService();
    }
}
