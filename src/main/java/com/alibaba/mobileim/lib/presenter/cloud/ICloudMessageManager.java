/*
 * Declares how roaming (cloud-stored) chat messages are loaded, cancelled and switched on or off,
 * along with the int event codes and timing limits that go with those calls. Every operation
 * returns void and reports back through an IWxCallback. getCloudMessages also takes an
 * AutoCloudChatNotify and flags named fromLocal, isTribe, isHistory and allowPush, which select
 * the source, the chat kind and whether new messages may be pushed.
 */
package com.alibaba.mobileim.lib.presenter.cloud;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

public interface ICloudMessageManager {
  /**
   * All event codes in this interface are distinct. A new code must avoid 0-4, 8-10, 16-21, 23,
   * 24, 26, 28, 33, 34, 40, 42, 88 and -1.
   */
  public static final int LOAD_MESSAGE_FAIL = 0;// LoadMessageTaskGingko的加载漫游消息失败事件
  public static final int LOAD_MESSAGE_SUCCESS = 1;// LoadMessageTaskGingko的加载漫游消息成功事件
  public static final int TIME_OUT_LOCAL_MESSAGE = 2;// 超时从本地获取lcoal message
  public static final int LOAD_MESSAGE_SUCCESS_FINISH = 3;// LoadMessageTaskGingko的加载漫游全部消息完成事件
  public static final int LOAD_MESSAGE_FROM_LOCAL = 4;
  public static final int REQUESTING = 8;
  /**
   * Codes 9 and 10 report a request refused before loading starts: either the account is not
   * logged in, or an earlier operation is still running.
   */
  public static final int ERROR_VALID_FAIL = 9;// 未登入成功，先不让做下面操作
  public static final int ERROR_REQ_NOT_ALLOWED = 10;// 必须等上一个操作完成才可以执行下面的操作
  public static final int ALLOW_TO_PUSH_MESSAGE = 88; // 允许来新消息
  /**
   * A negative value paired with ALLOW_TO_PUSH_MESSAGE's 88, so neither push state can be mistaken
   * for a load event code.
   */
  public static final int NOT_ALLOW_TO_PUSH_MESSAGE = -1; // 不允许来新消息
  public static final int LOAD_INIT_LOCAL_MESSAGE = 16;// 支持离线消息
  public static final int NET_WORK_ERROR_LOCAL_MESSAGE = 17;
  /**
   * Tribe block loading reports 18 for each block and 19 when done, in parallel with 1 and 3 for
   * ordinary loading.
   */
  public static final int TRIBE_BLOCK_LOAD_MESSAGE_SUCCESS = 18;// 群消息，根据最后一条消息的时间戳加载分块加载的消息
  public static final int TRIBE_BLOCK_LOAD_MESSAGE_SUCCESS_FINISH = 19;// 群消息，根据最后一条消息的时间戳加载分块加载的消息完成
  public static final int PASSWORD_SUCCESS = 20;// 密码校验成功时事件

  /*******************************************************************************************
   * 以下回调为消息加载结束事件，所有云端取漫游消息的调用务必监听，以方便做出相应处理
   ******************************************************************************************/
  public static final int CALCEL_LOAD_MESSAGE = 21;// 取消漫游消息事件
  /**
   * Local-only loads use their own pair, 33 and then 34, rather than LOAD_MESSAGE_FROM_LOCAL (4).
   */
  public static final int LOAD_MESSAGE_ALWAYS_FROM_LOCAL = 33;// 请求本地消息时的回调事件
  public static final int LOAD_MESSAGE_ALWAYS_FROM_LOCAL_FINISH = 34;// 请求本地消息结束时的回调事件

  /**
   * The two states that setCloudState can set: open (23) and close (24).
   */
  public static final int SET_CLOUD_STATE_OPEN = 23;// 打开消息漫游
  public static final int SET_CLOUD_STATE_CLOSE = 24;// 关闭消息漫游

  /**
   * 初始化会话的时候，漫游消息加载成功回调
   */
  public static final int INIT_LOAD_MESSAGE_SUCCESS = 26;
  /**
   * 初始化会话的时候，从本地加载消息回调
   */
  public static final int INIT_LOAD_MESSAGE_FROM_LOCAL = 28;
  /**
   * 调用CallBack作为参数，只通知同步最近联系信息(不通知加载聊天信息)
   */
  public static final String CALCEL_LOAD_MESSAGE_WITHOUT_CALLBACK = "CALCEL_LOAD_MESSAGE_WITHOUT_CALLBACK";
  /**
   * 调用CallBack作为参数，则不通知
   */
  public static final int CALCEL_LOAD_MESSAGE_DISABLE_CALLBACK = 42; // 关闭页面，则不通知加载消息
  /**
   * 超时时间，单位ms
   */
  public static final int TIME_OUT = 10 * 1000;
  /**
   * 最小加载时间,单位ms
   */
  public static final int MIN_LOAD_MESSAGE_TIME = 500;
  /**
   * 一周的秒数
   */
  public static final long SERVER_WEEK = 7 * 24 * 60 * 60;// 7天的时间
  /**
   * 以秒为单位的时长
   */
  public static final long SERVER_MONTH = 311040000L;
  /**
   * 会话初始化加载消息
   */
  public static final int INIT_LOAD_BATCH_MESSAGE = 40; // 初始化加载漫游消息

  /**
   * 消息检查器回收资源操作
   */
  public void recycleManager();

  /**
   * 获取下载云端消息
   *
   * @param callback
   * @param notify
   * @param message
   * @param fromLocal
   * @param loadKey
   * @param infinite
   * @param isTribe
   * @param isHistory
   * @param allowPush
   */
  public void getCloudMessages(IWxCallback callback, AutoCloudChatNotify notify, List<YWMessage> message, boolean fromLocal, String loadKey,
      boolean infinite, boolean isTribe, boolean isHistory, boolean allowPush);
  
  /**
   * 设置云端密码
   *
   * @param password
   *            密码
   * @param callback
   */
  public void setCloudPassword(String password, IWxCallback callback);

  /**
   * 取消加载漫游消息
   */
  public void cancelLoadMessage(String callBackStr, Object extraData, final AutoCloudChatNotify autoCloudChatNotify, IWxCallback callback);

  /**
   * 获取当前云端消息的状态，开启还是关闭
   *
   * @param callback
   */
  public void getCloudState(IWxCallback callback);

  /**
   * 设置云端状态
   *
   * @param isOpen
   * @param callback
   */
  public void setCloudState(boolean isOpen, IWxCallback callback);

}
