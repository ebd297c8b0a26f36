package cn.syrora.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

/**
 * Description:偏好设置与页面跳转扩展。偏好文件名 "default"，与 Java 调用处一致
 */
const val PREFERENCE_NAME = "default"

fun getSharedPreference(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

@JvmName("sharedPreferenceOf")
fun Context.getSharedPreference(): SharedPreferences = getSharedPreference(this)

val Context.sharedPreference: SharedPreferences
    @JvmName("sharedPreferenceValue") get() = getSharedPreference(this)

/**
 * Runs [action] on one editor, given both as receiver and as argument, then applies it.
 */
fun SharedPreferences.edit(action: SharedPreferences.Editor.(SharedPreferences.Editor) -> Unit) {
    val editor = edit()
    editor.action(editor)
    editor.apply()
}

/**
 * The same for an editing function held as a value, e.g. an object implementing (Editor) -> Unit.
 */
@JvmName("editWith")
fun <F : (SharedPreferences.Editor) -> Unit> SharedPreferences.edit(action: F) {
    val editor = edit()
    action(editor)
    editor.apply()
}

fun edit(preferences: SharedPreferences, action: (SharedPreferences.Editor) -> Unit) {
    preferences.edit(action)
}

/**
 * Application context: the one set in [context], else the top activity's.
 */
fun getContext(): Context? = context ?: cn.syrora.base.ActivityStack.getTopActivity()?.applicationContext

fun startActivity(context: Context, clazz: Class<*>) {
    val intent = Intent(context, clazz)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

inline fun <reified T : Activity> Context.startActivity() {
    startActivity(this, T::class.java)
}
