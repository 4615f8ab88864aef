/*
 * Stand-in for Firebase ML Kit's FirebaseTranslatorOptions. Only the members the app calls.
 * See the README, "Stand-ins".
 */
package com.google.firebase.ml.naturallanguage.translate;

public class FirebaseTranslatorOptions {

    final int sourceLanguage;
    final int targetLanguage;

    FirebaseTranslatorOptions(int sourceLanguage, int targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public static class Builder {
        private int sourceLanguage = FirebaseTranslateLanguage.EN;
        private int targetLanguage = FirebaseTranslateLanguage.EN;

        public Builder setSourceLanguage(int language) {
            sourceLanguage = language;
            return this;
        }

        public Builder setTargetLanguage(int language) {
            targetLanguage = language;
            return this;
        }

        public FirebaseTranslatorOptions build() {
            return new FirebaseTranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
