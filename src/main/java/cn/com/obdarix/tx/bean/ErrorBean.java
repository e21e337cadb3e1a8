package cn.com.obdarix.tx.bean;

/**
 * Posted on EventBus when the server answers with an error code the app handles everywhere, such
 * as 800 (登录过期): subscribers (BaseFragment.onEvent) send the user back to log in.
 */
public class ErrorBean {
	public final int code;
	public final String message;

	public ErrorBean(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
