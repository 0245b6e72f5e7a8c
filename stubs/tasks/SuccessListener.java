// Stand-in for Play Core's OnSuccessListener (in the form the app calls).
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
