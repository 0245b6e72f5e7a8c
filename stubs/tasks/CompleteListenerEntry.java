// Stand-in for Play Core's complete listener entry (in the form the app calls): runs the listener on its executor
// with the task, whatever its outcome.
package tasks;

public final class CompleteListenerEntry implements ListenerEntry {
    private final TaskExecutor executor;
    private final CompleteListener listener;

    public CompleteListenerEntry(TaskExecutor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(PendingTask<?> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
