/*
 * Stand-in for Firebase ML Kit's on-device translator. No translation model can be had here, so
 * the model download fails, and so does a translation asked without a model: the app's own
 * failure listeners then show the untranslated text. The Tasks are the real ones from
 * play-services-tasks. See the README, "Stand-ins".
 */
package com.google.firebase.ml.naturallanguage.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;

public class FirebaseTranslator {

    private final FirebaseTranslatorOptions options;

    public FirebaseTranslator(FirebaseTranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(FirebaseModelDownloadConditions conditions) {
        return Tasks.forException(noModel());
    }

    public Task<String> translate(String text) {
        return Tasks.forException(noModel());
    }

    private Exception noModel() {
        return new IllegalStateException("No translation model for " + options.sourceLanguage
                + " -> " + options.targetLanguage + " is available on this device");
    }
}
