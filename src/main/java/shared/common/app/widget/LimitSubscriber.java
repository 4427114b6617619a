package shared.common.app.widget;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.PostImgLimition;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.SupportNineImageSelectView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

/**
 * Takes the server's picture limit for a SupportNineImageSelectView: stores it and whether
 * pictures are allowed. When they are not, the view's pictures are cleared, its list closes and
 * the upgrade dialog names the user's level group.
 */
public class LimitSubscriber extends ErrorHandlerObserver<PostImgLimition> {

    private final SupportNineImageSelectView view;

    public LimitSubscriber(@NonNull SupportNineImageSelectView view) {
        this.view = view;
    }

    @Override
    public void onNext(@NonNull PostImgLimition limit) {
        SPUtil.getInstance().savePostImageLimit(limit);
        SPUtil.getInstance().setPostImageLimit(limit.isPostimg());
        view.isFirstGetLimit = false;
        if (!limit.isPostimg()) {
            view.clearThumbIds();
            view.setBadgeNum();
            view.hidePanel();
            view.showCommonDialog(limit.getGrouptitle());
        }
        super.onNext(limit);
    }
}
