/*
 * Displays a doctor card: white, full width, with 15dp top padding, showing name, avatar, title,
 * hospital with clinic and specialty. Both setDoctorInfo overloads pass the same six fields to
 * bindDoctor. After binding, a task posted to the view caps the name's width once layout has given
 * llName its size, leaving room for the title.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.LDoctorDetailBinding;
import com.evnotra.crazy.entity.ConvDetailBean;
import com.evnotra.crazy.entity.DoctorDetailInfo;
import com.evnotra.lib.utilandview.utils.DensityUtil;

public class DoctorDetailView extends ConstraintLayout {
    private LDoctorDetailBinding binding;

    public DoctorDetailView(Context context) {
        super(context);
        initView(context, null);
    }

    public DoctorDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DoctorDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Sets the divider height to 1 raw pixel, not 1 dp.
     */
    public void setDividerThin() {
        ViewGroup.LayoutParams layoutParams = binding.vDivider.getLayoutParams();
        layoutParams.height = 1;
        binding.vDivider.setLayoutParams(layoutParams);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflating with this view as the parent attaches the layout's children directly to it.
        binding = LDoctorDetailBinding.inflate(LayoutInflater.from(context), this);

        int p = DensityUtil.dip2px(context, 15);
        setPadding(0, p, 0, 0);
        setBackgroundResource(R.color.white);
        // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }

    /**
     * Name max width = llName width − start margin − end margin − measured title width − 10dp. For
     * example, a width of 600px with margins of 30px each, a title of 120px and 10dp = 30px gives
     * 600 − 30 − 30 − 120 − 30 = 390px. A null title counts as 0.
     */
    private void updateNameMaxWidth(String title) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llName.getLayoutParams();
        int titleLength = title != null ? (int) binding.tvTitle.getPaint().measureText(title) : 0;
        binding.tvName.setMaxWidth(binding.llName.getWidth() -
                layoutParams.getMarginStart() - layoutParams.getMarginEnd() - titleLength - DensityUtil.dip2px(10));
    }

    @SuppressLint("SetTextI18n")
    private void bindDoctor(@Nullable String dname, @Nullable String pic,
                            @Nullable String hospital, @Nullable String clinicName,
                            @Nullable String goodAt, @Nullable String title) {
        binding.tvName.setText(dname);
        ImageLoader.with(binding.ivAvatar)
                .load(pic)
                .into(binding.ivAvatar);
        binding.tvTitle.setText(title);
        // Null parts are left blank.
        binding.tvHospital.setText((hospital != null ? hospital : "") + " " + (clinicName != null ? clinicName : ""));
        binding.tvDes.setText(goodAt);

        // wait for layout so that llName has its width
        this.post(() -> updateNameMaxWidth(title));
    }

    public void setDoctorInfo(@NonNull DoctorDetailInfo doctorInfo) {
        bindDoctor(
                doctorInfo.getDname(),
                doctorInfo.getPic(),
                doctorInfo.getHospital(),
                doctorInfo.getClinic_name(),
                doctorInfo.getGood_at(),
                doctorInfo.getTitle()
        );
    }

    public void setDoctorInfo(@NonNull ConvDetailBean.SimpleDoctorInfo doctorInfo) {
        bindDoctor(
                doctorInfo.getDname(),
                doctorInfo.getPic(),
                doctorInfo.getHospital(),
                doctorInfo.getClinic_name(),
                doctorInfo.getGood_at(),
                doctorInfo.getTitle()
        );
    }
}
