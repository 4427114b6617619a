/*
 * Declares an empty view and an empty presenter base for the vaccine detail screen.
 */
package com.evnotra.crazy.ui.baby.contract;

import com.evnotra.crazy.ui.base.BaseView;
import com.evnotra.crazy.ui.base.BasePresenter;

public interface VaccineContentContract {

    interface View extends BaseView{

    }

    abstract class VaccineContentBasePresenter extends BasePresenter<View> {
    }

}
