// Stand-in for Play Core's OnSuccessListener (decompiled form).
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
