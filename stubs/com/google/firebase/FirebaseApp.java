/* Stand-in for com.google.firebase.FirebaseApp, a sign-in/cloud service that is not rebuilt. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;

    public static FirebaseApp initializeApp(Context context) {
        if (app == null) {
            app = new FirebaseApp();
        }
        return app;
    }
}
