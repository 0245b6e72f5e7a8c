// Stand-in for Play Core's task listener entry (decompiled form): told once the task is complete.
package tasks;

public interface ListenerEntry {
    void onComplete(PendingTask<?> task);
}
