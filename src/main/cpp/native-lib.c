#include <jni.h>
#include "com_ixsanix_hayatussahaba1hindi_activity_Hayatus1MoreActivity.h"

/* The more-apps feed address, set by the build (-DMORE_URL). */
JNIEXPORT jstring JNICALL
Java_com_ixsanix_hayatussahaba1hindi_activity_Hayatus1MoreActivity_moreurl(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, MORE_URL);
}
