/*
 * Routes events by tag. Each register call adds a fresh serialized PublishSubject to the tag's
 * list, and post pushes the content into every subject under that tag. Unregister removes one
 * subject and drops the tag once its list is empty. RxBus.get returns the one instance shared by
 * the process.
 */
package com.renlabex.cms.net;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 按标记收发事件的总线。一个标记下可以注册多个接收者
 */
public class RxBus {

    /**
     * volatile makes the double-checked locking in get publish a fully built instance to other
     * threads.
     */
    private static volatile RxBus instance;

    private final ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the subject itself, so the same object must be handed back to unregister. Events are
     * delivered on the posting thread; subscribers add observeOn themselves.
     */
    public <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            // If another thread stored a list for the same tag first, putIfAbsent returns it and
            // this call adds to that list, so no registration is lost.
            List<Subject> old = subjectMapper.putIfAbsent(tag, subjectList);
            if (old != null) {
                subjectList = old;
            }
        }
        // toSerialized lets post be called from several threads without overlapping onNext calls
        // on one subject.
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            subjectList.remove(observable);
            if (subjectList.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    // 发送给该标记下的所有接收者；没有接收者时丢弃
    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            // CopyOnWriteArrayList iterates over a snapshot, so register or unregister during a
            // post does not break the loop; a subject with no subscriber yet drops the event.
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}
