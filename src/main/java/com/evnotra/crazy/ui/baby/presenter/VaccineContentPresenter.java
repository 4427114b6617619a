package com.evnotra.crazy.ui.baby.presenter;

import com.evnotra.crazy.ui.baby.contract.VaccineContentContract;

/**
 * Presenter of the vaccine detail screen: the screen shows the sections handed to it in the
 * intent, so there is nothing to load.
 */
public class VaccineContentPresenter extends VaccineContentContract.VaccineContentBasePresenter {
}
