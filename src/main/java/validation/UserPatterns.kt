/*
 * Compiles each pattern once, on the object's first use.
 */
package validation

import android.util.Patterns
import java.util.regex.Pattern

/**
 * What the sign-up and password forms accept: an e-mail address, a password of at least 8
 * characters holding a letter, a digit and a special character, and a nickname of at least two
 * Hangul syllables.
 */
object UserPatterns {
    val EMAIL: Pattern = Patterns.EMAIL_ADDRESS

    /**
     * Each lookahead needs one such character anywhere; .{8,} then sets the length.
     */
    val PASSWORD: Pattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{8,}$")

    val NICKNAME: Pattern = Pattern.compile("^[가-힣]{2,}$")
}
