/*
 * Shows the IVF home screen: a tabbed view pager of per-country service pages, filled first from a
 * locally cached country list and then from the server. loadCachedCountries reads the cache; on
 * success it shows that list and then calls fetchCountries, and on failure it calls fetchCountries
 * directly. fetchCountries always saves the server list to the cache, but only puts it into the
 * adapter when no countries are held yet. The llNoNetwork panel is shown only for error code -9998
 * while no countries are held, and tapping it restarts the cache-then-server load. A sort dialog
 * turns the chosen label into the adapter's selected index.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.FragmentCuvetteBinding;
import com.evnotra.crazy.entity.CountryBean;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.clinic.adapter.CuvetteServiceAdapter;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.utils.SPUtil;

import app.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import io.reactivex.SingleObserver;

/**
 * 做试管首页
 */
public class CuvetteFragment extends BaseViewBindingFragment<FragmentCuvetteBinding> {

    private CuvetteServiceAdapter serviceAdapter;
    /**
     * Countries currently given to the adapter. It is null until the cache or the server supplies
     * a list, and fetchCountries reads it to decide whether server data replaces the tabs.
     */
    private List<CountryBean> countries;

    private void onBackClicked(View view) {
        requireActivity().finish();
    }

    public void onNoNetworkClick(View view) {
        loadCachedCountries();
    }

    /**
     * Maps the label to an order index: "默认" gives 0 and "按人气" gives 1. A null label becomes "",
     * and it falls through default to 0 like any other unknown label. Each index equals the
     * label's position in the list built in showSortDialog.
     */
    private void onOptionSelected(DialogFragment dialog, View view, String selectedOption) {
        selectedOption = StringUtils.nullToEmpty(selectedOption);
        int orderType;
        switch (selectedOption) {
            default:
            case "默认":
                orderType = 0;
                break;

            case "按人气":
                orderType = 1;
                break;
        }
        dialog.dismiss();
        serviceAdapter.setSelectedIndex(orderType);
    }

    private void loadCachedCountries() {
        SPUtil.getInstance().loadCountriesObservable().subscribe(new SingleObserver<List<CountryBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull List<CountryBean> countryBeans) {
                countries = countryBeans;
                serviceAdapter.setCountries(countryBeans, true);

                // The server is asked even after a cache hit so that the cache gets refreshed. The
                // tabs stay as they are, because countries is now non-empty when onNext checks it.
                fetchCountries();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                fetchCountries();
            }
        });
    }

    private void fetchCountries() {
        TServerImpl.getCountries(getContext())
                .subscribe(new DialogErrorObserver<List<CountryBean>>() {
                    @Override
                    public void onError(int code, String message) {
                        // The panel is shown only when there is nothing on screen. With cached
                        // countries shown, the error goes to the default handler instead.
                        if (code == -9998 && (countries == null || countries.isEmpty())) {
                            getBinding().llNoNetwork.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            getBinding().llNoNetwork.getRoot().setVisibility(View.GONE);
                            super.onError(code, message);
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<CountryBean> countryBeans) {
                        getBinding().llNoNetwork.getRoot().setVisibility(View.GONE);
                        SPUtil.getInstance().saveTestTubeCountries(countryBeans);
                        // Server data replaces the tabs only when nothing has been shown yet.
                        // Otherwise it is only saved, so a changed list appears on a later load
                        // from the cache.
                        if (countries == null || countries.isEmpty()) {
                            countries = countryBeans;
                            serviceAdapter.setCountries(countries, true);
                        }
                        super.onNext(countryBeans);
                    }
                });
    }

    void showSortDialog(View view) {
        List<String> options = Arrays.asList("默认", "按人气");
        // The selected index must be 0 or 1, or options.get throws an IndexOutOfBoundsException.
        // onOptionSelected only ever sets one of these two values.
        BottomListDialogFragment.showBottomListDialog(getChildFragmentManager(), "", options,
                options.get(serviceAdapter.getSelectedIndex()), 1, this::onOptionSelected);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTitleCategory = view.findViewById(R.id.tv_title);
        tvTitleCategory.setText("做试管");

        view.findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);

        serviceAdapter = new CuvetteServiceAdapter(getChildFragmentManager());
        getBinding().vp1.setAdapter(serviceAdapter);

        getBinding().tabLayout.setupWithViewPager(getBinding().vp1);

        // Runs after the adapter is attached, because both load callbacks call
        // serviceAdapter.setCountries.
        loadCachedCountries();
        getBinding().llNoNetwork.getRoot().setOnClickListener(this::onNoNetworkClick);
        getBinding().ibShow.setOnClickListener(this::showSortDialog);
    }

}
