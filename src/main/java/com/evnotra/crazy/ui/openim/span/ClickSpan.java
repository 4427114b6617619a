package com.evnotra.crazy.ui.openim.span;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.ui.other.activity.CommonActivity;

/**
 * The link in a system message: a click opens its url in the app's web page. The context may be
 * null (the text is only measured then); the view's own context is used in that case.
 */
public class ClickSpan extends ClickableSpan {
	@Nullable
	private final Context context;
	private final String url;

	public ClickSpan(@Nullable Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(@NonNull View widget) {
		CommonActivity.openUrl(context != null ? context : widget.getContext(), url);
	}
}
