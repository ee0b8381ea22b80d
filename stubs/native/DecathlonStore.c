/*
 * Stand-in for the native library "DecathlonStore" (libDecathlonStore.so) that
 * com.torrodex.DecathlonStore loads. The real library's keys are not part of this project:
 * each keyN() answers an empty string. Built by the Maven build into target/native.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

#define KEY(n) \
    JNIEXPORT jstring JNICALL Java_com_torrodex_DecathlonStore_key##n(JNIEnv *env, jobject self) { \
        return empty(env); \
    }

KEY(1)
KEY(2)
KEY(3)
KEY(4)
KEY(5)
KEY(6)
KEY(7)
KEY(8)
KEY(9)
KEY(10)
