/*
 * A weak reference whose equality and hash follow the referent, so two references to the same live
 * object match in hash-based collections; crash is a flag that callers can set.
 */
package cn.syrora.base.utils

import java.lang.ref.WeakReference

/**
 * Description:方法执行引用
 */
internal class ExecutableReference<T : Any>(referent: T) :
    WeakReference<T>(referent) {
    var crash: Boolean = false


    /**
     * Referents are compared by identity; a cleared reference never equals another WeakReference.
     */
    override fun equals(other: Any?): Boolean {
        if (other is WeakReference<*>) {
            val value = this.get()
            return value != null && value === other.get()
        }
        return super.equals(other)
    }


    override fun hashCode(): Int = this.get()?.hashCode() ?: super.hashCode()
}
