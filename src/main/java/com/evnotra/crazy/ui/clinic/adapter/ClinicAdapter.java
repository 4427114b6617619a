/*
 * Renders the clinic page as one row per section: each section's order field places it on screen,
 * and its index in the section list picks which builder fills the row. getType maps a position to
 * that index, getItemViewType and getItemResource turn the index into a layout, and getItemView
 * dispatches to a builder. Builders read their lists from the Clinic given to the constructor,
 * bind a new holder on each call, and return a blank View when their list is null or empty.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.crazy.utils.al;
import com.evnotra.crazy.utils.b_2;
import com.evnotra.crazy.utils.v;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

public class ClinicAdapter extends SimpleBaseAdapter<Clinic.SectionEntity> {

	public ClinicAdapter(Context c, List<Clinic.SectionEntity> mData, Clinic clinic) {
		super(c, mData);
		this.clinic = clinic;
	}

	@Override//0 高端医疗 1 问题 2 广告 3 推荐服务 4 海外试管 5 推荐
	public int getItemViewType(int position) {
		// View types run from 0 to 5, matching getViewTypeCount; if no section has the order
		// position+1, getType returns 0 and this yields -1.
		return getType(position) - 1;
	}

	@Override
	public int getViewTypeCount() {
		return 6;
	}

	@Override
	public int getItemResource(int position) {
		// The switch uses the 0-based view type, so 1 is the second list entry (problem row) and 2
		// the third (ad row); all other types share adapter_clinic.
		int type = getItemViewType(position);
		switch (type) {
			case 1:
				return R.layout.adapter_clinic_problem;
			case 2:
				return R.layout.l_hospital_ad;
			case 3:
			case 4:
			case 5:
			case 6:
			default:
				return R.layout.adapter_clinic;
		}
	}

	@Override
	public View getItemView(int position, View convertView, a holder, ViewGroup parent) {
		// getType returns the 1-based list index, so each position needs a section whose order
		// equals position+1. Example: orders [2, 1, 3] map position 0 to index 1, type 2, and the
		// problem builder runs.
		int type = getType(position);
		Clinic.SectionEntity entity = data.get(type - 1);
		switch (type) {
			case 1:
				convertView = getHealthView(entity, convertView);
				break;
			case 2:
				convertView = getProblemView(convertView);
				break;
			case 3:
				convertView = getAdView(convertView, holder);
				break;
			case 4:
			// Types 4 and 6 share one builder, which picks the service or the recommend list by
			// type.
			case 6:
				convertView = getServiceView(entity, convertView, type);
				break;
			case 5:
				convertView = getTestTubeView(entity, convertView);
				break;
		}
		return convertView;
	}

	/**
	 * 海外试管
	 */
	private View getTestTubeView(Clinic.SectionEntity entity, View convertView) {
		// Only the shiguan list decides whether the row shows; the section entity supplies just
		// the title and link.
		final List<Clinic.ShiguanEntity> shiguan = clinic.getShiguan();
		if (shiguan == null || shiguan.size() == 0) {
			convertView = new View(context);
		} else {
			HealthViewHolder holder = new HealthViewHolder(convertView);
			TestTubeAdapter adapter = new TestTubeAdapter(context, shiguan);
			holder.rv.setAdapter(adapter);

			holder.rv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
			holder.rv.getLayoutParams().height = DensityUtil.dip2px(200);
			holder.tvTitle.setText(entity.getTxt_name());
			setAllClick(entity, holder, "海外试管", "全部");
		}
		return convertView;
	}

	private void setAllClick(final Clinic.SectionEntity entity, HealthViewHolder holder, final String category, final String allText) {
		// TextUtils.isEmpty treats null and empty links alike; visibility is set in both branches
		// so a reused row never keeps the other state.
		if (TextUtils.isEmpty(entity.getLink())) {
			holder.tvAll.setVisibility(View.GONE);
		} else {
			holder.tvAll.setVisibility(View.VISIBLE);
			holder.tvAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					al.a("诊所", category, allText);
					v.a(context, entity.getLink());
				}
			});
		}
	}

	/**
	 * 广告
	 */
	private View getAdView(View convertView, a holder) {
		if (holder == null) {
			View copy = new View(context);
			return copy;
		} else {
			AutoScrollADDisplayer adDisplayer = (AutoScrollADDisplayer) holder.a(R.id.ad_displayer);
			// An ad is requested only while the displayer's tag is null; a tagged displayer is
			// returned as is, and a null Advertise collapses the row to a blank View.
			if (adDisplayer.getTag() == null) {
				Advertise data = showAdvertise(adDisplayer, "clinic");
				if (data == null) {
					View copy = new View(context);
					return copy;
				}
			}
		}
		return convertView;
	}

	/**
	 * 关于问题
	 */
	private View getProblemView(View convertView) {
		List<Clinic.ProblemEntity> problemEntities = clinic.getProblem();
		if (problemEntities == null || problemEntities.size() == 0) {
			convertView = new View(context);
		} else {
			// A holder is bound to convertView on each call, so the recycler gets a fresh
			// ProblemAdapter every time the row is drawn.
			ProblemViewHolder holder = new ProblemViewHolder(convertView);
			ProblemAdapter adapter = new ProblemAdapter(context, problemEntities);
			holder.rv.setAdapter(adapter);

			holder.rv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
			holder.tvTitle.setText("大家都在问");
			final List<Clinic.TagEntity> tags = clinic.getTag();
			// Tags are added only while the layout holds just its title text, so a recycled row is
			// not filled twice; this reads at most three tags, and fewer when the list is
			// shorter.
			if (tags != null && holder.ll.getChildCount() == 1) {//只有一个textView
				for (int i = 0; i < 3 && i < tags.size(); i++) {
					View view = View.inflate(context, R.layout.item_tag, null);
					TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
					tvTag.setText(tags.get(i).getName());
					// finalI copies the loop index so the listener can capture it; tags is read
					// again at click time.
					final int finalI = i;
					tvTag.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View clicked) {
							v.a(context, tags.get(finalI).getLink());
						}
					});
					holder.ll.addView(view);
				}
			}
		}
		return convertView;
	}

	/**
	 * 高端医疗
	 */
	private View getHealthView(Clinic.SectionEntity entity, View convertView) {
		final List<Clinic.HealthEntity> healthEntities = clinic.getHealth();
		if (healthEntities == null || healthEntities.size() == 0) {
			convertView = new View(context);
		} else {
			final HealthViewHolder holder = new HealthViewHolder(convertView);
			HealthAdapter adapter = new HealthAdapter(context, healthEntities);
			holder.rv.setAdapter(adapter);

			holder.rv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
			// Each row kind fixes its recycler height through DensityUtil.dip2px: 80 here, 200 for
			// test tubes, 244 for services and recommendations.
			holder.rv.getLayoutParams().height = DensityUtil.dip2px(80);
			holder.tvTitle.setText("高端医疗");
			setAllClick(entity, holder, "高端医疗", "全部");
		}
		return convertView;
	}

	public Advertise showAdvertise(AutoScrollADDisplayer adDisplayer, String displaysite) {
		// Returns what b_2.a().a gives for this displayer and site with 0 as the last argument;
		// getAdView treats null as no ad.
		return b_2.a().a(adDisplayer, displaysite, 0);
	}

	private Clinic clinic;

	private int getType(int sec) {
		int type = 0;
		// The loop never breaks, so when two sections share an order the later index wins; no
		// match leaves 0.
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getOrder() == sec + 1) {
				type = i + 1;
			}
		}
		return type;
	}

	/**
	 * 推荐服务
	 */
	private View getServiceView(Clinic.SectionEntity entity, View convertView, int type) {
		List<Clinic.ServiceEntity> entityList;
		if (type == 4) {
			entityList = clinic.getService();
		} else {
			entityList = clinic.getRecommend();
		}
		if (entityList == null || entityList.size() == 0) {
			convertView = new View(context);
		} else {
			HealthViewHolder holder = new HealthViewHolder(convertView);
			ServiceAdapter adapter = new ServiceAdapter(context, entityList);
			holder.rv.setAdapter(adapter);

			// A one-span horizontal grid lays out the cards; both types report under the same
			// category label.
			holder.rv.setLayoutManager(new GridLayoutManager(context, 1, OrientationHelper.HORIZONTAL, false));
			holder.rv.getLayoutParams().height = DensityUtil.dip2px(244);
			holder.tvTitle.setText(entity.getTxt_name());
			setAllClick(entity, holder, "推荐服务", "全部");
		}
		return convertView;
	}

	/**
	 * Shared by the health, test-tube and service rows, all built on adapter_clinic with the same
	 * title, all and rv ids.
	 */
	static class HealthViewHolder {
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_all)
		TextView tvAll;
		@BindView(R.id.rv)
		RecyclerView rv;

		HealthViewHolder(View view) {
			ButterKnife.a(this, view);
		}
	}

	static class ProblemViewHolder {
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.rv)
		RecyclerView rv;
		@BindView(R.id.ll)
		LinearLayout ll;

		ProblemViewHolder(View view) {
			ButterKnife.a(this, view);
		}
	}
}
