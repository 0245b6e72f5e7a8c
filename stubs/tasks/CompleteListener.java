// Stand-in for Play Core's OnCompleteListener (decompiled form).
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
