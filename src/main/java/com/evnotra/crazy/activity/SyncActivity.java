/*
 * Runs a data sync from a screen that shows the unsynced count and the last sync time. sync()
 * starts NewSyncService and a worker thread that steps a progress dialog to 90%, then blocks on
 * lock until SyncReceiver gets the service's broadcast. Success clears isNeedSync so the worker
 * finishes the bar and posts to handler, which shows a completion toast. Failure sets
 * isStopThread, dismisses the dialog and opens a retry dialog. isNeedSync and isStopThread are
 * shared by the UI thread, the receiver and the worker; the receiver changes them under lock and
 * notifies the waiter.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.sync.NewSyncService;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

public class SyncActivity extends BaseFragmentActivity
{
	private class SyncReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Null intents are ignored; extra_boolean defaults to false, so a broadcast without it
			// counts as a failure.
			if (intent != null)
			{
				boolean bSuccess = intent.getBooleanExtra("extra_boolean", false);
				if (!bSuccess)
				{
					DialogUtils.dismissDialog(updateDialog);

					synchronized (lock)
					{
						isStopThread = true;
						lock.notifyAll();
					}

					// Only one failure dialog at a time: a repeat failure while it is open only
					// stops the worker.
					if (failDialog != null && failDialog.isShowing())
						return;

					// With a connection the service's extra_data message is shown, otherwise the
					// no-network string; syncFail also uses that string when the message is empty.
					syncFail(AppInfoUtil.isNetworkAvailable(SyncActivity.this) ? intent.getStringExtra("extra_data") :
							getResources().getString(R.string.warn_cannot_net));
				}
				else
				{
					// isNeedSync is set and notifyAll() is called under the same lock the progress
					// thread waits on, so the wake-up reaches it.
					synchronized (lock)
					{
						isNeedSync = false;
						lock.notifyAll();
					}
				}
			}
		}
	}

	/**
	 * Monitor for the worker's wait and the receiver's notifyAll.
	 */
	private final Object lock = new Object();

	private TextView tvCount = null;
	private TextView tvTime = null;

	private int distance;
	private int progress;
	private Thread updateThread = null;
	private Dialog updateDialog = null;
	private LinearLayout progressLayout = null;
	private ProgressBar progressBar = null;
	private TextView progressTextView = null;
	private ImageView progressImageView = null;
	private AnimationDrawable animationDrawable = null;

	private Dialog failDialog = null;

	private SyncReceiver receiver = null;

	/**
	 * True while a result is awaited; the worker waits at 90% only while this holds.
	 */
	private boolean isNeedSync = true;

	/**
	 * Set on failure so the worker ends at its next check; cleared before each new manual or retry
	 * sync.
	 */
	private boolean isStopThread = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_sync);

        Log.e("sync","SyncActivity onCreate");
		receiver = new SyncReceiver();
		// The action NewSyncService sends its result on.
		IntentFilter filter = new IntentFilter("com.evnotra.crazy.sync.SyncActivity");
		registerReceiver(receiver, filter);

		// Pixels the progress image moves per percent: screen width less 100px, 50dp and 24dp,
		// split into 100 steps by integer division. At 1080px and density 3: (1080 − 100 − 150 −
		// 72) / 100 = 7, so 100% sits at (100 − 1) × 7 = 693px.
		distance = (DensityUtil.getScreenWidth(this) - 100 - DensityUtil.dip2px(this, 50.0F) - DensityUtil.dip2px(this, 24.0F)) / 100;

		initUI();
	}

	@Override
	public void initUI()
	{
		setTopBar();

		setTopBarTitle("同步");

		ViewUtils.findViewOnClick(this, R.id.btn_sync, this);

		tvCount = (TextView) ViewUtils.findView(this, R.id.tv_sync_count);
		tvTime = (TextView) ViewUtils.findView(this, R.id.tv_sync_time);
		// The last sync time is stored in seconds and multiplied by 1000 for formatting; 0 shows
		// as "0".
		tvTime.setText(getString(R.string.sync_synced_time,
				spfUtil.getLastSyncTime() == 0 ? "0" : DateUtils.format(spfUtil.getLastSyncTime() * 1000L, "yyyy-MM-dd HH:mm")));

		// A non-zero unsynced count starts a sync right away; zero only shows the synced label.
		int count = CrazyApplication.getInstance().checkSync();
		isNeedSync = count != 0;
		if (isNeedSync)
		{
			tvCount.setText(Html.fromHtml(getString(R.string.sync_unsync_count, String.valueOf(count))));

			sync();
		}
		else
			tvCount.setText(R.string.sync_synced);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btn_sync)
		{
			// A manual sync resets both flags so the new worker waits for the new result.
			isNeedSync = true;
			isStopThread = false;
			sync();
		}
	}

	private void sync()
	{
        DebugLog.logDebugWithTag("sync","SyncActivity.startService");
		// The service is enabled before it is started. Each call also builds a new dialog and
		// worker; an older worker ends at its next wake-up because updateThread no longer points
		// to it.
		NewSyncService.setEnable(true);
		startService(new Intent(this, NewSyncService.class));

		updateDialog = new Dialog(this, R.style.SyncDialogFullScreen);
		progressLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_sync_progress, null);
		progressBar = (ProgressBar) ViewUtils.findView(progressLayout, R.id.pb_sync);
		progressTextView = (TextView) ViewUtils.findView(progressLayout, R.id.tv_progress);
		progressImageView = (ImageView) ViewUtils.findView(progressLayout, R.id.img_progress);
		animationDrawable = (AnimationDrawable) progressImageView.getBackground();
		updateDialog.setContentView(progressLayout);
		updateDialog.setCancelable(false);
		updateDialog.show();
		if (updateDialog.getWindow() != null)
		{
			WindowManager.LayoutParams layoutParams = updateDialog.getWindow().getAttributes();
			// Width is the display width less 100px, set after show() so the dialog's window
			// exists.
			layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() - 100;
			updateDialog.getWindow().setAttributes(layoutParams);
		}
		updateThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// Steps 0 to the bar's max; with a max of 100, the steps below 90 take about 2.25
				// s at 25 ms each.
				for (int i = 0; i <= progressBar.getMax(); i++)
				{
					try
					{
						if (isStopThread)
						{
							updateDialog.dismiss();

							return;
						}
						else
						{
							progress = i;

							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									animationDrawable.start();
									// The image moves with the bar; at step 0 it sits one step
									// left of its start.
									progressImageView.animate().translationX((progress - 1) * distance).setDuration(0);
									progressBar.setProgress(progress);
									progressTextView.setText(progress + "%");
								}
							});

							if (i < 90)
								Thread.sleep(25);
							else
							{
								// 进度到 90% 后等待同步结果再继续
								synchronized (lock)
								{
									// The thread blocks here until the receiver calls notifyAll()
									// on success or failure.
									while (isNeedSync && !isStopThread && updateThread == Thread.currentThread())
										lock.wait();
								}
								// Another sync() has replaced this worker, so it quits without
								// dismissing the dialog or posting completion.
								if (updateThread != Thread.currentThread())
									return;
								Thread.sleep(25);
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				// Reached only after every step ran; the message tells handler on the UI thread
				// that the sync is complete.
				updateDialog.dismiss();

				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		});
		updateThread.start();
	}

	/**
	 * Builds a cancelable failure dialog; its close icon only dismisses it, while its retry button
	 * also clears isStopThread and starts sync again.
	 */
	private void syncFail(String error)
	{
		failDialog = new Dialog(this, R.style.SyncDialogFullScreen);
		RelativeLayout failLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.l_sync_fail, null);
		TextView tvRemind = (TextView) ViewUtils.findView(failLayout, R.id.tv_remind);
		ImageView imgClose = (ImageView) ViewUtils.findView(failLayout, R.id.img_close);
		Button btnSync = (Button) ViewUtils.findView(failLayout, R.id.btn_sync);
		failDialog.setContentView(failLayout);
		failDialog.setCancelable(true);
		failDialog.show();

		tvRemind.setText(TextUtils.isEmpty(error) ? getResources()
				.getString(R.string.warn_cannot_net) : error);
		imgClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				failDialog.dismiss();
			}
		});
		btnSync.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				failDialog.dismiss();

				isStopThread = false;
				sync();
			}
		});
	}

	/**
	 * what 1 is the worker's completion: shows the toast, clears isNeedSync and switches the count
	 * text to synced.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1:
					Toast toastView = new Toast(SyncActivity.this);
					toastView.setGravity(Gravity.CENTER, 0, 0);
					View root = getLayoutInflater().inflate(R.layout.layout_toast, null);
					TextView textView = (TextView) root.findViewById(R.id.txt_toast_content);
					textView.setText("同步已完成");
					toastView.setView(root);
					toastView.setDuration(Toast.LENGTH_SHORT);
					toastView.show();

					isNeedSync = false;

					tvCount.setText(R.string.sync_synced);

					break;
			}
		}
	};

	@Override
	protected void onDestroy()
	{
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(receiver);

		super.onDestroy();
	}
}
