// Stand-in for Play Core's OnCompleteListener (in the form the app calls).
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
