/*
 * Package-wide page size constant of 1000.
 */
package cn.syrora.base

const val PAGE_SIZE = 1000
