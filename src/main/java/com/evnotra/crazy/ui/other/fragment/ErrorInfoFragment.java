/*
 * Shows the stored error text, prefixed with the environment name, and lets the user share it as
 * an image. onViewCreated reads the error from SPUtil and fills tvErrorInfo. The share button
 * renders that view to a PNG in the public Pictures directory, has the media scanner index the
 * file, and sends the resulting content URI through a chooser.
 */
package com.evnotra.crazy.ui.other.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.views.DefineProgressDialog;

import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import app.util.FileUtils;
import app.util.ToastUtils;

import java.io.File;

public class ErrorInfoFragment extends SimpleBaseFragment {
    public TextView tvErrorInfo;

    /**
     * Holds the text read from SPUtil in onViewCreated.
     */
    public String error;

    public static void launch(Context context) {
        CommonActivity.launch(context, ErrorInfoFragment.class, new Intent());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_error_info;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        error = SPUtil.getError();
        // The full error text is also written to the log under the tag "error".
        Log.e("error", error);
        tvErrorInfo.setText(Tools.getEnvName() + ", release, 8.4.1\n" + error);
    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked id: btn_back finishes the host activity, tv_share starts
        // sharing, and any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.tv_share:
                share();
                break;
            default:
                break;
        }
    }

    private void share() {
        final DefineProgressDialog dialog = DialogUtils.showLoadingDialog(getActivity(), "正在加载...");
        // The work runs 500 ms later on the view's thread, after the loading dialog has been
        // shown. If the fragment has lost its context by then, only the dialog is closed.
        tvErrorInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    dialog.dismiss();
                    return;
                }
                String path = save2Album();
                shareFile(getContext(), new File(path));
                dialog.dismiss();
            }
        }, 500);
    }

    public String save2Album() {
        Bitmap bitmap = Tools.getViewBitmap(tvErrorInfo);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "forum_error.png");
        // Deleting first means each share replaces the previous image under the fixed name
        // forum_error.png instead of adding another file.
        file.delete();
        FileUtils.saveBitmap(bitmap, file);
        return file.getAbsolutePath();
    }

    public void shareFile(final Context context, File file) {
        if (file != null && file.exists()) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser starts only after scanning finishes, because the shared stream is the
            // content URI the scanner returns, not a file path.
            MediaScannerConnection.scanFile(context, new String[] {file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        context.startActivity(Intent.createChooser(intent, "发送错误报告"));
                    }
                });
        } else {
            // If the file is missing, for example because saving failed, a toast is shown instead
            // of the chooser.
            ToastUtils.showShort("分享文件不存在");
        }
    }
}
