/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.core.models;

public class Tweet {
    /** The author's screen name, without "@". */
    public final String screenName;
    public final String text;

    public Tweet(String screenName, String text) {
        this.screenName = screenName;
        this.text = text;
    }
}
