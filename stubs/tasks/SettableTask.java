// Stand-in for Play Core's task implementation (in the form the app calls): completed once, with a result or an
// exception; its queued listener entries run when it completes or, if added later, on notifyIfComplete.
package tasks;

public class SettableTask<T> extends PendingTask<T> {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public T result;
    public Exception exception;

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // Plain RuntimeException here; Play Core throws its RuntimeExecutionException
                // wrapping the failure.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    void set(T value, Exception failure) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
        }
        listeners.flush(this);
    }

    public void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }
}
