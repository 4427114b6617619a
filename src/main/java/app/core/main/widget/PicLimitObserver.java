package app.core.main.widget;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.PostImgLimition;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.ImageSelectView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

/**
 * Takes the server's picture limit for an ImageSelectView: stores it and whether pictures are
 * allowed, then refreshes the view. When pictures are not allowed the view's images are cleared,
 * its panel closes and the upgrade dialog names the user's level group.
 */
public class PicLimitObserver extends ErrorHandlerObserver<PostImgLimition> {

    private final ImageSelectView view;

    public PicLimitObserver(@NonNull ImageSelectView view) {
        this.view = view;
    }

    @Override
    public void onNext(@NonNull PostImgLimition limit) {
        SPUtil.getInstance().savePostImageLimit(limit);
        SPUtil.getInstance().setPostImageLimit(limit.isPostimg());
        view.isFirstGetLimit = false;
        // reflashUI reads the stored permission: it clears and closes when pictures are refused,
        // and otherwise puts the add and camera cells back.
        view.reflashUI();
        if (!limit.isPostimg()) {
            view.showCommonDialog(limit.getGrouptitle());
        }
        super.onNext(limit);
    }
}
