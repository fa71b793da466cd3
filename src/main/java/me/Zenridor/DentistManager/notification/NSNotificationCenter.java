/*
 * Routes notifications by name to observers through one process-wide instance. Each name maps to a
 * copy-on-write list of observers, so a post walks the list as it stood when the walk began while
 * other threads add or remove. A post calls the observers on the caller's thread in the order they
 * were added. It prints any exception and moves on, so later observers still run. Removing by name
 * only empties the list; the map keeps the entry.
 */
package me.Zenridor.DentistManager.notification;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NSNotificationCenter {

    private static volatile NSNotificationCenter instance;

    /** 用于存储观察者与通知的关联关系 */
    private ConcurrentHashMap<String, CopyOnWriteArrayList<NSNotificationObserver>> observers = new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the field is volatile, so a thread that reads a non-null instance
     * sees it fully constructed, and the lock is taken only while it is still null.
     */
    public static NSNotificationCenter getInstance() {
        if (instance == null) {
            synchronized (NSNotificationCenter.class) {
                if (instance == null) {
                    instance = new NSNotificationCenter();
                }
            }
        }
        return instance;
    }
    
    public void addObservers(NSNotificationObserver observer, String... names) {
        for (String name : names) {
            addObserver(name, observer);
        }
    }
    
    /**
     * 添加一个通知观察者
     * @param notificationName 通知名
     * @param observer 通知观察者
     */
    public synchronized void addObserver(String notificationName, NSNotificationObserver observer) {
        // The method is synchronized so that two first registrations for the same name can't each
        // create a list and have one put overwrite the other's observer.
        CopyOnWriteArrayList<NSNotificationObserver> observerList = observers.get(notificationName);
        if (observerList == null) {// 全局不存在该类型的通知，则向HashMap中添加该类型通知的映射
            observerList = new CopyOnWriteArrayList<>();
            observerList.add(observer);
            observers.put(notificationName, observerList);

        } else if (!observerList.contains(observer)) {// 该类型的观察者不存在，则向观察者列表中添加该观察者
            observerList.add(observer);
        }
    }
    
    public void removeObservers(String... names) {
        for (String name : names) {
            removeObserver(name);
        }
    }

    /**
     * 删除指定类型的通知（及其映射的观察者）
     * @param notificationName 通知名
     */
    public void removeObserver(String notificationName) {
        // Only the list is emptied and the map entry stays, so a later addObserver for this name
        // appends to the same list.
        CopyOnWriteArrayList<NSNotificationObserver> observerList = observers.get(notificationName);
        if (observerList != null) {
            observerList.clear();
        }
    }
    
    public void removeObservers(NSNotificationObserver observer, String... names) {
        for (String name : names) {
            removeObserver(name, observer);
        }
    }

    /**
     * 删除指定的观察者 (某种类型的通知的某个观察者)
     * @param notificationName 通知名
     * @param observer 观察者
     */
    public void removeObserver(String notificationName, NSNotificationObserver observer) {
        CopyOnWriteArrayList<NSNotificationObserver> observerList = observers.get(notificationName);
        if (observerList != null) {
            observerList.remove(observer);
        }
    }

    /**
     * 发送指定的通知给某种类型的通知的所有观察者
     * @param notification 通知
     */
    public void postNotification(NSNotification notification) {
        // A null notification or a null name is dropped without any message.
        if (notification == null || notification.name == null) {
            return;
        }

        CopyOnWriteArrayList<NSNotificationObserver> observerList = observers.get(notification.name);

        if (observerList == null || observerList.isEmpty()) {// 没有某种类型观察者
            return;
        }

        // 有某种类型观察者，逐个执行
        for (NSNotificationObserver observer : observerList) {
            try {
                observer.onNotify(notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
