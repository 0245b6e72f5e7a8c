// Stand-in for Play Core's success listener entry (in the form the app calls): runs the listener on its executor
// with the result, only when the task succeeded.
package tasks;

public final class SuccessListenerEntry implements ListenerEntry {
    private final TaskExecutor executor;
    private final SuccessListener listener;

    public SuccessListenerEntry(TaskExecutor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(PendingTask<?> task) {
        if (task.isSuccessful()) {
            executor.execute(() -> listener.onSuccess(task.getResult()));
        }
    }
}
