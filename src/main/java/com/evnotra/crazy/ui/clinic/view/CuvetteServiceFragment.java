/*
 * Shows one country's paged IVF service list with pull-to-refresh and load-more, a header filled
 * from the first page and a footer holding clinic data. fetchServices drives paging: a refresh
 * resets page to 1, each successful response advances page, and the page-1 bean is kept for the
 * header and for saved state. Sort changes arrive as a local broadcast built by createOrderIntent,
 * and a different order refreshes the list. Footer clinic data comes from the cache first and
 * falls back to the server when the cache fails or has no latest entries. The order receiver is
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.FragmentCuvetteServiceBinding;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.entity.CuvetteServiceBean;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.clinic.adapter.CountryServiceAdapter;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleObserver;

/**
 * 做试管服务列表
 */
public class CuvetteServiceFragment extends BaseViewBindingFragment<FragmentCuvetteServiceBinding> {

    private static final String KEY_COUNTRY = "country";
    private static final String KEY_ORDER = "order";
    private static final String KEY_SERVICE_BEAN = "TestTubeServiceBean";

    private static final int PAGE_SIZE = 10;

    private CountryServiceAdapter adapter;
    private CountryServiceHeaderView headerView;
    private CountryServiceFooterView footerView;

    private int countryId;
    private int orderType;
    private CuvetteServiceBean serviceBean;

    /**
     * Next page to request, counting from 1. It advances only after a successful response, so a
     * failed load-more retries the same page.
     */
    private int page = 1;
    /**
     * Passed to LoadingTransformer for the clinic request. It is cleared after the first clinic
     * fetch succeeds, so later fetches pass false.
     */
    private boolean loading = true;

    private OrderBroadcastReceiver orderReceiver;

    /**
     * Builds the broadcast that OrderBroadcastReceiver listens for. It must be sent through
     * LocalBroadcastManager, because the receiver is registered there. For example,
     * createOrderIntent(1) makes every live page call changeOrder(1).
     */
    @NonNull
    public static Intent createOrderIntent(int order) {
        return new Intent(OrderBroadcastReceiver.ACTION_ORDER).putExtra(KEY_ORDER, order);
    }

    private void reloadFirstPage() {
        fetchServices(true);
    }

    private void loadNextPage() {
        fetchServices(false);
    }

    /**
     * When refresh is true, page 1 is requested again; when false, the current value of page is
     * requested.
     */
    private void fetchServices(boolean refresh) {
        if (refresh) {
            page = 1;
            // Turns load-more back on, because an earlier empty page may have turned it off with
            // setNoMore(true).
            getBinding().lrv1.setNoMore(false); //重置上拉加载
        }

        TServerImpl.getCuvetteService(this, countryId, page, PAGE_SIZE, orderType)
                .subscribe(new DialogErrorObserver<CuvetteServiceBean>() {
                    @Override
                    public void onNext(@NonNull CuvetteServiceBean bean) {
                        getBinding().llNoNetwork.getRoot().setVisibility(View.GONE);
                        // The page counter is still 1 here for a first-page response, because it
                        // is only advanced further down. Only that response becomes serviceBean
                        // and fills the header.
                        if (page == 1) {
                            serviceBean = bean;
                            headerView.setData(bean);
                        }
                        adapter.addAll(bean.optService_list(), refresh);
                        getBinding().lrv1.refreshComplete(bean.optService_list().size());

                        page++;
                        // Footer rules: an empty page stops load-more and shows the footer; a
                        // short page (fewer than 10 items) shows the footer but leaves load-more
                        // on; a full page of 10 hides the footer. For example, 7 items show the
                        // footer, and the next pull-up asks for the next page, which comes back
                        // empty and sets noMore.
                        if (bean.optService_list().isEmpty()) {
                            getBinding().lrv1.setNoMore(true);
                            footerView.setVisibility(View.VISIBLE);
                        } else if (bean.optService_list().size() < PAGE_SIZE) {
                            footerView.setVisibility(View.VISIBLE);
                        } else {
                            footerView.setVisibility(View.GONE);
                        }

                        super.onNext(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (code == -9998) {
                            getBinding().llNoNetwork.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            getBinding().llNoNetwork.getRoot().setVisibility(View.GONE);
                            super.onError(code, message);
                        }
                        // Stops the refresh or load indicator on every error, whether or not the
                        // panel is shown.
                        getBinding().lrv1.refreshComplete(0);
                    }
                });
    }

    public static CuvetteServiceFragment newInstance(int country, int order) {
        CuvetteServiceFragment fragment = new CuvetteServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COUNTRY, country);
        bundle.putInt(KEY_ORDER, order);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An order equal to the current one is ignored, so repeated broadcasts do not reload the list.
     * orderType is set before refresh() so that the reload requests the new order.
     */
    private void changeOrder(int order) {
        if (order != orderType) {
            this.orderType = order;
            getBinding().lrv1.refresh();
        }
    }

    /**
     * Retries both the list and the footer clinic data.
     */
    public void onNoNetworkClick(View view) {
        getBinding().lrv1.refresh();
        loadCachedClinic();
    }

    private void fetchClinic() {
        // Always requests clinic id 1, whatever the country.
        TServerImpl.getClinicById(this, 1)
                .compose(new LoadingTransformer<>(requireActivity(), null, loading))
                .subscribe(new DialogErrorObserver<Clinic>() {
                    @Override
                    public void onNext(@NonNull Clinic clinic) {
                        loading = false;
                        SPUtil.getInstance().saveClinic(clinic);
                        footerView.setData(clinic);
                        super.onNext(clinic);
                    }

                    // Errors are ignored: no dialog is shown, the footer keeps its data and
                    // loading stays true, so the next fetch passes true again.
                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    private void loadCachedClinic() {
        SPUtil.getInstance()
                .loadClinicInfoObservable()
                .subscribe(new SingleObserver<Clinic>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Clinic clinic) {
                        // A cached clinic is used only when it has latest entries; a missing or
                        // empty latest list goes to the server.
                        if (clinic.getLatest() == null || clinic.getLatest().size() == 0) {
                            fetchClinic();
                        } else {
                            footerView.setData(clinic);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        fetchClinic();
                    }
                });
    }

    /**
     * The receiver is registered in onViewCreated and removed here with the view, only while a
     * context is attached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(orderReceiver);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // serviceBean is null when no first page has loaded yet. A null restore leads
        // onViewCreated to load the list fresh.
        outState.putSerializable(KEY_SERVICE_BEAN, serviceBean);
        outState.putInt(KEY_ORDER, orderType);
        outState.putInt(KEY_COUNTRY, countryId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to country 1 when the fragment has no arguments.
        countryId = getArguments() != null ? getArguments().getInt(KEY_COUNTRY, 1) : 1;
        orderType = getArguments().getInt(KEY_ORDER, 0);

        // Header and footer are wrapped around the adapter here, before any fetch, because the
        // response callbacks write to headerView and footerView.
        getBinding().lrv1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().lrv1.addItemDecoration(Tools.getDividerDecoration(view.getContext(), ContextCompat.getColor(view.getContext(), R.color.line_divider), 1, 1));
        adapter = new CountryServiceAdapter(getContext());
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        headerView = new CountryServiceHeaderView(getContext());
        recyclerViewAdapter.addHeaderView(headerView);
        footerView = new CountryServiceFooterView(getContext());
        recyclerViewAdapter.addFooterView(footerView);
        getBinding().lrv1.setAdapter(recyclerViewAdapter);

        getBinding().lrv1.setPullRefreshEnabled(true);
        getBinding().lrv1.setOnRefreshListener(this::reloadFirstPage);
        getBinding().lrv1.setLoadMoreEnabled(true);
        getBinding().lrv1.setOnLoadMoreListener(this::loadNextPage);

        // The saved page is reused only when its country and order match the current ones (the
        // pager hands a rebuilt page the state of the page that was at its position); otherwise
        // the list is loaded fresh.
        if (savedInstanceState != null) {
            int order = savedInstanceState.getInt(KEY_ORDER);
            if (orderType == order && countryId == savedInstanceState.getInt(KEY_COUNTRY)) {
                serviceBean = (CuvetteServiceBean) savedInstanceState.getSerializable(KEY_SERVICE_BEAN);
            }
        }

        // On restore, page 1 is already in hand, so the next load-more asks for page 2 and no
        // first-page request is made.
        if (serviceBean != null) {
            headerView.setData(serviceBean);
            page = 2;
            adapter.addAll(serviceBean.optService_list(), true);
        } else {
            getBinding().lrv1.refresh();
        }

        // Clinic data is loaded whether the list was restored or fetched.
        loadCachedClinic();

        // A new receiver is made for each view, so the one that onDestroyView unregisters is the
        // one registered here.
        orderReceiver = new OrderBroadcastReceiver();
        LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(orderReceiver, new IntentFilter(OrderBroadcastReceiver.ACTION_ORDER));

        getBinding().llNoNetwork.getRoot().setOnClickListener(this::onNoNetworkClick);
    }

    public class OrderBroadcastReceiver extends BroadcastReceiver {

        private static final String ACTION_ORDER = "com.evnotra.crazy.ui.clinic.view.CuvetteServiceFragment.OrderBroadCastRec";

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as order 0.
            int order = intent.getIntExtra(KEY_ORDER, 0);
            changeOrder(order);
        }
    }

}
