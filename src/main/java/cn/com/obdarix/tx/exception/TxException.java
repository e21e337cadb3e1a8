package cn.com.obdarix.tx.exception;

/**
 * Unchecked exception that carries a message and, optionally, the exception that caused it.
 */
public final class TxException extends RuntimeException {
    private int errorCode = -1;

    public TxException(String message){
        super(message);
    }

    public TxException(String message,Exception e){
        super(message,e);
    }
}
