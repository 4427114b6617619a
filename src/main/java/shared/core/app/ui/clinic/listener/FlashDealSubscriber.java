package shared.core.app.ui.clinic.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FlashDeals;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.clinic.view.DrugStoreFragment;

import app.util.ViewUtils;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * One page of the drug store's flash deals: marks the fragment as loading while the request runs,
 * appends the deals that have a picture and advances the page, or ends paging on an empty page.
 * A failed page keeps the page index, so the next scroll retries it.
 */
public class FlashDealSubscriber extends ProgressSingleObserver<List<FlashDeals.FlashDeal>> {

    private final DrugStoreFragment fragment;
    private final boolean isRefresh;

    public FlashDealSubscriber(DrugStoreFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        fragment.isLoadingFlashDeal = true;
        super.onSubscribe(d);
    }

    @Override
    public void onNext(@NonNull List<FlashDeals.FlashDeal> result) {
        TextView tvFooter = fragment.footerView.findViewById(R.id.tv_footer);
        if (result.size() > 0) {
            fragment.storeDataList.addAll(fragment.filterData(result));
            fragment.storeFlashAdapter.notifyDataSetChanged();
            fragment.pageIndex++;
            // Scrolls to the brand's area once, when it was asked for by ztid.
            if (isRefresh && !fragment.isSetToTop && fragment.storeDataList.size() > fragment.fullScreenItemSize
                    && !TextUtils.isEmpty(fragment.ztid)) {
                fragment.lv_flash_deal.smoothScrollToPosition(fragment.fullScreenItemSize + 1);
            }
            fragment.isSetToTop = true;
            tvFooter.setText("加载完成");
        } else {
            fragment.hasLoadAllMsg = true;
            tvFooter.setText("没有更多内容");
        }
        ViewUtils.findView(fragment.footerView, R.id.progressBar1).setVisibility(View.INVISIBLE);
        fragment.restoreFooterViewHeight();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        fragment.restoreFooterViewHeight();
    }
}
