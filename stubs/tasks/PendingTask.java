// Stand-in for Play Core's Task (decompiled form): a result or a failure that arrives later.
package tasks;

public abstract class PendingTask<T> {

    public abstract boolean isSuccessful();

    public abstract T getResult();
}
