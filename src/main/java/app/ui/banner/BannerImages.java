/*
 * Asset file-name constants for the banner images, mostly in unchecked and checked pairs for each
 * banner; backgroundBanner and huduPicAndroid stand alone.
 */
package app.ui.banner;

// banner 图片文件名
public interface BannerImages {
    /**
     * Within each pair the two names share a prefix and differ only in the _unchecked or _checked
     * suffix, matching the constant names.
     */
    String crazyBannerUnchecked = "crazy_banner_unchecked.jpg";
    String crazyBannerChecked = "crazy_banner_checked.jpg";
    String clinicBannerUnchecked = "clinic_banner_unchecked.jpg";
    String clinicBannerChecked = "clinic_banner_checked.jpg";
    String riliBannerUnchecked = "rili_banner_unchecked.jpg";
    String riliBannerChecked = "rili_banner_checked.jpg";
    String bbsBannerUnchecked = "bbs_banner_unchecked.jpg";
    String bbsBannerChecked = "bbs_banner_checked.jpg";
    String backgroundBanner = "background_banner.jpg";
    String myBannerUnchecked = "my_banner_unchecked.jpg";
    String myBannerChecked = "my_banner_checked.jpg";
    String nlBannerUnchecked = "nl_banner_unchecked.jpg";
    String nlBannerChecked = "nl_banner_checked.jpg";
    String vipBannerUnchecked = "vip_banner_unchecked.jpg";
    String vipBannerChecked = "vip_banner_checked.jpg";

    String huduPicAndroid = "hudu_pic_android.jpg";
}
