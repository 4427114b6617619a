/*
 * Runs a caller-supplied request on an AsyncTask. executeRequestTask creates a TaskRunner that can
 * show a progress dialog, calls IRequestCallBack.requestHttp off the UI thread, and hands the
 * string result back to the callback on the UI thread. An error code of 0 goes to onSuccess. Any
 * other code, or a null result mapped to -999, goes to onError, and a toast follows unless onError
 * returns true. onFinally runs after every completed request; a cancelled one instead dismisses
 * the dialog and calls onCancel.
 */
package com.evnotra.crazy.https;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;

/**
 *
 * 封装后的异步网络请求
 */
public class AsyncHttpRequest {
    public static final String TAG = "AsyncHttpRequest";
    /**
     * Read in onPreExecute, so a change made after execute does not affect a task already running.
     */
    private boolean showProgressDialog = true;// 是否显示加载对话框

    private TaskRunner taskRunner;

    public AsyncHttpRequest(boolean showLoadingDialog) {
        this.showProgressDialog = showLoadingDialog;
    }

    /**
     * 外部需要请求网络的地方就调用这个方法
     */
    public void executeRequestTask(Context mContext, IRequestCallBack reqeustCallback) {
        // An AsyncTask runs only once, so each call builds a new runner; it replaces the field,
        // and cancelTask reaches only the latest one.
        taskRunner = new TaskRunner(mContext, reqeustCallback);
        taskRunner.execute();

    }

    public void setShowProgressDialog(boolean showDialog) {
        showProgressDialog = showDialog;
    }

    public void cancelTask() {
        if (taskRunner != null) {
            // The true argument lets the running thread be interrupted; a cancelled task gets
            // onCancelled instead of onPostExecute, so onFinally is not called.
            taskRunner.cancel(true);
        }
    }

    /**
     *
     * 相应的任务Task
     *
     *
     */
    class TaskRunner extends AsyncTask<Void, Void, String> {

        ProgressDialog pd = null;
        private Context mContext;
        IRequestCallBack reqeustCallback;

        public TaskRunner(Context mContext, IRequestCallBack reqeustCallback) {
            this.mContext = mContext;
            this.reqeustCallback = reqeustCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (showProgressDialog) {
                pd = DialogUtils.showMyPd(mContext, null);
            }

        }

        @Override
        protected String doInBackground(Void... params) {
            return reqeustCallback.requestHttp();
        }

        @Override
        protected void onCancelled(String result) {
            // pd is still null when the progress dialog was turned off, and it is passed on as is.
            DialogUtils.dismissDialog(pd);
            reqeustCallback.onCancel();
            super.onCancelled(result);

        }

        @Override
        protected void onPostExecute(String result) {
            DialogUtils.dismissDialog(pd);
            super.onPostExecute(result);
            if (result != null) {
                int errorCode = JsonUtils.getErrorCode(result);
                if (errorCode == 0) {// 请求成功
                    reqeustCallback.onSuccess(result);
                } else {
                    boolean isDone = reqeustCallback.onError(errorCode);
                    if (!isDone) {
                        // Falls back to the error message that JsonUtils reads from the response
                        // body.
                        String error_message = JsonUtils.getErrorMessage(result);
                        Toast.makeText(mContext, error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // -999 is the code this class passes to onError when requestHttp returned null.
                boolean isDone = reqeustCallback.onError(-999);
                if (!isDone) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.warn_cannot_net), Toast.LENGTH_SHORT).show();
                }

            }
            // Runs after the success or error branch, whether or not a toast was shown.
            reqeustCallback.onFinally();
        }

    }

}
