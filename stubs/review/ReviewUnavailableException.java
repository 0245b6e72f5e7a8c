// Stand-in for Play Core's ReviewException (in the form the app calls): the review service cannot be reached.
package review;

public final class ReviewUnavailableException extends Exception {
    public ReviewUnavailableException() {
        super("Review service unavailable");
    }
}
