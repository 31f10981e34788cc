/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId, a cloud service that is not rebuilt:
 * getInstanceId completes at once with a fresh random token.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token = UUID.randomUUID().toString().replace("-", "");
        return new Task<>(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        }, null);
    }
}
