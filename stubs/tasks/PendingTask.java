// Stand-in for Play Core's Task (in the form the app calls): a result or a failure that arrives later.
package tasks;

public abstract class PendingTask<T> {

    public abstract boolean isSuccessful();

    public abstract T getResult();
}
