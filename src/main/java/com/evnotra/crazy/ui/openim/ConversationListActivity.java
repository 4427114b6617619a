/*
 * Shows the user's IM conversations in one of two modes, chosen by a boolean intent extra. In
 * followed mode it lists the followed conversations and can add up to two header rows: a summary
 * row for the remaining conversations and a "doctor" row read from the local database. In
 * unfollowed mode it lists only those remaining conversations. onCreate reads the extra, then
 * initData loads the list and registers the listener and receiver, then initUI wires the adapter
 * and headers. onResume schedules a delayed sync, onPause in unfollowed mode marks the listed
 * conversations read, and onDestroy undoes what initData registered.
 */
package com.evnotra.crazy.ui.openim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.CloseActivityBrodcast;
import com.evnotra.crazy.views.OvulationPullDownView;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.utils.ImageLoader;
import app.util.ViewUtils;

import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ConversationListActivity extends BaseFragmentActivity {
  /**
   * Key of the boolean extra that launch writes and getIntentData reads; when it is true the
   * activity shows the unfollowed list.
   */
  public static String KEY_SHOW_UNFOLLOW_LIST = "key_show_unfollow_list";

  public IYWConversationService mConversationService;
  public List<YWConversation> mConversationList;
  /**
   * First conversation outside the followed set, shown in the summary header row; stays null when
   * there is no such conversation.
   */
  public YWConversation mHeadConversaiotn = null;
  public ConversationListAdapter mAdapter;
  public boolean isShowUnfollowList;
  /**
   * Cleared by loadConversaitonData whenever no summary header applies; initUI reads it, so
   * loading must finish before the UI is built.
   */
  public boolean isNeedShowHeader = true;
  public Handler mUIHandler = new Handler(Looper.getMainLooper());
  /**
   * Added to the conversation service in initData and removed in onDestroy.
   */
  public IYWConversationListener mConversationListener = new ConversationChangeListener(this);
  public OvulationPullDownView ovulationPullDownView;
  public boolean isNeedShowRedPoint; //unfollowList时是否有新消息
  public CloseActivityBrodcast closeActivityBrodcast;

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.conversation_list);
    // Order matters: isShowUnfollowList must be set before initData picks the list and decides on
    // the receiver, and initData must create mAdapter and set isNeedShowHeader before initUI uses
    // them.
    getIntentData();
    initData();
    initUI();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The service is only fetched in initData, so this guards the case where it was never
    // obtained.
    if (mConversationService != null) {
      mConversationService.removeConversationListener(mConversationListener);
    }
    // Mirrors the condition in initData, because the receiver only exists in followed mode and
    // unregistering a receiver that was never registered throws IllegalArgumentException.
    if (!isShowUnfollowList) unregisterReceiver(closeActivityBrodcast);
  }

  private void initData() {
    if (!isShowUnfollowList) {
      // Registered only in followed mode, for the "com.evnotra.crazy.CloseActivity" broadcast
      // action.
      closeActivityBrodcast = new CloseActivityBrodcast(this);
      registerReceiver(closeActivityBrodcast,new IntentFilter("com.evnotra.crazy.CloseActivity"));
    }

    mConversationService = IMManager.getInstance().getImKit().getConversationService();
    mConversationList = new ArrayList<YWConversation>();
    // Fills mConversationList before the adapter is built around that same list, and before any
    // listener callbacks can arrive.
    loadConversaitonData();
    mAdapter = new ConversationListAdapter(this, mConversationList);
    mConversationService.addConversationListener(mConversationListener);
    IMManager.getInstance().attachContext(this.getApplicationContext());
  }

  /**
   * 进入未关注时，判断是否显示小红点
   */
  private void isNeedToShowRedPoint(List<YWConversation> conversationList) {
    // Sets the flag on the first conversation with unread messages and stops there; it never
    // resets it to false, and a null or empty list leaves it unchanged.
    if(conversationList != null && conversationList.size() != 0){
      for(YWConversation ywConversation : conversationList){
        if(ywConversation.getUnreadCount() > 0){
          this.isNeedShowRedPoint = true;
          break;
        }
      }
    }
  }

  public static void launch(Context context,boolean isShowUnfollowList) {
    Intent intent = new Intent(context,ConversationListActivity.class);
    intent.putExtra(KEY_SHOW_UNFOLLOW_LIST,isShowUnfollowList);
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  private void loadConversaitonData() {
    List<YWConversation> conv = mConversationService.getConversationList();
    // Works on a copy so that removeAll below does not change the list the service returned.
    List<YWConversation> msgList = new ArrayList<YWConversation>(conv);
    // Example: the service returns A, B, C and the filter returns A. Followed mode lists A, uses B
    // for the header, and shows the red point if B or C is unread. Unfollowed mode lists B and C.
    List<YWConversation> pwList = ConversationHelper.filterFollowed(msgList);
    if (pwList != null) {
      msgList.removeAll(pwList);
      if (!isShowUnfollowList) {
        mConversationList.addAll(pwList);
        if(msgList.size() > 0){
          mHeadConversaiotn = msgList.get(0);
          isNeedToShowRedPoint(msgList);
        }else{
          isNeedShowHeader = false;
        }
      } else {
        mConversationList.addAll(msgList);
        isNeedShowHeader = false;
      }
    } else {
      // When the filter returns null, neither mode gets list entries or a summary header.
      isNeedShowHeader = false;
    }
  }

  private void setDoctorHeadView(ListView listView) {
    // The database read and the inflation run on an io thread; the avatar load is posted to the
    // main handler. onSuccess fires only when a "doctor" message exists, otherwise the Maybe just
    // completes, and observeOn makes addHeaderView run on the main thread.
    Maybe.create((MaybeOnSubscribe<View>) e -> {
      final CommonMessage imMessage = DbNormalUtils.getInstance(getContext()).getCommonMessageByType("doctor");
      if (imMessage != null) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.l_conversation_list_header,listView,false);

        ImageView iv_head = ViewUtils.findView(view,R.id.ivHead);
        if (!TextUtils.isEmpty(imMessage.avatar)) {
          mUIHandler.post(() ->
              ImageLoader.getInstance().load(this, imMessage.avatar, iv_head, R.drawable.icon_default_paper_user)
          );
        }

        TextView tv_content = ViewUtils.findView(view,R.id.tvContent);
        tv_content.setText(imMessage.getMessage());
        TextView tv_title = ViewUtils.findView(view,R.id.tvTitle);
        tv_title.setText("我的医生");

        ImageView imageView_red = ViewUtils.findView(view,R.id.iv_dot);
        imageView_red.setVisibility(imMessage.isUnRead() ? View.VISIBLE : View.GONE);
        ImageView iv_arrow = ViewUtils.findView(view,R.id.iv_arrow_pink);
        iv_arrow.setVisibility(View.INVISIBLE);

        // Tapping opens the ask page and clears the stored message's unread state, then saves it
        // so the next load of this row hides the dot.
        view.setOnClickListener(v -> {
          CommonActivity.launchWebView(getContext(), ApiUrls.MY_ASK_URL);
          imMessage.isnew = 0;
          imMessage.setCount(0);
          DbNormalUtils.getInstance(getContext()).saveCommonMessage(imMessage);
          mAdapter.notifyDataSetChanged();
        });

        e.onSuccess(view);
      }
      e.onComplete();
    }).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(view -> listView.addHeaderView(view));
  }

  /**
   *设置头像
   */
  private void setHeadImage(ImageView headView,YWConversation conversation){
    // Official conversations get a fixed drawable; all others load their avatar through the IM kit
    // helper.
    if (ConversationHelper.isOfficialConversation(conversation)) {
      headView.setImageResource(R.drawable.common_img_bohi_default);
    } else {
      YWContactHeadLoadHelper contactHeadLoadHelper = new YWContactHeadLoadHelper(this, null, IMManager.getInstance().getImKit().getUserContext());
      contactHeadLoadHelper.setHeadView(headView,conversation);
    }
  }

  /**
   * 设置头布局
   */
  private void setHeadViewData(View view, YWConversation csvsConversation) {
    // Null or group (Tribe) conversations keep the layout's default content.
    if (csvsConversation == null || csvsConversation.getConversationType() == YWConversationType.Tribe) {
      //群消息按照默认处理
      return;
    }
    ImageView headView = ViewUtils.findView(view,R.id.ivHead);
    TextView titleView = ViewUtils.findView(view,R.id.tvContent);
    //设置小红点的状态
    ImageView imageView_red = ViewUtils.findView(view,R.id.iv_dot);
    // Uses the flag computed during loading, so it reflects unread state at creation time.
    imageView_red.setVisibility(isNeedShowRedPoint ? View.VISIBLE : View.GONE);

    titleView.setText(csvsConversation.getLatestContent());

    setHeadImage(headView,csvsConversation);

  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including the first one after onCreate.
    syncRecentConversations();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Leaving the unfollowed list marks each of its conversations read.
    if(isShowUnfollowList){
      setMessageRead();
    }
  }

  private void setMessageRead(){
    int size = mAdapter.getCount();
    if(size > 0){
      for(int i = 0; i < size; i++){
        // Adapter items are assumed to be YWConversation instances, because the adapter is built
        // on mConversationList.
        YWConversation conversation = (YWConversation)mAdapter.getItem(i);
        mConversationService.markReaded(conversation);

      }
    }
  }


  /**
   * 延迟同步最近会话
   */
  public final void syncRecentConversations() {
    // Waits 500 ms on the main handler before asking the service to sync; SyncCallback receives
    // the result.
    mUIHandler.postDelayed(() ->
        mConversationService.syncRecentConversations(new SyncCallback(this), 20), 500);
  }

  public void getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      // A missing extra defaults to false, which means followed mode.
      isShowUnfollowList = intent.getBooleanExtra(KEY_SHOW_UNFOLLOW_LIST,false);
    }
  }

  @Override
  public void initUI() {
    setTopBar();
    setTopBarTitle(isShowUnfollowList ?
      getResources().getString(R.string.conversation_list_notfollow_title) :
      getResources().getString(R.string.conversation_list_title));
    ovulationPullDownView = ViewUtils.findView(this,R.id.lv_follow_list);
    ListView listView = ovulationPullDownView.getListView();
    listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
    listView.setAdapter(mAdapter);
    ovulationPullDownView.setAutoLoadAtButtom(false);
    ovulationPullDownView.setOnPullDownListener(new PullDownListener(this));
    // The summary row hides its own red dot when tapped and opens this activity again in
    // unfollowed mode.
    if(!isShowUnfollowList && isNeedShowHeader){
      View view = LayoutInflater.from(this).inflate(R.layout.l_conversation_list_header,listView,false);
      view.setOnClickListener(v -> {
        ImageView iv_red = ViewUtils.findView(view,R.id.iv_dot);
        iv_red.setVisibility(View.GONE);
        ConversationListActivity.launch(getContext(),true);
      });
      setHeadViewData(view, mHeadConversaiotn);
      listView.addHeaderView(view);
    }
    if(!isShowUnfollowList){
      // The doctor row is added asynchronously, so it lands after any summary header added above.
      setDoctorHeadView(listView);
    }
  }
}
