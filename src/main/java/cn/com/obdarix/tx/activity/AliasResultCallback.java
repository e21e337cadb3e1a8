/*
 * Receives the result of the push-alias change made during logout; gotResult ignores the code,
 * alias and tags it is given.
 */
package cn.com.obdarix.tx.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class AliasResultCallback implements TagAliasCallback {

	final LogoutDialogListener logoutListener;

	AliasResultCallback(LogoutDialogListener listener) {
		this.logoutListener = listener;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {

	}
}
