// Stand-in for the ads library's listener role: zza_5() gives what it was built to hand on.
package callback;

public interface Listener {
    Object zza_5();
}
