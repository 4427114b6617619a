/*
 * Pairs the growth screen's view, which is handed baby info, height-weight records and stored
 * babies as three separate lists, with a presenter base whose initData does nothing.
 */
package com.evnotra.crazy.ui.baby.contract;

import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.BabyInfo;
import com.evnotra.crazy.ui.base.BaseView;
import com.evnotra.crazy.ui.base.BasePresenter;

import java.util.List;

public interface BabyGrowthContract {

    interface View extends BaseView{
        void initBabyInfo(List<BabyInfo> babyInfos);
        void initBabyHeightWeight(List<BabyHeightWeight> babyHeightWeights);
        void initLocalBaby(List<Baby> baby);
    }

    abstract class BabyGrowthBasePresenter extends BasePresenter<View>{
        @Override
        protected void initData() {}
    }

}
