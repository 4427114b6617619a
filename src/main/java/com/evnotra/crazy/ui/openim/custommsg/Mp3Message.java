/*
 * Wraps a YWMessage whose content is JSON with a nested "customize" JSON string whose content_type
 * is "audio", and reads the audio URL from that nested object's content field. from only accepts
 * messages that pass isMp3Message, and equality and hashing follow the wrapped message.
 */
package com.evnotra.crazy.ui.openim.custommsg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.JsonUtil;
import com.alibaba.mobileim.conversation.YWMessage;
import com.evnotra.crazy.entity.JsonTag;


import org.json.JSONObject;

/**
 * 语音消息
 */

public class Mp3Message implements JsonTag {

	public YWMessage message;

	public static Mp3Message from(@Nullable YWMessage message) {
		// A message that does not match raises ClassCastException instead of returning null;
		// isMp3Message runs the same test without throwing.
		if (!isMp3Message(message)) {
			throw new ClassCastException("不能转换成Mp3Message");
		}
		Mp3Message mp3Message = new Mp3Message();
		mp3Message.message = message;
		return mp3Message;
	}

	public static boolean isMp3Message(@Nullable YWMessage message) {
		if (message == null) {
			return false;
		}

		JSONObject jsonObject = JsonUtil.parseObject(message.getContent());
		if (jsonObject == null) {
			return false;
		}

		// The customize value is a JSON string inside the outer object, so it is parsed a second
		// time, and content_type must be exactly "audio".
		JSONObject customizeObject = JsonUtil.parseObject(jsonObject.optString("customize"));
		return customizeObject != null && "audio".equals(customizeObject.opt("content_type"));
	}

	/**
	 * Returns "" when either JSON level fails to parse; optString also gives "" when content is
	 * absent.
	 */
	@NonNull
	public String getMp3Url() {
		JSONObject jsonObject = JsonUtil.parseObject(message.getContent());
		if (jsonObject == null) {
			return "";
		}

		JSONObject customizeObject = JsonUtil.parseObject(jsonObject.optString("customize"));
		if (customizeObject == null) {
			return "";
		}

		return customizeObject.optString("content");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || Mp3Message.class != o.getClass()) return false;

		Mp3Message that = (Mp3Message) o;

		return message != null ? message.equals(that.message) : that.message == null;

	}

	@Override
	public int hashCode() {
		return message != null ? message.hashCode() : 0;
	}
}
