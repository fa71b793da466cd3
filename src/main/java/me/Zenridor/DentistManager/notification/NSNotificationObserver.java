package me.Zenridor.DentistManager.notification;

/**
 * Registered with NSNotificationCenter; called on whichever thread posts the notification.
 */
public interface NSNotificationObserver {

    /**
     * 当通知被分派时所执行的方法
     * @param notification 通知
     */
    void onNotify(NSNotification notification);
}
