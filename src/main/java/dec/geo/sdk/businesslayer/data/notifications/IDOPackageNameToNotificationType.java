/*
 * Fixed table that links a display name and an Android package name to the notification type code
 * sent to the device; lookups go by package name only.
 */
package dec.geo.sdk.businesslayer.data.notifications;

public enum IDOPackageNameToNotificationType {
    FACEBOOK("Facebook", "com.facebook.katana", 6),
    GMAIL("Gmail", "com.google.android.gm", 20),
    INSTAGRAM("Instagram", "com.instagram.android", 10),
    KAKAO("Kakao", "com.kakao.talk", 19),
    LINE("Line", "jp.naver.line.android", 17),
    LINKEDIN("Linkedin", "com.linkedin.android", 11),
    MESSENGER("Messenger(FB)", "com.facebook.orca", 9),
    QQ("QQ", "com.tencent.mobileqq", 4),
    SKYPE("Skype", "com.skype.raider", 13),
    SNAPCHAT("Snapchat", "com.snapchat.android", 22),
    TELEGRAM("Telegram", "org.telegram.messenger", 23),
    TWITTER("Twitter", "com.twitter.android", 7),
    VIBER("Viber", "com.viber.voip", 18),
    VKONTAKTE("VKontakte", "com.vkontakte.android", 16),
    WHATSAPP("Whatsapp", "com.whatsapp", 8),
    WECHAT("Wechat", "com.tencent.mm", 3),
    WEIBO("Weibo", "com.weico.international", 5);

    private final String appName;
    private final String packageName;
    private final int notificationType;

    IDOPackageNameToNotificationType(String appName, String packageName, int notificationType) {
        this.appName = appName;
        this.packageName = packageName;
        this.notificationType = notificationType;
    }

    /**
     * A linear, case-insensitive scan returns the first match's code, so "COM.WHATSAPP" gives 8. A
     * null input or no match returns defaultPayload, which the device manager passes as -1 to
     * detect a miss.
     */
    public static int notificationTypeFromPackageName(String input, int defaultPayload) {
        final IDOPackageNameToNotificationType[] values = values();
        if (input != null) {
            for (IDOPackageNameToNotificationType value : values) {
                if (value.packageName != null && value.packageName.equalsIgnoreCase(input)) {
                    return (value).notificationType;
                }
            }
        }
        return defaultPayload;
    }

    public String getAppName() {
        return this.appName;
    }

    public int getNotificationType() {
        return this.notificationType;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
