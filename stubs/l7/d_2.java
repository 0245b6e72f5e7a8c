// Stand-in for the User Messaging Platform's FormError (under the name the app calls): a = error code, b = message.
package l7;

public final class d_2 {
    public final int a;
    public final String b;

    public d_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
