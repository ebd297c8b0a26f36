package com.sankuai.meituan.meituanwaimaibusiness.androidserver

import android.content.Context
import java.nio.channels.ServerSocketChannel

/**
 * The app's local HTTP server (one per process). Nothing in the app starts it; stopServer
 * closes its channel if one is open.
 */
class NIOHttpServer private constructor(private val context: Context) {
    private var serverChannel: ServerSocketChannel? = null

    fun stopServer() {
        serverChannel?.close()
        serverChannel = null
    }

    companion object {
        private var instance: NIOHttpServer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NIOHttpServer {
            return instance ?: NIOHttpServer(context.applicationContext).also { instance = it }
        }
    }
}
