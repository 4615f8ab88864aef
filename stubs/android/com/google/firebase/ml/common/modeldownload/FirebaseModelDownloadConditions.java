/*
 * Stand-in for Firebase ML Kit's FirebaseModelDownloadConditions (not served by any registry
 * reachable here). Only the members the app calls. See the README, "Stand-ins".
 */
package com.google.firebase.ml.common.modeldownload;

public class FirebaseModelDownloadConditions {

    public static class Builder {
        public FirebaseModelDownloadConditions build() {
            return new FirebaseModelDownloadConditions();
        }
    }
}
