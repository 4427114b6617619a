/*
 * Shows a fixed-width progress dialog for a thermometer data sync and reports when it finishes or
 * closes. After ButterKnife binds the views in onCreateView, onViewCreated registers the fragment
 * as a listener on its SyncProgressBar. Callers then push progress with incrementProgress, and
 * each change rewrites the message. Reaching the maximum calls onProgressCompleted and dismisses
 * the dialog, and any dismissal calls the listener's onDismiss. Once onDestroyView unbinds, syncPb
 * is null, which the public progress methods check for.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.SyncProgressBar;

public class ThermometerProgressDialogFragment extends DialogFragment implements SyncProgressBar.OnProgressChange {
    // 体温计进度条
    @BindView(R.id.sync_pb)
    public SyncProgressBar syncPb;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;


    public Unbinder unbinder;

    public onProgressCompletedListener completedListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // dialog, which happens after this.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyleThermometer);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_thermometer_progress, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here, after binding, means syncPb is already set.
        registerProgressListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls syncPb and tvMsg; the null checks in the progress methods below keep those methods
        // working after this.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (completedListener != null) {
            completedListener.onDismiss();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Taps outside the dialog don't close it.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is 280dp converted to pixels and the height fits the content. This is
                // done in onStart because the dialog's window exists by then.
                window.setLayout(DensityUtil.dip2px(280f), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    public final void registerProgressListener() {
        syncPb.addOnProgressChangeListener(this);
    }


    @Override
    public void onProgressChanged(SyncProgressBar progressBar, int progress) {
        // %n is a line break and %% a literal percent, so progress 40 gives the message, then a
        // new line, then 40%.
        tvMsg.setText(String.format("正在同步数据%n%s%%", progress));
        if (progressBar.isMaxProgress()) {
            if (completedListener != null) {
                completedListener.onProgressCompleted();
            }
            // Completion is reported before dismiss, so the listener sees onProgressCompleted and
            // then onDismiss.
            dismiss();
        }
    }


    public interface onProgressCompletedListener {
        /**
         * 同步完成
         */
        void onProgressCompleted();

        /**
         * 弹窗被关闭
         */
        void onDismiss();
    }


    public static ThermometerProgressDialogFragment newInstance() {
        return new ThermometerProgressDialogFragment();
    }

    public void setOnProgressCompletedListener(onProgressCompletedListener listener) {
        completedListener = listener;
    }

    /** What is left to the maximum; the whole bar while the view is not created yet. */
    public int getSurplusProgress() {
        // E.g. a maximum of 100 and progress 35 leave 65.
        return syncPb == null ? 100 : syncPb.getMaxProgress() - syncPb.getProgress();
    }

    public void incrementProgress(int amount) {
        if (syncPb != null) {
            syncPb.increase(amount);
        }
    }

    public void reset() {
        if (syncPb != null) {
            syncPb.reset();
        }
    }
}
