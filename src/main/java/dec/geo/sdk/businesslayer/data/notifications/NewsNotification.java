/*
 * News-category notification, built directly and bound to the shared NotificationAttribute with
 * its UID; the article text is stored as its message.
 */
package dec.geo.sdk.businesslayer.data.notifications;

public class NewsNotification extends NotificationData {

    public NewsNotification() {
        setCategoryID(CategoryID.NEWS);
        this.notificationAttribute = NotificationAttribute.getInstance();
        this.notificationAttribute.setNotificationUID(this.getNotificationUID());
    }

    public void setArticle(String article) {
        this.setMessage(article);
    }
}
