/*
 * Defines the view side for its presenter: a progress dialog, ending a refresh, marking that no
 * more data remains and showing a list of Coupon entries, with an empty start().
 */
package com.evnotra.crazy.ui.clinic.contract;

import com.evnotra.crazy.entity.Coupon;
import com.evnotra.crazy.ui.base.BasePresenter;
import com.evnotra.crazy.ui.base.BaseView;
import com.evnotra.crazy.views.DefineProgressDialog;

import java.util.List;

public interface CouponSelectContract {
    interface View extends BaseView{


        DefineProgressDialog getDialog();

        void finishRefresh();

        void setNotMoreData();

        void showCouponsInfo(List<Coupon> coupon);
    }

    abstract class CouponSelectPresenter extends BasePresenter<View> {

        @Override
        public void start() {

        }

    }

}
