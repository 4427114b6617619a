package app.core.main.ui.service;

import com.evnotra.crazy.entity.MoreServiceBean;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.moreservice.MoreServiceListActivity;

import java.util.List;

/**
 * Appends one page of services on offer to MoreServiceListActivity's list and moves to the next page;
 * a page shorter than PAGE_SIZE ends load-more.
 */
public class MoreServiceObserver extends ProgressSingleObserver<List<MoreServiceBean>> {

    private final MoreServiceListActivity activity;

    public MoreServiceObserver(MoreServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<MoreServiceBean> list) {
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            activity.mAdapter.addAll(list);
            activity.page++;
        }
        activity.lrv1.refreshComplete(MoreServiceListActivity.PAGE_SIZE);
        activity.lrv1.setNoMore(size < MoreServiceListActivity.PAGE_SIZE);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.lrv1.refreshComplete(MoreServiceListActivity.PAGE_SIZE);
    }
}
