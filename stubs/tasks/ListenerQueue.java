// Stand-in for Play Core's task listener queue (in the form the app calls): entries wait until flushed with the completed task.
package tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    private final ArrayDeque<ListenerEntry> entries = new ArrayDeque<>();

    public void add(ListenerEntry entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    public void flush(PendingTask<?> task) {
        while (true) {
            ListenerEntry entry;
            synchronized (entries) {
                entry = entries.poll();
            }
            if (entry == null) {
                return;
            }
            entry.onComplete(task);
        }
    }
}
