/*
 * Upper-cases only the first char: "maya" gives "Maya"; null or empty gives "", and a string
 * already starting upper-case comes back as is.
 */
package text;

/** Upper-cases the first letter of a name. */
public final class Capitalizer {

    public static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        }
        return Character.toUpperCase(first) + s.substring(1);
    }
}
