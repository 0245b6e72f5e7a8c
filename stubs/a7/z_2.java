// Stand-in for the ads library's preconditions: F() rejects null.
package a7;

public final class z_2 {
    public static void F(Object reference) {
        if (reference == null) throw new NullPointerException();
    }
}
