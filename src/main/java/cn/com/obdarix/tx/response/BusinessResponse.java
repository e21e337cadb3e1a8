/*
 * Holds the outcome of a business call as a status flag, a code, a message, a data payload and two
 * counters. The String constructor passes raw response text to an overridable parse hook, which
 * does nothing here.
 */
package cn.com.obdarix.tx.response;

import java.io.Serializable;

public class BusinessResponse implements Serializable {

    Boolean status = false;
    String code = "";
    String message = "";
    Object data = null;

    /**
     * Both counters start at -1 and stay there unless something assigns them directly.
     */
    public int totalRecords = -1;
    public int totalCount = -1;

    public BusinessResponse() {

    }

    /**
     * parse runs inside the constructor, so an overriding subclass's parse executes before that
     * subclass's own field initializers.
     */
    public BusinessResponse(String result) {
        this();
        parse(result);
    }

    public final Boolean getStatus() {
        return status;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }


    public final void setCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    // Hook for subclasses to read the raw response text.
    public void parse(final String result) {

    }

    /**
     * Drops the payload reference.
     */
    public final void clearData() {
        this.data = null;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        return "BusinessResponse{" +
                "status=" + status +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", totalRecords=" + totalRecords +
                ", totalCount=" + totalCount +
                '}';
    }
}
