package com.prinevel.fcm;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Stand-in for Google's push token service, which the test host lacks (the real one goes over the
 * network): FirebaseInstanceId gives the current token, or fails when there is none. Every test
 * has it (robolectric.properties).
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    public static final String TOKEN = "test-push-token";
    /**
     * Mutable and static, so it is shared by every test in the run. A test that sets it to null
     * has to put TOKEN back.
     */
    public static String token = TOKEN;

    @Implementation
    public Task<InstanceIdResult> getInstanceId() {
        // null stands for no token, and the task fails with IOException.
        if (token == null) return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        // Captured so the result keeps this call's token even if the field changes later.
        final String current = token;
        return Tasks.forResult(new InstanceIdResult() {
            @Override public String getId() { return "instance"; }
            @Override public String getToken() { return current; }
        });
    }
}
