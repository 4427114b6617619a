package shared.core.app.ui.clinic.listener;

import android.view.View;

import com.evnotra.crazy.entity.ClinicTop;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.clinic.view.DrugStoreFragment;

import java.util.List;

/** Fills the drug store's top grid; the grid is hidden while there are no entries. */
public class StoreTopSubscriber extends ProgressSingleObserver<List<ClinicTop>> {

    private final DrugStoreFragment fragment;

    public StoreTopSubscriber(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClinicTop> list) {
        boolean empty = list == null || list.isEmpty();
        fragment.rlTop.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            fragment.mDrugStoreTopAdapter.addAll(list, true);
        }
    }
}
