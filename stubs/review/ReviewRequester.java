// Stand-in for Play Core's ReviewManager type (decompiled form).
package review;

public interface ReviewRequester {
}
