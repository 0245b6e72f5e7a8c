// Stand-in for Play Core's lazy provider (decompiled form): hands out one value.
package remote;

public interface ValueHolder {
    Object get();
}
