/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.tweetui;

import java.util.List;

/** A source of timeline items, newest first. */
public interface Timeline<T> {
    List<T> load();
}
