// Stand-in for the KeepLive library's ForegroundNotification: the texts, icon and click listener
// of the keep-alive notification.
package com.fanjun.keeplive.config;

public class ForegroundNotification {
    private final String title;
    private final String description;
    private final int iconRes;
    private final ForegroundNotificationClickListener clickListener;

    public ForegroundNotification(String title, String description, int iconRes,
                                  ForegroundNotificationClickListener clickListener) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }

    /** Nothing to prepare: this stand-in shows no notification. */
    public static void ini() {
    }
}
