/*
 * Builds a typed BusinessResponse from one HTTP exchange. Each overload sends the request through
 * a helper, creates a fresh instance of the requested class, and then either fills it with parse
 * or marks it as failed. The overloads differ only in transport: the first uses HttpRequestUtils
 * with a base URL, sub path, string request type and cookie, and the second uses RequestSigner
 * with one address and an int request type.
 */
package cn.com.obdarix.tx.service;

import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.HttpRequestUtils;
import cn.com.obdarix.tx.utils.RequestSigner;

import java.util.Map;

public final class ResponseBuilder {
  /**
   * 通过请求对象和响应对象获得数据A
   * @param clz 响应对象
   * @param BaseURL
   * @param subUrl 子路径
   * @param RequestType GET请求或者POST请求
   * @param CurrentCookie 内存cookie
   * @param params 请求参数
   * @param userdata
   * @return
   */
  public static <RESPONSE extends BusinessResponse> RESPONSE buildResponse(
      Class<RESPONSE> clz, String BaseURL, String subUrl, String RequestType, String CurrentCookie, Map<String, String> params, Map<String, String> userdata) {
    String data = HttpRequestUtils.sendRequest(BaseURL, subUrl, RequestType,CurrentCookie,
    		params, userdata);
    RESPONSE response = null;
    try {
      // newInstance needs a no-argument constructor on clz that this class can reach; either
      // reflective failure is rethrown as TxException with the original exception as its cause.
      response = clz.newInstance();
    } catch (InstantiationException e) {
      throw new TxException("实例化对象错误.." + e.getMessage(), e);
    } catch (IllegalAccessException e) {
      throw new TxException("实例化对象错误.." + e.getMessage(), e);
    }
    // A reply that matches the empty literal is not parsed; the caller gets a response with status
    // false and a fixed message instead.
    if (data == "") {
      response.setStatus(false);
      response.setMessage("返回数据为NULL");
    }else{
    	  response.parse(data); 
    }
    return response;
  }
  
  /**
   * 通过请求对象和响应对象获得数据B
   * @param <RESPONSE>
   * @param clz
   * @param address
   * @param params
   * @param userdata
   * @param requestType
   * @return
   */
  public static <RESPONSE extends BusinessResponse> RESPONSE buildResponse(
		  Class<RESPONSE> clz, String address, Map<String, String> params,
	      Map<String, String> userdata, int requestType) {
	  // userdata is passed before params here, the reverse of the order in this method's own
	  // parameter list.
	  String data = RequestSigner.sendRequest(address, userdata, params, requestType);
	    RESPONSE response = null;
	    try {
	      response = clz.newInstance();
	    } catch (InstantiationException e) {
	      throw new TxException("实例化对象错误.." + e.getMessage(), e);
	    } catch (IllegalAccessException e) {
	      throw new TxException("实例化对象错误.." + e.getMessage(), e);
	    }
	    if (data == "") {
	      response.setStatus(false);
	      response.setMessage("返回数据为NULL");
	    }else{
	    	  response.parse(data); 
	    }
	    return response;
  }

}
