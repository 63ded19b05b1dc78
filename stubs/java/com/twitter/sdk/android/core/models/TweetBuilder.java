/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.core.models;

/** Builds an empty tweet, the placeholder that a row shows before it is bound. */
public class TweetBuilder {
    public Tweet build() {
        // Fields are empty strings here; Twitter Kit's builder leaves unset fields null.
        return new Tweet("", "");
    }
}
