// Stand-in for the ads library's value holder: get() gives the held value.
package holder;

public interface ValueHolder {
    Object get();
}
