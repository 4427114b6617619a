package app.core.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnotra.crazy.R;

/** Data binding for a_hormone_index (the checkup reports page): the back button, the report list and the entrance icons. */
public abstract class ActivityHormoneIndexBinding extends ViewDataBinding {
  @NonNull
  public final View btnBack;

  @NonNull
  public final LinearLayout llReportContainer;

  @NonNull
  public final LinearLayout llEntranceContainer;

  protected ActivityHormoneIndexBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    this.btnBack = root.findViewById(R.id.btn_back);
    this.llReportContainer = root.findViewById(R.id.ll_report_container);
    this.llEntranceContainer = root.findViewById(R.id.ll_entrance_container);
  }
}
