/*
 * Fetches a tribe's @-mention messages, choosing between the local at-message table and a server
 * sync through HttpChannel. Each getCloudAtMessages variant runs on the shared worker handler. It
 * bumps a static request flag, arms a ten-second timeout on the main handler, and then either
 * reads locally or calls syncCloudAtMsgs. Server pages arrive in SyncAtMsgCallback, which stores
 * them, merges any partial local page, and asks the server for read and unread counts through
 * checkAtMsgIsReallyRead before answering the caller on the main thread. A reply whose captured
 * flag no longer matches the current one is not delivered, so only the newest request or the
 * timeout's local fallback reaches the caller.
 */
package com.alibaba.mobileim.lib.presenter.cloud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.EgoAccount;
import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.WxThreadHandler;
import com.alibaba.mobileim.channel.cloud.common.CloudTcpChannelSocket;
import com.alibaba.mobileim.channel.cloud.itf.CloudGetQStatRequest;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.lib.model.datamodel.DataBaseUtils;
import com.alibaba.mobileim.lib.model.datamodel.IDBModel;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.lib.model.provider.Constract;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.mobileim.lib.presenter.cloud.callback.ICloudAtMessageManager;
import com.alibaba.mobileim.lib.presenter.message.MessageLoader;
import com.alibaba.mobileim.lib.presenter.message.MsgPacker;
import com.alibaba.wxlib.util.ut.UTWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local reads and storage come from MessageLoader. Interface operations for ordinary cloud chat
 * are accepted here and do nothing.
 */
public class CloudAtMessageManager extends MessageLoader implements ICloudAtMessageManager{
	public static final String TAG = "CloudAtMessageManager@tribe";
	/**
	 * Together with mIsCloudOpen, this gates the server path: when this is true or the cloud is
	 * marked closed, every request is served from local storage.
	 */
	private boolean mIsAlwaysGetFromLocal = false;
	private boolean mIsCloudOpen = true;
	/**
	 * Paging key sent with each sync. It is replaced by the caller's extParam on every request,
	 * and by the key the server returns with a non-empty page.
	 */
	private String mNextKey = null;
	/**
	 * Reference list that the timeout fallback hands to the local read.
	 */
	private List<YWMessage> mStartEdgeMessage = new ArrayList<YWMessage>();
	private MsgPacker mPacker;
	/**
	 * Callback answered by the timeout fallback. Only the two paging variants of
	 * getCloudAtMessages set it; while it is null, the fallback task returns null and delivers
	 * nothing.
	 */
	private IWxCallback timeoutActionCallback;
	/**
	 * Tribe id is taken only for Tribe and HJTribe conversations; otherwise the superclass value
	 * stays. The static tribe, account, context and user id are overwritten here, so the static
	 * read-state helpers always act for the most recently built manager.
	 */
	public CloudAtMessageManager(Context context, Account wxAccount, String conversationId, YWConversationType conversationType, long tribeId, int msgCount) {
		super(context, wxAccount, conversationId, conversationType, tribeId);
		if (mConversationType == YWConversationType.Tribe
				|| mConversationType == YWConversationType.HJTribe) {
			mTribeId = tribeId;
		}
		
		mPacker = new MsgPacker(context, wxAccount.getLid());
		this.mMsgCount = msgCount;
		setStatBTime();
		sTribeId = mTribeId;
		sEgoAccount = this.mEgoAccount;
		sContext = context;
		sUserId = wxAccount.getLid();
	}
	
	public CloudAtMessageManager(Context context, Account wxAccount, String conversationId, YWConversationType conversationType, long tribeId) {
		
		// Defaults the page size to 20 messages.
		this(context, wxAccount, conversationId, conversationType, tribeId, 20);
	}
	

    @Override
    protected List<Message> loadMessages(int count, boolean isFirstPage) {
        
        // Every page load is served by the at-message query, whatever isFirstPage says.
        return super.loadAtMessages(count);
    }

    @Override
    protected String getAuthorName(String authorId, String fromServer) {
       
        return super.getAuthorName(authorId, fromServer);
    }

    @Override
    protected List<Message> getAtMsgFromLocal(IWxCallback callback, List<YWMessage> referenceMessage, int direction, int count) {
       List<Message> msgs = super.getAtMsgFromLocal(callback, referenceMessage, direction, count);
       // Once a local read has produced an answer, the pending ten-second timeout is cancelled so
       // its fallback does not answer the caller a second time.
       mUIHandler.post(new Runnable() {
           @Override
           public void run() {
               mUIHandler.removeCallbacks(mTimeOutRunnable);
           }
       });
       return msgs;
    }

    @Override
    protected List<Message> getAtMsgFromLocal(IWxCallback callback, List<YWMessage> referenceMessage, int count) {
       List<Message> msgs = super.getAtMsgFromLocal(callback,  referenceMessage,  count);
       // Same timeout cancellation for the variant without a direction.
       mUIHandler.post(new Runnable() {
           @Override
           public void run() {
               mUIHandler.removeCallbacks(mTimeOutRunnable);
           }
       });
       return msgs;
    }

  
    @Override
    protected void updateToDB(Message msg) {
        super.updateToDB(msg);
    }

    @Override
    protected void clear() {
       super.clear();
    }
    
	//控制一批次艾特消息的拉去，isFirstTimeUserActionSuc讲前劫和后劫的拉取分开
	@Override
    public void getCloudAtMessages(final IWxCallback result, AutoCloudChatNotify notify, final List<YWMessage> referenceMessage, boolean isRefresh, String extParam, final int atFlag,
			final boolean isUserAction, final boolean isFirstTimeUserActionSuc, final boolean isNewMsg) {
		// User actions bump the flag and arm the timeout. They go local when offline, when the
		// cloud is closed, when atFlag is 0, or for later pages that are not new messages; first
		// loads and new-message loads sync with the server. Non-user requests always sync from the
		// current server time without arming a timeout. The notify and isRefresh arguments are not
		// read.
		this.mNextKey = extParam;	
		// Routing runs on the shared worker handler, so the database reads and the mOffsetTime
		// updates below happen off the caller's thread.
		mThreadHandler.post(new Runnable() {
				
			@Override
			public void run() {
				// Reset on each run; the branches below set the offset that syncCloudAtMsgs uses
				// as the later bound of its window.
				mOffsetTime = 0;
				if(isUserAction){//用户触发
					increaseRequestFlag();
					// Captures the flag that was just bumped. If no answer cancels the timeout
					// within ten seconds, TimeOutAction compares this value with the current flag
					// before falling back to local data.
					setTimeOut(false, new TimeOutAction(getRequestFlag(),0));
					if(YWChannel.getInstance().getNetWorkState().isNetWorkNull()){
						//没有网络
						if(!isFirstTimeUserActionSuc){
							mOffsetTime = 0;
						}
						getAtMsgFromLocal(result, referenceMessage, mMsgCount);
					}else{
						//有网络
						if(!mIsCloudOpen||mIsAlwaysGetFromLocal){//服务器关闭
							//直接去本地
							if(!isFirstTimeUserActionSuc){
								mOffsetTime = 0;
							}
							getAtMsgFromLocal(result, referenceMessage, mMsgCount);
							
						}else if(atFlag == 0){//非艾特页面
							//直接去本地
							if(!isFirstTimeUserActionSuc){
								mOffsetTime=0;
							}

							getAtMsgFromLocal(result, referenceMessage, mMsgCount);
						}else{
							//服务器开启
							if(isFirstTimeUserActionSuc){//第一次用户触发
								//访问服务器
								mOffsetTime = getLatestRecAtMsgInDB();//获取数据侧最近一条的服务器时间
								// The earlier bound lies one week (604800 seconds) before the
								// later one. For example, an offset of 1700000000 asks for the
								// range 1699395200 to 1700000000.
								syncCloudAtMsgs(mOffsetTime, mOffsetTime - 604800L, result, mMsgCount);
							} else if(isNewMsg){
								getLatestRecAtMsgInDB();//获取数据侧最近一条的服务器时间
								// getServerTime is divided by 1000 to give the seconds used with
								// the 604800-second window.
								mOffsetTime = mWxAccount.getServerTime()/1000;
								syncCloudAtMsgs(mOffsetTime, mOffsetTime - 604800L, result, mMsgCount);
								
							}else {
								// Later pages keep the current server time as the offset but read
								// only from local storage.
								mOffsetTime = mWxAccount.getServerTime()/1000;
								
								//直接去取本地
								getAtMsgFromLocal(result, referenceMessage, mMsgCount);
							}
						}
					}
				}else{//非用户触发漫游
					// Background sync arms no timeout, so only the server answer or its error
					// reaches the caller.
					getLatestRecAtMsgInDB();//获取数据侧最近一条的服务器时间
					mOffsetTime = mWxAccount.getServerTime()/1000;
					increaseRequestFlag();
					syncCloudAtMsgs(mOffsetTime, mOffsetTime - 604800L, result, mMsgCount);
				}
					
			}
		});
		
	}
	
	/**
	 * Local part of a load-more page, held until the server fills the shortfall. SyncAtMsgCallback
	 * puts it in front of the server messages and then clears it.
	 */
	private List<Message> loadMoreList;
	/**
	 * Marks that the pending sync completes a short local page, so the reply is merged rather than
	 * delivered alone.
	 */
	private boolean isLoadMore = false;
	@Override
    public void getCloudAtMessages(final IWxCallback result, final List<YWMessage> referenceMessage, String extParam, final int atFlag, boolean isLoadCurrent, final int count) {
		this.mNextKey = extParam;
		// Remembered so that the timeout fallback can answer this caller with local messages.
		timeoutActionCallback = result;
		mThreadHandler.post(new Runnable() {
			
			@Override
			public void run() {
				mOffsetTime = 0;
				increaseRequestFlag();
				setTimeOut(false, new TimeOutAction(getRequestFlag(),0));
				
				if(YWChannel.getInstance().getNetWorkState().isNetWorkNull()){
					//没有网络
					getAtMsgFromLocal(result, referenceMessage, count);
				}else{
					//有网络
					if(!mIsCloudOpen||mIsAlwaysGetFromLocal){//服务器关闭
						//直接去本地
						getAtMsgFromLocal(result, referenceMessage, count);
					}else if(atFlag == 0){//非艾特页面
						//直接去本地
						getAtMsgFromLocal(result, referenceMessage, count);
					} else{
						//服务器开启
						if(isLoadCurrent){
							//访问服务器
							getLatestRecAtMsgInDB();//获取数据侧最近一条的服务器时间
							// referenceMessage must be non-empty here: the time of its last
							// element becomes the later bound of the one-week window.
							mOffsetTime = referenceMessage.get(referenceMessage.size() - 1).getTime();
							syncCloudAtMsgs(mOffsetTime, mOffsetTime - 604800L, result, count);
						}else {
							//先取本地，不够再根据最后一条的时间去服务器拉取
							loadMoreList = getAtMsgFromLocal(result, referenceMessage, count);
							if(loadMoreList == null || loadMoreList.size() < count){
								// If the last reference element is null, the current server time
								// in seconds becomes the later bound instead.
								if(referenceMessage.get(referenceMessage.size() - 1) != null){
									mOffsetTime = referenceMessage.get(referenceMessage.size() - 1).getTime();
								}else{
									mOffsetTime = mWxAccount.getServerTime()/1000;
								}
								
								// Example: count 20 with 7 local messages asks the server for 13.
								// A null local list asks for all 20.
								int needLoad = count - ((loadMoreList != null)? loadMoreList.size() : 0);
								// Set before the sync so that its callback merges loadMoreList in
								// front of the server page.
								isLoadMore = true;
								syncCloudAtMsgs(mOffsetTime, mOffsetTime - 604800L, result, needLoad);
							}
						}
					}
				}
					
			}
		});
		
	}
    
	@Override
	public void getCloudAtMessages(final IWxCallback result,  final List<YWMessage> referenceMessage, String extParam, final int atFlag, boolean isLoadCurrent, final int count, int direction) {
		// Same routing as the paging variant above, except that direction is passed to every local
		// read.
		this.mNextKey = extParam;
		timeoutActionCallback = result;
		mThreadHandler.post(new Runnable() {
			
			@Override
			public void run() {
				mOffsetTime = 0;
				increaseRequestFlag();
				setTimeOut(false, new TimeOutAction(getRequestFlag(),0));
				
				if(YWChannel.getInstance().getNetWorkState().isNetWorkNull()){
					//没有网络
					getAtMsgFromLocal(result, referenceMessage, direction, count);
				}else{
					//有网络
					if(!mIsCloudOpen||mIsAlwaysGetFromLocal){//服务器关闭
						//直接去本地
						getAtMsgFromLocal(result, referenceMessage, direction, count);
					}else if(atFlag == 0){//非艾特页面
						//直接去本地
						getAtMsgFromLocal(result, referenceMessage, direction, count);
					} else{
						//服务器开启
						if(isLoadCurrent){
							//访问服务器
							getLatestRecAtMsgInDB();//获取数据侧最近一条的服务器时间
							mOffsetTime = referenceMessage.get(referenceMessage.size() - 1).getTime();
							syncCloudAtMsgs(mOffsetTime, mOffsetTime - 604800L, result, count);
						}else {
							//先取本地，不够再根据最后一条的时间去服务器拉取
							loadMoreList = getAtMsgFromLocal(result, referenceMessage, direction, count);
							if(loadMoreList == null || loadMoreList.size() < count){
								if(referenceMessage.get(referenceMessage.size() - 1) != null){
									mOffsetTime = referenceMessage.get(referenceMessage.size() - 1).getTime();
								}else{
									mOffsetTime = mWxAccount.getServerTime()/1000;
								}
								
								int needLoad = count - ((loadMoreList != null)? loadMoreList.size() : 0);
								isLoadMore = true;
								// This load-more path sets the earlier bound 311040000 below the
								// later one, instead of the 604800 used everywhere else.
								syncCloudAtMsgs(mOffsetTime, mOffsetTime - 311040000L, result, needLoad);
							}
						}
					}
				}
					
			}
		});
		
	}

	
	/**
	 * Asks HttpChannel for at most needCount tribe at-messages between b (earlier) and e (later),
	 * continuing from mNextKey. The reply goes through a wrapper that carries the current request
	 * flag and both bounds.
	 */
	private void syncCloudAtMsgs(long e, long b, IWxCallback resultCallback, int needCount) {

		// The flag is read after the caller bumped it, so the reply can later be checked against
		// newer requests.
		final IWxCallback result = new SyncAtMsgCallback(resultCallback,getRequestFlag(),e,b);
		mStartSyncTime = SystemClock.elapsedRealtime();
		HttpChannel.getInstance().syncTribeAtMessage(mEgoAccount, mTribeId, e, b, needCount, mNextKey, false, result);
	}
	
	@Override
	public void recycleManager() {
		// Only logs; nothing is released.
		WxLog.d(TAG, "recycleManager, mPNotify = null");
	}
	@Override
	public void cancelLoadMessage(String conversationId, Object wxCloudCharProviderLock, AutoCloudChatNotify AutoCloudChatNotify, IWxCallback resultCallback) {}
	@Override
	public void getCloudMessages(IWxCallback result, AutoCloudChatNotify PNotify, List<YWMessage> referenceMessage, boolean isRefresh, String extParam, boolean isReplace, boolean isNetWorkOn, boolean isBackInnerOrFore, boolean isMeet) {}
	@Override
	public void setCloudState(final boolean state, final IWxCallback resultCallback) {}
	@Override
	public void setCloudPassword(String password, IWxCallback resultCallback) {}
	
	/**
	 * Always returns null; local reads in this class go through getAtMsgFromLocal instead.
	 */
	@Override
	protected List<Message> getFromLocal(long offsetTime, List<Message> msgs, int count) {
		return null;
	}
	
	@Override
	public void getCloudState(final IWxCallback callback)  {
		// Builds a stat query from the actor, the current server time in seconds, the cloud token
		// and the unique key, and sends it over the cloud TCP channel with the value 8194.
		CloudGetQStatRequest request = new CloudGetQStatRequest();
		String actor = getActor();
		long now = mEgoAccount.getServerTime()/1000;
		request.addActor(actor);
		request.addNow(now);
		try {
			request.addToken(mEgoAccount.asInterface().getCloudToken(), now, actor);
			request.addKey(mEgoAccount.asInterface().getCloudUniqKey());
		} catch (Exception e) {
			WxLog.e("WxException", e.getMessage(), e);
		}

		CloudTcpChannelSocket.request(mEgoAccount, 
				new IWxCallback(){

					@Override
					public void onSuccess(Object... result) {
						String content = (String)result[0];
						try {
							JSONObject object = new JSONObject(content);
							int code = object.getInt("code");
							// Only code 0 reaches the caller, carrying the stat string. Any other
							// code, or a JSON parse failure, leaves the callback unanswered.
							if(code == 0){
								JSONObject resultJson =  object.getJSONObject("result");
								String stat = resultJson.getString("stat");
								callback.onSuccess(stat);
								
							}
						} catch (JSONException e) {
						}
						
						
					}
					@Override
					public void onProgress(int progress) {
					}
					@Override
					public void onError(int code, String info) {
						callback.onError(code, info);
					}
		}, 8194, request.getRequestParamForTcpChannel());
		
	}
	

	public static void checkAtMsgIsReallyRead(List<IMsg> imMsgList, IWxCallback resultCallback) {
		// One [formatted userId, msgId] pair is sent per message. Nothing is sent, and the
		// callback is never called, when the static account is null, the static tribe id is 0, or
		// the list is empty.
		if(sEgoAccount!=null&&sTribeId!=0){
			if( imMsgList == null || imMsgList.size() == 0){
				return;
			}
			
			List<List<Object>> paramList = new ArrayList<List<Object>>();
			
			for (IMsg iMsg : imMsgList) {
				List<Object> list = new ArrayList<Object>();
				list.add(formatUserId(iMsg));
				list.add(iMsg.getMsgId());
				paramList.add(list);
			}
			
			
			WxLog.d(TAG, "checkAtMsgIsReallyRead()---list:"+paramList.toString());
			HttpChannel.getInstance().syncTribeAtMsgUnReadCount(sEgoAccount, resultCallback, sTribeId, paramList);
		}
	}

	private IWxCallback mResult;
	/**
	 * Applies a read-count reply to the given messages and writes the new state to the at-message
	 * table. It answers the caller on the main thread only if no newer request has started.
	 */
	static class SyncAtMsgIsReadCallback implements IWxCallback{
		private List<IMsg> msgList ;
		private int flag;
		private IWxCallback resultCallback;
		
		public SyncAtMsgIsReadCallback(List<IMsg> msgList, int flag, IWxCallback resultCallback) {
			super();
			this.msgList = msgList;
			this.flag = flag;
			this.resultCallback = resultCallback;
		}

		@Override
		public void onSuccess(Object... result) {
		
			try {
				JSONObject json = new JSONObject(result[0].toString());
				JSONArray msgs = null;
				WxLog.d(TAG, "result[0].toString():"+result[0].toString());
				if(json.has("result")){
					JSONObject res = json.getJSONObject("result");
					if(res.has("msgs")){
						 msgs = res.getJSONArray("msgs");				
						for(int i = 0; i < msgs.length(); i ++ ){
							JSONObject js = msgs.getJSONObject(i);
							//每一条艾特消息的绿点
							if(js.getInt("read") + js.getInt("unread") != 0){
								for (IMsg imsg : msgList) {
									//收到的消息
									if(imsg.getDirection() == 1){
										if(imsg.getMsgId() == js.getLong("uuid")){
											if(js.getInt("read") == 1){
												imsg.setAtMsgHasRead(true);
											}else{
												imsg.setAtMsgHasRead(false);
											}
										}
									}

									//发出的消息
									if (imsg.getDirection() == 0) {
                                        if (imsg.getMsgId() == js.getLong("uuid")) {
											// Each type is checked separately because each holds
											// its own counts; a message of neither type keeps
											// none.
											if (imsg instanceof MessageItem) {
												((MessageItem) imsg).setReadCount(js.getInt("read"));
												((MessageItem) imsg).setUnreadCount(js.getInt("unread"));
                                            }
											if (imsg instanceof Message ) {
												((Message) imsg).setReadCount(js.getInt("read"));
												((Message) imsg).setUnreadCount(js.getInt("unread"));
                                            }

                                        }
									}

								}
								
							}
						}
						
						
					}
				}
				
				// The database write happens even for a stale reply; only the callback is gated by
				// the flag below.
				if(msgs != null && msgs.length() > 0){
					updateAtMsgReadState(sContext, sUserId, msgList);
				}
			
				// A newer request or a timeout has bumped the flag since this query began, so the
				// result is not delivered.
				if(flag != getRequestFlag()){
					return;
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					
					@Override
					public void run() {
						
						if(resultCallback != null){
	
							resultCallback.onSuccess(msgList);
						}
						
						
					}
				});
				WxLog.d(TAG, "漫游消息成功回调执行:" + "resultCallback.onSuccess(msgList)：");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onProgress(int progress) {
			
		}

		@Override
		public void onError(int code, String info) {
			// A failed read-state query still calls onSuccess with the unchanged list, and it
			// skips the flag check used on success.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				
				@Override
				public void run() {
					
					if(resultCallback != null){
						
						resultCallback.onSuccess(msgList);
					}

				}
			});
		}
		
	}
	
	/**
	 * Writes readState and the two counts back for each message, matching rows on msgId,
	 * conversationId and senderId. conversationId starts as "tribe" plus the static tribe id; once
	 * a Message supplies its own id, that value is also used for later items in the list.
	 */
	private static void updateAtMsgReadState(Context context, String uid, List<IMsg>list){
		if(list == null|| list.size() == 0){
			return;
		}
		String conversationId = "tribe" + sTribeId;
		for (IMsg iMsg : list) {
			ContentValues values = new ContentValues();
			values.put("readState", iMsg.isAtMsgHasRead()?1:0);
			if(iMsg instanceof MessageItem){
				values.put("readCount", ((MessageItem) iMsg).getReadCount());
				values.put("unReadCount", ((MessageItem) iMsg).getUnreadCount());
			} else if(iMsg instanceof Message){
				values.put("readCount", ((Message) iMsg).getReadCount());
				values.put("unReadCount", ((Message) iMsg).getUnreadCount());
				conversationId = ((Message) iMsg).getConversationId();
			}
			String selection = "msgId=? and conversationId=? and senderId=?" ;
			String[] selectionArgs = new String[]{iMsg.getMsgId()+"",conversationId, iMsg.getAuthorId()};
			
		
			
			DataBaseUtils.updateValue(context, Constract.AtMessageRelated.CONTENT_URI, uid, selection, selectionArgs, values);
			
		}
	}
	
	/**
	 * Stores a server page twice: at-mentions go to the at-message table through
	 * insertCloudTribeAtMessage, and the whole page goes to the ordinary message table through
	 * CloudMessageManager.
	 */
	public void saveCloudAtMessages(List<IMsg> msgs, String cversationId){
		List<Message> messages = new ArrayList<Message>();
		
		if (msgs != null && msgs.size() > 0) {
			for (IMsg imMsg : msgs) {
				Message message = mPacker.unpackMessage(imMsg, null);
				if (message != null) {
					messages.add(message);
				}
			}
		}
		
		insertCloudTribeAtMessage(msgs, mContext, cversationId, mUserId, true);
		CloudMessageManager.insertCloudTribeMessage(msgs, mContext, cversationId, mUserId, false);
		
	}
	
	/**
	 * Dedupes the page, queries for the same keys, and drops messages already stored locally.
	 * Remaining messages with a positive atFlag are inserted, a read-state query is started for
	 * them, and they are returned.
	 */
	public static List<Message> insertCloudTribeAtMessage(List<IMsg> serverOldMsgs, Context context, String conversationId, String uid, boolean isCloud){
		
		List<Message> distinctMsgs = rmDupTribeMsgs(serverOldMsgs, context, uid, conversationId);
		if(distinctMsgs == null || distinctMsgs.size() <= 0){
			return distinctMsgs;
		}
		
		//拼凑sql的where语句
		StringBuilder orWhere = new StringBuilder();
		List<String> whereArgs = new ArrayList<String>();
		// Each key adds one clause and two bind arguments. msgId is inlined as a number and the
		// other two use ? placeholders, so whereArgs stays in step. Two messages, for example,
		// give "msgId=5 and conversationId=? and senderId=? or msgId=6 and ..." with four
		// arguments; AND binds tighter than OR, so each triple groups together.
		for (int i = 0; i < distinctMsgs.size(); i++) {
			long msgId = distinctMsgs.get(i).getMsgId();
			String authorId = distinctMsgs.get(i).getAuthorId();
			distinctMsgs.get(i).setConversationId(conversationId);
			distinctMsgs.get(i).setHasSend(YWMessageType.SendState.received);
			String imMsgConversationId = distinctMsgs.get(i).getConversationId();
			
			// A message with no author, no conversation, or id 0 is left out of the query and so
			// can never be matched as already stored.
			if(TextUtils.isEmpty(authorId) || TextUtils.isEmpty(imMsgConversationId) || msgId == 0){
				continue;
			}
			if(orWhere.length() == 0){
				orWhere.append("msgId").append("=").append(msgId).
				append(" and ").append("conversationId").append("=?").
				append(" and ").append("senderId").append("=?");
			}else{
				orWhere.append(" or ").append("msgId").append("=").append(msgId).
				append(" and ").append("conversationId").append("=?").
				append(" and ").append("senderId").append("=?");
			}
			whereArgs.add(imMsgConversationId);
			whereArgs.add(authorId);
		}
		
		//IMsg转化为Message model
		Map<String, Message> serverMsgMap = new LinkedHashMap<String, Message>(serverOldMsgs.size());
		Iterator<IMsg> iterator = serverOldMsgs.iterator();
		MsgPacker packer = new MsgPacker(context, uid);
		while (iterator.hasNext()){
			IMsg tmpMsg = iterator.next();
			if(tmpMsg == null){
				continue;
			}
			Message localmessage = packer.unpackMessage(tmpMsg, tmpMsg.getAuthorName());
			if(localmessage != null){
				localmessage.setConversationId(conversationId);
				localmessage.setHasSend(YWMessageType.SendState.received);
				long messageId = localmessage.getMsgId();
				String messageAuthorId = localmessage.getAuthorId();
				String messageConversationId = localmessage.getConversationId();
				serverMsgMap.put(messageId+messageAuthorId+messageConversationId, localmessage);
			}
		}
		
		//从本地数据库获取已缓存的相同消息
		Cursor cursor=null;
		try{
			cursor = DataBaseUtils.doContentResolverQueryWrapper(context, Constract.AtMessageRelated.CONTENT_URI,uid
					,null, orWhere.toString(), whereArgs.toArray(new String[whereArgs.size()]),null);
			if(cursor != null && cursor.getCount() > 0){
				//与服务器拉回来的消息相同的消息都过滤掉
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					long msgId = cursor.getLong(cursor.getColumnIndex("msgId"));
					String authorId = cursor.getString(cursor.getColumnIndex("senderId"));
					String imMsgConversationId = cursor.getString(cursor.getColumnIndex("conversationId"));
					// A stored row with the same key removes the server copy, so existing rows are
					// not rewritten.
					if(serverMsgMap.get(msgId+authorId + imMsgConversationId) != null){
						//如果本地消息就有服务器拉回来的消息，则服务器拉回来的相同消息会被过滤掉
						serverMsgMap.remove(msgId+authorId + imMsgConversationId);//过滤掉
					}
					cursor.moveToNext();
				}
			}
		}finally{
			if(cursor != null){
				cursor.close();
				cursor = null;
			}
		}
		
		List<Message> newMsgs = new ArrayList<Message>();
		for (Map.Entry<String, Message> entry : serverMsgMap.entrySet()) {
			if(entry.getValue() == null || entry.getValue().getAtFlag() <= 0){
				continue;
			}
			newMsgs.add(entry.getValue());
		}
		if(newMsgs.size() > 0){
			insertAtMsgsToDB(context, newMsgs, isCloud, uid);
			ArrayList<IMsg> atMsgs = new ArrayList<IMsg>(newMsgs);
			// The read-state check takes the flag at this moment and no result callback, so its
			// only effect is to update stored state.
			checkAtMsgIsReallyRead(atMsgs, new SyncAtMsgIsReadCallback(atMsgs, getRequestFlag(),null));
		}
		
		return newMsgs;
		
	}
	
	/**
	 * Marks each message as cloud and bulk-replaces it into the at-message table, with _sqlReplace
	 * set in every row's values.
	 */
	private static void insertAtMsgsToDB(Context context, List<Message> newMsgs, boolean isCloud, String uid){
		int length = newMsgs.size();
		if(length > 0){
			ContentValues[] values = new ContentValues[length];
			for (int i = 0; i < length; i++) {
				Message msg = newMsgs.get(i);
				if(msg != null && msg.getAtFlag() > 0){
					msg.setCloud(true);
					values[i] = msg.getAtMsgContentValues();
					values[i].put("_sqlReplace", true);
					
				}
			}
			WxLog.d(TAG, "values length:" + values.length);
			DataBaseUtils.replaceValue(context, Constract.AtMessageRelated.CONTENT_URI, uid, values);
		}
	}
	
	/**
	 * Ids that start with cntaobao pass unchanged. Ids with the hupan prefix are converted with
	 * hupanIdToTbId. All other ids, group accounts included, keep their original form.
	 */
	private static String formatUserId(IMsg message) {
		String userId = message.getAuthorId();
		
		//处理非cntaobao开头的userId
		if (!message.getAuthorId().startsWith("cntaobao"))
        {
            if (message.getAuthorId().startsWith(AccountUtils.getHupanPrefix())) {
                userId	 = AccountUtils.hupanIdToTbId(message.getAuthorId());
            } else if (AccountUtils.isAliGroupAccount(message.getAuthorId())) {
                userId = message.getAuthorId();
            }
		}
		
		return userId;
	}
	
	protected String getActor() {
		// The actor for the cloud stat request is the ego account's id passed through
		// hupanIdToTbId.
		String temp = AccountUtils.hupanIdToTbId(mEgoAccount.getID());
		return temp;
	}
	
	private static void updateMessages(Context context, String uid, List<Message> newerMsgs) {
		List<IDBModel> iDBModels = new ArrayList<IDBModel>();
		for(IDBModel msg : newerMsgs){
			iDBModels.add(msg);
		}
		DataBaseUtils.replaceValue(context, Constract.Messages.CONTENT_URI, uid, iDBModels);
		
	}
	
	
	/**
	 * Returns the later of two times: one week before now, or the newest sendTime in the
	 * at-message table. The sort string carries "limit 1", so only the top row is read. With now
	 * at 1700000000 and a newest row at 1699999000, it returns 1699999000; with no row or an older
	 * one, it returns 1699395200.
	 */
	private long getLatestRecAtMsgInDB() {
		
		String sortByKey = "sendTime";
		String sortOrder = " limit 1";
		long sendTime = 0;
		long stime = mWxAccount.getServerTime()/1000 - 604800L;
		Cursor cursor = null;
		try {
			cursor = DataBaseUtils.doContentResolverQueryWrapper(mContext, Constract.AtMessageRelated.CONTENT_URI,
					mUserId,new String[]{sortByKey}, null, null, sortByKey +" desc" +sortOrder);
			if(cursor!=null&&cursor.moveToFirst()){
				sendTime = cursor.getLong(cursor.getColumnIndex("sendTime"));
				if(sendTime > stime){
					stime = sendTime;
				}
			}
		} finally {
			if(cursor!=null){
				cursor.close();
				cursor = null;
			}
		}
		return stime;
	
	}
	
	/**
	 * Unpacks server messages into Message models bound to this manager's conversation, skipping
	 * nulls and any message the packer rejects.
	 */
	private List<IMsg> converMessages(List<IMsg> msgs) {
		List<IMsg> messages = new ArrayList<IMsg>();
		if (msgs != null && msgs.size() > 0) {
			for (IMsg imMsg : msgs) {
				if (imMsg == null) {
					continue;
				}
				Message message = mPacker.unpackMessage(imMsg, null);
				if (message != null) {
					message.setConversationId(mConversationId);
					messages.add(message);
				}
			}
		}
		return messages;
	}
	
	/**
	 * Keeps one message per msgId+conversationId key; the last one seen wins, in first-seen order.
	 * A null input returns null, which makes the caller return null as well.
	 */
	private static List<Message> rmDupTribeMsgs(List<IMsg> serverOldMsgs, Context context, String userId, String conversationId) {
		if (serverOldMsgs != null) {
			MsgPacker packer = new MsgPacker(context, userId);
			Map<String, Message> serverMsgMap = new LinkedHashMap<String, Message>(serverOldMsgs.size());
			List<Message> msgs = new ArrayList<Message>();
			for (IMsg tmpMsg : serverOldMsgs) {
				if (tmpMsg == null) {
					continue;
				}
				Message localmessage = packer.unpackMessage(tmpMsg, tmpMsg.getAuthorName());
				
				if (localmessage != null) {
					
					localmessage.setConversationId(conversationId);
					serverMsgMap.put(localmessage.getMsgId()+localmessage.getConversationId(), localmessage);
				}
			}
			
			for (Map.Entry<String, Message> entry : serverMsgMap.entrySet()) {
				msgs.add(entry.getValue());
			}
			
			return msgs;
		}
	
		return null;
	}
	
	/**
	 * Static counter shared by every instance. Each new request, each timeout firing and each
	 * delivered fallback bumps it, and pending replies are delivered only while their captured
	 * value still matches.
	 */
	private static int mRequestFlag;
	private int mMsgCount;
	/**
	 * Later bound of the next sync. It is written both on the worker handler and in the timeout
	 * task.
	 */
	private long mOffsetTime;
	/**
	 * The main-thread handler runs timeouts and caller replies; the worker handler below runs
	 * request routing and result storage.
	 */
	private Handler mUIHandler = new Handler(Looper.getMainLooper());
	private Handler mThreadHandler = WxThreadHandler.getInstance().getHandler();
	private long WEEK = 0;
	private long mStartSyncTime = 0;
	
	//604800为一周的秒数
	private void setStatBTime(){

		long stime = mEgoAccount.getCloudOpenTime();
		if(stime <= 0 ){
			WEEK = mWxAccount.getServerTime()/1000 - 604800L;
			return;
		}
		
		if(stime > mWxAccount.getServerTime() - 604800L){
			WEEK = stime ;
		}else{
			WEEK = mWxAccount.getServerTime()/1000  - 604800L;
		}
	}
	
	public CloudAtMessageManager(Context context,Account wxAccount){
		// Leaves conversation and tribe to the superclass, but still overwrites the static tribe,
		// account, context and user id with this instance's values.
		super(context, wxAccount);
		mPacker = new MsgPacker(context, wxAccount.getLid());
		sTribeId = this.mTribeId;
		sEgoAccount = this.mEgoAccount;
		sContext = context;
		sUserId = wxAccount.getLid();

		setStatBTime();
	}
	
	private static String sUserId;
	private static EgoAccount sEgoAccount;
	private static long sTribeId;
	private static Context sContext;
	
	
	private static synchronized int getRequestFlag(){
		return mRequestFlag;
	}
	private static synchronized void increaseRequestFlag(){
		mRequestFlag++;
	}
	
	/**
	 * Handles a sync reply: it reports timing and cancels the timeout, then on the worker handler
	 * stores the page and chains the read-state query that finally answers the caller.
	 */
	private class SyncAtMsgCallback implements IWxCallback{
		
		private final IWxCallback resultCallback;
		private int flag;
		private long start;
		private long end;
		
		private SyncAtMsgCallback(IWxCallback resultCallback, int flag, long start, long end) {
			super();
			this.resultCallback = resultCallback;
			this.flag = flag;
			this.start = start;
			this.end = end;
		}
		@Override
		public void onSuccess(Object... result) {
			long un3Time =SystemClock.elapsedRealtime() - mStartSyncTime;
			
			// Reports the elapsed time in a custom UT event.
			UTWrapper.commitCustomUTEvent("Page_TribeChatAtMsgs", 65122, false, null, "1", String.valueOf(un3Time), null);
			
			mUIHandler.removeCallbacks(mTimeOutRunnable);
			
			mThreadHandler.post(new Runnable() {
				
				@Override
				public void run() {
					
					// A valid reply holds exactly two items: the message list and the next paging
					// key.
					if(result != null && result.length == 2){
						List<IMsg> msgs = (List<IMsg>) result[0];
						String keyWord = (String) result[1];
						if(msgs != null && msgs.size() > 0){
							
							mNextKey = keyWord;

				        	saveCloudAtMessages( msgs, mConversationId);
							
				        	// A pending load-more puts the local part first; for example, 7 local
				        	// and 13 server messages form one 20-item list.
				        	if(loadMoreList != null || isLoadMore){
            					isLoadMore = false;
            					List<IMsg> atMessages = converMessages(msgs);
            					atMessages.addAll(0, loadMoreList);
            					loadMoreList = null;
            					// An empty merged list is answered directly, because
            					// checkAtMsgIsReallyRead returns without calling back on empty
            					// input.
            					if(atMessages.size() == 0 && resultCallback != null){
                					resultCallback.onSuccess(atMessages);
                				}
            					checkAtMsgIsReallyRead(atMessages, new SyncAtMsgIsReadCallback(atMessages, flag,resultCallback));
                			}else{
                				checkAtMsgIsReallyRead(msgs, new SyncAtMsgIsReadCallback(msgs, flag,resultCallback));
                			}
				        	
						}else if(msgs != null ){
							
							// An empty server page answers on the main thread with any held local
							// load-more page, or else with an empty list.
							final List<Message> heldLocal = new ArrayList<Message>();
							if(loadMoreList != null){
								heldLocal.addAll(loadMoreList);
							}
							loadMoreList = null;
							isLoadMore = false;
							mUIHandler.post(new Runnable() {
								
								@Override
								public void run() {
									if(resultCallback != null){
										resultCallback.onSuccess(heldLocal);
									}
									
								}
							});
							
						}
						
					}else{
						// A reply of the wrong shape answers onError on the main thread and logs
						// the window through the outer onError.
						mUIHandler.post(new Runnable() {
							
							@Override
							public void run() {
								if(resultCallback != null){
									resultCallback.onError(0, "漫游消息失败");
								}
								
							}
						});
						CloudAtMessageManager.this.onError(0, start, end);
					}
					
				}
			});
		}

		@Override
		public void onProgress(int progress) {
		}

		@Override
		public void onError(final int code, final String info) {
			// On a transport failure, the caller's onError is called directly on the reporting
			// thread, not through the main handler, and the failure is then logged on the worker
			// handler.
			long un3Time =SystemClock.elapsedRealtime() - mStartSyncTime;
			
			mUIHandler.removeCallbacks(mTimeOutRunnable);
			UTWrapper.commitCustomUTEvent("Page_TribeChat", 65122, true, null, "0", String.valueOf(un3Time), null);
			if(resultCallback != null){
				resultCallback.onError(0, "漫游消息失败");
			}
			
			mThreadHandler.post(new Runnable() {
				
				@Override
				public void run() {
					CloudAtMessageManager.this.onError(code, start, end);
					
				}
			});			
		}

	}
	
	/**
	 * Logs the failed window only when IMChannel.DEBUG is set.
	 */
	private synchronized void onError(int code, long start, long end) {

		if(IMChannel.DEBUG){
			WxLog.d(TAG, "漫游消息失败, retCode = " + code
					  		 + ", startTime = " + start
					  		 + ", endTime = " + end);
		}
	}
	
	/**
	 * Runs on the main thread ten seconds after a request. It acts only if no newer request has
	 * bumped the flag since the timeout was armed.
	 */
	private class TimeOutAction implements CloudRequestAction{
		private int requestFlag = 0;
		private long offsetTime = 0;
		public TimeOutAction(int requestFlag, long offsetTime){
			this.requestFlag = requestFlag;
			this.offsetTime = offsetTime;
		}
		
		@Override
		public void doAction() {
			if(requestFlag != getRequestFlag()){
				return;
			}
			// Bumping here makes the pending server reply stale, leaving the local fallback as the
			// only answer.
			increaseRequestFlag();
			if(IMChannel.DEBUG){
				WxLog.d(TAG, "TimeOutAction");
			}
			new AsyncTaskTimeOut(getRequestFlag(), offsetTime).execute();
			
		}
		
	}
	
	/**
	 * Reads local at-messages off the main thread for the timeout fallback, and delivers them only
	 * if the flag has not changed.
	 */
	private class AsyncTaskTimeOut extends AsyncTask<Void, Void, List<Message>>{
		/**
		 * 发起时的请求标记，与当前请求标记相同时才回调结果
		 */
		private int requestFlag = 0;
		private long offsetTime = 0;
		public AsyncTaskTimeOut(int requestFlag, long offsetTime){
			super();
			this.requestFlag = requestFlag;
			this.offsetTime = offsetTime;
		}
		@Override
		protected List<Message> doInBackground(Void... params) {
			List<Message> localMsgs ;
			// TimeOutAction always passes 0 here, and an offset of 0 keeps the current
			// mOffsetTime.
			if(offsetTime != 0){
				mOffsetTime  = offsetTime;
			}
			if(timeoutActionCallback == null){
				return null; 
			}
			
			localMsgs = getAtMsgFromLocal(timeoutActionCallback, mStartEdgeMessage, mMsgCount);
			// Expects a non-null list from getAtMsgFromLocal. The first message's time becomes the
			// new offset.
			if(!localMsgs.isEmpty()){
				mOffsetTime = localMsgs.get(0).getTime();//当前offset
			}
			
			return localMsgs;
		}

		@Override
		protected void onPostExecute(List<Message> result) {
			// A null result, which occurs when no callback was set, is not delivered and does not
			// bump the flag.
			if(requestFlag == getRequestFlag() && result != null){
				if(timeoutActionCallback != null){
					timeoutActionCallback.onSuccess(result);
				}
				
				// Bumping after delivery makes any later server reply for the same request stale.
				increaseRequestFlag();
			}
			
			super.onPostExecute(result);
		}
		
	}
	
	/**
	 * A single reusable runnable, so removeCallbacks can cancel whichever timeout is pending. Its
	 * action is cleared after running, so a repeat post without a new action does nothing.
	 */
	private class TimeOutRunnable implements Runnable{
		
		private TimeOutAction timeout;

		@Override
		public void run() {
			if(timeout != null){
				timeout.doAction();
			}
			this.timeout = null;
		
		}

		public void setTimeOutAction(TimeOutAction timeout) {
			this.timeout = timeout;
		}
		
	}
	private TimeOutRunnable mTimeOutRunnable = new TimeOutRunnable();
	/**
	 * Re-arms the timeout on the main thread. Any pending timeout is cancelled first so only one
	 * can fire, then the new action runs after 1000*10 milliseconds, which is ten seconds.
	 */
	private void setTimeOut(final boolean increase, final TimeOutAction timeout) {
		
		mUIHandler.post(new Runnable() {
			
			@Override
			public void run() {
				mUIHandler.removeCallbacks(mTimeOutRunnable);
				if(increase){
					increaseRequestFlag();
				}
			
				mTimeOutRunnable.setTimeOutAction(timeout);
				mUIHandler.postDelayed(mTimeOutRunnable, 1000*10);
				
				
			}
		});
		
	}
}
