/*
 * Defines the view that the baby edit presenter drives, showing or dismissing progress and leaving
 * the page, plus an empty presenter base over BasePresenter.
 */
package com.evnotra.crazy.ui.baby.contract;

import androidx.annotation.Nullable;

import com.evnotra.crazy.ui.base.BaseView;
import com.evnotra.crazy.ui.base.BasePresenter;

public interface BabyInfoContract {
    interface View extends BaseView {

        void redirectPage(String message);

        void redirectPersonalPage();

        void showProgressDialog(@Nullable String message);

        void dismissProgressDialog();
    }

    abstract class BabyInfoBasePresenter extends BasePresenter<View> {

    }

}
