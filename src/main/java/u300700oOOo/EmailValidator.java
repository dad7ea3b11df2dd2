/*
 * Checks the whole string against one precompiled pattern; null gives false.
 */
package u300700oOOo;

import java.util.regex.Pattern;

/**
 * Tells whether a text is a plausible email address: name@domain.tld with no spaces.
 */
public class EmailValidator {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
