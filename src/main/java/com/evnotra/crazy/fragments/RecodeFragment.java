/*
 * Builds a timeline of the sex records held in Main.allPeriod, grouped under year rows with month
 * labels, and totals them by their post value into three counters shown at the top. refreshUI
 * rebuilds the whole list from scratch. It runs from onResume once Main reports data ready, or
 * from the onDataReady callback. The counters and item count are fields shared by addListItem and
 * countSexPosition during one rebuild. Three ViewSwitchers are flipped with the nested
 * FlipAnimator, which swaps the switcher's face halfway through a 3D turn. Tapping the add row or
 * a record row opens RecodeSexActivity unless checkHusbandVersion returns true.
 */
package com.evnotra.crazy.fragments;

import android.content.Intent;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.activity.RecodeSexActivity;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.SexRecord;
import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class RecodeFragment extends BaseMainFragment {
	private static final String tag=RecodeFragment.class.getSimpleName();
	private RelativeLayout rl_add;
	boolean set_footer=true;
	/**
	 * Counts every addListItem call in one rebuild, including periods whose record map is empty;
	 * it is only used for the four-item footer threshold.
	 */
	int items_count;
	private LinearLayout llList;
	private TextView tvYWNum,tvXQNum,tvOtherNum,tvAllRecordNum;
	private ImageView iv_toast;
	private ViewSwitcher vSwitcher1,vSwitcher2,vSwitcher3;
	/**
	 * 性生活统计
	 */
	private int xqCount=0,ywCount=0,otherCount=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.main_recode, container,false);
		// A new view means a new llList without the bottom margin, so the one-time footer flag is
		// set again here.
		set_footer=true;
		setTopButtonClickListener(view);
		initUI(view);
		return view;
	}
	private void initUI(View childView) {
		rl_add=(RelativeLayout)childView.findViewById(R.id.rl_add);
		llList=(LinearLayout)childView.findViewById(R.id.ll_list);
		tvYWNum=(TextView)childView.findViewById(R.id.tvYWNum);
		tvXQNum=(TextView)childView.findViewById(R.id.tvXQNum);
		tvOtherNum=(TextView)childView.findViewById(R.id.tvOtherNum);
		tvAllRecordNum=(TextView)childView.findViewById(R.id.tvAllRecordNum);
		
		rl_add.setOnClickListener(this);
		
		ivPoint=(ImageView)childView.findViewById(R.id.iv_point);
		iv_toast=(ImageView)childView.findViewById(R.id.iv_toast);
		
		vSwitcher1=(ViewSwitcher)childView.findViewById(R.id.vSwitcher1);
		vSwitcher2=(ViewSwitcher)childView.findViewById(R.id.vSwitcher2);
		vSwitcher3=(ViewSwitcher)childView.findViewById(R.id.vSwitcher3);
		vSwitcher1.setOnClickListener(this);
		vSwitcher2.setOnClickListener(this);
		vSwitcher3.setOnClickListener(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Until Main reports its data ready, building the list is left to onDataReady; the flips
		// start either way.
		if (Main.isDataReady()) {
			refreshUI();
		}
		// With repeat true, each switcher flips once now and once more when that flip ends; a
		// ViewSwitcher holds two children, so the two showNext calls return it to the face it
		// started on.
		setRoate(vSwitcher1,true);
		setRoate(vSwitcher2,true);
		setRoate(vSwitcher3,true);
	}
	@Override
	public void onDataReady() {
		refreshUI();
	}
	private void refreshUI() {
		items_count=0;
		xqCount=0;
		ywCount=0;
		otherCount=0;
		// Counters and rows are cleared first, so if allPeriod is null the list stays empty while
		// the total labels keep their previous text.
		llList.removeAllViews();
		Map<String, Period> allRecord=Main.allPeriod;
		if(allRecord==null)return;
		
		ArrayList<Period> poList =new ArrayList<Period>();
		for (Period periodRecord : allRecord.values()) {
			if (periodRecord.hasSexRecord()) {
				poList.add(periodRecord);
			}
		}
		// Period must be Comparable for this sort, and rows are laid out in that natural order.
		Collections.sort(poList);
		int lastMonth=0,lastyear=0;
		// Placeholder row with no year label, which also shows iv_toast; the 2013 is not displayed
		// because is_show_year is false. If poList is empty this row stays and all the totals read
		// 0.
		addYearItem(2013, false);
		for (Period period : poList) {
			DateTime dateTime=new DateTime(period.getDate());
			// Month tracking also compares the year, so the first entry of a new year always shows
			// its month label.
			String month="";// 如果是与上个菜单使用同一个月份，则month为""，统一表现为不显示
			if (dateTime.getMonth()!=lastMonth || dateTime.getYear()!=lastyear) {
				month=dateTime.format("MM月");
				lastMonth=dateTime.getMonth();
			}
			int currentYear=dateTime.getYear();
			if (lastyear != currentYear) {
				// The first year clears the placeholder row; later years keep the items already
				// added, so every year's entries stay on screen.
				if (lastyear == 0) {
					llList.removeAllViews();
				}
				addYearItem(currentYear, true);
				lastyear = currentYear;
			}
			int day=dateTime.getDay();
			
			// Days below 10 get a leading zero: day 7 becomes "07" and day 12 stays "12".
			addListItem(month,day>9?(""+day):("0"+day),DateUtils.getWeekName(dateTime),period.sexMap);
		}
		// 统计数字
		tvYWNum.setText(ywCount+"");
		tvXQNum.setText(xqCount+"");
		tvOtherNum.setText(otherCount+"");
		tvAllRecordNum.setText("你的同房记录为"+(ywCount+xqCount+otherCount)+"条");
	}

	/**
	 * With is_show_year false the row hides its line and iv_toast is shown; with true the year
	 * text and line show and iv_toast is hidden, so the first real year row replaces the
	 * empty-state image.
	 */
	private void addYearItem(int year,boolean is_show_year){
		View yearItem=LayoutInflater.from(getActivity()).inflate(R.layout.list_year_item, null);
		TextView tvYear=(TextView)yearItem.findViewById(R.id.tv_year);
		FrameLayout fl_line=(FrameLayout)yearItem.findViewById(R.id.fl_line);
		if (is_show_year) {
			tvYear.setText(year+"");
			fl_line.setVisibility(View.VISIBLE);
			iv_toast.setVisibility(View.GONE);
		} else {
			fl_line.setVisibility(View.GONE);
			iv_toast.setVisibility(View.VISIBLE);
		}
		llList.addView(yearItem);
	}
	
	/**
	 * month is empty when the previous entry shared its month and year; the label is then made
	 * INVISIBLE rather than GONE, so it still keeps its space in the row.
	 */
	private void addListItem(String month, String day, String weekDay, Map<String, SexRecord> sexRecordList) {
		items_count++;
		// The count rises before this check, so a period with no records still counts toward the
		// four-item threshold but adds no row.
		if(sexRecordList == null || sexRecordList.size() == 0) return;

		FrameLayout items=(FrameLayout)getActivity().getLayoutInflater().inflate(R.layout.items_recode, null);
		//显示月份
		TextView tvMonth = (TextView) items.findViewById(R.id.tvMonth);
		if (TextUtils.isEmpty(month)) {
			tvMonth.setVisibility(View.INVISIBLE);
		} else {
			tvMonth.setText(month);
			tvMonth.setVisibility(View.VISIBLE);
		}
		//显示日期
		final TextView tvDay = (TextView) items.findViewById(R.id.tvDay);
		tvDay.setText(day);
		//显示同房记录列表
		LinearLayout item_ll_data=(LinearLayout)items.findViewById(R.id.item_ll_data);

		// i tracks the position in the map's iteration so separators go between records but not
		// after the last: with size 3, lines follow records 0 and 1.
		int i = 0, size = sexRecordList.size();
		for (final SexRecord record: sexRecordList.values()) {
			countSexPosition(record);
			View subView= getActivity().getLayoutInflater().inflate(R.layout.sub_sex_record_item, null);
			
			TextView tvXQ=(TextView)subView.findViewById(R.id.tv_list_item_XQ);
			tvXQ.setText(weekDay);
			
			TextView tvTime=(TextView)subView.findViewById(R.id.tvTime);
			tvTime.setText(record.getJsonTime());
			
			TextView tvPost=(TextView)subView.findViewById(R.id.tvPost);
			tvPost.setText(record.getSexPostionName());
			
			subView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Nothing opens when checkHusbandVersion returns true; otherwise the tapped
					// record is passed along with the id_edit flag.
					if (!((Main)getActivity()).checkHusbandVersion()) {
						Intent intent=new Intent(getActivity(),RecodeSexActivity.class);
						intent.putExtra("id_edit", true);
						intent.putExtra("SexRecord",record);
						startActivity(intent);
					}
				}
			});
			
			item_ll_data.addView(subView);
			
			// 分割线
			if (i != size-1) {
				TextView tvLine=new TextView(this.getActivity());
				tvLine.setBackgroundResource(R.drawable.line_bscan_list); 
				// The separator is 3 px tall and spans the full width.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3);
				tvLine.setLayoutParams(lp);
				item_ll_data.addView(tvLine);
			}

			i ++;
		}

		// Once four items exist, the list gets an 80 px bottom margin. set_footer ensures this
		// happens only once per created view, even across refreshes.
		if (items_count >= 4 && set_footer) {
			set_footer=false;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(0, 0, 0, 80);
			llList.setLayoutParams(params);
		}
		llList.addView(items);
	}
	
	/**
	 * Any post value other than 1 or 2, including 0 or a negative one, is counted in otherCount.
	 */
	private void countSexPosition(SexRecord record) {
		switch (record.post) {
		case 1:
			xqCount++;
			break;
		case 2:
			ywCount++;
			break;
		default:
			otherCount++;
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles the click first; the ids below are the ones this fragment
		// registered in initUI.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_add:
			if (!((Main)getActivity()).checkHusbandVersion()) {
				Intent intent=new Intent(getActivity(),RecodeSexActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.vSwitcher1:
		case R.id.vSwitcher2:
		case R.id.vSwitcher3:
			// A tap flips once without repeat, so the switcher stays on its other face.
			setRoate((ViewSwitcher)v);
			break;
		default:
			break;
		}
	}
	/**
	 * Each call creates a new FlipAnimator, whose visibilitySwapped starts false, so every flip
	 * calls showNext exactly once. With repeat true, the end listener starts one further
	 * non-repeating flip rather than looping.
	 */
	private void setRoate(final ViewSwitcher v,final boolean repeat){
		FlipAnimator fa=new FlipAnimator();
		fa.setDuration(500);
		fa.setViewSwitcher(v);
		fa.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (repeat) {
					setRoate(v);
				}
			}
		});
		v.startAnimation(fa);
	}
	private void setRoate(final ViewSwitcher v){
		setRoate(v, false);
	}
  /**
   * Turns the target around the Y axis only, with X and Z rotation off. It pushes the view back
   * along Z mid-turn and calls showNext on the ViewSwitcher at the halfway point, so the new face
   * is seen during the second half.
   */
  public class FlipAnimator extends Animation {
    private Camera camera;
    private float centerX;
    private float centerY;
    private boolean mIsRotationXEnabled = false;
    private boolean mIsRotationYEnabled = true;
    private boolean mIsRotationZEnabled = false;
    private boolean mIsRotationReversed = false;
    private boolean visibilitySwapped;
    private ViewSwitcher v;

    public FlipAnimator() {
      // Keeps the final transformation after the end; at interpolatedTime 1 the angle and depth
      // both come back to zero, so the view rests flat.
      setFillAfter(true);
    }

    public void setViewSwitcher(ViewSwitcher v) {
		this.v = v;
	}

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
      super.initialize(width, height, parentWidth, parentHeight);
      this.camera = new Camera();
      // Integer halves of the view size give the pivot used by the pre- and post-translate in
      // applyTransformation.
      this.centerX = width / 2;
      this.centerY = height / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
      // degrees works out to 180 times interpolatedTime; radians also drives the depth through
      // sin.
      double radians = interpolatedTime * Math.PI;
      float degrees = (float) (180 * radians / Math.PI);

      if (mIsRotationReversed) {
        degrees = -degrees;
      }

      // In the second half the angle is shifted by 180 so the newly shown face is drawn facing
      // forward: forward at t 0.75 gives 135 - 180 = -45, turning back to 0 at t 1; reversed gives
      // -135 + 180 = 45.
      if (interpolatedTime >= 0.5f) {
        if (mIsRotationReversed) {
          degrees += 180;
        } else { 
          degrees -= 180;
        }
        
        // visibilitySwapped is never reset, so showNext runs once per instance even though this
        // method runs on every frame past the midpoint.
        if (!visibilitySwapped) {
        	if (v!=null) {
        		v.showNext();
			}
          visibilitySwapped = true;
        }
      }

      Matrix matrix = t.getMatrix();
      this.camera.save();
      // Depth peaks at 150 when t is 0.5, since sin of pi/2 is 1, and is about 106 at t 0.25 or
      // 0.75, so the view shrinks as it turns edge-on.
      this.camera.translate(0, 0, (float) (150.0f * Math.sin(radians)));
      this.camera.rotateX(mIsRotationXEnabled ? degrees : 0.0f);
      this.camera.rotateY(mIsRotationYEnabled ? degrees : 0.0f);
      this.camera.rotateZ(mIsRotationZEnabled ? degrees : 0.0f);
      this.camera.getMatrix(matrix);
      this.camera.restore();

      // Camera rotates around the origin; moving the center to the origin before and back after
      // makes the turn happen around the view's center.
      matrix.preTranslate(-this.centerX, -this.centerY);
      matrix.postTranslate(this.centerX, this.centerY);

    }
  }
}
