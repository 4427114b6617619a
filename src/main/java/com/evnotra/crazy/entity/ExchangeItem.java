/*
 * Holds one gift-exchange record as public fields, plus a nested Express with shipment details.
 * Each boolean helper tests a single raw field against a fixed value: 1 for is_virtual and is_end,
 * 4 for type, exact string matches for newtype, and a missing or empty company for express. The
 * STATUS_ and AUDIT_STATUS_ constants name the codes for status and shiyong_report_status, but
 * nothing here checks that those fields hold one of them.
 */
package com.evnotra.crazy.entity;

import android.text.TextUtils;

/**
 * Description：礼品兑换实体类
 */
public class ExchangeItem implements JsonTag {
    /**
     * 兑换状态
     */
    public static final int STATUS_WAIT = 0;// 待兑换
    public static final int STATUS_HAS_SEND = 1; //已兑换（已寄出）
    public static final int STATUS_HAS_RECEIVED = 2; // 已完成
    public static final int STATUS_WAIT_FOR_REVIEW = 3;// 待审核
    public static final int STATUS_NOT_APPROVED = 4;// 未通过审核

    /**
     * 试用验孕审核状态
     */
    public static final int AUDIT_STATUS_NO_REPORT = 0; //未验孕
    public static final int AUDIT_STATUS_WAIT_FOR_REVIEW = 1; //待审核
    public static final int AUDIT_STATUS_NOT_APPROVED = 2;  //未通过
    public static final int AUDIT_STATUS_THROUGH = 3;//已通过

    private static final long serialVersionUID = 1L;
    public String id;
    public String address;               // 通知地址
    public String phone;                 // 通知电话
    public String realname;              // 收件人姓名
    public int fid;                      // 所属版块
    public int tid;                      // 所属贴id
    public int is_virtual;               // 该帖子所属奖品是否为虚拟奖品
    public int is_need;                  // 是否必选
    public int is_end;                   // 兑换是否结束
    public long dateline;                // 兑换申请时间
    public int status;                   // 兑换状态 <p>
                                         // 待兑换0
                                         // 已兑换（已寄出）1
                                         // 已完成2
                                         // 待审核3
                                         // 未通过审核4
    public String url;                   // 帖子地址
    public String title;                 // 帖子标题
    public String sub_title;             // 商品副标题
    public String img;                   // 商品图片地址
    public int type;                     // 活动类型
    public int typeid;                   // 所属版块下级分类
    public int sortid;                   // 商品类型id
    public String item_id;               // 商品id
    public String item_name;             // 商品名称
    /**
     * Null when there is no shipment data; isEmptyExpress handles that case before it reads
     * companies.
     */
    public Express express;              // 物流信息
    public String city;                  // 城市
    public String province;              // 省份
    public String newtype;               //新种子、历史验孕写的都是1的新种子，历史的是0的旧种子优惠券
    public int is_first;        //是否是第一次申领新种子：0 否 1 是（前端用于展示弹窗）
    public int shiyong_report_status;   //试用是否完成验孕：0未验孕 1待审核 2未通过 3已通过

    /**
     * Plain accessors over the public is_virtual field, so direct field access and these methods
     * always see the same value.
     */
    public int getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    public static class Express {
        public String companies;
        public String number;
        public String code;
    }

    /**
     * 无物流信息则显示“确认并申请物流”按钮
     */
    public boolean isEmptyExpress() {
        // The null test comes first, so express.companies is never read on a null express.
        // TextUtils.isEmpty treats both null and "" as empty, so an Express that has a number but
        // no company still counts as empty.
        return express == null
                || TextUtils.isEmpty(express.companies);
    }

    /**
     * 是否虚拟商品
     */
    public boolean isVirtual() {
        // Only exactly 1 counts; 0, the int default, and any other value give false.
        return is_virtual == 1;
    }

    /**
     * 是否newtype=1kedoutrial
     */
    public boolean is1kedoutrial() {
        // Calling equals on the literal keeps this null-safe: a null newtype returns false instead
        // of throwing. The match is exact and case-sensitive.
        return "1kedoutrial".equals(newtype);
    }

    /**
     * 是否newtype=Trialthrough
     */
    public boolean isTrialthrough() {
        // Uses the same null-safe, case-sensitive match as is1kedoutrial, so the two can never
        // both be true.
        return "Trialthrough".equals(newtype);
    }

    public boolean isEnd() {
        // Only 1 means ended; 0 and any other value read as not ended.
        return is_end == 1;
    }

    /**
     * 是否属于【其它】类型
     */
    public boolean isOtherType() {
        // Compares the raw type with 4; no named constant is declared for that value.
        return type == 4;
    }
}
