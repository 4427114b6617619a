package lib.common.app.ui.home;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.ui.home.PreparePregnancyPlanDetailActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

/**
 * Keeps the fresh forum user info (with its plan state) that the plan screen asked for; the
 * screen reads it from SPUtil the next time it looks.
 */
public class UserInfoCallback extends ErrorHandlerObserver<BBSUserInfo> {

    public UserInfoCallback(@NonNull PreparePregnancyPlanDetailActivity activity) {
    }

    @Override
    public void onNext(@NonNull BBSUserInfo userInfo) {
        super.onNext(userInfo);
        SPUtil.getInstance().saveBbsUserInfo(userInfo);
    }
}
