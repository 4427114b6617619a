/*
 * Groups VIP discount page data: page_form display settings, VIP items, a preferential offer with
 * price, title, button text and link, and buy_list strings.
 */
package com.evnotra.crazy.entity

data class VipDiscountEntity(
    val _time: Int,
    val page_form: PageForm,
    val list: List<VipIndexData.VipItem>,
    val app_index_vip_preferential: AppIndexVipPreferential,
    val buy_list: List<String>,
) : JsonTag {
    data class PageForm(
        val request_times: Int,
        val is_show: Boolean,
    ) : JsonTag

    data class AppIndexVipPreferential(
        val price: Int,
        val button_link: String,
        val button_text: String,
        val title: String,
        val isShow: Int,
    ) : JsonTag
}
