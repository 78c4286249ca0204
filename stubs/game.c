// Stand-in for the game's native library (the game and its engine are not rebuilt).
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_wiseelement_us_BillingRepository_sigPurchaseSuccess(JNIEnv *env, jobject self) {
    fputs("game: purchase success\n", stderr);
}
