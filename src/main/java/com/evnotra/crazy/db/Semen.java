/*
 * Holds one semen analysis record with several groups of values: basic sample values, count
 * values, morphology and motility percentages, and function test results. It also holds a name,
 * gender, age and the sync fields used through IDSyncDataInterface. The summary and reference
 * ranges are not computed here. getAnalyzeResult passes this record to
 * SemenResultBuilder.analyzeSemen, and the static getRangeList passes an ITEM_* code and a value
 * to SemenResultBuilder.buildRanges. Three emptiness checks each cover one group of fields,
 * treating 0 for numbers and null or empty for strings as not filled in.
 */
package com.evnotra.crazy.db;

import android.text.TextUtils;

import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.SemenResultBuilder;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;

import java.util.ArrayList;

/**
 * 
 * 备查精子数据
 */
public class Semen implements IDSyncDataInterface {

	/**
	 * 精子id
	 */
	private Long id;

	/**
	 * 检查时间
	 */
	private long date;

	/**精液量 */
	private float vol;
	/**
	 * The three text fields are tested with TextUtils.isEmpty in isBaseInfoEmpty, so both null and
	 * an empty string count as unset.
	 */
	private String aggl1;
	private String appr1;
	private String qw;
	/**
	 * A pH of exactly 0 is read as not entered by isBaseInfoEmpty.
	 */
	private float ph;

	/**禁欲时间 */
	private float abstinency;
	/**
	 * Both values belong to the base group checked by isBaseInfoEmpty, where 0 means unset.
	 */
	private float liquefy;
	private float liquefy_time;

	/**计数情况 */
	private String total_sample;
	/**
	 * These count fields plus total_sample make up the group that isSpermMotilityEmpty checks
	 * against 0.
	 */
	private float density;
	private float detectedtotal;
	private float abnormalrate;
	private float wbc;
	private float rbc; 

	/**形态生存率 */
	private float msctotal;
	/**
	 * msctotal, msc and livingrate, together with the motility and function fields below, are the
	 * ten values isSpermCountAndMorphology compares with 0.
	 */
	private float msc;
	private float livingrate; 

	/**运动能力情况，分类百分比 */
	private float alv;
	/**
	 * The four motility percentages are checked one by one; the class does not enforce that they
	 * sum to any total.
	 */
	private float blv;
	private float clv;
	private float dlv;

	/**功能测试结果 */
	private float funcs;
	/**
	 * The function test values are checked against 0 with the morphology group, not in a group of
	 * their own.
	 */
	private float fsc;
	private float livingindex;


	/**
	 * Only the value 1 makes isNewReport return true.
	 */
	private int is_new;

	/**姓名 */
	private String name;

	/**性别 */
	private int gender;

	/**年龄 */
	private int age;

	/*** 和谐备孕报告上传后得地址 就是apiimages表图片地址 */
	private String report_url;

	/**备注信息 */
	private String remarks;

	/*** 原报告ID */
	private String original_report;

	/**是否删除，0为未删除，1为已删除 */
	private int isdelete;

	/**服务器时间(同步标志) */
	private int sync_time;

	/**同步状态，0表示为未同步，1表示已经同步。 */
	private int sync_status;

	/**服务器id */
	private int sid;

	/**  客户端id */
	private String rid;

	public Semen() {
	}

	/** 
	 * 获取分析小结
	 */
	public AnalyzeResult getAnalyzeResult() {
		// The result is not stored on this record; each call hands the current field values to
		// SemenResultBuilder. A setter called between two calls therefore affects the second
		// result.
		return SemenResultBuilder.analyzeSemen(this);
	}
	
	/**
	 * @return 基本信息是否为空。使用0，null来判断，用于检查用户是否填写这个项目
	 */
	public boolean isBaseInfoEmpty() {
		// Returns true only when all eight base fields are unset: vol, ph, abstinency, liquefy and
		// liquefy_time equal 0, and aggl1, appr1 and qw are null or empty. A genuine value of 0
		// cannot be told apart from a blank. So a record whose only entered value is abstinency 0
		// still reports empty. A NaN float is not equal to 0 and makes the group count as filled.
		return vol==0&&TextUtils.isEmpty(aggl1)&&TextUtils.isEmpty(appr1)&&
				TextUtils.isEmpty(qw)&&ph==0&&abstinency==0&&liquefy==0&&
				liquefy_time==0;
	}

	/**
	 * @return 精子活动率是否为空。使用0，null来判断，用于检查用户是否填写这个项目
	 */
	public boolean isSpermMotilityEmpty() { 
		// True only when total_sample is null or empty and density, detectedtotal, abnormalrate,
		// wbc and rbc are all 0. Any single nonzero value makes it false.
		return TextUtils.isEmpty(total_sample)&&density==0&&detectedtotal==0&&
				abnormalrate==0&&wbc==0&&rbc==0;
	}
	
	/**
	 * @return 精子形态计数是否为空。使用0，null来判断，用于检查用户是否填写这个项目
	 */
	public boolean isSpermCountAndMorphology() {
		// Despite its name, this returns a boolean meaning all ten morphology, motility and
		// function fields are 0. For example, alv = 0.5 with everything else 0 gives false.
		return msctotal==0&&msc==0&&livingrate==0&&alv==0&&

				blv==0&&clv==0&&dlv==0&&

				funcs==0&&fsc==0&&livingindex==0;
	}

	@Override
	public Long getId() {
		return id;
	}

	public long getDate() {
		return date;
	}

	public float getVol() {
		return vol;
	}

	public String getAggl1() {
		return aggl1;
	}

	public String getAppr1() {
		return appr1;
	}

	public String getQw() {
		return qw;
	}

	public float getPh() {
		return ph;
	}

	public float getAbstinency() {
		return abstinency;
	}

	public float getLiquefy() {
		return liquefy;
	}

	public float getLiquefy_time() {
		return liquefy_time;
	}

	public String getTotal_sample() {
		return total_sample;
	}

	public float getDensity() {
		return density;
	}

	public float getDetectedtotal() {
		return detectedtotal;
	}

	public float getAbnormalrate() {
		return abnormalrate;
	}

	public float getWbc() {
		return wbc;
	}

	public float getRbc() {
		return rbc;
	}

	public float getMsctotal() {
		return msctotal;
	}

	public float getMsc() { 
		return msc;
	}

	public float getLivingrate() {
		return livingrate;
	}

	public float getAlv() {
		return alv;
	}

	public float getBlv() {
		return blv;
	}

	public float getClv() {
		return clv;
	}

	public float getDlv() {
		return dlv;
	}

	public float getFuncs() {
		return funcs;
	}

	public float getFsc() {
		return fsc;
	}

	public float getLivingindex() {
		return livingindex;
	}

	public int getIs_new() {
		return is_new;
	}

	public String getName() {
		return name;
	}

	public int getGender() {
		return gender;
	}

	public int getAge() {
		return age;
	}

	public String getReport_url() {
		return report_url;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getOriginal_report() {
		return original_report;
	}

	@Override
	public int getIsdelete() {
		return isdelete;
	}


	@Override
	public int getSync_time() {
		return sync_time;
	}

	@Override
	public int getSync_status() {
		return sync_status;
	}

	@Override
	public int getSid() {
		return sid;
	}

	@Override
	public String getRid() {
		return rid;
	}

	/**
	 * Parameters map one to one onto fields in declaration order; id may be null.
	 */
	public Semen(Long id, long date, float vol, String aggl1, String appr1,
			String qw, float ph, float abstinency, float liquefy,
			float liquefy_time, String total_sample, float density,
			float detectedtotal, float abnormalrate, float wbc, float rbc,
			float msctotal, float msc, float livingrate, float alv, float blv,
			float clv, float dlv, float funcs, float fsc, float livingindex,
			int is_new, String name, int gender, int age, String report_url,
			String remarks, String original_report, int isdelete,
			int sync_time, int sync_status, int sid, String rid) {
		super();
		this.id = id;
		this.date = date;
		this.vol = vol;
		this.aggl1 = aggl1;
		this.appr1 = appr1;
		this.qw = qw;
		this.ph = ph;
		this.abstinency = abstinency;
		this.liquefy = liquefy;
		this.liquefy_time = liquefy_time;
		this.total_sample = total_sample;
		this.density = density;
		this.detectedtotal = detectedtotal;
		this.abnormalrate = abnormalrate;
		this.wbc = wbc;
		this.rbc = rbc;
		this.msctotal = msctotal;
		this.msc = msc;
		this.livingrate = livingrate;
		this.alv = alv;
		this.blv = blv;
		this.clv = clv;
		this.dlv = dlv;
		this.funcs = funcs;
		this.fsc = fsc;
		this.livingindex = livingindex;
		this.is_new = is_new;
		this.name = name;
		this.gender = gender;
		this.age = age;
		this.report_url = report_url;
		this.remarks = remarks;
		this.original_report = original_report;
		this.isdelete = isdelete;
		this.sync_time = sync_time;
		this.sync_status = sync_status;
		this.sid = sid;
		this.rid = rid;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setVol(float vol) {
		this.vol = vol;
	}

	public void setAggl1(String aggl1) {
		this.aggl1 = aggl1;
	}

	public void setAppr1(String appr1) {
		this.appr1 = appr1;
	}

	public void setQw(String qw) {
		this.qw = qw;
	}

	public void setPh(float ph) {
		this.ph = ph;
	}

	public void setAbstinency(float abstinency) {
		this.abstinency = abstinency;
	}

	public void setLiquefy(float liquefy) {
		this.liquefy = liquefy;
	}

	public void setLiquefy_time(float liquefy_time) {
		this.liquefy_time = liquefy_time;
	}

	public void setTotal_sample(String total_sample) {
		this.total_sample = total_sample;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public void setDetectedtotal(float detectedtotal) {
		this.detectedtotal = detectedtotal;
	}

	public void setAbnormalrate(float abnormalrate) {
		this.abnormalrate = abnormalrate;
	}

	public void setWbc(float wbc) {
		this.wbc = wbc;
	}

	public void setRbc(float rbc) {
		this.rbc = rbc;
	}

	public void setMsctotal(float msctotal) { 
		this.msctotal = msctotal;
	}

	public void setMsc(float msc) { 
		this.msc = msc;
	}

	public void setLivingrate(float livingrate) { 
		this.livingrate = livingrate;
	}

	public void setAlv(float alv) {
		this.alv = alv;
	}

	public void setBlv(float blv) {
		this.blv = blv;
	}

	public void setClv(float clv) {
		this.clv = clv;
	}

	public void setDlv(float dlv) {
		this.dlv = dlv;
	}

	public void setFuncs(float funcs) {
		this.funcs = funcs;
	}

	public void setFsc(float fsc) {
		this.fsc = fsc;
	}

	public void setLivingindex(float livingindex) {
		this.livingindex = livingindex;
	}

	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setReport_url(String report_url) {
		this.report_url = report_url;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setOriginal_report(String original_report) {
		this.original_report = original_report;
	}

	@Override
	public void setIsdelete(int isdelete) {
		this.isdelete = isdelete;
	}

	@Override
	public void setSync_time(int sync_time) {
		this.sync_time = sync_time;
	}

	@Override
	public void setSync_status(int sync_status) {
		this.sync_status = sync_status;
	}

	@Override
	public void setSid(int sid) { 
		this.sid = sid;
	}

	@Override
	public void setRid(String rid) { 
		this.rid = rid;
	}
	
	/**
	 * 是否是新报告？<br>
	 * 用于显示NEW标签
	 */
	public boolean isNewReport() {
		// Any value other than 1, including 2 or -1, gives false.
		return is_new==1;
	}

	/****************************************************************************
	 * 报告基本信息
	 */
	public static final String[] AGGL1_ITEMS = { "正常", "一般", "粘稠", "适中", "粘度低", "其他" };
	public static final String[] APPR1_ITEMS = { "灰白", "乳白", "浅黄", "黄色", "棕色", "鲜红", "暗红", "其他" };

	/**
	 * The ITEM_* codes run from 1 to 20 without gaps across four groups. They are the item
	 * argument that getRangeList passes on. Some stored fields, such as qw, detectedtotal,
	 * msctotal and clv, have no code.
	 */
	public static final int ITEM_VOL = 1;
	public static final int ITEM_AGGL1 = 2;
	public static final int ITEM_APPR1 = 3;
	public static final int ITEM_PH = 4;
	public static final int ITEM_ABSTINENCY = 5;
	public static final int ITEM_LIQUEFY = 6;
	public static final int ITEM_LIQUEFY_TIME = 7;

	/****************************************************************************
	 * 精子活动率
	 */
	public static final int ITEM_TOTAL_SAMPLE = 8;
	public static final int ITEM_DENSITY = 9;
	public static final int ITEM_ABNORMALRATE = 10;
	public static final int ITEM_WBC = 11;
	public static final int ITEM_RBC = 12;

	/****************************************************************************
	 * 精子形态计数
	 */
	public static final int ITEM_MSC = 13;
	public static final int ITEM_LIVINGRATE = 14;
	public static final int ITEM_ALV = 15;
	public static final int ITEM_BLV = 16;
	public static final int ITEM_DLV = 17;

	/****************************************************************************
	 * 功能测试结果
	 */
	public static final int ITEM_FUNCS = 18;
	public static final int ITEM_FSC = 19;
	public static final int ITEM_LIVINGINDEX = 20;
	 
	/**
	 * 获取标准
	 * 
	 * @param item
	 */
	public static ArrayList<RangeBarData> getRangeList(int item, float value) {
		// Static, so it needs no record. The ITEM_* code and the value are handed to
		// SemenResultBuilder.buildRanges, and the list it returns is passed back unchanged.
		return SemenResultBuilder.buildRanges(item, value);
	}

}
