package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.entity.TodoEx;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LessonRecommendActivity extends BaseFragmentActivity
{

	private TextView titleView;
	private TextView contentView;
	private RelativeLayout goLayout;
	private TodoEx todo = null;
	LoadingDialog progressDialog = null;
	ArrayList<Books> books = new ArrayList<Books>();
	
	
	
	private void loadBooks(int classid) 
	{
		// The dialog is shown only once initUI has created it.
		if (progressDialog!=null ) 
		{
			progressDialog.show();
		}
		BookHandler mhandler = new BookHandler(this);
		
		new Thread(new BookLoadTask(this, classid, mhandler)).start();
	}

	@Override
	public void initUI() 
	{
		titleView = (TextView) this.findViewById(R.id.tv_lesson_title);
		contentView = (TextView) this.findViewById(R.id.tv_content);
		goLayout = (RelativeLayout) this.findViewById(R.id.rl_go);
		
		progressDialog = DialogUtils.createLoadingDialog(this, "读取书本....");
		goLayout.setOnClickListener(this);
		
		// Without an intent item the text views keep their layout content.
		if (todo !=null) {
			titleView.setText(""+todo.title);
			contentView.setText(""+todo.content);
		}
		
	}

	@Override
	public void onClick(View v) 
	{
		int id = v.getId();
	
		switch (id) 
		{
		case R.id.rl_go:
			if (todo!=null) 
			{
				// A classid of 0 or less shows a toast and loads nothing.
				if (todo.classid>0) 
				{
					loadBooks(todo.classid);
				}
				else Toast.makeText(this.getContext(), "无法获取书本ID", Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_lesson_recommend);
		setTopBarTitle(getString(R.string.menu_lesson));
		setTopBar();
		// Read before initUI, which fills the text views from it.
		todo = (TodoEx) this.getIntent().getSerializableExtra("todoLesson");
		initUI();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
	
}
