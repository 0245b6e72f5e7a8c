// Stand-in for the User Messaging Platform's ConsentForm (under the name the app calls): a_3 is told when a form is
// dismissed, with the error or null.
package l7;

public interface a_2 {

    interface a_3 {
        void a(d_2 formError);
    }
}
