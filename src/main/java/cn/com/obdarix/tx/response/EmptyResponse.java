/*
 * Keeps BaseResponse parsing unchanged: only the envelope fields and json are set, because
 * parseData is empty.
 */
package cn.com.obdarix.tx.response;

public class EmptyResponse extends BaseResponse {
}
