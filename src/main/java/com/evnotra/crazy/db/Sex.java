package com.evnotra.crazy.db;

/**
 * 
 * 性生活记录
 */
public class Sex implements IDSyncDataInterface {
	/**
	 * TYPE_ values are the allowed codes for type; 0, the default of a new object, is none of
	 * them.
	 */
	public static final int TYPE_DOEN = 1;
	public static final int TYPE_DOEN_RECOMMAND = 2;

	public static final int LIKE_YES = 1;
	public static final int LIKE_NO = 0;
 
	/**
	 * POST_QIMA is 0, so a record whose post was never set reads as coming from that source.
	 */
	public static final int POST_QIMA = 0;
	public static final int POST_APP = 1;
	public static final int POST_CJS = 2; 

	/**
	 * 性生活记录id
	 */
	private Long id;

	/**
	 * 性生活记录时间戳
	 */
	private long date;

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
	 * 性生活类型
	 */
	private int type;

	/**
	 * 打卡时的位置
	 */
	private int place;

	/**
	 * 打卡的来源，见 POST_* 常量
	 */
	private int post; 

	/**
	 * 是否喜欢这次的打卡
	 * <br/>1表示喜欢<br/>0表示不喜欢
	 */
	private int like;

	public Sex() { 
	}

	/**
	 * Only the date is set; id stays null so the record is treated as not yet stored, and every
	 * int field, including like, starts at 0.
	 */
	public Sex(long date) {
		super();
		this.date = date;
		id = null;
	}

	@Override
	public Long getId() {
		return id;
	}

	public long getDate() {
		return this.date;
	}

	@Override
	public int getSync_status() {
		return sync_status;
	}

	@Override
	public int getSync_time() {
		return sync_time;
	}

	@Override
	public int getIsdelete() {
		return isdelete;
	}

	@Override
	public String getRid() {
		return rid;
	}

	@Override
	public int getSid() {
		return sid;
	}

	public int getType() {
		return type;
	}

	public int getLike() {
		return like;
	}

	public int getPlace() {
		return place;
	}

	public int getPost() {
		return post;
	}

	/**
	 * The parameter order differs from the field declaration order, with post and like before rid
	 * and sid, so callers must follow this signature and not the field list.
	 */
	public Sex(Long id, long date, int sync_status, int sync_time,
			int isdelete, int type, int post, int like, String rid, int sid,
			int place) {
		super();
		this.id = id;
		this.date = date;
		this.sync_status = sync_status;
		this.sync_time = sync_time;

		this.isdelete = isdelete;
		this.type = type;
		this.post = post;
		this.like = like;
		this.rid = rid;
		this.sid = sid;
		this.place = place;
	}

	@Override
	public void setSid(int sid) {
		this.sid = sid;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public void setDate(long date) {
		this.date = date;
	}

	@Override
	public void setSync_status(int sync_status) {
		this.sync_status = sync_status;
	}

	@Override
	public void setSync_time(int sync_time) {
		this.sync_time = sync_time;
	}

	@Override
	public void setIsdelete(int isdelete) {
		this.isdelete = isdelete;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public void setPlace(int place) {
		this.place = place;
	}

	public void setPost(int post) {
		this.post = post;
	}

	@Override
	public void setRid(String rid) {
		this.rid = rid; 
	}


	/**
	 * Names of the ways (item) a record can pick, read at item index; the record screen's views
	 * are tagged 1 to 12, one for each entry.
	 */
	public static final String[] items = {"姿势一", "姿势二", "姿势三", "姿势四", "姿势五", "姿势六",
			"姿势七", "姿势八", "姿势九", "姿势十", "姿势十一", "姿势十二"};

	/** Names of the places, read at place index; the record screen's views are tagged 1 to 13. */
	public static final String[] places = {"卧室", "客厅", "浴室", "厨房", "书房", "阳台", "沙发",
			"车内", "酒店", "户外", "办公室", "帐篷", "其他"};

	/**
	 * The 1-based item tag of the record screen for the stored post: the screen stores tag 3 as
	 * 0, tags 1 and 2 as themselves, and a higher tag t as t - 1.
	 */
	private int getItemTag() {
		if (post == 0) {
			return 3;
		}
		return post <= 2 ? post : post + 1;
	}

	/** The name of the record's way, from items; empty for a post outside the list. */
	public String getSexPostionName() {
		int tag = getItemTag();
		return tag >= 1 && tag <= items.length ? items[tag - 1] : "";
	}

	/** The icon of the record's way; one placeholder stands for every way, 0 for a post outside the list. */
	public int getSexPositionPic() {
		int tag = getItemTag();
		return tag >= 1 && tag <= items.length ? com.evnotra.crazy.R.drawable.sex_position_icon : 0;
	}

	/** The icon of the record's place (stored 0-based); one placeholder for every place, 0 outside the list. */
	public int getSexPlacePic() {
		return place >= 0 && place < places.length ? com.evnotra.crazy.R.drawable.sex_place_icon : 0;
	}
}
