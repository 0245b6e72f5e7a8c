// Stand-in for Play Core's task completion source (in the form the app calls): completes its task.
package tasks;

public final class TaskSource<T> {
    public final SettableTask<T> task = new SettableTask<>();

    public void setResult(T result) {
        task.set(result, null);
    }

    public void setException(Exception exception) {
        task.set(null, exception);
    }
}
