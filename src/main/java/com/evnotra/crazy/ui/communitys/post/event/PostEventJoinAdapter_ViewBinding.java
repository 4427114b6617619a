/*
 * Binds the four views of a PostEventJoinAdapter item to its fields by id and clears them again.
 * The constructor fills the target's fields from the given row view, and unbind may follow only
 * once, after which the target no longer holds those views.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class PostEventJoinAdapter_ViewBinding<T extends PostEventJoinAdapter> implements Unbinder {
	protected T target;

	@UiThread
	public PostEventJoinAdapter_ViewBinding(T target, View source) {
		this.target = target;

		target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
		target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
		target.tvK = Utils.findRequiredViewAsType(source, R.id.tv_k, "field 'tvK'", TextView.class);
		target.etV = Utils.findRequiredViewAsType(source, R.id.et_v, "field 'etV'", EditText.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws, so each binding is cleared exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvSelect = null;
		target.line = null;
		target.tvK = null;
		target.etV = null;

		this.target = null;
	}
}
