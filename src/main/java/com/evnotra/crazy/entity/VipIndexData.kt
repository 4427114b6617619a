/*
 * Plain data classes that hold one VIP index record: a timestamp and uid, optional membership
 * info, and lists of plans, rights, comments and coupons. Every class here implements JsonTag.
 * Only vip_list and a plan's my_price are var, so only they can be replaced after construction.
 */
package com.evnotra.crazy.entity

/**
 * vip_info is the only nullable top-level property, so readers must handle its absence. Data-class
 * equality compares all seven properties.
 */
data class VipIndexData(
        val _time: Long,
        val uid: Long,
        val vip_info: VipInfo?,
        var vip_list: List<VipItem>,
        val right: List<RightItem>,
        val comment: List<CommentItem>,
        val coupon: List<CouponItem>
) : JsonTag {

  data class VipInfo(
      val vip_level: Int,
      val time_start: Long,
      val time_end: Long
  ) : JsonTag

  /**
   * `val` needs backticks because val is a Kotlin keyword.
   */
  data class VipItem(
      val key: String,
      val title: String,
      val price: Int,
      val desc: String,
      val `val`: String,
      val val_num: Int,
      val val_type: Int,
      val status_code: Int,
      val update_time: Int,
      val orig_price: Int,
      val upgrade: Int,
      val upgrade_price: Int,
      val preferential_price: Int,
      val preferential_time: Int,
      var my_price: MyPrice?
  ) : JsonTag

  /**
   * Unlike its siblings, this class names two properties in camelCase. Renaming them changes what
   * callers reference.
   */
  data class MyPrice(
      val preferential_price: Int,
      val preferential_time: Int,
      val statusCode: Int,
      val createTime: Int
  ) : JsonTag

  data class RightItem(
      val id: Int,
      val app_id: Int,
      val `r_type`: Int,
      val right_name: String,
      val position_id: Int,
      val icon: String,
      val introduce: String,
      val link: String,
      val right_info: String,
      val is_deleted: Int,
      val update_time: Long,
      val create_time: Long,
      val pregnancy_status: Int,
      val intro_img: String
  ) : JsonTag

  /**
   * star is a plain Int with no range check here.
   */
  data class CommentItem(
      val name: String,
      val star: Int,
      val content: String
  ) : JsonTag

  /**
   * id is an Int while coupon_id is a String, so they are separate properties and not
   * interchangeable.
   */
  data class CouponItem(
      val id: Int,
      val coupon_name: String,
      val coupon_icon: String,
      val coupon_price: Int,
      val original_price: Int,
      val coupon_type: Int,
      val coupon_id: String,
      val coupon_url: String,
      val tlj_item_id: String,
      val tlj_per_face: String,
      val provide_crowd: String,
      val is_deleted: Int,
      val update_time: Long,
      val create_time: Long
  ) : JsonTag
}
