package app.core.main.ui.service;

import com.evnotra.crazy.entity.MyServiceBean;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.moreservice.MyServiceListActivity;

import java.util.List;

/**
 * Appends one page of bought services to MyServiceListActivity's list and moves to the next page;
 * a page shorter than PAGE_SIZE ends load-more.
 */
public class MyServiceObserver extends ProgressSingleObserver<List<MyServiceBean>> {

    private final MyServiceListActivity activity;

    public MyServiceObserver(MyServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<MyServiceBean> list) {
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            activity.mAdapter.addAll(list);
            activity.page++;
        }
        activity.lrv1.refreshComplete(MyServiceListActivity.PAGE_SIZE);
        activity.lrv1.setNoMore(size < MyServiceListActivity.PAGE_SIZE);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.lrv1.refreshComplete(MyServiceListActivity.PAGE_SIZE);
    }
}
