// Stand-in for Play Core's lazy provider (in the form the app calls): hands out one value.
package remote;

public interface ValueHolder {
    Object get();
}
