/*
 * Stand-in for the device's native library tcsetup (libtcsetup.so), which
 * de.zalrono.rm.confdlgplugins.jni.TCSetupJniService loads with System.loadLibrary("tcsetup").
 * A device is not rebuilt: this implements the class's native methods that the program calls.
 *
 * - jniSayHello(String): answers with a greeting built from its argument.
 * - jniIcaBrowseApplication(Map): the device's library asks an ICA farm through its browser
 *   addresses; no farm is reached here. It answers with the browser addresses themselves, those
 *   the session would ask: the session's own server locations when
 *   "sessions.ica$.appsrv.donotusedefaultcsl" is true, else the global ones
 *   ("ica.wfclient.{tcp,http}browseraddress0..n"), of the protocol the ICA server page shows
 *   (HTTP with SSL "On", with "HTTPonTCP", or with "Default" when the global protocol is
 *   "HTTPonTCP"; otherwise TCP). With none it answers state -1 and a message.
 *
 * Built by build.sh in this folder (the Maven build runs it).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_de_zalrono_rm_confdlgplugins_jni_TCSetupJniService_jniSayHello(JNIEnv *env,
		jobject self, jstring names)
{
	const char *arg = (*env)->GetStringUTFChars(env, names, NULL);
	char *hello = malloc(strlen(arg) + 32);
	sprintf(hello, "Hello from tcsetup: %s", arg);
	(*env)->ReleaseStringUTFChars(env, names, arg);
	jstring result = (*env)->NewStringUTF(env, hello);
	free(hello);
	return result;
}

/* the map's value for key, or NULL when absent */
static jstring get(JNIEnv *env, jobject map, const char *key)
{
	jclass mapClass = (*env)->FindClass(env, "java/util/Map");
	jmethodID getId = (*env)->GetMethodID(env, mapClass, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
	jstring jkey = (*env)->NewStringUTF(env, key);
	jstring value = (jstring) (*env)->CallObjectMethod(env, map, getId, jkey);
	(*env)->DeleteLocalRef(env, jkey);
	(*env)->DeleteLocalRef(env, mapClass);
	return value;
}

/* whether the map's value for key equals value */
static int is(JNIEnv *env, jobject map, const char *key, const char *value)
{
	jstring s = get(env, map, key);
	if (s == NULL)
		return 0;
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	int equal = strcmp(chars, value) == 0;
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return equal;
}

/* adds the map's value for key to list when it is not empty; returns 0 when the key is absent */
static int add(JNIEnv *env, jobject map, const char *key, jobject list)
{
	jstring s = get(env, map, key);
	if (s == NULL)
		return 0;
	if ((*env)->GetStringLength(env, s) > 0)
	{
		jclass listClass = (*env)->FindClass(env, "java/util/List");
		jmethodID addId = (*env)->GetMethodID(env, listClass, "add", "(Ljava/lang/Object;)Z");
		(*env)->CallBooleanMethod(env, list, addId, s);
	}
	return 1;
}

JNIEXPORT jobject JNICALL Java_de_zalrono_rm_confdlgplugins_jni_TCSetupJniService_jniIcaBrowseApplication(
		JNIEnv *env, jobject self, jobject map)
{
	const char *prot = "tcp";
	if (is(env, map, "sessions.ica$.appsrv.sslenable", "On")
			|| is(env, map, "sessions.ica$.appsrv.browserprotocol", "HTTPonTCP")
			|| (is(env, map, "sessions.ica$.appsrv.browserprotocol", "Default")
				&& is(env, map, "ica.wfclient.browserprotocol", "HTTPonTCP")))
		prot = "http";

	jclass listClass = (*env)->FindClass(env, "java/util/ArrayList");
	jobject list = (*env)->NewObject(env, listClass, (*env)->GetMethodID(env, listClass, "<init>", "()V"));
	char key[80];
	if (is(env, map, "sessions.ica$.appsrv.donotusedefaultcsl", "true"))
	{
		/* the first one is unnumbered, further ones are numbered from 2 */
		snprintf(key, sizeof key, "sessions.ica$.appsrv.loc%sbrowseraddress", prot);
		add(env, map, key, list);
		for (int i = 2; i < 16; i++)
		{
			snprintf(key, sizeof key, "sessions.ica$.appsrv.loc%sbrowseraddress%d", prot, i);
			add(env, map, key, list);
		}
	}
	else
	{
		for (int i = 0;; i++)
		{
			snprintf(key, sizeof key, "ica.wfclient.%sbrowseraddress%d", prot, i);
			if (!add(env, map, key, list))
				break;
		}
	}

	jclass resultClass = (*env)->FindClass(env, "de/zalrono/rm/confdlgplugins/jni/JniResult");
	jmethodID init = (*env)->GetMethodID(env, resultClass, "<init>", "(ILjava/lang/String;)V");
	jclass sizeClass = (*env)->FindClass(env, "java/util/List");
	jint size = (*env)->CallIntMethod(env, list, (*env)->GetMethodID(env, sizeClass, "size", "()I"));
	if (size == 0)
	{
		snprintf(key, sizeof key, "No server location (%s) is configured.", strcmp(prot, "http") == 0 ? "HTTP" : "TCP/IP");
		return (*env)->NewObject(env, resultClass, init, (jint) -1, (*env)->NewStringUTF(env, key));
	}
	jobject result = (*env)->NewObject(env, resultClass, init, (jint) 0, (*env)->NewStringUTF(env, ""));
	jmethodID setResult = (*env)->GetMethodID(env, resultClass, "setResult", "(Ljava/lang/Object;)V");
	(*env)->CallVoidMethod(env, result, setResult, list);
	return result;
}
