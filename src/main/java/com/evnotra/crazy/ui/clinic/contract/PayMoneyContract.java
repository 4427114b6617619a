/*
 * Declares the view methods its presenter can call to report a failed or completed request and to
 * get a progress dialog; the presenter's start() does nothing.
 */
package com.evnotra.crazy.ui.clinic.contract;

import com.evnotra.crazy.ui.base.BasePresenter;
import com.evnotra.crazy.ui.base.BaseView;
import com.evnotra.crazy.views.DefineProgressDialog;

public interface PayMoneyContract {
    interface View extends BaseView{
        void askFailed();

        DefineProgressDialog getDialog();

        void completeAsk();
    }

    abstract class PayMoneyPresenter extends BasePresenter<View> {

        @Override
        public void start() {

        }

    }


}
