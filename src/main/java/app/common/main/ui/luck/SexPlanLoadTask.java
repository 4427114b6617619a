package app.common.main.ui.luck;

import android.app.Dialog;
import android.os.AsyncTask;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.SexPlan;
import com.evnotra.crazy.ui.luck.LuckPregnancyActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.DefineProgressDialog;

import java.lang.ref.WeakReference;
import java.util.TreeMap;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * Loads the sex plans of the current cycle off the main thread (under a loading dialog) and shows
 * the result on the luck-pregnancy screen: the next planned day with the reason it was chosen;
 * with no plan left, the early-pregnancy test date when sex was recorded this cycle (10 days after
 * the last planned day), else the forecast of the next phase of the cycle.
 */
public class SexPlanLoadTask extends AsyncTask<Void, Void, TreeMap<String, DaySexPlans>> {

    private final WeakReference<LuckPregnancyActivity> activityRef;
    private DefineProgressDialog progressDialog;

    public SexPlanLoadTask(LuckPregnancyActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
        LuckPregnancyActivity activity = activityRef.get();
        if (activity != null) {
            progressDialog = DialogUtils.createLoadingDialog(activity, null);
            DialogUtils.showDialog(progressDialog);
        }
    }

    @Override
    protected TreeMap<String, DaySexPlans> doInBackground(Void... voids) {
        LuckPregnancyActivity activity = activityRef.get();
        if (activity == null) return new TreeMap<>();
        return PoMensesUtil.getSexPlans(CrazyApplication.getInstance().getPoMenses(), DbNormalUtils.getInstance(activity));
    }

    @Override
    protected void onCancelled() {
        DialogUtils.dismissSafely((Dialog) progressDialog);
    }

    @Override
    protected void onPostExecute(TreeMap<String, DaySexPlans> plans) {
        DialogUtils.dismissSafely((Dialog) progressDialog);
        LuckPregnancyActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return;

        SexPlan nextPlan = activity.getNextSexPlan(plans, DateUtils.today());
        if (nextPlan != null) {
            activity.sexPlanType = nextPlan.suggestLevel;
            activity.tvDistr.setText(activity.getDistr(nextPlan.suggestLevel));
            activity.tvSexDatetime.setText(activity.getSexPlanDateTimeStr(nextPlan));
        } else if (!plans.isEmpty() && activity.isRecordSameRoom() && DateTime.isParseable(plans.lastKey())) {
            activity.setZZY(new DateTime(plans.lastKey()).plusDays(10));
        } else {
            activity.setPredictDesc(activity.tvDistr, activity.tvSexDatetime);
        }
    }
}
