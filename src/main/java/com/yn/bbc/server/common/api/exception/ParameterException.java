/*
 * Unchecked, so PageUtils.verifyParameter throws it with no throws clause.
 */
package com.yn.bbc.server.common.api.exception;

/**
 * 参数异常
 */
public class ParameterException extends RuntimeException {

    public ParameterException(String message) {
        super(message);
    }
}
