/*
 * Pairs the vaccine schedule view, which is handed vaccines as a list of groups that each hold a
 * list, with a presenter base whose initData does nothing.
 */
package com.evnotra.crazy.ui.baby.contract;

import com.evnotra.crazy.entity.Vaccine;
import com.evnotra.crazy.ui.base.BaseView;
import com.evnotra.crazy.ui.base.BasePresenter;

import java.util.List;

public interface BabyVaccineContract {

    interface View extends BaseView{
        void showBabyVaccine(List<List<Vaccine>> vaccines);
    }

    abstract class BabyVaccineBasePresenter extends BasePresenter<View> {
        @Override
        protected void initData() {}
    }

}
