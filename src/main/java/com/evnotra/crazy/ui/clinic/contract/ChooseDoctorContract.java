/*
 * Declares what the view must offer its presenter: reporting a failed or completed request, a
 * progress dialog, and list setup from a DoctorEntity, while the presenter's start() does nothing.
 */
package com.evnotra.crazy.ui.clinic.contract;

import com.evnotra.crazy.entity.DoctorEntity;
import com.evnotra.crazy.ui.base.BasePresenter;
import com.evnotra.crazy.ui.base.BaseView;
import com.evnotra.crazy.views.DefineProgressDialog;

public interface ChooseDoctorContract {
    interface View extends BaseView{
        void askFailed();

        DefineProgressDialog getDialog();

        void completeAsk();

        void initListView(DoctorEntity doctor);
    }

    abstract class ChooseDoctorPresenter extends BasePresenter<View> {

        @Override
        public void start() {

        }

    }

}
