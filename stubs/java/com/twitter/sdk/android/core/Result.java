/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.core;

/** The data that a request returned. */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
