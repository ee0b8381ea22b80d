/*
 * Stand-in for the native library "DecathlonStore" (libDecathlonStore.so) that
 * com.torrodex.DecathlonStore loads: the keys the app reads (key2, key3, key4) answer an
 * empty string. Built by the Maven build into target/native.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

#define KEY(n) \
    JNIEXPORT jstring JNICALL Java_com_torrodex_DecathlonStore_key##n(JNIEnv *env, jobject self) { \
        return empty(env); \
    }

KEY(2)
KEY(3)
KEY(4)
