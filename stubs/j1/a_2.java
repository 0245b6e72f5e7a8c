// Stand-in for a library holder class; its nested a_3 is the value l11 keeps.
package j1;

public final class a_2 {
    public static final class a_3 {
    }
}
