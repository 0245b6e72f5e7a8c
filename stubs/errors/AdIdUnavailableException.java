// Stand-in for the ads library's error that the advertising ID cannot be had (no Play services provider here).
package errors;

public class AdIdUnavailableException extends Exception {
    public AdIdUnavailableException(String message) {
        super(message);
    }
}
