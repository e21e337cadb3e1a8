/*
 * Builds a SOAP envelope from the method name, namespace and parameter map, and posts it. The
 * escaped JSON text inside the method's Result element is parsed into the caller's response class.
 * A result is always posted back through RequestTask.deliver: null when anything throws, and a
 * failed response when the Result element is missing or empty.
 */
package cn.com.obdarix.tx.service;

import android.content.Context;
import android.util.Log;

import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.HttpRequestUtils;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;
import java.util.Map;

/**
 * A SOAP 1.1 call for BindDataService.sendSoapRequest: posts the envelope (with the credential
 * header when headerName is set), takes the text of the <method>Result element as the JSON answer
 * and hands it on like RequestTask.
 */
final class SoapRequestTask implements Runnable {
	final BindDataService service;
	final Class<? extends Context> view;
	final RequestType requestType;
	final String url;
	final Class<? extends BusinessResponse> responseClass;
	final String methodName;
	final String nameSpace;
	final String headerName;
	final HashMap<String, String> headers;
	final HashMap<String, String> params;

	SoapRequestTask(BindDataService service, Class<? extends Context> view, RequestType requestType,
			String url, Class<? extends BusinessResponse> responseClass, String methodName, String nameSpace,
			String headerName, HashMap<String, String> headers, HashMap<String, String> params) {
		this.service = service;
		this.view = view;
		this.requestType = requestType;
		this.url = url;
		this.responseClass = responseClass;
		this.methodName = methodName;
		this.nameSpace = nameSpace;
		this.headerName = headerName;
		this.headers = headers;
		this.params = params;
	}

	@Override
	public void run() {
		BusinessResponse response = null;
		try {
			StringBuilder envelope = new StringBuilder(
					"<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			// The header block is written only when headers is not null, wrapped in an element
			// named headerName.
			if (headers != null)
				envelope.append("<soap:Header>").append(element(headerName, headers)).append("</soap:Header>");
			envelope.append("<soap:Body>").append(element(methodName, params)).append("</soap:Body></soap:Envelope>");
			HashMap<String, String> httpHeaders = new HashMap<String, String>();
			httpHeaders.put("Content-Type", "text/xml; charset=utf-8");
			// SOAPAction is the namespace and the method name joined directly, e.g. urn:a: and
			// GetList give urn:a:GetList.
			httpHeaders.put("SOAPAction", nameSpace + methodName);
			String xml = HttpRequestUtils.sendRequest(url, "", "POST", null, null, httpHeaders, envelope.toString());
			// The tag leaves out the leading angle bracket, so one string finds both the opening
			// element and, after "</", the closing one; start + tag.length() lands just past the
			// opening element's '>'.
			String tag = methodName + "Result>";
			int start = xml.indexOf(tag);
			int end = xml.indexOf("</" + tag);
			// &amp; is decoded last, so text that was escaped twice is unescaped only once:
			// &amp;lt; becomes &lt;, not <.
			String data = start < 0 || end < 0 ? "" : xml.substring(start + tag.length(), end)
					.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
			response = responseClass.newInstance();
			if (data.length() == 0) {
				response.setStatus(false);
				response.setMessage("返回数据为NULL");
			} else {
				response.parse(data);
			}
		} catch (Exception e) {
			Log.e("onion", "soap request " + requestType + " failed", e);
		}
		RequestTask.deliver(view, requestType, url, response);
	}

	/**
	 * Wraps each entry as a child element, in the map's iteration order. Values are escaped with &
	 * first, so the entities added next are not escaped again. A null value gives an empty
	 * element.
	 */
	private String element(String name, Map<String, String> children) {
		StringBuilder sb = new StringBuilder("<").append(name).append(" xmlns=\"").append(nameSpace).append("\">");
		for (Map.Entry<String, String> child : children.entrySet()) {
			String value = child.getValue() == null ? "" : child.getValue();
			sb.append('<').append(child.getKey()).append('>')
					.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
					.append("</").append(child.getKey()).append('>');
		}
		return sb.append("</").append(name).append('>').toString();
	}
}
