// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.User (Twitter Kit is not
// served); only the type that the code names.
package com.twitter.sdk.android.core.models;

public class User {
}
