/*
 * Shows one PrenatalChart received through the host activity's intent, saves part of the screen to
 * the album, and shows up to two service icons fetched from the server. onViewCreated runs
 * readIntent first because every later step reads prenatalChart or checkId. When the network
 * result arrives, selectService stores the service whose check_id equals the chart's gcid. onClick
 * later opens that stored service's URLs. Saving first requests storage permission; doSave then
 * shows a header strip, captures llSave and hides the strip again.
 */
package com.evnotra.crazy.ui.prenatalchart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.FragmentPrenatalChartDetailBinding;
import com.evnotra.crazy.entity.PrenatalChart;
import com.evnotra.crazy.entity.PrenatalChartService;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PermissionFlowHelper;

import app.util.ToastUtils;

import java.util.List;

import kotlin.Unit;

public class PrenatalChartDetailFragment extends BaseViewBindingFragment<FragmentPrenatalChartDetailBinding>
    implements View.OnClickListener {

    public PrenatalChart prenatalChart;
    public int checkId;
    /**
     * Stays null until selectService finds a match; onClick is registered on the icons only after
     * this is set.
     */
    public PrenatalChartService service = null;

    private void readIntent() {
        // Reads the hosting activity's intent rather than fragment arguments, under the extra key
        // that PrenatalChartFragment uses when it opens this screen.
        Intent intent = requireActivity().getIntent();
        // 使用 getSerializableExtra读取传递的PrenatalChart对象
        prenatalChart = (PrenatalChart) intent.getSerializableExtra(PrenatalChart.class.getName());
        // checkId is the key that selectService compares against each service's check_id.
        checkId = prenatalChart.getGcid();
    }

    private void initTitleBar() {
        // 设置标题并更新标题栏按钮的文本和颜色
        getBinding().tbv1.setTitle(prenatalChart.getCheck_name());
        // 显示标题栏右侧按钮 并设置文本为“保存到相册”，文本颜色为粉色，点击事件为保存到相册
        getBinding().tbv1.getBinding().tvRight.setVisibility(View.VISIBLE);
        getBinding().tbv1.getBinding().tvRight.setText("保存到相册");
        // The value is an ARGB colour with an opaque alpha of FF.
        getBinding().tbv1.getBinding().tvRight.setTextColor(0xFFFF668C);
        getBinding().tbv1.getBinding().tvRight.setOnClickListener(this::onSaveClick);
    }

    private void bindContent() {
        // Fills in the week on the save header, which stays hidden except while doSave captures
        // the view.
        bindHeader();
        getBinding().tvProject.setText(prenatalChart.getProject());
        getBinding().tvTips.setText(prenatalChart.getTips());
        String important = prenatalChart.getImportant();
        getBinding().tvImportant.setText(important);
        // 当important为空时隐藏重点 标题和内容
        getBinding().tvImportant.setVisibility(TextUtils.isEmpty(important) ? View.GONE : View.VISIBLE);
        getBinding().tvImportantLabel.setVisibility(TextUtils.isEmpty(important) ? View.GONE : View.VISIBLE);

        // 只有 gcid 为 3 时显示附件
        getBinding().tvAttachmentLabel.setVisibility(prenatalChart.getGcid() == 3 ? View.VISIBLE : View.GONE);
        getBinding().tvAttachment.setVisibility(prenatalChart.getGcid() == 3 ? View.VISIBLE : View.GONE);
        getBinding().ivAttachment.setVisibility(prenatalChart.getGcid() == 3 ? View.VISIBLE : View.GONE);
    }

    /*
     * 产检表加载数据
     */
    private void loadData() {
        TServerImpl.getPrenatalCharts(requireContext())
            .subscribe(new DialogErrorObserver<List<PrenatalChartService>>() {

                @Override
                public void onNext(@NonNull List<PrenatalChartService> data) {
                    // Routes the list through the static handleServices bridge into selectService
                    // before handing it to the parent observer.
                    PrenatalChartDetailFragment.handleServices(PrenatalChartDetailFragment.this, data);
                    super.onNext(data);
                }

                // Errors are dropped, so service stays null and no icon click listeners are
                // attached.
                @Override
                public void onError(int code, String message) {
                    // 静默处理即可。
                }
            });
    }

    public static void handleServices(PrenatalChartDetailFragment fragment, List services) {
        fragment.selectService(services);
    }

    public final void selectService(List<PrenatalChartService> services) {
        // 查找指定的check_id
        for (PrenatalChartService s : services) {
            // The first service with a matching check_id wins; service is not reset beforehand, so
            // a later call that finds no match keeps the earlier one.
            if (checkId == s.getCheck_id()) {
                service = s;
                break;
            }
        }

        if (service != null) {
            // 显示查找到的服务图标
            getBinding().ivServiceA.setVisibility(TextUtils.isEmpty(service.getA_icon()) ? View.GONE : View.VISIBLE);
            getBinding().ivServiceB.setVisibility(TextUtils.isEmpty(service.getB_icon()) ? View.GONE : View.VISIBLE);

            getBinding().ivServiceA.setOnClickListener(this);
            getBinding().ivServiceB.setOnClickListener(this);
            ImageLoader.getInstance().displayImage(requireContext(), service.getA_icon(), getBinding().ivServiceA);
            ImageLoader.getInstance().displayImage(requireContext(), service.getB_icon(), getBinding().ivServiceB);
        }
    }

    /*
     * 保存到相册
     */
    @SuppressLint({"DefaultLocale", "CheckResult"})
    public void saveToAlbum() {
        // 提示开始保存到相册
        ToastUtils.postShowShort("正在保存到相册...");
        
        // 请求存储权限，并在授予权限后保存图片
        PermissionFlowHelper.requestPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PermissionFlowHelper.PermissionOptions.defaultOptions(), this::doSave);
    }
    
    /**
     * Has a Unit return type so it can be passed as the permission callback. The header is made
     * visible before saveViewAsImage so it appears in the image, and hidden right after, so on
     * screen it shows only during the capture.
     */
    public final Unit doSave() {
        getBinding().lSaveHeader.llHeader.setVisibility(View.VISIBLE);
        boolean success = PrenatalUtil.saveViewAsImage(getBinding().llSave);
        getBinding().lSaveHeader.llHeader.setVisibility(View.GONE);
        ToastUtils.postShowShort(success ? "保存成功" : "保存失败");
        return null;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void bindHeader() {
        getBinding().lSaveHeader.tvPregnancyWeek.setText(String.format("孕 %d 周", prenatalChart.getGravidity_week()));
    }

    // 点击事件
    public final void onSaveClick(View v) {
        saveToAlbum();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id because this one listener serves both service icons.
        int i = v.getId();
        if (i == R.id.iv_service_a) {
            CommonActivity.openUrl(v.getContext(), service.getA_url());
            AnalyticsEvents.reportEvent("产检表", "服务入口", "入口左");
        } else if (i == R.id.iv_service_b) {
            CommonActivity.openUrl(v.getContext(), service.getB_url());
            AnalyticsEvents.reportEvent("产检表", "服务入口", "入口右");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        requireActivity().setTheme(R.style.AppTheme_NoTitleBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: readIntent sets prenatalChart, which bindContent and initTitleBar
        // read, and checkId, which loadData's callback uses.
        readIntent();
        bindContent();
        initTitleBar();
        loadData();
    }
}
