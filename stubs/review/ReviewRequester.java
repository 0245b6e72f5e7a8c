// Stand-in for Play Core's ReviewManager type (in the form the app calls).
package review;

public interface ReviewRequester {
}
