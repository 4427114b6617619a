/*
 * Grades one hormone test record into a level for each of six hormones and builds what is shown
 * for each: normal-range text and a list of range bars. analyzeHormone is the entry point. It
 * looks up period information for the test date and then sends the record to the baseline
 * analysis, to one of three cycle-phase analyses, or returns an empty result; the phase is chosen
 * by where the test day falls against the ovulation range. Records without an original report are
 * graded on fixed, unit-specific bands, while records with one are graded against ranges parsed
 * from JSON stored on the record and matched to the phase label. Each analysis fills a new
 * HormoneResult, and the only shared state read is the PeriodStateManager singleton.
 */
package com.evnotra.crazy.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.entity.GoHealthRange;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.views.DateRange;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The fixed-band paths store levels with item codes 1 FSH, 2 LH, 3 E2, 4 P, 5 PRL and 6 T. The
 * usual levels are 0 for no value or an unknown unit, 1 within range, 2 below and 4 above.
 * getProgLevel also returns 3 and getE2Level also returns 5.
 */
public class HormoneAnalyzeHelper {

	/**
	 * Tolerance used when a float reading is compared with a double bound, because a float can sit
	 * just under the double it was typed as. For example, 2.6f is about 2.5999999, so t > 2.6 is
	 * false, but |t - 2.6| is under 0.0001 and the value still counts as reaching 2.6.
	 */
	public static final double EPSILON = 0.0001;

	/**
	 * NORMAL_LABEL labels the lower, normal section of two-section bars. The three phase labels
	 * are passed as the status to HormoneRangeFinder.findHealthRange to pick the stored range for
	 * that phase.
	 */
	public static final String NORMAL_LABEL = "正常";
	public static final String FOLLICULAR_PHASE_LABEL = "卵泡期";
	public static final String LUTEAL_PHASE_LABEL = "黄体期";
	public static final String OVULATION_PHASE_LABEL = "排卵期";

	/**
	 * 激素解析结果
	 */
	public static class HormoneResult extends AnalyzeResult implements Serializable {
		/**
		 * Set true only by analyzeBaseHormone, so callers can tell a baseline result from a phase
		 * or range-based one.
		 */
		boolean isBaseHormoneResult = false;

		/**
		 * Each hormone has a pair of lists: the NormalRange list holds the normal-range text and
		 * the RangeList holds the bars. Both start empty. The fixed-band analyzers replace the bar
		 * list only for a recognised unit, so an unknown unit leaves no bars and instead lists the
		 * text for every unit.
		 */
		ArrayList<String> fshNormalRange = new ArrayList<>();
		ArrayList<RangeBarData> fshRangeList = new ArrayList<>();

		ArrayList<String> lhNormalRange = new ArrayList<>();
		ArrayList<RangeBarData> lhRangeList = new ArrayList<>();

		ArrayList<String> pNormalRange = new ArrayList<>();
		ArrayList<RangeBarData> pRangeList = new ArrayList<>();

		ArrayList<String> e2NormalRange = new ArrayList<>();
		ArrayList<RangeBarData> e2RangeList = new ArrayList<>();

		ArrayList<String> prlNormalRange = new ArrayList<>();
		ArrayList<RangeBarData> prlRangeList = new ArrayList<>();

		ArrayList<String> tNormalRange = new ArrayList<>();
		ArrayList<RangeBarData> tRangeList = new ArrayList<>();

		/**
		 * Created on the first non-empty suggestion and null until then. Entries come in pairs: a
		 * label made of the item name with its code in parentheses, followed by the suggestion
		 * text.
		 */
		private ArrayList<String> suggestionsForGo = null;

		public boolean isBaseHormoneResult() {
			return isBaseHormoneResult;
		}

		public void setBaseHormoneResult(boolean baseHormoneResult) {
			isBaseHormoneResult = baseHormoneResult;
		}

		public ArrayList<String> getFshNormalRange() {
			return fshNormalRange;
		}

		public void setFshNormalRange(ArrayList<String> fshNormalRange) {
			this.fshNormalRange = fshNormalRange;
		}

		public ArrayList<RangeBarData> getFshRangeList() {
			return fshRangeList;
		}

		public void setFshRangeList(ArrayList<RangeBarData> fshRangeList) {
			this.fshRangeList = fshRangeList;
		}

		public ArrayList<String> getLhNormalRange() {
			return lhNormalRange;
		}

		public void setLhNormalRange(ArrayList<String> lhNormalRange) {
			this.lhNormalRange = lhNormalRange;
		}

		public ArrayList<RangeBarData> getLhRangeList() {
			return lhRangeList;
		}

		public void setLhRangeList(ArrayList<RangeBarData> lhRangeList) {
			this.lhRangeList = lhRangeList;
		}

		public ArrayList<String> getpNormalRange() {
			return pNormalRange;
		}

		public void setpNormalRange(ArrayList<String> pNormalRange) {
			this.pNormalRange = pNormalRange;
		}

		public ArrayList<RangeBarData> getpRangeList() {
			return pRangeList;
		}

		public void setpRangeList(ArrayList<RangeBarData> pRangeList) {
			this.pRangeList = pRangeList;
		}

		public ArrayList<String> getE2NormalRange() {
			return e2NormalRange;
		}

		public void setE2NormalRange(ArrayList<String> e2NormalRange) {
			this.e2NormalRange = e2NormalRange;
		}

		public ArrayList<RangeBarData> getE2RangeList() {
			return e2RangeList;
		}

		public void setE2RangeList(ArrayList<RangeBarData> e2RangeList) {
			this.e2RangeList = e2RangeList;
		}

		public ArrayList<String> getPrlNormalRange() {
			return prlNormalRange;
		}

		public void setPrlNormalRange(ArrayList<String> prlNormalRange) {
			this.prlNormalRange = prlNormalRange;
		}

		public ArrayList<RangeBarData> getPrlRangeList() {
			return prlRangeList;
		}

		public void setPrlRangeList(ArrayList<RangeBarData> prlRangeList) {
			this.prlRangeList = prlRangeList;
		}

		public ArrayList<String> gettNormalRange() {
			return tNormalRange;
		}

		public void settNormalRange(ArrayList<String> tNormalRange) {
			this.tNormalRange = tNormalRange;
		}

		public ArrayList<RangeBarData> gettRangeList() {
			return tRangeList;
		}

		public void settRangeList(ArrayList<RangeBarData> tRangeList) {
			this.tRangeList = tRangeList;
		}

		/**
		 * These getters read the level stored under a Hormone.ITEM_* key through the inherited
		 * get, so they report only what an analysis stored.
		 */
		public int getFshLevel() {
			return get(Hormone.ITEM_FSH);
		}

		public int getLhLevel() {
			return get(Hormone.ITEM_LH);
		}

		public int getE2Level() {
			return get(Hormone.ITEM_E2);
		}

		public int getProgLevel() {
			return get(Hormone.ITEM_P);
		}

		public int getPrlLevel() {
			return get(Hormone.ITEM_PRL);
		}

		public int getTestosteroneLevel() {
			return get(Hormone.ITEM_T);
		}

		/**
		 * Stores the level for the item. Only when the suggestion is non-empty does it also append
		 * the label and text to suggestionsForGo, so a null or empty suggestion records the level
		 * alone. Two calls for the same item that both carry suggestions append two label-and-text
		 * pairs.
		 */
		@Override
		public void addNewItemResultForGo(int item, int level, @Nullable String healthSuggestion) {
			results.put(item, level);

			// 构建健康报告的建议
			if (!TextUtils.isEmpty(healthSuggestion)) {
				if (suggestionsForGo == null) {
					suggestionsForGo = new ArrayList<>();
				}
				// 项目名称(项目代码)
				suggestionsForGo.add(Hormone.getItemName(item) + "(" + Hormone.getItemCode(item) + ")");
				// 建议具体内容
				suggestionsForGo.add(healthSuggestion);
			}
		}

		/**
		 * Builds a new list on every call and never returns null. It copies the stored pairs and
		 * appends the fixed disclaimer line only when at least one suggestion exists, so with no
		 * suggestions the caller gets an empty list and no disclaimer.
		 */
		@NonNull
		@Override
		public ArrayList<String> getSuggestionsForGo() {
			ArrayList<String> suggests = new ArrayList<>();
			if (suggestionsForGo != null && suggestionsForGo.size() > 0) {
				suggests.addAll(suggestionsForGo);
				suggests.add("以上分析结果仅供参考，如您有任何疑问请以医院化验单的参考范围和医生意见为准！");
			}
			return suggests;
		}
	}

	/**
	 * Chooses the analysis for one record. Input data keeps its recorded sex hormone type and is
	 * graded on fixed bands, while a record with a report is treated as type 2 and graded against
	 * its stored ranges. An empty result with no levels comes back in several cases: there is no
	 * period information, the type is neither 1 nor 2, the date falls in a pregnancy, or the
	 * period has no ovulation range.
	 */
	@NonNull
	public static HormoneResult analyzeHormone(@NonNull Hormone hormone) {

		// An empty or null original report marks the record as input data. isUserHormone is its
		// inverse and is the flag the phase selectors receive.
		boolean isInputData = TextUtils.isEmpty(hormone.getOriginal_report());

		boolean isUserHormone = !isInputData;

		HormoneResult result = new HormoneResult();
		// Reduced to the date alone, so the comparisons with the ovulation range bounds ignore the
		// time of day.
		DateTime hormoneDate = DateUtils.toDateOnly(DateUtils.fromSecondsLocal(hormone.getDate()));

		// Checked before the type, so even a type 1 record gets an empty result when no period
		// information exists for its date.
		PeriodInfo info = PeriodStateManager.getInstance().getPeriodInfoAt(hormone.getDate());
		if (info == null) {
			return result;
		}

		// 没有原始报告时使用记录的类型，否则按类型2处理
		int sexHormoneType = isInputData ? hormone.getSexHormoneType() : 2;
		// Type 1 can be reached only by input data, because a record with an original report is
		// always given type 2 above.
		if (1 == sexHormoneType) {
			return analyzeBaseHormone(hormone);
		}
		// A pregnant date skips every phase analysis and falls through to the empty result.
		if (2 == sexHormoneType && !PeriodStateManager.getInstance().isPregnant(hormone.getDate())) {
			DateRange ovulaPeriodRange = info.getOvulaPeriodRange();
			if (ovulaPeriodRange != null) {
				// Both bounds count as ovulation. With a range from day 10 to day 14, a test on
				// day 14 is neither before the start nor after the end, so it goes to the
				// ovulation analysis; day 9 goes to follicular and day 15 to luteal.
				if (hormoneDate.lt(ovulaPeriodRange.getStart())) {
					return analyzeFollicularOrGoHealth(hormone, isUserHormone);
				} else if (hormoneDate.gt(ovulaPeriodRange.getEnd())) {
					return analyzeLutealOrGoHealth(hormone, isUserHormone);
				} else {
					return analyzeOvulationOrGoHealth(hormone, isUserHormone);
				}
			}
		}

		return result;
	}

	/**
	 * 添加建议
	 */
	public static void addSuggestions(@NonNull Hormone hormone, @NonNull AnalyzeResult result) {
		// Adds free-text suggestions from the standard values, whatever the unit, and several
		// rules can fire for one record, up to six messages. The E2 rule reuses getE2Level: 60
		// gives level 4 and the first message, and 90 gives level 5 and the second.
		int e2 = getE2Level(hormone.getStandardE2Value());

		// E2（雌二醇）
		if (e2 == 4) {
			result.addSuggestion("E2偏高，有可能生育力下降");
		} else if (e2 == 5) {
			result.addSuggestion("E2过高，生育能力严重下降");
		}

		// PRL is checked from the higher bound down, so at most one PRL message is added: 250
		// gives the first and 150 the second.
		float prl = hormone.getStandardPRLValue();
		if (prl >= 200) {
			result.addSuggestion("PRL >=200ng/ml，可能存在微腺瘤，建议做垂体CT或磁共振");
		} else if (prl >= 100) {
			result.addSuggestion("PRL >= 100ng/ml，约50%可能性有泌乳素瘤，可选择性做垂体CT或磁共振");
		}

		// The both-high and both-low rules exclude each other. The both-low rule needs each value
		// above zero, so a missing value of 0 is not read as low.
		float fsh = hormone.getStandardFSHValue();
		float lh = hormone.getStandardLHValue();

		// FSH 和 LH 都偏高
		if ((fsh >= 40) && (lh >= 40)) {
			result.addSuggestion("FSH和LH均偏高，有可能卵巢功能衰竭");
		}
		// FSH 和 LH 都偏低
		else if (fsh > 0 && fsh < 5 && lh > 0 && lh < 5) {
			result.addSuggestion("FSH和LH均偏低，有可能下丘脑或垂体功能减退");
		}
		// FSH 偏高
		if (fsh >= 12) {
			// This rule is independent of the rules around it, so an FSH of 25 adds this message
			// and also the one for 20 and above.
			result.addSuggestion("FSH略偏高，下周期请复查，若连续偏高有可能卵巢储备功能不良（DOR）");
		}
		// FSH 大于 LH 两倍以上
		if ((fsh / lh >= 2) && lh != 0) {
			result.addSuggestion("FSH/LH大于2，有可能卵巢储备功能不良（DOR），请尽快与医生跟进确认");
		}
		// LH 大于 FSH 两倍以上
		else if ((lh / fsh >= 2) && fsh != 0) {
			result.addSuggestion("LH/FSH大于2，有可能多囊卵巢综合征（PCOS），请结合B超检查");
		}

		if (fsh >= 20) {
			result.addSuggestion("若连续两周期FSH均大于20mIU/mL，有可能1年后闭经");
		}
	}

	/**
	 * 获取E2的等级
	 */
	public static int getE2Level(float e2) {
		// Grades a standard E2 value. The result is 0 when absent, 5 from 80, 4 from 50 to under
		// 80, 1 from 25 to under 50 and 2 below 25; for example, 30 gives 1. Used by the baseline
		// analysis and by addSuggestions.
		if (e2 == 0) {
			return 0;
		}
		if (e2 >= 80) {
			return 5;
		} else if (e2 >= 50) {
			return 4;
		} else if (e2 >= 25) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * 获取Fsh的等级
	 */
	public static int getFshLevel(float fsh) {
		// Baseline FSH bands on the standard value: 5 to under 10 is normal (1), 10 and above is
		// high (4), below 5 is low (2). For example, 7.5 gives 1.
		if (fsh == 0) {
			return 0;
		}
		if (fsh >= 10) {
			return 4;
		} else if (fsh >= 5) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * 分析生理的激素值
	 */
	@NonNull
	public static HormoneResult analyzeBaseHormone(@NonNull Hormone hormone) {
		// Grades a baseline record, storing a level for every item under codes 1 to 6. Most levels
		// come from standard values, while the text and bars use the raw value with the bounds of
		// its unit. Testosterone is the exception: it is graded on its raw value and unit.
		// addSuggestions runs last, on the same result.
		HormoneResult result = new HormoneResult();
		result.setBaseHormoneResult(true);

		float e2 = hormone.getStandardE2Value();

		int level = getE2Level(e2);

		result.addNewItemResult(3, level);
		// E2 gets four bars, with the high part split at 80 pg/ml (293.6 pmol/L) so the bars line
		// up with levels 4 and 5 of getE2Level. An unknown unit lists both units' text and leaves
		// the bar list empty.
		if ("pg/ml".equals(hormone.getE2_unit())) {
			result.getE2NormalRange().add("25pg/ml <= E2 < 50pg/ml ");
			result.setE2RangeList(HormoneAnalyzeHelper.buildRangeBars(hormone.getE2(), 25, 50, 80));
		} else if ("pmol/L".equals(hormone.getE2_unit())) {
			result.getE2NormalRange().add("91.75pmol/L <= E2 < 183.50pmol/L ");
			result.setE2RangeList(HormoneAnalyzeHelper.buildRangeBars(hormone.getE2(), (float) 91.75, (float) 183.5, (float) 293.6));
		} else {
			result.getE2NormalRange().add("25pg/ml <= E2 < 50pg/ml ");
			result.getE2NormalRange().add("91.75pmol/L <= E2 < 183.50pmol/L ");
		}

		float fsh = hormone.getStandardFSHValue();

		level = getFshLevel(fsh);

		result.addNewItemResult(1, level);
		// mIU/mL and IU/L share the bounds 5 and 10, so both branches build the same three-section
		// bars and differ only in their text.
		if ("mIU/mL".equals(hormone.getFsh_unit())) {
			result.getFshNormalRange().add("5mlU/ml <=FSH< 10mIU/mL");
			result.setFshRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getFsh(), 5, 10));
		} else if ("IU/L".equals(hormone.getFsh_unit())) {
			result.getFshNormalRange().add("5IU/L <=FSH< 10IU/L");
			result.setFshRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getFsh(), 5, 10));
		} else {
			result.getFshNormalRange().add("5mlU/ml <=FSH< 10mIU/mL");
			result.getFshNormalRange().add("5IU/L <=FSH< 10IU/L");
		}

		float lh = hormone.getStandardLHValue();
		level = getLhLevel(lh);

		result.addNewItemResult(2, level);
		if ("mIU/mL".equals(hormone.getLh_unit())) {
			result.getLhNormalRange().add("5mlU/ml <=LH< 10mIU/mL");
			result.setLhRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getLh(), 5, 10));
		} else if ("IU/L".equals(hormone.getLh_unit())) {
			result.getLhNormalRange().add("5IU/L <=LH< 10IU/L");
			result.setLhRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getLh(), 5, 10));
		} else {
			result.getLhNormalRange().add("5mlU/ml <=LH< 10mIU/mL");
			result.getLhNormalRange().add("5IU/L <=LH< 10IU/L");
		}

		float prog = hormone.getStandardProgValue();
		// getProgLevel has only two non-zero outcomes, 1 below 1 and 3 from 1 up. P therefore gets
		// two-section bars: NORMAL_LABEL under the bound and a slightly-high label above it. The
		// nmol/L bar uses 3.18, while the level still uses the standard value.
		level = getProgLevel(prog);

		result.addNewItemResult(4, level);
		if ("ng/mL".equals(hormone.getProg_unit())) {
			result.getpNormalRange().add("P < 1ng/ml ");
			result.setpRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getProg(), 1, NORMAL_LABEL, "略高"));
		} else if ("μg/L".equals(hormone.getProg_unit())) {
			result.getpNormalRange().add("P < 1μg/L ");
			result.setpRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getProg(), 1, NORMAL_LABEL, "略高"));
		} else if ("nmol/L".equals(hormone.getProg_unit())) {
			result.getpNormalRange().add("P < 3.18nmol/L ");
			result.setpRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getProg(), (float) 3.18, NORMAL_LABEL, "略高"));
		} else {
			result.getpNormalRange().add("P < 1ng/ml ");
			result.getpNormalRange().add("P < 1μg/L ");
			result.getpNormalRange().add("P < 3.18nmol/L ");
		}

		float prl = hormone.getStandardPRLValue();
		// PRL likewise has no low level: values under 25 (530 for mIU/L bars) are normal and
		// values above are high.
		level = getPrlLevel(prl);

		result.addNewItemResult(5, level);
		if ("ng/mL".equals(hormone.getPrl_unit())) {
			result.getPrlNormalRange().add("PRL < 25ng/ml");
			result.setPrlRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getPrl(), 25, NORMAL_LABEL, "偏高"));
		} else if ("μg/L".equals(hormone.getPrl_unit())) {
			result.getPrlNormalRange().add("PRL < 25μg/L");
			result.setPrlRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getPrl(), 25, NORMAL_LABEL, "偏高"));
		} else if ("mIU/L".equals(hormone.getPrl_unit())) {
			result.getPrlNormalRange().add("PRL < 530mIU/L");
			result.setPrlRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getPrl(), 530, NORMAL_LABEL, "偏高"));
		} else {
			result.getPrlNormalRange().add("PRL < 25ng/ml");
			result.getPrlNormalRange().add("PRL < 25μg/L");
			result.getPrlNormalRange().add("PRL < 530mIU/L");
		}

		// Graded on the raw value with its unit, so an unknown or null unit gives level 0 even
		// when a value is present.
		level = getTestosteroneLevel(hormone.getTestosterone(), hormone.getTestosterone_unit());
		result.addNewItemResult(6, level);
		if ("ng/mL".equals(hormone.getTestosterone_unit())) {
			result.gettNormalRange().add("0.10ng/ml <= T < 0.75ng/ml");
			result.settRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getTestosterone(), (float) 0.1, (float) 0.75));
		} else if ("μg/L".equals(hormone.getTestosterone_unit())) {
			result.gettNormalRange().add("0.10μg/L <= T < 0.75μg/L");
			result.settRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getTestosterone(), (float) 0.1, (float) 0.75));
		} else if ("nmol/L".equals(hormone.getTestosterone_unit())) {
			result.gettNormalRange().add("0.35nmol/L <= T < 2.6nmol/L");
			result.settRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getTestosterone(), (float) 0.35, (float) 2.6));
		} else {
			result.gettNormalRange().add("0.35nmol/L <= T < 2.6nmol/L");
			result.gettNormalRange().add("0.10μg/L <= T < 0.75μg/L");
			result.gettNormalRange().add("0.10ng/ml <= T < 0.75ng/ml");
		}

		// Suggestions are added after all levels are stored and are drawn from the standard
		// values.
		addSuggestions(hormone, result);
		return result;
	}


	/**
	 * 获取Lh的等级
	 */
	public static int getLhLevel(float lh) {
		// Same bands as getFshLevel: 5 to under 10 is normal, 10 and up is high, below 5 is low,
		// and 0 means no value.
		if (lh == 0) {
			return 0;
		}
		if (lh >= 10) {
			return 4;
		} else if (lh >= 5) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * 获取Prog的等级
	 */
	public static int getProgLevel(float prog) {
		// Returns 3, not the 4 used for high elsewhere, for values from 1 up. Any other non-zero
		// value, including a negative one, gives 1.
		if (prog == 0) {
			return 0;
		}
		if (prog >= 1) {
			return 3;
		}
		return 1;
	}

	/**
	 * 获取Prl的等级
	 */
	public static int getPrlLevel(float prl) {
		// Only two bands: 25 and above gives 4 and any other non-zero value gives 1, so there is
		// no low level.
		if (prl == 0) {
			return 0;
		}
		if (prl >= 25) {
			return 4;
		} else {
			return 1;
		}
	}

	/**
	 * 获取睾酮的等级
	 */
	public static int getTestosteroneLevel(float t, @Nullable String tUnit) {
		// Bounds depend on the unit: ng/mL and μg/L share 0.1 and 0.75, while nmol/L uses 0.35 and
		// 2.6. A bound is reached when the value is above it or within EPSILON of it, so a float
		// just under the double still counts; 0.35f is about 0.34999999 and gives level 1, not 2.
		// Any other or null unit gives 0.
		int level;
		if ("ng/mL".equals(tUnit) || "μg/L".equals(tUnit)) {
			if (t == 0) {
				level = 0;
			} else {
				if (t > 0.75 || Math.abs(t - 0.75) < EPSILON) {
					level = 4;
				} else if (t > 0.1 || Math.abs(t - 0.1) < EPSILON) {
					level = 1;
				} else {
					level = 2;
				}
			}
		} else if ("nmol/L".equals(tUnit)) {
			if (t == 0) {
				level = 0;
			} else {
				if (t > 2.6 || Math.abs(t - 2.6) < EPSILON) {
					level = 4;
				} else if (t > 0.35 || Math.abs(t - 0.35) < EPSILON) {
					level = 1;
				} else {
					level = 2;
				}
			}
		} else {
			level = 0;
		}
		return level;
	}

	/**
	 * 生成偏低、正常、偏高、过高四段范围
	 *
	 * @param value    检查值
	 * @param low      正常范围，最小
	 * @param high     正常范围，最大
	 * @param morePlus 附加范围，比正常范围的最大还大
	 */
	@NonNull
	public static ArrayList<RangeBarData> buildRangeBars(float value, float low, float high, float morePlus) {

		// Builds four consecutive bars (low, normal, high and very high), each starting where the
		// previous one ends; the last has only a minimum. At most one bar is marked with the value
		// and a colour, tested in this order: very high first, then below low, then normal, then
		// high. With bounds 25, 50 and 80, a value of 60 fails the first three tests and marks the
		// high bar, and 85 marks the very-high bar. When the bounds are positive, a value of 0
		// marks no bar, because every test excludes it.
		ArrayList<RangeBarData> rangeList = new ArrayList<>();

		RangeBarData leftBar = new RangeBarData();
		leftBar.setxLabel("偏低");
		leftBar.setRangeMin(0);
		leftBar.setRangeMax(low);

		rangeList.add(leftBar);

		RangeBarData rightBar = new RangeBarData();
		rightBar.setxLabel("正常");
		rightBar.setRangeMin(low);
		rightBar.setRangeMax(high);

		rangeList.add(rightBar);

		RangeBarData moreBar = new RangeBarData();
		moreBar.setxLabel("偏高");
		moreBar.setRangeMin(high);
		moreBar.setRangeMax(morePlus);

		rangeList.add(moreBar);

		RangeBarData rangePlus = new RangeBarData();
		rangePlus.setxLabel("过高");
		rangePlus.setRangeMin(morePlus);
		rangeList.add(rangePlus);

		// 计算指标
		if (morePlus > 0 && value >= morePlus) {
			rangePlus.setIsIndicator(true);
			rangePlus.setIndicatorValue(value);
			rangePlus.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
		} else if (low > 0 && value < low && value != 0) {
			leftBar.setIsIndicator(true);
			leftBar.setIndicatorValue(value);
			leftBar.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
		} else if (low != 0 && Tools.isGreaterOrEqual(value, low) && value < high && value != 0) {
			rightBar.setIsIndicator(true);
			rightBar.setIndicatorValue(value);
			rightBar.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
		} else if (high != 0 && Tools.isGreaterOrEqual(value, high) && value < morePlus && value != 0) {
			moreBar.setIsIndicator(true);
			moreBar.setIndicatorValue(value);
			moreBar.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
		}

		return rangeList;
	}

	/**
	 * 使用健康报告中返回的范围区间分析
	 *
	 * @param status 当前激素所处的状态（卵泡期，排卵期，黄体期）
	 */
	@NonNull
	public static HormoneResult analyzeWithGoHealthRange(@NonNull Hormone hormone, @Nullable String status) {

		// Grades each hormone against a range picked for the given phase label from JSON stored on
		// the record. A hormone is skipped, with no level, bars or suggestion, when its value is
		// 0, its range text is empty or no range matches the status. getCommonResult takes the
		// bounds high then low, while getCommonRange takes low then high, so keep that order when
		// adding an item. Gson throws on malformed range JSON, and nothing here catches it.
		HormoneResult result = new HormoneResult();
		// Marks the result as graded from stored ranges rather than fixed bands.
		result.setGoHealth(true);

		// One Gson instance serves all six parses. Each anonymous TypeToken subclass captures
		// List<GoHealthRange> as a Type, since the generic parameter would otherwise be erased.
		Gson gson = new Gson();

		// FSH and LH are compared as standard values, E2 after Tools.formatFloat, and P, PRL and T
		// as raw values, so each range is matched against the value in that form.
		float fsh = hormone.getStandardFSHValue();
		if (fsh != 0 && !TextUtils.isEmpty(hormone.getFsh_range())) {
			Type type = new TypeToken<List<GoHealthRange>>() {
			}.getType();
			List<GoHealthRange> fshRangeList = gson.fromJson(hormone.getFsh_range(), type);
			GoHealthRange fshGoHealthRange = HormoneRangeFinder.findHealthRange(status, fshRangeList);

			if (fshGoHealthRange != null) {
				AnalyzeResult.getCommonResult(result, fsh, fshGoHealthRange.high,
						fshGoHealthRange.low, 1, hormone.getFsh_suggestion());
				result.setFshRangeList(AnalyzeResult.getCommonRange(fsh, fshGoHealthRange.low, fshGoHealthRange.high));
			}
		}

		float lh = hormone.getStandardLHValue();
		if (lh != 0 && !TextUtils.isEmpty(hormone.getLh_range())) {
			Type type = new TypeToken<List<GoHealthRange>>() {
			}.getType();
			List<GoHealthRange> lhRangeList = gson.fromJson(hormone.getLh_range(), type);
			GoHealthRange disposableLhRange = HormoneRangeFinder.findHealthRange(status, lhRangeList);
			if (disposableLhRange != null) {
				AnalyzeResult.getCommonResult(result, lh, disposableLhRange.high,
						disposableLhRange.low, 2, hormone.getLh_suggestion());
				result.setLhRangeList(AnalyzeResult.getCommonRange(lh, disposableLhRange.low, disposableLhRange.high));
			}
		}

		float p = hormone.getProg();
		if (p != 0 && !TextUtils.isEmpty(hormone.getProg_range())) {
			Type type = new TypeToken<List<GoHealthRange>>() {
			}.getType();
			List<GoHealthRange> progRangeList = gson.fromJson(hormone.getProg_range(), type);
			GoHealthRange progGoHealthRange = HormoneRangeFinder.findHealthRange(status, progRangeList);
			if (progGoHealthRange != null) {
				AnalyzeResult.getCommonResult(result, p, progGoHealthRange.high,
						progGoHealthRange.low, 4, hormone.getProg_suggestion());
				result.setpRangeList(AnalyzeResult.getCommonRange(p, progGoHealthRange.low, progGoHealthRange.high));
			}
		}

		float e2 = Tools.formatFloat(hormone.getE2());
		if (e2 != 0 && !TextUtils.isEmpty(hormone.getE2_range())) {

			Type type = new TypeToken<List<GoHealthRange>>() {
			}.getType();
			List<GoHealthRange> progRangeList = gson.fromJson(hormone.getE2_range(), type);
			GoHealthRange disposableE2Range = HormoneRangeFinder.findHealthRange(status, progRangeList);
			if (disposableE2Range != null) {
				AnalyzeResult.getCommonResult(result, e2, disposableE2Range.high,
						disposableE2Range.low, 3, hormone.getE2_suggestion());
				result.setE2RangeList(AnalyzeResult.getCommonRange(e2, disposableE2Range.low, disposableE2Range.high));
			}
		}

		float prl = hormone.getPrl();
		if (prl != 0 && !TextUtils.isEmpty(hormone.getPrl_range())) {

			Type type = new TypeToken<List<GoHealthRange>>() {
			}.getType();
			List<GoHealthRange> prlRangeList = gson.fromJson(hormone.getPrl_range(), type);
			GoHealthRange disposablePrlRange = HormoneRangeFinder.findHealthRange(status, prlRangeList);
			if (disposablePrlRange != null) {
				AnalyzeResult.getCommonResult(result, prl, disposablePrlRange.high,
						disposablePrlRange.low, 5, hormone.getPrl_suggestion());
				result.setPrlRangeList(AnalyzeResult.getCommonRange(prl, disposablePrlRange.low, disposablePrlRange.high));
			}
		}

		float testosterone = hormone.getTestosterone();
		if (testosterone != 0 && !TextUtils.isEmpty(hormone.getTestosterone_range())) {

			Type type = new TypeToken<List<GoHealthRange>>() {
			}.getType();
			List<GoHealthRange> prlRangeList = gson.fromJson(hormone.getTestosterone_range(), type);
			GoHealthRange disposablePrlRange = HormoneRangeFinder.findHealthRange(status, prlRangeList);
			if (disposablePrlRange != null) {
				AnalyzeResult.getCommonResult(result, testosterone, disposablePrlRange.high,
						disposablePrlRange.low, 6, hormone.getTestosterone_suggestion());
				result.settRangeList(AnalyzeResult.getCommonRange(testosterone, disposablePrlRange.low, disposablePrlRange.high));
			}
		}
		return result;
	}


	/**
	 * 分析卵泡期的激素值
	 *
	 * @param hormone 激素检查值
	 */
	@NonNull
	public static HormoneResult analyzeFollicularPhase(@NonNull Hormone hormone) {

		// Grades a follicular-phase record on fixed bands. FSH (5 to under 20) and LH (2 to under
		// 30) are graded on standard values whatever the unit, so an unknown unit still gets a
		// level but no bars. P, E2, PRL and T are graded on raw values with unit-specific bounds,
		// and an unknown unit gives them level 0.
		int level;
		HormoneResult result = new HormoneResult();

		float fsh = hormone.getStandardFSHValue();
		if (fsh == 0) {
			level = 0;
		} else {
			if (fsh >= 20) {
				level = 4;
			} else if (fsh >= 5) {
				level = 1;
			} else {
				level = 2;
			}
		}

		if ("mIU/mL".equals(hormone.getFsh_unit())) {
			result.getFshNormalRange().add("5mlU/ml <=FSH< 20mIU/mL");
			result.setFshRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getFsh(), 5, 20));
		} else if ("IU/L".equals(hormone.getFsh_unit())) {
			result.getFshNormalRange().add("5IU/L <=FSH< 20IU/L");
			result.setFshRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getFsh(), 5, 20));
		} else {
			result.getFshNormalRange().add("5mlU/ml <=FSH< 20mIU/mL");
			result.getFshNormalRange().add("5IU/L <=FSH< 20IU/L");
		}
		result.addNewItemResult(1, level);

		float lh = hormone.getStandardLHValue();
		if (lh == 0) {
			level = 0;
		} else {
			if (lh >= 30) {
				level = 4;
			} else if (lh >= 2) {
				level = 1;
			} else {
				level = 2;
			}
		}
		if ("mIU/mL".equals(hormone.getLh_unit())) {
			result.getLhNormalRange().add("2mlU/ml <=LH< 30mIU/mL");
			result.setLhRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getLh(), 2, 30));
		} else if ("IU/L".equals(hormone.getLh_unit())) {
			result.getLhNormalRange().add("2IU/L <=LH< 30IU/L");
			result.setLhRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getLh(), 2, 30));
		} else {
			result.getLhNormalRange().add("2mlU/ml <=LH< 30mIU/mL");
			result.getLhNormalRange().add("2IU/L <=LH< 30IU/L");
		}
		result.addNewItemResult(2, level);

		// In ng/mL and μg/L, the bounds 0.19 and 0.31 are reached within EPSILON, so a float just
		// under a bound is not graded lower. In nmol/L, the upper bound 1.0 is a plain comparison:
		// 0.8 gives level 1 and 1.0 gives 4.
		float p = hormone.getProg();
		if ("ng/mL".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				if (p >= 0.31 || Math.abs(p - 0.31) < EPSILON) {
					level = 4;
				} else if (p >= 0.19 || Math.abs(p - 0.19) < EPSILON) {
					level = 1;
				} else {
					level = 2;
				}
			}

			result.getpNormalRange().add("0.19ng/ml <= P < 0.31ng/ml ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 0.19,
					(float) 0.31));
		} else if ("μg/L".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				if (p >= 0.31 || Math.abs(p - 0.31) < EPSILON) {
					level = 4;
				} else if (p >= 0.19 || Math.abs(p - 0.19) < EPSILON) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getpNormalRange().add("0.19μg/L <= P < 0.31μg/L ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 0.19,
					(float) 0.31));
		} else if ("nmol/L".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				if (p >= 1.0) {
					level = 4;
				} else if (p > 0.6 || Math.abs(p - 0.6) < EPSILON) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getpNormalRange().add("0.6nmol/L <=P < 1.0nmol/L ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 0.60,
					(float) 1.00));
		} else {
			level = 0;
			result.getpNormalRange().add("0.19ng/ml <= P < 0.31ng/ml ");
			result.getpNormalRange().add("0.19μg/L <= P < 0.31μg/L ");
			result.getpNormalRange().add("0.60nmol/L <=P < 1.00nmol/L ");
		}

		result.addNewItemResult(4, level);

		// The level uses the value after Tools.formatFloat, while the bars receive the raw getE2
		// value.
		float e2 = Tools.formatFloat(hormone.getE2());
		if ("pg/ml".equals(hormone.getE2_unit())) {
			if (e2 == 0) {
				level = 0;
			} else {
				if (e2 >= 90) {
					level = 4;
				} else if (e2 >= 10) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getE2NormalRange().add("10pg/ml <= E2 < 90pg/ml ");
			result.setE2RangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getE2(), (float) 10,
					(float) 90));
		} else if ("pmol/L".equals(hormone.getE2_unit())) {
			if (e2 == 0) {
				level = 0;
			} else {
				if (e2 >= 330) {
					level = 4;
				} else if (e2 >= 37) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getE2NormalRange().add("37pmol/L <= E2 < 330pmol/L ");
			result.setE2RangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getE2(), (float) 37,
					(float) 330));
		} else {
			level = 0;
			result.getE2NormalRange().add("10pg/ml <= E2 < 90pg/ml ");
			result.getE2NormalRange().add("37pmol/L <= E2 < 330pmol/L ");
		}
		result.addNewItemResult(3, level);

		// ng/mL and μg/L share the bounds 5 and 25 and mIU/L uses 106 and 530, so 300 mIU/L gives
		// level 1.
		float prl = hormone.getPrl();
		if ("ng/mL".equals(hormone.getPrl_unit())) {
			if (prl == 0) {
				level = 0;
			} else {
				if (prl >= 25) {
					level = 4;
				} else if (prl >= 5) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getPrlNormalRange().add("5ng/ml <= PRL < 25ng/ml");
			result.setPrlRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getPrl(), (float) 5,
					(float) 25));
		} else if ("μg/L".equals(hormone.getPrl_unit())) {
			if (prl == 0) {
				level = 0;
			} else {
				if (prl >= 25) {
					level = 4;
				} else if (prl >= 5) {
					level = 1;
				} else {
					level = 2;
				}
			}

			result.getPrlNormalRange().add("5μg/L <= PRL < 25μg/L");
			result.setPrlRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getPrl(), (float) 5,
					(float) 25));
		} else if ("mIU/L".equals(hormone.getPrl_unit())) {
			if (prl == 0) {
				level = 0;
			} else {
				if (prl >= 530) {
					level = 4;
				} else if (prl >= 106) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getPrlNormalRange().add("106mIU/L <= PRL < 530mIU/L");
			result.setPrlRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getPrl(), (float) 106,
					(float) 530));
		} else {
			level = 0;
			result.getPrlNormalRange().add("5ng/ml <= PRL < 25ng/ml");
			result.getPrlNormalRange().add("5μg/L <= PRL < 25μg/L");
			result.getPrlNormalRange().add("106mIU/L <= PRL < 530mIU/L");
		}
		result.addNewItemResult(5, level);

		// Testosterone has two bands: under 0.40 (1.4 in nmol/L) is normal and from there it is
		// high. The nmol/L bound uses EPSILON: 1.4f is about 1.39999998, below the double 1.4 but
		// within 0.0001 of it, so it gives level 4.
		float t = hormone.getTestosterone();
		if ("ng/mL".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				if (t >= 0.4) {
					level = 4;
				} else {
					level = 1;
				}
			}

			result.gettNormalRange().add("T < 0.40ng/ml");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(),
					(float) 0.4, NORMAL_LABEL, "偏高"));


		} else if ("μg/L".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				if (t >= 0.4) {
					level = 4;
				} else {
					level = 1;
				}
			}
			result.gettNormalRange().add("T < 0.40μg/L");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(),
					(float) 0.4, NORMAL_LABEL, "偏高"));


		} else if ("nmol/L".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				if (t > 1.4 || Math.abs(t - 1.4) < EPSILON) {
					level = 4;
				} else {
					level = 1;
				}
			}
			result.gettNormalRange().add("T < 1.4nmol/L");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(),
					(float) 1.4, NORMAL_LABEL, "偏高"));
		} else {
			level = 0;
			result.gettNormalRange().add("T < 0.40ng/ml");
			result.gettNormalRange().add("T < 0.40μg/L");
			result.gettNormalRange().add("T < 1.4nmol/L");
		}
		result.addNewItemResult(6, level);

		return result;
	}

	/**
	 * Records without an original report (isUser false) get the fixed follicular bands. Records
	 * with one are graded against their stored ranges, filtered by the follicular label.
	 */
	@NonNull
	public static HormoneResult analyzeFollicularOrGoHealth(@NonNull Hormone hormone, boolean isUser) {
		if (!isUser) {
			return analyzeFollicularPhase(hormone);
		}
		return analyzeWithGoHealthRange(hormone, FOLLICULAR_PHASE_LABEL);
	}

	/**
	 * 分析黄体期的生理激素
	 */
	@NonNull
	public static HormoneResult analyzeLutealPhase(@NonNull Hormone hormone) {

		// Luteal-phase counterpart of analyzeFollicularPhase with its own bands. LH has no low
		// level, since any non-zero value under 20 is normal, so it uses two-section bars. For P
		// in μg/L and nmol/L, and for T, bounds are checked with Tools.isGreaterOrEqual instead of
		// the EPSILON test.
		int level;
		HormoneResult result = new HormoneResult();

		float fsh = hormone.getStandardFSHValue();
		if (fsh == 0) {
			level = 0;
		} else {
			if (fsh >= 15) {
				level = 4;
			} else if (fsh >= 5) {
				level = 1;
			} else {
				level = 2;
			}
		}
		if ("mIU/mL".equals(hormone.getFsh_unit())) {
			result.getFshNormalRange().add("5mlU/ml <=FSH< 15mIU/mL");
			result.setFshRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getFsh(), 5, 15));
		} else if ("IU/L".equals(hormone.getFsh_unit())) {
			result.getFshNormalRange().add("5IU/L <=FSH< 15IU/L");
			result.setFshRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getFsh(), 5, 15));
		} else {
			result.getFshNormalRange().add("5mlU/ml <=FSH< 15mIU/mL");
			result.getFshNormalRange().add("5IU/L <=FSH< 15IU/L");
		}
		result.addNewItemResult(1, level);

		float lh = hormone.getStandardLHValue();
		if (lh == 0) {
			level = 0;
		} else {
			if (lh >= 20) {
				level = 4;
			} else {
				level = 1;
			}
		}

		if ("mIU/mL".equals(hormone.getLh_unit())) {
			result.getLhNormalRange().add("0mlU/ml <=LH< 20mIU/mL");
			result.setLhRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getLh(), 20, NORMAL_LABEL, "偏高"));
		} else if ("IU/L".equals(hormone.getLh_unit())) {
			result.getLhNormalRange().add("0IU/L <=LH< 20IU/L");
			result.setLhRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getLh(), 20, NORMAL_LABEL, "偏高"));
		} else {
			result.getLhNormalRange().add("0mlU/ml <=LH< 20mIU/mL");
			result.getLhNormalRange().add("0IU/L <=LH< 20IU/L");
		}
		result.addNewItemResult(2, level);

		// P（孕酮）
		float p = hormone.getProg();

		// P bands in ng/mL run from 6.54 to under 32.39: for example, 10 gives level 1 and 5 gives
		// 2.
		if ("ng/mL".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				if (p > 32.39 || Math.abs(p - 32.39) < EPSILON) {
					level = 4;
				} else if (p > 6.54 || Math.abs(p - 6.54) < EPSILON) {
					level = 1;
				} else {
					level = 2;
				}
			}

			result.getpNormalRange().add("6.54ng/ml <= P < 32.39ng/ml ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 6.54,
					(float) 32.39));
		} else if ("μg/L".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				if (Tools.isGreaterOrEqual(p, 32.39)) {
					level = 4;
				} else if (Tools.isGreaterOrEqual(p, 6.54)) {
					level = 1;
				} else {
					level = 2;
				}
			}

			result.getpNormalRange().add("6.54μg/L <= P < 32.39μg/L ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 6.54,
					(float) 32.39));
		} else if ("nmol/L".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				// nmol/L bands are 20.8 and 103.0, so 50 gives level 1 and 110 gives 4.
				if (Tools.isGreaterOrEqual(p, 103.0)) {
					level = 4;
				} else if (Tools.isGreaterOrEqual(p, 20.8)) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getpNormalRange().add("20.8nmol/L <=P < 103.0nmol/L ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 20.8,
					(float) 103.0));
		} else {
			level = 0;
			result.getpNormalRange().add("6.54ng/ml <= P < 32.39ng/ml ");
			result.getpNormalRange().add("6.54μg/L <= P < 32.39μg/L ");
			result.getpNormalRange().add("20.8nmol/L <=P < 103.0nmol/L ");
		}

		result.addNewItemResult(4, level);

		// E2（雌二醇）
		float e2 = Tools.formatFloat(hormone.getE2());
		// E2 bands run from 50 to under 240 pg/ml, or from 184 to under 881 pmol/L, so 300 pmol/L
		// gives level 1.
		if ("pg/ml".equals(hormone.getE2_unit())) {
			if (e2 == 0) {
				level = 0;
			} else {
				if (e2 >= 240) {
					level = 4;
				} else if (e2 >= 50) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getE2NormalRange().add("50pg/ml <= E2 < 240pg/ml ");
			result.setE2RangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getE2(), (float) 50,
					(float) 240));
		} else if ("pmol/L".equals(hormone.getE2_unit())) {
			if (e2 == 0) {
				level = 0;
			} else {
				if (e2 >= 881) {
					level = 4;
				} else if (e2 >= 184) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getE2NormalRange().add("184pmol/L <= E2 < 881pmol/L ");
			result.setE2RangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getE2(), (float) 184,
					(float) 881));
		} else {
			level = 0;
			result.getE2NormalRange().add("50pg/ml <= E2 < 240pg/ml ");
			result.getE2NormalRange().add("184pmol/L <= E2 < 881pmol/L ");
		}
		result.addNewItemResult(3, level);

		float prl = hormone.getPrl();
		if ("ng/mL".equals(hormone.getPrl_unit())) {
			if (prl == 0) {
				level = 0;
			} else {
				if (prl >= 25) {
					level = 4;
				} else if (prl >= 5) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getPrlNormalRange().add("5ng/ml <= PRL < 25ng/ml");
			result.setPrlRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getPrl(), (float) 5,
					(float) 25));
		} else if ("μg/L".equals(hormone.getPrl_unit())) {
			if (prl == 0) {
				level = 0;
			} else {
				if (prl >= 25) {
					level = 4;
				} else if (prl >= 5) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getPrlNormalRange().add("5μg/L <= PRL < 25μg/L");
			result.setPrlRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getPrl(), (float) 5,
					(float) 25));
		} else if ("mIU/L".equals(hormone.getPrl_unit())) {

			if (prl == 0) {
				level = 0;
			} else {
				if (prl >= 530) {
					level = 4;
				} else if (prl >= 106) {
					level = 1;
				} else {
					level = 2;
				}
			}

			result.getPrlNormalRange().add("106mIU/L <= PRL < 530mIU/L");
			result.setPrlRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getPrl(), (float) 106,
					(float) 530));
		} else {
			level = 0;
			result.getPrlNormalRange().add("5ng/ml <= PRL < 25ng/ml");
			result.getPrlNormalRange().add("5μg/L <= PRL < 25μg/L");
			result.getPrlNormalRange().add("106mIU/L <= PRL < 530mIU/L");
		}
		result.addNewItemResult(5, level);

		// Two bands for T: from 0.5 (1.7 in nmol/L) the level is 4, and any lower non-zero value
		// gives 1.
		float t = hormone.getTestosterone();
		if ("ng/mL".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				if (Tools.isGreaterOrEqual(t, 0.5)) {
					level = 4;
				} else {
					level = 1;
				}
			}

			result.gettNormalRange().add("T < 0.50ng/ml");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(), (float) 0.5,
					NORMAL_LABEL, "偏高"));
		} else if ("μg/L".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				if (Tools.isGreaterOrEqual(t, 0.5)) {
					level = 4;
				} else {
					level = 1;
				}
			}
			result.gettNormalRange().add("T < 0.50μg/L");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(), (float) 0.5,
					NORMAL_LABEL, "偏高"));
		} else if ("nmol/L".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				if (Tools.isGreaterOrEqual(t, 1.7)) {
					level = 4;
				} else {
					level = 1;
				}
			}
			result.gettNormalRange().add("T < 1.70nmol/L");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(), (float) 1.7,
					NORMAL_LABEL, "偏高"));
		} else {
			level = 0;
			result.gettNormalRange().add("T < 0.50ng/ml");
			result.gettNormalRange().add("T < 0.50μg/L");
			result.gettNormalRange().add("T < 1.70nmol/L");
		}
		result.addNewItemResult(6, level);

		return result;
	}

	/**
	 * Records without an original report get the fixed luteal bands. Records with one are graded
	 * against stored ranges filtered by the luteal label.
	 */
	@NonNull
	public static HormoneResult analyzeLutealOrGoHealth(@NonNull Hormone hormone, boolean isUser) {
		if (!isUser) {
			return analyzeLutealPhase(hormone);
		}
		return analyzeWithGoHealthRange(hormone, LUTEAL_PHASE_LABEL);
	}

	/**
	 * 分析排卵期的生理激素
	 */
	@NonNull
	public static HormoneResult analyzeOvulationPhase(@NonNull Hormone hormone) {

		// Ovulation-phase grading on fixed bands such as LH 40 to under 200 and E2 100 to under
		// 500 pg/ml. FSH and LH are graded on standard values, while P, E2, PRL and T use raw
		// values with unit-specific bounds.
		int level;
		HormoneResult result = new HormoneResult();

		// FSH（促卵泡成熟激素）
		float fsh = hormone.getStandardFSHValue();
		// Each FSH branch stores its own level, which has the same effect as storing it once after
		// the branch.
		if (fsh == 0) {
			level = 0;
			result.addNewItemResult(1, level);
		} else {
			if (fsh >= 30) {
				level = 4;
				result.addNewItemResult(1, level);
			} else if (fsh >= 12) {
				level = 1;
				result.addNewItemResult(1, level);
			} else {
				level = 2;
				result.addNewItemResult(1, level);
			}
		}
		if ("mIU/mL".equals(hormone.getFsh_unit())) {
			result.getFshNormalRange().add("12mlU/ml <=FSH< 30mIU/mL");
			result.setFshRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getFsh(), 12, 30));
		} else if ("IU/L".equals(hormone.getFsh_unit())) {
			result.getFshNormalRange().add("12IU/L <=FSH< 30IU/L");
			result.setFshRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getFsh(), 12, 30));
		} else {
			result.getFshNormalRange().add("12mlU/ml <=FSH< 30mIU/mL");
			result.getFshNormalRange().add("12IU/L <=FSH< 30IU/L");
		}

		// LH（促黄体生成素）
		float lh = hormone.getStandardLHValue();
		if (lh == 0) {
			level = 0;
		} else {
			if (lh >= 200) {
				level = 4;
			} else if (lh >= 40) {
				level = 1;
			} else {
				level = 2;
			}
		}
		result.addNewItemResult(2, level);
		if ("mIU/mL".equals(hormone.getLh_unit())) {
			result.getLhNormalRange().add("40mlU/ml <=LH< 200mIU/mL");
			result.setLhRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getLh(), 40, 200));
		} else if ("IU/L".equals(hormone.getLh_unit())) {
			result.getLhNormalRange().add("40IU/L <=LH< 200IU/L");
			result.setLhRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getLh(), 40, 200));
		} else {
			result.getLhNormalRange().add("40mlU/ml <=LH< 200mIU/mL");
			result.getLhNormalRange().add("40IU/L <=LH< 200IU/L");
		}

		// P（孕酮）
		float p = hormone.getProg();

		if ("ng/mL".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				if (p > 3.52 || Math.abs(p - 3.52) < EPSILON) {
					level = 4;
				} else if (p > 0.31 || Math.abs(p - 0.31) < EPSILON) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getpNormalRange().add("0.31ng/ml <= P < 3.52ng/ml ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 0.31,
					(float) 3.52));
		} else if ("μg/L".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				if (p > 3.52 || Math.abs(p - 3.52) < EPSILON) {
					level = 4;
				} else if (p > 0.31 || Math.abs(p - 0.31) < EPSILON) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getpNormalRange().add("0.31μg/L <= P < 3.52μg/L ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 0.31,
					(float) 3.52));
		} else if ("nmol/L".equals(hormone.getProg_unit())) {
			if (p == 0) {
				level = 0;
			} else {
				// In nmol/L the lower bound 1.0 is a plain comparison, while the upper bound 11.2
				// also accepts values within EPSILON; for example, 5 gives level 1.
				if (p > 11.2 || Math.abs(p - 11.2) < EPSILON) {
					level = 4;
				} else if (p >= 1.0) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getpNormalRange().add("1.00nmol/L <=P < 11.20nmol/L ");
			result.setpRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getProg(), (float) 1.0,
					(float) 11.2));
		} else {
			level = 0;
			result.getpNormalRange().add("0.31ng/ml <= P < 3.52ng/ml ");
			result.getpNormalRange().add("0.31μg/L <= P < 3.52μg/L ");
			result.getpNormalRange().add("1.00nmol/L <=P < 11.20nmol/L ");
		}
		result.addNewItemResult(4, level);

		// E2（雌二醇）
		float e2 = Tools.formatFloat(hormone.getE2());
		if ("pg/ml".equals(hormone.getE2_unit())) {
			if (e2 == 0) {
				level = 0;
			} else {
				if (e2 >= 500) {
					level = 4;
				} else if (e2 >= 100) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getE2NormalRange().add("100pg/ml <= E2 < 500pg/ml ");
			result.setE2RangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getE2(), (float) 100,
					(float) 500));
		} else if ("pmol/L".equals(hormone.getE2_unit())) {
			if (e2 == 0) {
				level = 0;
			} else {
				if (e2 >= 1835) {
					level = 4;
				} else if (e2 >= 367) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getE2NormalRange().add("367pmol/L <= E2 < 1835pmol/L ");
			result.setE2RangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getE2(), (float) 367,
					(float) 1835));
		} else {
			level = 0;
			result.getE2NormalRange().add("100pg/ml <= E2 < 500pg/ml ");
			result.getE2NormalRange().add("367pmol/L <= E2 < 1835pmol/L ");
		}
		result.addNewItemResult(3, level);

		// Prl（泌乳素）
		float prl = hormone.getPrl();
		// ng/mL and μg/L share one branch with bounds 5 and 25, and only the text picks the unit
		// name.
		if ("ng/mL".equals(hormone.getPrl_unit()) || "μg/L".equals(hormone.getPrl_unit())) {
			if (prl == 0) {
				level = 0;
			} else {
				if (prl >= 25) {
					level = 4;
				} else if (prl >= 5) {
					level = 1;
				} else {
					level = 2;
				}
			}
			if ("ng/mL".equals(hormone.getPrl_unit())) {
				result.getPrlNormalRange().add("5ng/ml <= PRL < 25ng/ml");
			} else {
				result.getPrlNormalRange().add("5μg/L <= PRL < 25μg/L");
			}
			result.setPrlRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getPrl(), (float) 5,
					(float) 25));
		} else if ("mIU/L".equals(hormone.getPrl_unit())) {
			if (prl == 0) {
				level = 0;
			} else {
				if (prl >= 530) {
					level = 4;
				} else if (prl >= 106) {
					level = 1;
				} else {
					level = 2;
				}
			}
			result.getPrlNormalRange().add("106mIU/L <= PRL < 530mIU/L");
			result.setPrlRangeList(AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone.getPrl(), (float) 106,
					(float) 530));
		} else {
			level = 0;
			result.getPrlNormalRange().add("5ng/ml <= PRL < 25ng/ml");
			result.getPrlNormalRange().add("5μg/L <= PRL < 25μg/L");
			result.getPrlNormalRange().add("106mIU/L <= PRL < 530mIU/L");
		}
		result.addNewItemResult(5, level);

		float t = hormone.getTestosterone();
		if ("ng/mL".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				// A value of 0.6 in ng/mL or μg/L, or 2.1 in nmol/L, already counts as high; lower
				// non-zero values are normal.
				if (t > 0.6 || Math.abs(t - 0.6) < EPSILON) {
					level = 4;
				} else {
					level = 1;
				}
			}
			result.gettNormalRange().add("T < 0.60ng/ml");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(), (float) 0.6,
					NORMAL_LABEL, "偏高"));
		} else if ("μg/L".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				if (t > 0.6 || Math.abs(t - 0.6) < EPSILON) {
					level = 4;
				} else {
					level = 1;
				}
			}
			result.gettNormalRange().add("T < 0.60μg/L");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(), (float) 0.6,
					NORMAL_LABEL, "偏高"));
		} else if ("nmol/L".equals(hormone.getTestosterone_unit())) {
			if (t == 0) {
				level = 0;
			} else {
				if (t > 2.1 || Math.abs(t - 2.1) < EPSILON) {
					level = 4;
				} else {
					level = 1;
				}
			}
			result.gettNormalRange().add("T < 2.10nmol/L");
			result.settRangeList(AnalyzeResult.getTowSectionRangeWithLowNormal(hormone.getTestosterone(), (float) 2.1,
					NORMAL_LABEL, "偏高"));
		} else {
			result.gettNormalRange().add("T < 0.60ng/ml");
			result.gettNormalRange().add("T < 0.60μg/L");
			result.gettNormalRange().add("T < 2.10nmol/L");
		}
		result.addNewItemResult(6, level);

		return result;
	}

	/**
	 * Records without an original report get the fixed ovulation bands. Records with one are
	 * graded against stored ranges filtered by the ovulation label.
	 */
	@NonNull
	public static HormoneResult analyzeOvulationOrGoHealth(@NonNull Hormone hormone, boolean isUser) {
		if (!isUser) {
			return analyzeOvulationPhase(hormone);
		}
		return analyzeWithGoHealthRange(hormone, OVULATION_PHASE_LABEL);
	}
}
