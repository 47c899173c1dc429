/*
 * Stand-in for the native library "keys" that SplashScreen, SignUpActivity and ChangePassword load
 * (System.loadLibrary("keys")). The real library hides its values; this one holds none. Each native
 * method returns a setting: the Java system property named below, else the environment variable,
 * else "". The base URLs point at the school server stand-in (stubs/server) on this machine, for
 * example -Dsims.baseUrl=http://127.0.0.1:8080/ ; the expected signature is empty unless set.
 * Built by the pom with gcc for the machine it runs on (target/native/libkeys.so).
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jobject value = (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, property));
    if (value != NULL) {
        return (jstring) value;
    }
    const char *text = getenv(variable);
    return (*env)->NewStringUTF(env, text != NULL ? text : "");
}

/* SplashScreen: base URL of the school server, stored under BASE_URL in prefs SIMS_MA_NEW. */
JNIEXPORT jstring JNICALL
Java_com_ap_sas_schoolactivities_activities_SplashScreen_getNativeKey1(JNIEnv *env, jobject self)
{
    return setting(env, "sims.baseUrl", "SIMS_BASE_URL");
}

/* SplashScreen: expected signing certificate hash (Base64); empty means none is expected. */
JNIEXPORT jstring JNICALL
Java_com_ap_sas_schoolactivities_activities_SplashScreen_getNativeKey2(JNIEnv *env, jobject self)
{
    return setting(env, "sims.signature", "SIMS_SIGNATURE");
}

/* ChangePassword: base URL of the school server. */
JNIEXPORT jstring JNICALL
Java_com_ap_sas_schoolactivities_activities_commonmodules_ChangePassword_getNativeKey6(JNIEnv *env, jobject self)
{
    return setting(env, "sims.baseUrl", "SIMS_BASE_URL");
}

/* ChangePassword: called by the constructor, value unused. */
JNIEXPORT jstring JNICALL
Java_com_ap_sas_schoolactivities_activities_commonmodules_ChangePassword_getNativeKey7(JNIEnv *env, jobject self)
{
    return setting(env, "sims.key7", "SIMS_KEY7");
}

/* SignUpActivity: base URL of the school server. */
JNIEXPORT jstring JNICALL
Java_com_ap_sas_schoolactivities_activities_commonmodules_SignUpActivity_getNativeKey8(JNIEnv *env, jobject self)
{
    return setting(env, "sims.baseUrl", "SIMS_BASE_URL");
}

/* SignUpActivity: called by the constructor, value unused. */
JNIEXPORT jstring JNICALL
Java_com_ap_sas_schoolactivities_activities_commonmodules_SignUpActivity_getNativeKey9(JNIEnv *env, jobject self)
{
    return setting(env, "sims.key9", "SIMS_KEY9");
}
