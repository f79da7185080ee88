/* Stand-in for libcocos2dcpp, the C++ game: each native method of CandyPrincess that the Java side calls
   prints its name and arguments to stderr. */
#include <jni.h>
#include <stdio.h>

static void answer(JNIEnv *env, const char *name, jstring orderID, jstring tradeID, jboolean bSuccess)
{
	const char *order = (*env)->GetStringUTFChars(env, orderID, NULL);
	const char *trade = (*env)->GetStringUTFChars(env, tradeID, NULL);
	fprintf(stderr, "%s(%s, %s, %s)\n", name, order, trade, bSuccess ? "true" : "false");
	(*env)->ReleaseStringUTFChars(env, orderID, order);
	(*env)->ReleaseStringUTFChars(env, tradeID, trade);
}

#define ANSWER(name) \
	JNIEXPORT void JNICALL Java_com_zalderix_candyprincess_CandyPrincess_##name( \
		JNIEnv *env, jclass cls, jstring orderID, jstring tradeID, jboolean bSuccess) \
	{ answer(env, #name, orderID, tradeID, bSuccess); }

ANSWER(getCommodity1)
ANSWER(getCommodity2)
ANSWER(getCommodity3)
ANSWER(getCommodity4)
ANSWER(getCommodity5)
ANSWER(getCommodity6)
ANSWER(getCommodity7)
ANSWER(getCommodity8)
ANSWER(getNewGift)
ANSWER(getRelive)
