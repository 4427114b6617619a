package com.evnotra.crazy.activity;

import android.os.Bundle;
import android.view.View;

import com.evnotra.crazy.R;

/**
 * The help page "how to observe" that the calendar's cervical-mucus dialog opens: its layout
 * under the title bar, with the back button closing it.
 */
public class InitialMethodBaiDaiActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_initial_method_baidai);
		setLeftButtonAsBack();
		initUI();
	}

	@Override
	public void initUI() {
		setTopBarTitle("如何观察");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			finish();
		}
	}
}
