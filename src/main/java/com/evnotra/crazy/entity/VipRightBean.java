/*
 * Holds VIP pricing figures (cost_price, set_price, quota, member_count) and the list of rights,
 * in the shape of the sample above. Each BzVipRightBean has an id, an icon path, a name and a list
 * of right_info entries of TypedContentBean. In the sample, one right_info entry carries
 * right_name in place of content.
 */
package com.evnotra.crazy.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * bz_vip_right : [{"id":1,"icon":"3x/cal.png","right_name":"宝宝年历","right_info":[{"title":"包含宝宝年历内所有冲印说明","content":""},{"title":"享受1次半价照片冲印机会","content":""},{"title":"珍藏宝宝成长记录，体验平安健康喜乐的模拟怀孕经历","content":""}]},{"id":2,"icon":"3x/baby_dh.png","right_name":"宝宝电子相册","right_info":[{"title":"包含宝宝电子相册内所有冲印说明","content":""},{"title":"享受1次半价照片冲印机会","content":""},{"title":"珍藏宝宝成长记录，体验平安健康喜乐的模拟怀孕经历","content":""}]},{"id":3,"icon":"3x/photo.png","right_name":"半价照片冲印","right_info":[{"title":"每个季度仅1次，用券时门市价减半","right_name":"仅6寸、7寸适用，其他照片尺寸正常计算"}]},{"id":4,"icon":"3x/other.png","right_name":"其他","right_info":[{"title":"多孕期写法，您不再迷路","content":""},{"title":"晒图得积分，多重礼品免费领","content":""},{"title":"会员专属紫色标志，彰显尊贵","content":""}]}]
 */
public class VipRightBean implements JsonTag {
    public int cost_price;//普通价
    public int set_price;//设置价
    public int quota;//额度
    public int member_count;//人数
    public List<BzVipRightBean> bz_vip_right;

    public static class BzVipRightBean {
        public int id;
        public String icon;
        public String right_name;
        public ArrayList<TypedContentBean> right_info;
    }
}
