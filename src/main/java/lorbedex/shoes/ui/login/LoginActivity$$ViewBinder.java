/*
 * Connects the views of LoginActivity's layout to its fields and sends clicks on the
 * forgot-password text, the login button and the show-password icon to one onViewClicked, which
 * tells them apart by id. bind must run before the fields are used, and unbind sets each of them
 * back to null.
 */
package lorbedex.shoes.ui.login;

import android.view.View;

import lorbedex.shoes.R;

public class LoginActivity$$ViewBinder<T extends lorbedex.shoes.ui.login.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup throws, quoting the field description, if the id is missing from the view
		// tree. castView throws the same way when the view is not the field's type.
		view = finder.findRequiredView(source, R.id.m_et_name, "field 'mEtName'");
		target.mEtName = finder.castView(view, R.id.m_et_name, "field 'mEtName'");
		view = finder.findRequiredView(source, R.id.m_et_pwd, "field 'mEtPwd'");
		target.mEtPwd = finder.castView(view, R.id.m_et_pwd, "field 'mEtPwd'");
		view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
		target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
		// This debounced listener drops a click that arrives before the main thread has finished
		// with the previous one.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
		target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.action_bar_line, "field 'actionBarLine'");
		// Stored as a plain View, so no cast is needed.
		target.actionBarLine = view;
		view = finder.findRequiredView(source, R.id.m_et_pwd_des, "field 'mEtPwdDes'");
		target.mEtPwdDes = finder.castView(view, R.id.m_et_pwd_des, "field 'mEtPwdDes'");
		view = finder.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
		target.showPassword = finder.castView(view, R.id.show_password, "field 'showPassword'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override public void unbind(T target) {
		target.mEtName = null;
		target.mEtPwd = null;
		target.tvForgetPwd = null;
		target.btnLogin = null;
		target.tvTitle = null;
		target.actionBarLine = null;
		target.mEtPwdDes = null;
		target.showPassword = null;
	}
}
