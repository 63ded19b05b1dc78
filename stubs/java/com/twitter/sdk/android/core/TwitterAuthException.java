/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.core;

/** A request that needs a signed-in user was made without one. */
public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String message) {
        super(message);
    }
}
