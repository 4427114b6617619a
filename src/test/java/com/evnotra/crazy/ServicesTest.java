package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.widget.Toast;

import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.clinic.view.AskInfoActivity;
import com.evnotra.crazy.ui.clinic.view.ChooseDoctorActivity;
import com.evnotra.crazy.ui.clinic.view.ClinicNewFragment;
import com.evnotra.crazy.ui.clinic.view.CouponSelectActivity;
import com.evnotra.crazy.ui.clinic.view.HasCloseConversationActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.dialog.SexAndAgePickerDialogFragment;
import com.evnotra.crazy.ui.clinic.view.PayMoneyActivity;
import com.evnotra.crazy.ui.mall.IMallFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ShareHandlerActivity;
import com.evnotra.crazy.ui.other.activity.SignInDetailActivity;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.activity.GiftActivity;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.ui.moreservice.MoreServiceListActivity;
import com.evnotra.crazy.ui.moreservice.MyServiceListActivity;
import com.evnotra.crazy.ui.moreservice.ServicePayDialog;
import com.evnotra.crazy.ui.other.activity.CommonPayActivity;
import com.evnotra.crazy.ui.other.activity.ExchangeCouponsActivity;
import com.evnotra.crazy.ui.other.activity.StoreMainActivity;
import com.evnotra.crazy.ui.other.activity.PregnantGiftDataActivity;
import com.evnotra.crazy.ui.vip.VipIntroductionActivity;
import com.evnotra.crazy.ui.vip2.VipBuyActivity;
import com.evnotra.crazy.ui.vip2.VipHomeActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.wxpay.WeChatPayHelper;
import com.evnotra.lib.utilandview.ContextProvider;
import com.readystatesoftware.viewbadger.BadgeView;

import android.webkit.WebView;
import com.evnotra.crazy.utils.WebUrlHandler;
import com.evnotra.crazy.ui.other.activity.RatingWinGiftActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Clinic, AI chat, mall and its countdown, VIP: through the app's screens and its API against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ServicesTest {

    private Application app;

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the library's context holder, a provider Android starts with the app (Robolectric leaves it to the test)
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        ApiClient.getInstance(app).registerUserByIMEI(2); // a visitor account, as the first start makes
    }

    /** True when a TextView under the view shows this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the app's own toast (a TextView) showed this text. */
    boolean toasted(String text) {
        for (Toast toast : shadowOf(app).getShownToasts()) {
            if (toast.getView() instanceof TextView && text.contentEquals(((TextView) toast.getView()).getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void questionToDoctorShowsInItsConversation() throws Exception {
        putDoctor("{\"id\":\"7\",\"dname\":\"李医生\",\"title\":\"主任医师\",\"hospital\":\"妇幼保健院\",\"clinic_name\":\"生殖科\"}");
        Map<String, String> ask = new HashMap<>(); // the fields PayMoneyActivity.submitFreeQuestion sends
        ask.put("partner_key", "Chunyu");
        ask.put("doctor_id", "7");
        ask.put("content", "月经推迟十天怎么办");
        ask.put("img", "");
        AtomicInteger questionId = new AtomicInteger();
        TServerImpl.askQuestion(app, ask).subscribe(r -> questionId.set(r.getQuestion_id()), e -> { });
        assertTrue("the server took the question", waitFor(() -> questionId.get() > 0));

        Intent open = new Intent(app, HasCloseConversationActivity.class)
                .putExtra(HasCloseConversationActivity.QUESTION_ID_KEY, String.valueOf(questionId.get()));
        HasCloseConversationActivity screen = Robolectric.buildActivity(HasCloseConversationActivity.class, open)
                .setup().get();
        View root = screen.findViewById(R.id.llRoot);
        assertTrue(waitFor(() -> shows(root, "月经推迟十天怎么办")));
        assertTrue("the doctor it went to", shows(root, "李医生") && shows(root, "主任医师") && shows(root, "妇幼保健院 生殖科"));

        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        RecyclerView messages = screen.findViewById(R.id.lrv1);
        assertTrue("the question's row is laid out", messages.getChildCount() > 0 && messages.getChildAt(messages.getChildCount() - 1).getHeight() > 0);
    }

    @Test
    public void paidQuestionIsRefusedWhilePayIsUnavailable() {
        HashMap<String, Object> extras = new HashMap<>(); // as ChooseDoctorActivity hands a paid doctor on
        extras.put("question", "备孕多久算不孕");
        extras.put(PayMoneyActivity.DOCTOR_ID_KEY, "7");
        extras.put(PayMoneyActivity.DOCTOR_NAME_KEY, "王医生");
        extras.put(PayMoneyActivity.PAY_MONEY_KEY, 20f);
        extras.put(PayMoneyActivity.COUPON_PAY_MONEY_KEY, 0f);
        extras.put(PayMoneyActivity.COUPON_ID_KEY, 0);
        Intent open = new Intent(app, PayMoneyActivity.class).putExtra(PayMoneyActivity.EXTRA_DATA_KEY, extras);
        PayMoneyActivity screen = Robolectric.buildActivity(PayMoneyActivity.class, open).setup().get();
        TextView due = screen.findViewById(R.id.tv_actual_final_money);
        assertEquals("¥20.0", due.getText().toString());

        screen.findViewById(R.id.tv_pay).performClick();

        assertTrue("the refusal is shown", waitFor(() -> toasted("(1)支付不可用")));
        assertNull("no inquiry page opens unpaid", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void vipStaysLockedWhileBillingAnswersUnpaid() throws Exception {
        putOnSale("api/v2/vip/index.json", "{\"key\":\"vip_year\",\"title\":\"年卡会员\",\"price\":19800,\"desc\":\"全年畅享\","
                + "\"val\":\"365\",\"val_num\":365,\"val_type\":1,\"status_code\":1,\"orig_price\":29800}");
        putOnSale("api/v2/vip/index.json?list=right", "{\"id\":1,\"right_name\":\"免费问诊\",\"introduce\":\"每月3次免费问诊\",\"right_info\":\"每月3次免费问诊\","
                + "\"pregnancy_status\":3,\"icon\":\"\",\"intro_img\":\"\",\"link\":\"\"}");
        putOnSale("api/v2/vip/index.json?list=comment", "{\"name\":\"小鱼\",\"star\":5,\"content\":\"用了三个月就怀上了\"}");
        VipBuyActivity buy = Robolectric.buildActivity(VipBuyActivity.class).setup().get();
        assertTrue("the VIP page loads", waitFor(() -> buy.getSupportFragmentManager().findFragmentByTag("VipPayDialog") != null));
        assertTrue("with the shop's rights and ratings", ScreenCheck.shows(buy.findViewById(R.id.vipConfigView), "免费问诊")
                && ScreenCheck.shows(buy.findViewById(R.id.rvRating), "用了三个月就怀上了"));
        assertFalse(buy.isFinishing());
        assertNull("an unpaid user is not sent to the member panel", shadowOf(buy).getNextStartedActivity());
        View dialog = ((DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("VipPayDialog")).getView();
        RecyclerView goods = dialog.findViewById(R.id.rvGoods);
        assertTrue("the goods on sale show in their rows", waitFor(() -> goods.getChildCount() > 0 && goods.getChildAt(0).getHeight() > 0));
        ((CheckBox) dialog.findViewById(R.id.cbAgreement)).setChecked(true);
        dialog.findViewById(R.id.btnBuy).performClick();
        CommonPayActivity pay = Robolectric.buildActivity(CommonPayActivity.class, shadowOf(buy).getNextStartedActivity()).setup().get();
        assertEquals("年卡会员", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("确认支付¥198.0", ((TextView) pay.findViewById(R.id.btn_pay)).getText().toString());
        pay.findViewById(R.id.rl_wechat_pay).performClick();
        pay.findViewById(R.id.rl_alipay).performClick(); // one way to pay at a time
        assertTrue(((CompoundButton) pay.findViewById(R.id.rb_choose_alipay)).isChecked());
        assertFalse(((CompoundButton) pay.findViewById(R.id.rb_choose_wechat)).isChecked());
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue("the refusal is shown", waitFor(() -> toasted("(1)支付不可用")));
        assertFalse("no payment, no VIP", SPUtil.getInstance().isVip());
        VipHomeActivity.start(app, true); // as the record analysis's locked cards open it
        VipHomeActivity home = Robolectric.buildActivity(VipHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue("the VIP home lists the rights", waitFor(() -> ScreenCheck.shows(home.findViewById(R.id.vipConfig), "每月3次免费问诊")));
        assertTrue("and offers them unpaid", home.getSupportFragmentManager().findFragmentByTag("VipPayDialog") != null);

        BBSUserInfo paid = new BBSUserInfo(); // paid only here, by the test
        paid.right_t = 1;
        SPUtil.getInstance().saveBbsUserInfoSync(paid);
        VipBuyActivity again = Robolectric.buildActivity(VipBuyActivity.class).setup().get();
        assertEquals(VipHomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipIntroShowsItsRightsAndStaysUnpaid() throws Exception {
        putOnSale("user/vip_right.json", "{\"cost_price\":9900,\"set_price\":4900,\"quota\":100,\"member_count\":3,"
                + "\"bz_vip_right\":[{\"id\":1,\"right_name\":\"宝宝年历\",\"right_info\":[{\"content\":\"半价照片冲印\"}]},"
                + "{\"id\":2,\"right_name\":\"免费问诊\",\"right_info\":[{\"content\":\"每月3次免费问诊\"}]}]}");
        Intent open = new Intent(app, VipIntroductionActivity.class).putExtra("introduction_id", 2);
        VipIntroductionActivity intro = Robolectric.buildActivity(VipIntroductionActivity.class, open).setup().get();
        View root = intro.findViewById(android.R.id.content);
        assertTrue("the rights load", waitFor(() -> shows(root, "49.0") && shows(root, "每月3次免费问诊")));
        assertEquals("opens on the right asked for", 1, intro.getBinding().viewPager.getCurrentItem());
        assertEquals("an unpaid user is offered the purchase", View.VISIBLE, intro.getBinding().ctlVip.getVisibility());

        ScreenCheck.assertNoTextOverlaps(intro.getWindow().getDecorView());

        intro.getBinding().ctlVip.performClick();
        Intent pay = shadowOf(intro).getNextStartedActivity();
        assertEquals(CommonPayActivity.class.getName(), pay.getComponent().getClassName());
        CommonPayActivity payPage = Robolectric.buildActivity(CommonPayActivity.class, pay).setup().get();
        View payRoot = payPage.findViewById(android.R.id.content);
        assertTrue("the pay page names its channels", shows(payRoot, "微信支付") && shows(payRoot, "支付宝"));
        ScreenCheck.assertNoTextOverlaps(payPage.getWindow().getDecorView());
        shadowOf(intro).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra(CommonPayActivity.EXTRA_PAY_RESULT, 0));
        assertTrue("the failed payment is told", waitFor(() -> toasted("购买失败")));
        assertFalse("no payment, no VIP", SPUtil.getInstance().isVip());
        assertFalse(intro.isFinishing());
    }

    @Test
    public void paidServiceStaysLockedWhenItsOrderIsRefused() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        AtomicInteger unlocked = new AtomicInteger();
        ServicePayDialog.launch(host, "孕期营养咨询", 1990, 7, unlocked::incrementAndGet);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ServicePayDialog pay = (ServicePayDialog) host.getSupportFragmentManager().findFragmentByTag("servicePayDialog");
        assertEquals("¥ 19.90", pay.binding.tvMoney.getText().toString()); // the price comes in cents
        ScreenCheck.assertNoTextOverlaps(pay.getDialog().getWindow().getDecorView());

        pay.binding.rgPayChannel.check(R.id.rb_wechat);
        pay.binding.tvConfirmPay.performClick();
        assertTrue("the refusal is shown", waitFor(() -> toasted("(1)支付不可用")));
        assertEquals("not unlocked", 0, unlocked.get());
        assertTrue("the pay dialog stays", pay.isAdded());
    }

    /** The temple's donation (送子灵庙): without an amount 微信支付 is refused; with one its order is asked for, which billing refuses. */
    @Test
    public void templeDonationOrdersTheAmountTyped() {
        com.evnotra.crazy.wxpay.SongZiLingMiaoActivity.launch(app, "12"); // the merit wall's donate entry
        android.app.Activity temple = Robolectric.buildActivity(com.evnotra.crazy.wxpay.SongZiLingMiaoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View shown = temple.getWindow().getDecorView();
        ScreenCheck.assertNoTextOverlaps(shown);
        AccountTest.tap(shown, AccountTest.word(shown, "微信支付"));
        assertTrue(toasted("请输入正确的金额!"));

        ((android.widget.EditText) temple.findViewById(R.id.et_count)).setText("6.6");
        AccountTest.tap(shown, AccountTest.word(shown, "微信支付"));
        assertTrue("the order was asked for and refused", waitFor(() -> toasted("支付不可用")));
        assertFalse(temple.isFinishing());
    }

    /** The temple's donation is ordered in fen, as typed: 0.53 is 53, not one fen less. */
    @Test
    public void templeDonationIsOrderedInTheFenTyped() {
        com.evnotra.crazy.wxpay.SongZiLingMiaoActivity.launch(app, "12");
        Activity temple = Robolectric.buildActivity(com.evnotra.crazy.wxpay.SongZiLingMiaoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        List<Integer> ordered = new ArrayList<>(); // the amounts the screen orders (billing then refuses the order)
        ReflectionHelpers.setField(temple, "weChatPayHelper", new WeChatPayHelper(temple) {
            @Override
            public void requestOrder(String activityId, String commodityName, int totalFee) {
                ordered.add(totalFee);
                super.requestOrder(activityId, commodityName, totalFee);
            }
        });
        ((EditText) temple.findViewById(R.id.et_count)).setText("0.53");
        View shown = temple.getWindow().getDecorView();
        AccountTest.tap(shown, AccountTest.word(shown, "微信支付"));
        assertEquals("[53]", ordered.toString());
    }

    @Test
    public void giftAddressIsSentAndShown() {
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class).setup().get();
        ((TextView) gift.findViewById(R.id.et_name)).setText("李丽");
        ((TextView) gift.findViewById(R.id.et_phone)).setText("13800138000");
        ((TextView) gift.findViewById(R.id.et_qq)).setText("10001");
        ((TextView) gift.findViewById(R.id.et_address)).setText("北京市海淀区");
        ((TextView) gift.findViewById(R.id.et_postcode)).setText("100080");
        gift.findViewById(R.id.btn_commit).performClick();

        assertTrue("the server took the address", waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("姓  名：李丽", ((TextView) gift.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, gift.findViewById(R.id.btn_commit).getVisibility());
        assertTrue("the sent address shows", gift.findViewById(R.id.tv_name).isShown());
        assertFalse("in place of the form", gift.findViewById(R.id.et_name).isShown());
        ScreenCheck.assertNoTextOverlaps(gift.getWindow().getDecorView());
    }

    /** The rating gifts page, opened by a web page's goToReviews action, marks its winners list while it holds best ratings the user has not seen. */
    @Test
    public void ratingGiftsPageOpensFromItsWebAction() throws Exception {
        putOnSale("api/ad/evaluatebest.json", "{\"content\":\"用了两个月就怀上了\"}"); // a best rating put in by the server side
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"goToReviews\"}");
        RatingWinGiftActivity rating = Robolectric.buildActivity(RatingWinGiftActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(shows(rating.findViewById(R.id.rating_title), "好评赢好礼"));
        TextView winners = rating.findViewById(R.id.rating_title).findViewById(R.id.btn_title_right);
        assertEquals("中奖名单", winners.getText().toString());
        assertTrue("the new best ratings are marked", waitFor(() -> winners.getParent() instanceof ViewGroup
                && ((ViewGroup) winners.getParent()).getChildAt(1) instanceof BadgeView && ((ViewGroup) winners.getParent()).getChildAt(1).isShown()));

        winners.performClick(); // the winners list opens, and the mark goes
        assertFalse(((ViewGroup) winners.getParent()).getChildAt(1).isShown());
        assertEquals(CommonActivity.class.getName(), shadowOf(rating).getNextStartedActivity().getComponent().getClassName());
    }

    /** A web page's pay action (fkzr:// goToUnifiedPay) opens the pay page with its order for a signed-in user. */
    @Test
    public void webPayActionOpensThePayPageForASignedInUser() throws Exception {
        assertTrue(SPUtil.getInstance().isLogin());
        String ask = "{\"type\":\"goToUnifiedPay\",\"orderType\":\"11\",\"orderPrice\":990,\"orderName\":\"孕期营养咨询\",\"orderDetail\":\"一次\",\"orderItems\":{}}";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fkzr://" + URLEncoder.encode(ask, "UTF-8")));
        ShareHandlerActivity page = Robolectric.buildActivity(ShareHandlerActivity.class, link).setup().get();
        CommonPayActivity pay = AccountTest.opened(page, CommonPayActivity.class);
        assertEquals("孕期营养咨询", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A web page's openWechat action copies the WeChat id it gives (WeChat opens after the toast) and opens no service page. */
    @Test
    public void webOpenWechatActionCopiesTheIdAndOpensNoServicePage() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"openWechat\",\"text\":\"wx_beiyun\"}");
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_beiyun", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void savedPregnancyGiftFormShowsAgainReadOnly() {
        Map<String, String> form = new HashMap<>(); // the fields PregnantGiftDataActivity.saveInfo sends
        form.put("name", "王芳");
        form.put("phone", "13800138000");
        form.put("address", "上海市徐汇区");
        form.put("province", "上海");
        form.put("city", "上海市");
        form.put("time", "2027-05-01");
        form.put("picture", StubServer.start() + "files/report.png");
        AtomicInteger saved = new AtomicInteger();
        TServerImpl.getApiService(app).putUserInfo(form).subscribe(r -> saved.incrementAndGet(), e -> { });
        assertTrue(waitFor(() -> saved.get() > 0));

        PregnantGiftDataActivity screen = Robolectric.buildActivity(PregnantGiftDataActivity.class).setup().get();
        assertTrue("the saved form shows", waitFor(() -> "王芳".equals(screen.nameEdit.getText().toString())));
        assertEquals("上海 上海市", screen.areaView.getText().toString());
        assertEquals("编辑", screen.submitButton.getText().toString());
        assertFalse(screen.nameEdit.isEnabled());
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
    }

    /** A saved pregnancy gift form, unlocked and submitted again unchanged, is accepted with the due date it shows. */
    @Test
    public void savedPregnancyGiftFormIsSavedAgainWithItsDueDate() {
        Map<String, String> form = new HashMap<>(); // the fields PregnantGiftDataActivity.saveInfo sends
        form.put("name", "王芳");
        form.put("phone", "13800138000");
        form.put("address", "上海市徐汇区");
        form.put("province", "上海");
        form.put("city", "上海市");
        form.put("time", "2027-05-01");
        form.put("picture", StubServer.start() + "files/report.png");
        AtomicInteger saved = new AtomicInteger();
        TServerImpl.getApiService(app).putUserInfo(form).subscribe(r -> saved.incrementAndGet(), e -> { });
        assertTrue(waitFor(() -> saved.get() > 0));

        PregnantGiftDataActivity screen = Robolectric.buildActivity(PregnantGiftDataActivity.class).setup().get();
        assertTrue(waitFor(() -> "编辑".contentEquals(screen.submitButton.getText())));
        assertEquals("2027-05-01", screen.dueDateView.getText().toString());
        screen.submitButton.performClick(); // unlocks the form
        screen.submitButton.performClick(); // submits it unchanged
        assertTrue("the shown due date is accepted and saved", waitFor(screen::isFinishing));
    }

    /** The pregnancy gift form's area is picked from China's provinces, each with its own cities. */
    @Test
    public void giftFormAreaIsPickedFromTheProvincesAndTheirCities() {
        PregnantGiftDataActivity screen = Robolectric.buildActivity(PregnantGiftDataActivity.class).setup().get();
        waitFor(() -> false); // the saved form, if any, answered
        if ("编辑".contentEquals(screen.submitButton.getText())) {
            screen.submitButton.performClick();
        }
        screen.areaView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AddressPickerDialog");
        android.widget.NumberPicker provinces = picker.getView().findViewById(R.id.provincePicker);
        android.widget.NumberPicker cities = picker.getView().findViewById(R.id.cityPicker);
        assertTrue(Arrays.asList(provinces.getDisplayedValues()).containsAll(Arrays.asList("北京", "上海", "广东", "四川")));
        assertEquals("海淀区", cities.getDisplayedValues()[3]);

        // The user drags the province wheel up by one row, slowly.
        int x = provinces.getWidth() / 2, y = provinces.getHeight() / 2, row = provinces.getHeight() / 3;
        long t = SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 20}, {MotionEvent.ACTION_MOVE, y - 20 - row}, {MotionEvent.ACTION_UP, y - 20 - row}}) {
            provinces.dispatchTouchEvent(MotionEvent.obtain(t, t += 500, move[0], x, move[1], 0));
        }
        assertTrue(waitFor(() -> "天津".equals(provinces.getDisplayedValues()[provinces.getValue()])));
        assertEquals("和平区", cities.getDisplayedValues()[cities.getValue()]);
        assertTrue("the picker shows its confirm button", ScreenCheck.shows(picker.getView(), "确定"));
        picker.getView().findViewById(R.id.tv_config).performClick();
        assertEquals("天津 和平区", screen.areaView.getText().toString());
    }

    @Test
    public void goodsOnSaleShowInTheMallWithTheirCountdown() throws Exception {
        long inThreeHours = System.currentTimeMillis() / 1000 + 3 * 3600;
        putOnSale("{\"makeup_type\":4,\"area_name\":\"限时抢购\",\"list\":[{\"id\":\"1\",\"name\":\"验孕棒\","
                + "\"telmerio\":30,\"is_end_down\":1,\"end_time\":" + inThreeHours + ",\"url\":\"https://127.0.0.1/goods/1\"}]}");
        putOnSale("{\"makeup_type\":4,\"area_name\":\"蝌蚪兑换\",\"list\":[{\"id\":\"2\",\"name\":\"排卵试纸\",\"telmerio\":20},"
                + "{\"id\":\"3\",\"name\":\"叶酸片\",\"telmerio\":10}]}");

        IMallFragment.start(app); // as the home tab's sign entry opens the mall
        CommonActivity mall = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = mall.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> shows(root, "验孕棒") && shows(root, "蝌蚪兑换") && shows(root, "排卵试纸")
                && shows(root, "叶酸片")));
        String left = ((TextView) rowOf(root, "验孕棒").findViewById(R.id.tv_count_down)).getText().toString();
        assertTrue("time left: " + left, left.startsWith("02:")); // hours:minutes:seconds until the sale ends

        ScreenCheck.assertNoTextOverlaps(mall.getWindow().getDecorView());
        View row = rowOf(root, "验孕棒");
        assertTrue("the goods row is laid out", row.getHeight() > 0 && row.isShown());
        row.performClick();
        assertEquals("the goods page opens", CommonActivity.class.getName(),
                shadowOf(mall).getNextStartedActivity().getComponent().getClassName());

        // 签到+1 signs in for today (1 day in a row, 1 tadpole); 签到+1 on a page opened before that signs nothing more
        IMallFragment.start(app);
        CommonActivity before = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View beforeRoot = before.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> signPanel(root).equals("签到+1 0 已连续签到0天") && signPanel(beforeRoot).equals("签到+1 0 已连续签到0天")));
        AccountTest.tap(mall.getWindow().getDecorView(), AccountTest.word(root, "签到+1"));
        assertTrue(waitFor(() -> signPanel(root).equals("获得更\n多蝌蚪 1 已连续签到1天")));
        AccountTest.tap(before.getWindow().getDecorView(), AccountTest.word(beforeRoot, "签到+1"));
        assertTrue(signPanel(beforeRoot), waitFor(() -> signPanel(beforeRoot).equals("获得更\n多蝌蚪 1 已连续签到1天")));

        // 获得更多蝌蚪 opens the tadpole details: the account's 1 tadpole, and today's sign-in among its entries
        AccountTest.tap(mall.getWindow().getDecorView(), AccountTest.word(root, "获得更\n多蝌蚪"));
        SignInDetailActivity details = AccountTest.opened(mall, SignInDetailActivity.class);
        View page = details.getWindow().getDecorView();
        TextView tadpoles = details.findViewById(R.id.tv_telmerio_count);
        assertTrue(waitFor(() -> tadpoles.isShown() && tadpoles.getText().toString().equals("1")));
        AccountTest.tap(page, AccountTest.word(page, "蝌蚪币明细"));
        android.widget.ListView entries = details.<OvulationPullDownView>findViewById(R.id.pull_refresh_view_detail).getListView();
        assertTrue(waitFor(() -> entries.isShown() && shows(entries, "连续签到1天") && shows(entries, "+1")
                && shows(entries, java.time.LocalDate.now().toString())));
    }

    /** On a day already signed in, the mall's sign map shows closed; its down arrow opens it and its up arrow closes it again. */
    @Test
    public void signMapClosedOnADaySignedInOpensByTheDownArrowAndClosesByTheUpArrow() {
        IMallFragment.start(app);
        CommonActivity mall = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = mall.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> signPanel(root).startsWith("签到+1")));
        AccountTest.tap(mall.getWindow().getDecorView(), AccountTest.word(root, "签到+1"));
        assertTrue(waitFor(() -> signPanel(root).startsWith("获得更")));

        IMallFragment.start(app); // the mall opened again that day
        CommonActivity again = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = again.findViewById(android.R.id.content);
        View map = page.findViewById(R.id.tv_reward_detail);
        View down = page.findViewById(R.id.iv_down);
        java.util.function.BooleanSupplier mapWhole = () -> { // shown and not cut off by the panel's height
            android.graphics.Rect seen = new android.graphics.Rect();
            return map.isShown() && map.getGlobalVisibleRect(seen) && seen.height() == map.getHeight();
        };
        assertTrue("the closed bar shows", waitFor(() -> signPanel(page).startsWith("获得更") && !mapWhole.getAsBoolean() && down.isShown()));
        AccountTest.tap(again.getWindow().getDecorView(), down);
        assertTrue("the map opens", waitFor(() -> mapWhole.getAsBoolean() && page.findViewById(R.id.iv_up).isShown()));
        AccountTest.tap(again.getWindow().getDecorView(), page.findViewById(R.id.iv_up));
        assertTrue("the map closes", waitFor(() -> !mapWhole.getAsBoolean() && down.isShown()));
    }

    /** The mall opened while the server can't be reached shows its error page; tapped once the server is back, the page goes and the sign panel loads. */
    @Test
    public void mallErrorPageTappedOnceTheServerIsBackLoadsTheSignPanel() throws Exception {
        String server = StubServer.start();
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        System.setProperty(UrlConfig.SERVER_SETTING, "http://127.0.0.1:" + closed.getLocalPort() + "/"); // the connection drops
        CommonActivity mall;
        try {
            IMallFragment.start(app);
            mall = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            assertTrue("the error page shows", waitFor(() -> shows(mall.findViewById(android.R.id.content), "网络不可用，点击重试")));
        } finally {
            System.setProperty(UrlConfig.SERVER_SETTING, server);
        }
        View root = mall.findViewById(android.R.id.content);
        View error = AccountTest.word(root, "网络不可用，点击重试");
        AccountTest.tap(mall.getWindow().getDecorView(), error);
        assertTrue(waitFor(() -> !error.isShown() && signPanel(root).startsWith("签到+1")));
    }

    /** A picture given to the common dialog before it shows is shown in it. */
    @Test
    public void dialogPictureSetBeforeShowingIsShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonDialogStyle2Fragment dialog = CommonDialogStyle2Fragment.newInstance().setTitle("签到成功").setDialogImg("sign_gift.png");
        dialog.show(host.getSupportFragmentManager(), "SignSuccess");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the picture shows", dialog.getDialog().findViewById(R.id.dialog_pic).isShown());
    }

    /** The mall's sign panel as shown: its button, the tadpoles and the days signed in a row. */
    static String signPanel(View root) {
        return ((TextView) root.findViewById(R.id.tv_sign)).getText() + " " + ((TextView) root.findViewById(R.id.tv_tadpole_num)).getText()
                + " " + ((TextView) root.findViewById(R.id.tv_reward_detail)).getText().toString().split(" ")[0];
    }

    @Test
    public void saleThatHasEndedShowsNoCountdown() throws Exception {
        long anHourAgo = System.currentTimeMillis() / 1000 - 3600;
        putOnSale("{\"makeup_type\":4,\"area_name\":\"秒杀\",\"list\":[{\"id\":\"4\",\"name\":\"早孕试纸\","
                + "\"telmerio\":5,\"is_end_down\":1,\"end_time\":" + anHourAgo + "}]}");
        IMallFragment.start(app);
        CommonActivity mall = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View root = mall.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> rowOf(root, "早孕试纸") != null));
        TextView left = rowOf(root, "早孕试纸").findViewById(R.id.tv_count_down);
        assertEquals("the time is up: the countdown is hidden", View.INVISIBLE, left.getVisibility());
        assertEquals("", left.getText().toString());
    }

    /** The list row (a child of a RecyclerView) that shows this text, or null. */
    static View rowOf(View view, String text) {
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Puts an area of goods on sale on the stand-in server (the shop's side, which the app has no screen for). */
    private static void putOnSale(String area) throws Exception {
        putOnSale("restful/kedoustore/all.json", area);
    }

    /** Puts a doctor in the clinic on the stand-in server (the clinic's side, which the app has no screen for). */
    private static void putDoctor(String doctor) throws Exception {
        // a PUT: a POST to this path is the app's own call for the doctors
        ThermometerTest.serverSend("PUT", StubServer.start() + "chunyu/user_dtrecommend.json", "application/json", doctor);
    }

    private static void putOnSale(String path, String area) throws Exception {
        ThermometerTest.serverPost(StubServer.start() + path, "application/json", area);
    }

    /** The 问医生 tab shows its three tabs, the clinic's doctors and the drug store's top grid, with no error toasted. */
    @Test
    public void clinicTabShowsItsThreeTabsAndTheClinicsDoctors() throws Exception {
        putDoctor("{\"id\":\"8\",\"dname\":\"周医生\",\"title\":\"副主任医师\"}");
        putOnSale("api/mall/top.json", "{\"title\":\"验孕专区\",\"sub_title\":\"早早孕试纸\",\"url\":\"https://127.0.0.1/mall/1\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int toasts = ShadowToast.shownToastCount();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ClinicNewFragment.newInstance()).commitNow();
        assertEquals(3, ((ViewPager) host.findViewById(R.id.vp_1)).getAdapter().getCount());
        assertTrue(waitFor(() -> host.findViewById(R.id.rl_doctor_list) != null
                && ((RecyclerView) host.findViewById(R.id.rl_doctor_list)).getAdapter() != null));
        RecyclerView doctors = host.findViewById(R.id.rl_doctor_list); // the header's recommended doctors
        doctors.scrollToPosition(doctors.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> shows(doctors, "周医生")));
        assertTrue("the drug store's top grid", waitFor(() -> shows(host.findViewById(R.id.rl_top), "验孕专区")));
        assertEquals("no error toasted: " + AccountTest.lastToast(), toasts, ShadowToast.shownToastCount());

        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());
    }

    /** The clinic tab's 更多服务 lists the services the server's side offers. */
    @Test
    public void moreServicesListsTheServicesOnOffer() throws Exception {
        putOnSale("api/service/list.json", "{\"service_id\":13,\"title\":\"试管全程陪诊\",\"desc\":\"促排到移植一对一陪诊\",\"price\":\"1999\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ClinicNewFragment.newInstance()).commitNow();
        assertTrue(waitFor(() -> host.findViewById(R.id.tv_more_serivce) != null));
        host.findViewById(R.id.tv_more_serivce).performClick();
        View more = Robolectric.buildActivity(MoreServiceListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(more, "试管全程陪诊")));
        more.findViewById(R.id.ib_mine).performClick(); // 我的服务: none bought, as nothing can be paid here
        View mine = Robolectric.buildActivity(MyServiceListActivity.class, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()).setup().get().getWindow().getDecorView();
        assertTrue("the list was answered", waitFor(() -> shows(mine, "已经全部为你呈现了")));
        assertTrue(shows(mine, "还没有购买任何服务哦"));
    }

    /** The clinic tab's header shows the services the server's side recommends. */
    @Test
    public void clinicTabShowsTheRecommendedServices() throws Exception {
        putOnSale("api/service/recommend.json", "{\"service_id\":14,\"title\":\"孕前优生检查\",\"desc\":\"夫妻双方孕前检查\",\"price\":\"899\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ClinicNewFragment.newInstance()).commitNow();
        assertTrue(waitFor(() -> host.findViewById(R.id.rl_service) != null && shows(host.findViewById(R.id.rl_service), "孕前优生检查")));
    }

    @Test
    public void askPageHandsTheQuestionWithSexAndAgeOnToChooseAmongTheClinicsDoctors() throws Exception {
        putDoctor("{\"id\":\"9\",\"dname\":\"吴医生\",\"title\":\"主治医师\",\"price\":1000}");
        Activity clinic = Robolectric.buildActivity(Activity.class).setup().get();
        AskInfoActivity.launch(clinic, null, null, null, null);
        AskInfoActivity ask = Robolectric.buildActivity(AskInfoActivity.class, shadowOf(clinic).getNextStartedActivity()).setup().get();
        ask.mViewBinding.sexAgeLayout.performClick();
        ask.getSupportFragmentManager().executePendingTransactions();
        assertTrue("the sex and age picker opens", ask.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SexAndAgePickerDialogFragment));
        ask.onValueChange("女,31岁"); // the picker's answer
        ScreenCheck.assertNoTextOverlaps(ask.getWindow().getDecorView());

        String question = "试管移植后第三天有点褐色分泌物，需要去医院看看吗？";
        ask.mViewBinding.contentEdit.setText(question);
        ask.mViewBinding.titleBar.btnTitleRight.performClick();
        Intent next = shadowOf(ask).getNextStartedActivity();
        assertEquals(ChooseDoctorActivity.class.getName(), next.getComponent().getClassName());
        HashMap<?, ?> asked = (HashMap<?, ?>) next.getSerializableExtra(ChooseDoctorActivity.EXTRA_DATA);
        assertEquals(question, asked.get(AskInfoActivity.KEY_QUESTION_CONTENT));
        assertEquals(0, asked.get(AskInfoActivity.KEY_SEX));
        assertEquals("31岁", asked.get(AskInfoActivity.KEY_AGE));

        ChooseDoctorActivity choose = Robolectric.buildActivity(ChooseDoctorActivity.class, next).setup().get();
        RecyclerView doctors = choose.findViewById(R.id.rv_content);
        assertTrue("the clinic's doctors", waitFor(() -> doctors.getAdapter().getItemCount() > 1));
        doctors.scrollToPosition(doctors.getAdapter().getItemCount() - 1); // under the automatic choice
        assertTrue(waitFor(() -> shows(doctors, "吴医生")));
    }

    /** Codes the shop put up, redeemed on 优惠券兑换 (the store menu's 兑换码), are the pay page's 问诊券; the one a question is paid with is spent. */
    @Test
    public void couponAQuestionIsPaidWithIsSpent() throws Exception {
        putDoctor("{\"id\":\"10\",\"dname\":\"郑医生\",\"title\":\"主治医师\",\"price\":1000}");
        long now = System.currentTimeMillis() / 1000;
        for (String coupon : new String[]{"\"code\":\"ASK10\",\"coupon_name\":\"十元问诊券\",\"denomination\":1000", "\"code\":\"ASK5\",\"coupon_name\":\"五元问诊券\",\"denomination\":500"}) {
            ThermometerTest.serverSend("PUT", StubServer.start() + "restful/coupon/item.json", "application/json",
                    "{" + coupon + ",\"status_validity\":1,\"date_start\":" + now + ",\"date_end\":" + (now + 86400) + "}");
        }
        StoreMainActivity.launch(app, null); // as the feed's flash sale opens the store
        StoreMainActivity store = Robolectric.buildActivity(StoreMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        store.findViewById(R.id.btn_title_right).performClick();
        AccountTest.word(shadowOf(app).getLatestPopupWindow().getContentView(), "兑换码").performClick();
        ExchangeCouponsActivity exchange = AccountTest.opened(store, ExchangeCouponsActivity.class);
        for (String code : new String[]{"ASK10", "ASK5"}) {
            exchange.codeInput.setText(code);
            exchange.findViewById(R.id.btn_exchange).performClick();
            assertTrue("redeemed", waitFor(() -> !exchange.loadingDialog.isShowing()));
        }
        ActivityController<MeTest.Host> me = Robolectric.buildActivity(MeTest.Host.class).setup(); // the 我 tab
        TextView couponCount = me.get().findViewById(R.id.tv_coupon_count);
        assertTrue(couponCount.getText().toString(), waitFor(() -> "2张".contentEquals(couponCount.getText())));
        me.pause();

        PayMoneyActivity pay = payPageAsking("试管移植后第五天小腹隐隐作痛，这样正常吗？");
        pay.findViewById(R.id.rl_coupon).performClick();
        Intent choosing = shadowOf(pay).peekNextStartedActivity();
        CouponSelectActivity coupons = AccountTest.opened(pay, CouponSelectActivity.class);
        RecyclerView offered = coupons.findViewById(R.id.lv_content);
        assertTrue(waitFor(() -> rowOf(offered, "十元问诊券") != null && rowOf(offered, "五元问诊券") != null));
        rowOf(offered, "十元问诊券").performClick();
        shadowOf(pay).receiveResult(choosing, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("the coupon covers the price", "¥0.0", ((TextView) pay.findViewById(R.id.tv_actual_final_money)).getText().toString());
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue("the question is taken", waitFor(pay::isFinishing));

        PayMoneyActivity again = payPageAsking("试管移植后第七天有少量出血，需要去医院吗？");
        again.findViewById(R.id.rl_coupon).performClick();
        RecyclerView left = AccountTest.opened(again, CouponSelectActivity.class).findViewById(R.id.lv_content);
        assertTrue(waitFor(() -> rowOf(left, "五元问诊券") != null));
        assertNull("the spent coupon is offered no more", rowOf(left, "十元问诊券"));
        me.resume(); // back on the 我 tab
        assertTrue(couponCount.getText().toString(), waitFor(() -> "1张".contentEquals(couponCount.getText())));
    }

    /** The clinic's ask page with the question typed, 下一步, and 郑医生 chosen: the pay page that opens. */
    private PayMoneyActivity payPageAsking(String question) {
        Activity clinic = Robolectric.buildActivity(Activity.class).setup().get();
        AskInfoActivity.launch(clinic, null, null, null, null);
        AskInfoActivity ask = AccountTest.opened(clinic, AskInfoActivity.class);
        ask.mViewBinding.contentEdit.setText(question);
        ask.mViewBinding.titleBar.btnTitleRight.performClick();
        RecyclerView doctors = AccountTest.opened(ask, ChooseDoctorActivity.class).findViewById(R.id.rv_content);
        assertTrue(waitFor(() -> doctors.getAdapter().getItemCount() > 1));
        doctors.scrollToPosition(doctors.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> rowOf(doctors, "郑医生") != null));
        rowOf(doctors, "郑医生").findViewById(R.id.rl_item).performClick();
        return AccountTest.opened((Activity) doctors.getContext(), PayMoneyActivity.class);
    }

    /** An ended coupon, listed below the usable ones as unavailable, is not taken when tapped. */
    @Test
    public void endedCouponTappedInTheListIsNotTaken() throws Exception {
        putDoctor("{\"id\":\"10\",\"dname\":\"郑医生\",\"title\":\"主治医师\",\"price\":1000}");
        long now = System.currentTimeMillis() / 1000;
        ThermometerTest.serverSend("PUT", StubServer.start() + "restful/coupon/item.json", "application/json",
                "{\"code\":\"END5\",\"coupon_name\":\"过期问诊券\",\"denomination\":500,\"status_validity\":0,\"date_start\":"
                        + (now - 2 * 86400) + ",\"date_end\":" + (now - 86400) + "}");
        ExchangeCouponsActivity exchange = Robolectric.buildActivity(ExchangeCouponsActivity.class).setup().get();
        exchange.codeInput.setText("END5");
        exchange.findViewById(R.id.btn_exchange).performClick();
        assertTrue("redeemed", waitFor(() -> exchange.loadingDialog != null && !exchange.loadingDialog.isShowing()));
        PayMoneyActivity pay = payPageAsking("备孕半年还没有怀上，需要做哪些检查？");
        pay.findViewById(R.id.rl_coupon).performClick();
        CouponSelectActivity coupons = AccountTest.opened(pay, CouponSelectActivity.class);
        ViewGroup pull = coupons.findViewById(R.id.pull_refresh_view);
        View list = coupons.findViewById(R.id.lv_content);
        Dialog loading = ShadowDialog.getLatestDialog(); // shown while a page loads
        assertTrue(waitFor(() -> !loading.isShowing())); // the first page is in
        CommunityTest.swipeUp(pull); // no usable coupon: the next pull lists the unavailable ones
        assertTrue(waitFor(() -> rowOf(list, "过期问诊券") != null));
        rowOf(list, "过期问诊券").performClick();
        assertFalse("an unavailable coupon is not handed back", coupons.isFinishing());
    }

    /** A page from a host not the app's own asks for a WeChat mini program with the access token: the program gets its path without the token. */
    @Test
    public void miniProgramOfAnotherHostsPageGetsNoAccessToken() throws Exception {
        assertFalse(SPUtil.getInstance().getAccessToken().isEmpty());
        PackageInfo wechat = new PackageInfo(); // WeChat installed, signed as its SDK checks
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        Robolectric.setupContentProvider(WechatStandIn.class, "com.tencent.mm.sdk.comm.provider");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView web = new WebView(page);
        web.loadUrl("https://games.example/play.html");
        WebUrlHandler.create(page, web).handleUrl("fkzr://{\"type\":\"openMiniProgram\",\"name\":\"gh_game\",\"path\":\"pages/index?token=\",\"tokenRequire\":1}");
        assertEquals("pages/index?token=", WechatStandIn.path);
    }

    /** WeChat's side of a mini program's launch (its SDK queries this provider): keeps the path asked for. */
    public static class WechatStandIn extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            path = args[2];
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
