package shared.core.app.ui.clinic.listener;

import android.view.View;

import com.evnotra.crazy.entity.StoreHomeItem;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.clinic.view.DrugStoreFragment;

/**
 * Fills the drug store's brand zone and both category groups from the store home data, then
 * clicks the first category so its deals load.
 */
public class StoreHomeSubscriber extends ProgressSingleObserver<StoreHomeItem> {

    private final DrugStoreFragment fragment;

    public StoreHomeSubscriber(DrugStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(StoreHomeItem home) {
        if (home == null) {
            return;
        }
        fragment.setBrandZone(home);
        fragment.setFlashCategory(fragment.rg_flash_category, home);
        fragment.setFlashCategory(fragment.rg_top_flash_category, home);
        View first = fragment.rg_flash_category.getChildAt(0);
        if (first != null) {
            first.performClick();
        }
    }
}
