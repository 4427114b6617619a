/*
 * Pairs an empty view interface with an abstract presenter typed to that view.
 */
package com.evnotra.crazy.ui.clinic.contract;

import com.evnotra.crazy.ui.base.BasePresenter;
import com.evnotra.crazy.ui.base.BaseView;

public interface AskInfoContract {
    interface View extends BaseView{

    }

    abstract class AskInfoPresenter extends BasePresenter<View>{

    }

}
