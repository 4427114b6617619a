/*
 * Recognises item links using rules read once from a raw XML resource, and extracts the item id
 * from them. init turns each items element into a Rule. Every lookup lowercases the URL and uses
 * the first rule whose prefix occurs in it and whose regular expression finds a match. The id is
 * the text between the rule's start marker, searched after the prefix, and its end marker or the
 * end of the URL. Only isTaobaoItemUrl calls init itself; the other lookups return null while no
 * rules are loaded.
 */
package com.alibaba.mobileim.kit.chat.task;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Xml;
import android.widget.TextView;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.sdk.android.R;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public class TaobaoItemUrlMatch {
	
	private static final String	TAG	= "TaobaoItemUrlMatch";
	/**
	 * Set even when parsing throws, so a failed load is not retried and any rules completed before
	 * the error remain.
	 */
	private volatile boolean isInited;
	private ArrayList<Rule> mRules;
	private Context mContext;
	private String httpRequestUrl;
	public static final String DUMY_ITEM_URL = "http://detail.taobao.com/item.htm?id=";
	public static final String ORDER_DETAIL_URL_TAOBAO = "taobao://tm.m.taobao.com/order/order_detail.htm?payOrderId=";
	public static final String ORDER_DETAIL_URL = "http://tm.m.taobao.com/order/order_detail.htm?payOrderId=";
	
	public TaobaoItemUrlMatch(){
		mRules = new ArrayList<Rule>();
		mContext = YWChannel.getApplication();
		httpRequestUrl = "http://web.wangwang.taobao.com/tbskip/commodityInfo.do?realm=mobile&unick=";
	}

	/**
	 * Synchronized with matchItemUrl so matching never reads a half-built list. A Rule is added
	 * only when its closing items tag is seen, and field tags that come before the first items
	 * element are ignored.
	 */
	public synchronized void init() {
		if (isInited) {
			return;
		}
		InputStream input = null;
		try {
			input = mContext.getResources().openRawResource(R.raw.aliwx_itemmatch);
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(input, "utf-8"); // 为xml设置要解析的xml数据
			int eventType = pullParser.getEventType();
			Rule rule = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String name = pullParser.getName();
					if (TextUtils.equals(name, "items")) {
						rule = new Rule();
					} else if (TextUtils.equals(name, "querytype")) {
						if (rule != null) {
							// nextText reads the element's text and leaves the parser on its end
							// tag, so the following next call continues after it.
							rule.setQueryType(pullParser.nextText());
						}
					} else if (TextUtils.equals(name, "prefix")) {
						if (rule != null) {
							rule.setPrefix(pullParser.nextText());
						}
					} else if (TextUtils.equals(name, "start")) {
						if (rule != null) {
							rule.setStart(pullParser.nextText());
						}
					} else if (TextUtils.equals(name, "end")) {
						if (rule != null) {
							rule.setEnd(pullParser.nextText());
						}				
					} else if (TextUtils.equals(name, "idargument")) {
						if (rule != null) {
							rule.setIdArgument(pullParser.nextText());
						}		
					} else if (TextUtils.equals(name, "regular")) {
						if (rule != null) {
							rule.setRegular(pullParser.nextText());
						}		
					}
					break;
				case XmlPullParser.END_TAG:
					name = pullParser.getName();
					if (TextUtils.equals(name, "items") && rule != null) {
						mRules.add(rule);
					}
					break;
				default:
					break;
				}
				eventType = pullParser.next();
			}
		} catch (Throwable e) {
			WxLog.w(TAG, "init", e);
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
				}
			}
		}
		isInited = true;
	}
	
	/**
	 * Example with prefix "p", start "s=", end "&": for ".../p?s=42&x=1" the tail after "s=" is
	 * "42&x=1", the end index is 2, and the id is "42". The id comes out lowercase because the
	 * whole URL was lowercased first. The short user id is GBK URL-encoded, and it is left empty
	 * if encoding throws.
	 */
	public synchronized String matchItemUrl(UserContext userContext, String url) {
		if (TextUtils.isEmpty(url) || mRules.size() == 0) {
			return null;
		}
		url = url.toLowerCase(Locale.getDefault());
		StringBuilder builder = new StringBuilder();
		Rule rule = null;
		String goodsId = null;
		int ruleCount = mRules.size();
		for (int i = 0; i < ruleCount; i++) {
			rule = mRules.get(i);
			int index = url.indexOf(rule.getPrefix());
			if (index != -1 && Pattern.compile(rule.getRegular()).matcher(url).find()) {
				// Searching from just after the prefix ignores any start marker that appears
				// earlier in the URL.
				int start = url.indexOf(rule.getStart(), index + rule.getPrefix().length());
				if(start != -1){
					String tail = url.substring(start + rule.getStart().length());
					int end = tail.indexOf(rule.getEnd());
					if(end != -1){
						goodsId = tail.substring(0, end);
					}else{
						goodsId = tail;
					}
					String shortId = "";
					try {
						shortId = URLEncoder.encode(userContext.getShortUserId(), "GBK");
					} catch (Exception e) {
					}
					return builder.append(httpRequestUrl)
							.append(shortId)
							.append("&")
							.append(rule.getIdArgument())
							.append("=")
							.append(goodsId).toString();
				}
			}
		}
		return null;
	}
	
	/**
	 * Unlike the other lookups, this loads the rules on demand when none are present. Because init
	 * returns at once after its first run, an empty rule file keeps this method returning false.
	 */
	public synchronized boolean isTaobaoItemUrl(String url) {
		if (mRules.size() == 0) {
			init();
		}
		if (TextUtils.isEmpty(url) || mRules.size() == 0) {
			return false;
		}
		url = url.toLowerCase(Locale.getDefault());
		Rule rule = null;
		int ruleCount = mRules.size();
		for (int i = 0; i < ruleCount; i++) {
			rule = mRules.get(i);
			int index = url.indexOf(rule.getPrefix());
			if (index != -1 && Pattern.compile(rule.getRegular()).matcher(url).find()) {
				return true;
			}
		}
		return false;
	}
	
	public synchronized String getItemIDFromUrl(String url) {
		if (TextUtils.isEmpty(url) || mRules.size() == 0) {
			return null;
		}
		url = url.toLowerCase(Locale.getDefault());
		Rule rule = null;
		int ruleCount = mRules.size();
		for (int i = 0; i < ruleCount; i++) {
			rule = mRules.get(i);
			int index = url.indexOf(rule.getPrefix());
			if (index != -1 && Pattern.compile(rule.getRegular()).matcher(url).find()) {
				int start = url.indexOf(rule.getStart(), index + rule.getPrefix().length());
				if(start != -1){
					String tail = url.substring(start + rule.getStart().length());
					int end = tail.indexOf(rule.getEnd());
					if(end != -1){
						return tail.substring(0, end);
					}else{
						return tail;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Copies the view's text and keeps URL spans whose target contains "http:" and matches a rule,
	 * joining them with single spaces. Returns null when the text is not spannable or has no URL
	 * spans, and an empty string when no span qualifies.
	 */
	public String getAllTaobaoItemUrl(TextView messageView) {
		CharSequence text = messageView.getText();
		if(text instanceof Spannable){
			int end =	 text.length();
			Spannable sp = new SpannableStringBuilder(messageView.getText());
			URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
			if(urlSpans.length == 0)
				return null;
			String url = null;
			StringBuilder builder = new StringBuilder();
			for(URLSpan span :urlSpans){
				url = span.getURL();
				if(url.contains("http:")){
					if(isTaobaoItemUrl(url)){
						builder.append(url);
						builder.append(" ");
					}
				}
			}
			return builder.toString().trim();
		}
		return null;
	}
	
	/**
	 * One rule read from the XML resource; any field whose tag is missing stays null.
	 */
	public class Rule{
        private String queryType;
        private String prefix;
        private String start;
        private String end;
        private String idArgument;
        private String regular;
        

        public String getQueryType() {
            return queryType;
        }

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getIdArgument() {
            return idArgument;
        }

        public void setIdArgument(String idArgument) {
            this.idArgument = idArgument;
        }

        public String getRegular() {
            return regular;
        }

        public void setRegular(String regular) {
            this.regular = regular;
        }
    }
}
