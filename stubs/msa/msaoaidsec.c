/*
 * Stand-in for the MSA OAID SDK's native library libmsaoaidsec.so, a device service that cannot
 * be had here. It only lets OAIDSdkAdapter's System.loadLibrary("msaoaidsec") succeed on a JVM;
 * the ids come from the Java stand-in (com.bun.miitmdid). Written without jni.h so that plain
 * gcc builds it: JNI_OnLoad answers JNI_VERSION_1_6.
 */
int JNI_OnLoad(void *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return 0x00010006;
}
