/*
 * Builds a vertical header with a row of equal-width entry tiles, an ad banner and a bottom
 * divider, all filled from one CuvetteServiceBean. setData clears and rebuilds the tiles, starts
 * an ad request and shows the divider only when the service list is non-empty. The banner appears
 * later, when the request returns.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ADBanner;
import com.evnotra.crazy.entity.CuvetteServiceBean;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.bumptech.glide.Glide;

import java.util.List;

public class CountryServiceHeaderView extends LinearLayout {

    @BindView(R.id.ll_enter)
    LinearLayout llEnter;
    @BindView(R.id.ad_displayer)
    AutoScrollADDisplayer adDisplayer;
    @BindView(R.id.view_line_bottom)
    View lineBottomView;
    @BindView(R.id.view_space_enter)
    View spaceEnterView;

    public CountryServiceHeaderView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.l_country_service_header, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public void setData(@NonNull CuvetteServiceBean serviceBean) {
        // Removing the old tiles first lets setData run again without stacking duplicates.
        llEnter.removeAllViews();

        if (!serviceBean.optSpecial_list().isEmpty()) {
            spaceEnterView.setVisibility(VISIBLE);
            setupEnter(serviceBean.optSpecial_list());
        } else {
            // With no special entries only the spacer is hidden; llEnter keeps whatever visibility
            // it had, now with no children.
            spaceEnterView.setVisibility(GONE);
        }
        loadAD(serviceBean.getAd_id());
        lineBottomView.setVisibility(serviceBean.optService_list().size() != 0 ? VISIBLE : GONE);
    }

    private void loadAD(int ad_id) {
        // Fetches the banner for ad_id. Only onNext is overridden, so failures go to
        // ErrorHandlerObserver's own handling.
        HttpApi.fetchADBanner(getContext(), 1, ad_id)
                .subscribe(new ErrorHandlerObserver<ADBanner>() {
                    @Override
                    public void onNext(ADBanner adBanner) {
                        // The banner is set only once: if an earlier response already gave the
                        // displayer an advertisement, later ones are ignored. A response without
                        // normal ads leaves the displayer unchanged.
                        if (adBanner.getNormal() != null && adDisplayer.getAdvertise() == null) {
                            adDisplayer.setAdvertise(adBanner.getNormal());
                            adDisplayer.setVisibility(VISIBLE);
                        }
                    }
                });
    }

    private void setupEnter(@NonNull List<CuvetteServiceBean.SpecialListBean> special_list) {
        llEnter.setVisibility(special_list.isEmpty() ? GONE : VISIBLE);
        for (final CuvetteServiceBean.SpecialListBean bean : special_list) {
            // Zero width with weight 1 splits the row evenly, e.g. four entries each get a quarter
            // of llEnter's width.
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            View view = getEnterView(bean);
            llEnter.addView(view, params);
        }
    }

    private View getEnterView(final CuvetteServiceBean.SpecialListBean bean) {
        // Inflated with llEnter as parent but not attached, so its XML layout params resolve.
        // addView then replaces them with the weighted params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.l_country_service_header_enter,
                llEnter, false);
        TextView tvTxt = view.findViewById(R.id.tv_txt);
        tvTxt.setText(bean.getSpecial_name());
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        Glide.with(getContext()).load(bean.getInto_pic()).into(ivPic);
        view.setOnClickListener(v -> CommonActivity.openUrl(v.getContext(), bean.getUrl()));
        return view;
    }
}
