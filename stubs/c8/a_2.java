// Stand-in for the image slider's indicator (under the name the setup screen calls): holds the dot-click listener type.
package c8;

public final class a_2 {

    /** Told the index of the indicator dot that was tapped. */
    public interface a_3 {
        void onIndicatorClicked(int position);
    }
}
