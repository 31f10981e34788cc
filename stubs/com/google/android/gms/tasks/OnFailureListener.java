/* Stand-in for com.google.android.gms.tasks.OnFailureListener (see FirebaseInstanceId). */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
