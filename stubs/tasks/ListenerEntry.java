// Stand-in for Play Core's task listener entry (in the form the app calls): told once the task is complete.
package tasks;

public interface ListenerEntry {
    void onComplete(PendingTask<?> task);
}
