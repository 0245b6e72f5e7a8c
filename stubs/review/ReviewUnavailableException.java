// Stand-in for Play Core's ReviewException (decompiled form): the review service cannot be reached.
package review;

public final class ReviewUnavailableException extends Exception {
    public ReviewUnavailableException() {
        super("Review service unavailable");
    }
}
