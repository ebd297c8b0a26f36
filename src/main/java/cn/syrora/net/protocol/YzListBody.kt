/*
 * Describes one page of a list result: paging flags and numbers, the items as generic T, and
 * optional totals.
 */
package cn.syrora.net.protocol

/**
 * Every field is nullable so absent keys can stay null; `class` needs backticks because it is a
 * Kotlin keyword.
 */
data class YzListBody<T>(val `class`: String?, val endRow: Int?, val firstPage: Int?, val hasNextPage: Boolean?,
                         val hasPreviousPage: Boolean?, val isFirstPage: Boolean?, val isLastPage: Boolean?,
                         val lastPage: Int?, val list: T?, val navigatePages: Int?, val navigatepageNums: List<Int>?, val nextPage: Int?,
                         val count: Int?, val pagecount: Int?, val pages: Int?, val prePage: Int?, val size: Int?, val startRow: Int?,val total:Total?)
