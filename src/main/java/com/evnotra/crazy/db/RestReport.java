/*
 * Holds one report record: a date, a report name, an image string, a URL string, remarks, an
 * original-report reference and a new-label flag. It also holds the delete flag, sync time, sync
 * status, server id and client id that the IDSyncDataInterface methods read and write. Accessors
 * are plain field reads and writes, with two exceptions: getReport_image strips backslashes, and
 * isNewReport tests is_new against 1.
 */
package com.evnotra.crazy.db;

/**
 * 
 * 和谐查孕报告
 */
public class RestReport implements IDSyncDataInterface {
	/**
	 * 和谐查孕id
	 */
	private Long id;

	/**
	 * * 报告时间
	 */
	private long date;

	/**
	 * * 报告类型 ：检查项目
	 */
	private String report_name;

	/**
	 * 报告图片
	 */
	private String report_image;

	/**
	 * 备注信息
	 */
	private String remarks;

	/**
	 * 是否显示标签new
	 */
	private int is_new;

	/**
	 * * 和谐备孕报告上传后得地址 就是apiimages表图片地址
	 */
	private String report_url;

	/**
	 * * 原报告ID
	 */
	private String original_report;

	/**
	 * 是否删除，0为未删除，1为已删除
	 */
	private int isdelete;

	/**
	 * 服务器时间 (同步标志)
	 */
	private int sync_time;

	/**
	 * 同步状态，0表示为未同步，1表示已经同步。
	 */
	private int sync_status;

	/**
	 * 服务器id
	 */
	private int sid;

	/**
	 * 客户端id
	 */
	private String rid;

	/**
	 * Boxed Long, so it stays null after the no-argument constructor, and the full constructor may
	 * also pass null.
	 */
	@Override
	public Long getId() {
		return id;
	}

	public long getDate() {
		return date;
	}

	public int getIs_new() {
		return is_new;
	}

	public String getOriginal_report() {
		return original_report;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getReport_image() {
		// Backslashes are removed on each read, not on write, so the stored field keeps them. For
		// example, a stored a\/b.jpg is returned as a/b.jpg. A null field skips the replace and is
		// returned as null.
		if (report_image != null) {
			return report_image.replace("\\", "");
		}
		return report_image;
	}

	public String getReport_name() {
		return report_name;
	}

	public String getReport_url() {
		return report_url;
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

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public void setOriginal_report(String original_report) {
		this.original_report = original_report;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setReport_image(String report_image) {
		this.report_image = report_image;
	}

	public void setReport_name(String report_name) {
		this.report_name = report_name;
	}

	public void setReport_url(String report_url) {
		this.report_url = report_url;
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

	public RestReport() {
	}

	/**
	 * Each argument is assigned to the field of the same name, in declaration order.
	 */
	public RestReport(Long id, long date, String report_name, String report_image, String remarks,
			int is_new, String report_url, String original_report, int isdelete, int sync_time,
			int sync_status, int sid, String rid) {
		super();
		this.id = id;
		this.date = date;
		this.report_name = report_name;
		this.report_image = report_image;
		this.remarks = remarks;
		this.is_new = is_new;
		this.report_url = report_url;
		this.original_report = original_report;
		this.isdelete = isdelete;
		this.sync_time = sync_time;
		this.sync_status = sync_status;
		this.sid = sid;
		this.rid = rid;
	}

	/**
	 * 是否是新报告？<br>
	 * 用于显示NEW标签
	 */
	public boolean isNewReport() {
		// Only the value 1 counts as new; 0, 2 or any other value gives false.
		return is_new==1;
	}


}
