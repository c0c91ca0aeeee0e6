package com.bytedance.sdk.commonsdk.biz.proguard.exception;

/**
 * Thrown when a template expression cannot be read; unchecked, since the tokenizers declare no
 * exceptions. The message ends with the part of the expression where reading stopped.
 */
public class ParseException extends RuntimeException {

    public ParseException(String message, String fragment) {
        super(message + ": " + fragment);
    }
}
