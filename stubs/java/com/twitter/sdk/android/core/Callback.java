/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.core;

/** Receives the result of a request, or its failure. */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
