/*
 * Recognises and renders system notices carried as YWMessage JSON whose nested "customize" object
 * has content_type "sysmsg". getMessageContent turns that object's content into styled text ending
 * in a space. When params holds both goto_content and goto_url, it appends goto_content as an
 * underlined white link that opens goto_url through ClickSpan. The class also builds a local
 * custom message holding a fixed safety warning and recognises that warning by searching the
 * rendered text. The chat adapter calls the static getMessageContent directly on raw content
 * strings.
 */
package com.evnotra.crazy.ui.openim.custommsg;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import app.util.JsonUtil;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.evnotra.crazy.entity.JsonTag;

import com.evnotra.crazy.ui.openim.span.ClickSpan;

import org.json.JSONObject;

/**
 * 系统消息
 */

public class SystemMessage implements JsonTag {

	public YWMessage message;

	public static SystemMessage from(@Nullable YWMessage message) {
		if (!isSystemMessage(message)) {
			throw new ClassCastException("不能转换成SystemMessage");
		}
		SystemMessage systemMessage = new SystemMessage();
		systemMessage.message = message;
		return systemMessage;
	}

	public static boolean isSystemMessage(@Nullable YWMessage message) {
		if (message == null) {
			return false;
		}

		JSONObject jsonObject = JsonUtil.parseObject(message.getContent());

		if (jsonObject == null) {
			return false;
		}

		JSONObject customizeObject = JsonUtil.parseObject(jsonObject.optString("customize"));

		// Only the nested customize object is checked, and the exact string "sysmsg" is required.
		boolean isSystem = customizeObject != null && "sysmsg".equals(customizeObject.opt("content_type"));

		return isSystem;
	}

	/**
	 * Renders the content with no context and looks for the fixed warning sentence anywhere in it,
	 * so a longer text that quotes the sentence also matches.
	 */
	public static boolean isLocalWaringMessage(@Nullable YWMessage message) {
		if (!isSystemMessage(message)) {
			return false;
		}
		SystemMessage systemMessage = SystemMessage.from(message);
		CharSequence messageContent = systemMessage.getMessageContent(null);
		return messageContent.toString().contains("安全提示：请勿轻信陌生人及添加对方微信、QQ，如涉及物品交易，务必先核实对方身份信息，" +
				"并通过具有交易担保服务的平台进行交易，以防诈骗。");
	}

	/**
	 * 特意把这条发到本地，提示用户注意
	 */
	public static YWMessage getLocalWaringMessage() {
		// The body carries the same warning sentence that isLocalWaringMessage searches for.
		YWMessageBody body = new YWCustomMessageBody();
		body.setContent(" {\"content\" = \"" +
				"安全提示：请勿轻信陌生人及添加对方微信、QQ，如涉及物品交易，务必先核实对方身份信息，并通过具有交易担保服务的平台进行交易，以防诈骗。" +
				"\",\"content_type\" = \"sysmsg\" }"
		);

		YWMessage message = YWMessageChannel.createCustomMessage(body);
		message.setIsLocal(true);
		return message;
	}

	@NonNull
	public CharSequence getMessageContent(@Nullable Context context) {
		return getMessageContent(context, message.getContent());
	}

	@NonNull
	public static CharSequence getMessageContent(@Nullable Context context, String content) {
		// Starts as "" so every parse failure yields empty text rather than null; a null content
		// is parsed as "".
		CharSequence finalContent = "";
		JSONObject jsonObject = JsonUtil.parseObject(content == null ? "" : content);

		if (jsonObject == null) {
			return finalContent;
		}

		JSONObject customizeObject = JsonUtil.parseObject(jsonObject.optString("customize"));
		if (customizeObject == null) {
			return finalContent;
		}

		// The trailing space separates text from link; e.g. content "Order paid" with goto_content
		// "View" gives "Order paid View", with only "View" styled.
		finalContent = customizeObject.optString("content") + " ";

		SpannableStringBuilder sb = new SpannableStringBuilder(finalContent);
		finalContent = sb;

		// The link is appended only when both fields are non-empty; params holding just one of
		// them leaves plain text.
		JSONObject paramsObject = customizeObject.optJSONObject("params");
		if (paramsObject != null) {
			String goto_content = paramsObject.optString("goto_content");
			String goto_url = paramsObject.optString("goto_url");

			if (!TextUtils.isEmpty(goto_content) && !TextUtils.isEmpty(goto_url)) {
				sb.append(getClickString(context, goto_content, goto_url));
			}
		}

		return finalContent;
	}


	/**
	 * All three spans cover the whole string with EXCLUSIVE_EXCLUSIVE flags, so text inserted at
	 * either edge does not inherit them; context may be null and is passed to ClickSpan as given.
	 */
	@NonNull
	public static SpannableString getClickString(@Nullable Context context, @NonNull String string, @NonNull String goto_url) {
		String name = string;
		SpannableString spString = new SpannableString(name);

		spString.setSpan(new UnderlineSpan(), 0, spString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spString.setSpan(new ClickSpan(context, goto_url), 0, spString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		//把超链接的颜色也设为白色
		spString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spString;
	}


}
