// Stand-in for Twitter Kit's Result (Twitter Kit is not served): only the members called.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
