/*
 * Stand-in for Firebase ML Kit's FirebaseTranslateLanguage: the two language codes the app names.
 * See the README, "Stand-ins".
 */
package com.google.firebase.ml.naturallanguage.translate;

public class FirebaseTranslateLanguage {
    public static final int EN = 11;
    public static final int TE = 51;
}
