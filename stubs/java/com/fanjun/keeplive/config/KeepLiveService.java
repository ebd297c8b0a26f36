// Stand-in for the KeepLive library's KeepLiveService callback.
package com.fanjun.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
