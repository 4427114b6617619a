/*
 * Provides a developer screen of test actions, hosted in CommonActivity. The view binding sets
 * tvTitle and tvChangeEnvironment and routes each clickable view to one of the public handlers
 * here. onViewCreated fills in the two labels and creates the rewarded-ad helpers. The handlers
 * open other screens, show a Google rewarded ad, or scan a QR code and open the URL it holds. Two
 * handlers work on the local database through DbNormalUtils: one copies the last row of each
 * record list, and the other starts an asynchronous duplicate removal.
 */
package com.evnotra.crazy.ui.other.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.Prenatal;
import com.evnotra.crazy.db.RestReport;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.db.TestKit;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.SignInDetailActivity;
import com.evnotra.crazy.ui.other.activity.TestPayFragment;
import com.evnotra.crazy.ui.player.PushLiveFragment;
import com.evnotra.crazy.utils.rewardedad.BaiduRewardedADHelper;
import com.evnotra.qrscandialog.QRScanDialogFragment;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.Tools;
import lib.shared.app.util.rewardedad.GoogleRewardedADHelper;
import com.evnotra.crazy.utils.rewardedad.TouTiaoRewardedAdHelper;

import java.util.List;

public class DevModeFragment extends SimpleBaseFragment {

    /**
     * The three helpers are null until onViewCreated runs, and a new set is created each time the
     * view is recreated.
     */
    public GoogleRewardedADHelper googleRewardedADHelper;
    public BaiduRewardedADHelper baiduRewardedADHelper;
    public TouTiaoRewardedAdHelper touTiaoRewardedADHelper;
    /**
     * Assigned by DevModeFragment_ViewBinding, and set back to null when that binding is unbound.
     */
    public TextView tvChangeEnvironment;
    public TextView tvTitle;

    /**
     * Passes the fragment class, not an instance, to CommonActivity.launch together with a title
     * string.
     */
    public static void launch(Context context) {
        CommonActivity.launch(context, DevModeFragment.class, "开发模式");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dev_mode_fragment;
    }

    /**
     * Bound to btn_back. It finishes the whole hosting activity instead of navigating within it.
     */
    public void onViewClicked() {
        getActivity().finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both labels are dereferenced here, so the binding must already have assigned them. The
        // environment label embeds Tools.getEnvName() as read at view creation.
        tvTitle.setText("开发者模式");
        tvChangeEnvironment.setText("切换环境(当前环境:" + Tools.getEnvName() + ")");
        googleRewardedADHelper = new GoogleRewardedADHelper();
        baiduRewardedADHelper = new BaiduRewardedADHelper();
        touTiaoRewardedADHelper = new TouTiaoRewardedAdHelper();
    }

    /**
     * Opens SelectEnvironmentFragment in CommonActivity with an empty title.
     */
    public void onTvChangeEnvironmentClicked(View view) {
        CommonActivity.launch(view.getContext(), SelectEnvironmentFragment.class, "");
    }

    public void onTvErrorClicked(View view) {
        ErrorInfoFragment.launch(view.getContext());
    }

    /**
     * Starts PushLiveFragment with a fixed stream address and a fixed title, so nothing here
     * varies per user.
     */
    public void onTvTuiliuClicked(View view) {
        PushLiveFragment.launch(view.getContext(), "rtmp://video.example/app/test0531?vhost=stream.example", "推送");
    }

    public void onTvTestPayClicked(View view) {
        CommonActivity.launch(view.getContext(), TestPayFragment.class, "测试支付");
    }

    /**
     * With no activity attached, the click does nothing. Otherwise the Google helper shows its ad
     * with a null callback, so nothing in this fragment receives the outcome.
     */
    public void onTvTestServiceClicked(View view) {
        if (getActivity() != null) {
            googleRewardedADHelper.show(getActivity(), (RewardedAdCallback) null);
        }
    }

    public void onTvSelectClicked(View view) {
        // The 0 and false arguments are fixed, and no state of this fragment is passed on.
        SignInDetailActivity.launch(view.getContext(), 0, false);
    }

    /**
     * Both QR handlers share doTestWebView and differ only in the flag they pass.
     */
    public void onTvTestQrStoreClicked() {
        doTestWebView(true);
    }

    public void onTvTestQrClicked() {
        doTestWebView(false);
    }

    private void doTestWebView(final boolean isNewWebView) {
        // The scan callback receives the dialog fragment and the scanned text. The dialog is
        // dismissed only after a web URL has been opened.
        QRScanDialogFragment.show(getChildFragmentManager(), (fragment, url) -> {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // True opens the URL through CommonActivity.openUrl, false through CommonActivity's
                // web view.
                if (isNewWebView) {
                    CommonActivity.openUrl(getContext(), url);
                } else {
                    CommonActivity.launchWebView(getContext(), url);
                }
                fragment.dismiss();
            }
        });
    }

    // Copies the latest record of each kind into a new row with reset ids
    public void onTvUpdateSidClicked() {
        // Worked example: if getBabies returns three rows, the one at index 2 is copied and
        // inserted, leaving four rows. An empty list skips that kind entirely.
        DbNormalUtils dbUtils = DbNormalUtils.getInstance(getContext());
        //宝宝
        List<Baby> babyList = dbUtils.getBabies();
        // Each copy keeps the source row's sid and rid, so after this runs every non-empty list's
        // table holds at least two rows sharing a sid.
        if (babyList.size() > 0) {
            Baby tmp = babyList.get(babyList.size() - 1);
            // Apart from the null first argument and the zeros, values are copied field by field
            // in the constructor's positional order. Adding or reordering a column therefore means
            // updating the matching call here.
            Baby baby = new Baby(null, 0, 0, 0, tmp.getSid(), tmp.getRid(), tmp.getGender(), tmp.getBirthday(),
                tmp.getAvatar(), tmp.getName());
            dbUtils.insertRecord(baby);
        }
        //血清hcg
        List<EarlyPregnancy> pregnancyList = dbUtils.getEarlyPregnancies();
        if (pregnancyList.size() > 0) {
            EarlyPregnancy tmp = pregnancyList.get(pregnancyList.size() - 1);

            // For EarlyPregnancy the three zeros sit between prog_unit and sid, not directly after
            // the null as they do for Baby.
            EarlyPregnancy pregnancy = new EarlyPregnancy(null, tmp.getDate(), tmp.getHcg(), tmp.getHcg_unit(),
                tmp.getProg(),
                tmp.getProg_unit(), 0, 0, 0, tmp.getSid(), tmp.getRid(), tmp.getE2(), tmp.getE2_unit(),
                tmp.getIs_new(), tmp.getName(), tmp.getGender(), tmp.getAge(),
                tmp.getReport_url(), tmp.getRemarks(), tmp.getOriginal_report(), tmp.getHcg_range(),
                tmp.getHcg_suggestion(), tmp.getProg_range(),
                tmp.getProg_suggestion(), tmp.getE2_range(), tmp.getE2_suggestion());

            dbUtils.insertRecord(pregnancy);
        }
        //血清激素
        List<Hormone> hormoneList = dbUtils.getHormones();
        if (hormoneList.size() > 0) {
            Hormone tmp = hormoneList.get(hormoneList.size() - 1);
            // Hormone takes all measurement and unit pairs first, then the three zeros, then sid
            // and rid, and the range and suggestion pairs last.
            Hormone hormone = new Hormone(null, tmp.getDate(), tmp.getFsh(), tmp.getFsh_unit(),
                tmp.getLh(), tmp.getLh_unit(), tmp.getE2(), tmp.getE2_unit(), tmp.getProg(), tmp.getProg_unit(),
                tmp.getPrl(), tmp.getPrl_unit(), tmp.getTestosterone(), tmp.getTestosterone_unit(), 0, 0, 0,
                tmp.getSid(), tmp.getRid(), tmp.getIs_new(), tmp.getName(), tmp.getGender(), tmp.getAge(), tmp.getReport_url(),
                tmp.getRemarks(), tmp.getOriginal_report(), tmp.getFsh_range(), tmp.getFsh_suggestion(), tmp.getLh_range(),
                tmp.getLh_suggestion(), tmp.getE2_range(), tmp.getE2_suggestion(), tmp.getProg_range(), tmp.getProg_suggestion(),
                tmp.getTestosterone_range(), tmp.getTestosterone_suggestion(), tmp.getPrl_range(),
                tmp.getPrl_suggestion());
            dbUtils.insertRecord(hormone);
        }
        //AMH
        List<OvarianReserve> ovarianReserveList = dbUtils.getOvarianReserves();
        if (ovarianReserveList.size() > 0) {
            OvarianReserve tmp = ovarianReserveList.get(ovarianReserveList.size() - 1);
            OvarianReserve ovarianReserve = new OvarianReserve(null, tmp.getDate(), tmp.getAmh(), tmp.getAmh_unit(),
                0, 0, 0, tmp.getSid(), tmp.getRid(), tmp.getIs_new(), tmp.getName(), tmp.getGender(), tmp.getAge(),
                tmp.getReport_url(), tmp.getRemarks(), tmp.getOriginal_report(), tmp.getAmh_minValue(), tmp.getAmh_maxValue(),
                tmp.getAmh_suggestion());
            dbUtils.insertRecord(ovarianReserve);
        }
        //排卵
        List<Ovulation> ovulationList = dbUtils.getOvulations();
        if (ovulationList.size() > 0) {
            Ovulation tmp = ovulationList.get(ovulationList.size() - 1);
            // Here lh is passed between sid and rid. TestKit below uses the same first twelve
            // positions and lacks Ovulation's last four fields.
            Ovulation ovulation = new Ovulation(null, tmp.getDate(), 0, 0, 0, tmp.getColor(), tmp.getStatus(), tmp.getSid(),
                tmp.getLh(), tmp.getRid(), tmp.getImage(), tmp.getLocation(), tmp.getIs_smart(), tmp.getUser_lh(), tmp.getIs_fail(), tmp.getRemark());
            dbUtils.insertRecord(ovulation);
        }
        //产检
        List<Prenatal> prenatalList = dbUtils.getPrenatals();
        // Unlike the other sections, a null Prenatal list is tolerated, and the section is then
        // skipped.
        if (prenatalList != null) {
            if (prenatalList.size() > 0) {
                Prenatal tmp = prenatalList.get(prenatalList.size() - 1);
                Prenatal prenatal = new Prenatal(null, tmp.getDate(), tmp.getPicurl(), tmp.getSuggest(), tmp.getPregnancy_date(),
                    tmp.getOrder(), 0, 0, 0, tmp.getSid(), tmp.getRid());
                dbUtils.insertRecord(prenatal);
            }
        }
        //检查报告
        List<RestReport> restReportList = dbUtils.getRestReports();
        if (restReportList.size() > 0) {
            RestReport tmp = restReportList.get(restReportList.size() - 1);
            RestReport restReport = new RestReport(null, tmp.getDate(), tmp.getReport_name(), tmp.getReport_image(), tmp.getRemarks(),
                tmp.getIs_new(), tmp.getReport_url(), tmp.getOriginal_report(), 0, 0, 0, tmp.getSid(), tmp.getRid());
            dbUtils.insertRecord(restReport);
        }
        //精液
        List<Semen> semenList = dbUtils.getSemens();
        if (semenList.size() > 0) {
            Semen tmp = semenList.get(semenList.size() - 1);
            // Semen and Thyroid copy isdelete and pass only two zeros, placed right before sid and
            // rid.
            Semen semen = new Semen(null, tmp.getDate(), tmp.getVol(), tmp.getAggl1(), tmp.getAppr1(), tmp.getQw(),
                tmp.getPh(), tmp.getAbstinency(), tmp.getLiquefy(), tmp.getLiquefy_time(), tmp.getTotal_sample(),
                tmp.getDensity(), tmp.getDetectedtotal(), tmp.getAbnormalrate(), tmp.getWbc(), tmp.getRbc(),
                tmp.getMsctotal(), tmp.getMsc(), tmp.getLivingrate(), tmp.getAlv(), tmp.getBlv(), tmp.getClv(),
                tmp.getDlv(), tmp.getFuncs(), tmp.getFsc(), tmp.getLivingindex(), tmp.getIs_new(), tmp.getName(),
                tmp.getGender(), tmp.getAge(), tmp.getReport_url(), tmp.getRemarks(), tmp.getOriginal_report(), tmp.getIsdelete(),
                0, 0, tmp.getSid(), tmp.getRid());
            dbUtils.insertRecord(semen);
        }
        //房事
        List<Sex> sexList = dbUtils.getSexes();
        if (sexList.size() > 0) {
            Sex tmp = sexList.get(sexList.size() - 1);
            // This call passes rid before sid, the reverse of most other sections.
            Sex sex = new Sex(null, tmp.getDate(), 0, 0, 0, tmp.getType(), tmp.getPost(), tmp.getLike(), tmp.getRid(),
                tmp.getSid(), tmp.getPlace());
            dbUtils.addRecord(sex);
        }
        //试纸
        List<TestKit> testKitList = dbUtils.getTestKits();
        if (testKitList.size() > 0) {
            TestKit tmp = testKitList.get(testKitList.size() - 1);
            TestKit testKit = new TestKit(null, tmp.getDate(), 0, 0, 0, tmp.getColor(), tmp.getStatus(), tmp.getSid(),
                tmp.getLh(), tmp.getRid(), tmp.getImage(), tmp.getLocation());
            dbUtils.addRecord(testKit);
        }
        //甲状腺
        List<Thyroid> thyroidList = dbUtils.getThyroids();
        if (thyroidList.size() > 0) {
            Thyroid tmp = thyroidList.get(thyroidList.size() - 1);
            Thyroid thyroid = new Thyroid(null, tmp.getDate(), tmp.getTt3(), tmp.getTt3_unit(), tmp.getTt3_minValue(),
                tmp.getTt3_maxValue(), tmp.getTt4(), tmp.getTt4_unit(), tmp.getTt4_minValue(), tmp.getTt4_maxValue(),
                tmp.getTsh(), tmp.getTsh_unit(), tmp.getTsh_minValue(), tmp.getTsh_maxValue(), tmp.getFt3(), tmp.getFt3_unit(),
                tmp.getFt3_minValue(), tmp.getFt3_maxValue(), tmp.getFt4(), tmp.getFt4_unit(), tmp.getFt4_minValue(),
                tmp.getFt4_maxValue(), tmp.getTpo_ab(), tmp.getTpo_ab_unit(), tmp.getTpo_ab_minValue(), tmp.getTpo_ab_maxValue(),
                tmp.getTg_ab(), tmp.getTg_ab_unit(), tmp.getTg_ab_minValue(), tmp.getTg_ab_maxValue(), tmp.getIs_new(),
                tmp.getName(), tmp.getGender(), tmp.getAge(),
                tmp.getReport_url(), tmp.getRemarks(), tmp.getOriginal_report(), tmp.getIsdelete(), 0, 0, tmp.getSid(), tmp.getRid(),
                tmp.getTt3_suggestion(), tmp.getTt4_suggestion(), tmp.getTsh_suggestion(), tmp.getFt3_suggestion(), tmp.getFt4_suggestion(),
                tmp.getTpo_ab_suggestion(), tmp.getTg_ab_suggestion());
            dbUtils.insertRecord(thyroid);
        }
        //任务
        List<Todo> todoList = dbUtils.getTodos();
        if (todoList.size() > 0) {
            Todo tmp = todoList.get(todoList.size() - 1);
            Todo todo = new Todo(null, 0, 0, tmp.getIsdelete(), tmp.getType(), tmp.getValue(), tmp.getTitle(), tmp.getClockTime(),
                tmp.getDerail(), tmp.getSid(), tmp.getRid(), tmp.getRecord_time());
            dbUtils.addRecord(todo);
        }
    }

    public void onTvDelSameSidClicked() {
        // Only starts the removal and returns at once. Nothing here waits for it or refreshes the
        // screen.
        DbNormalUtils.getInstance(getContext()).removeDuplicateRecordsAsync();
    }
}
