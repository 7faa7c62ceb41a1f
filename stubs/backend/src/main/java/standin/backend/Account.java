/*
 * Part of the stand-in for the SDK's backend (passport sign-in/billing service and XG auth service),
 * which cannot be had here: one account the stand-in keeps in memory.
 */
package standin.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class Account {
    static final int TYPE_PASSPORT = 0;

    final String uid;
    String passportId;
    String password;
    String phone;
    String email;
    int accountType = TYPE_PASSPORT;
    String idNumber;
    /** Play time left in seconds, -1 for no limit. */
    int leftSeconds = -1;
    /** Wrong passwords in a row; from CAPTCHA_AFTER_FAILURES on, an image captcha is asked for. */
    int failedPasswordLogins;
    /** What a right password meets instead of (or, for WEAK, along with) a plain login. */
    State state = State.NORMAL;

    enum State { NORMAL, WEAK, RISK, BIND_PHONE, CLOSING, DISABLED, MUST_CHANGE, MAY_CHANGE }

    Account(String uid) {
        this.uid = uid;
    }

    /** "0" not verified, "1" verified minor, "2" verified adult. */
    String certification() {
        if (idNumber == null) {
            return "0";
        }
        return age() >= 18 ? "2" : "1";
    }

    /** Age in whole years from the birth date in the 18-digit id number; 0 when not verified. */
    int age() {
        Date birth = birthDate(idNumber);
        if (birth == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Birth date of an 18-character id number (17 digits and a digit or X; digits 7-14 are
     * yyyyMMdd), or null when the number has another form or the date does not exist.
     */
    static Date birthDate(String idNumber) {
        if (idNumber == null || !idNumber.matches("\\d{17}[0-9Xx]")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(idNumber.substring(6, 14));
            return date.after(new Date()) ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }
}
