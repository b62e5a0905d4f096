package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats times for display. */
public class TimeFormat {
    /** The day of a time in milliseconds, as dd.MM.yyyy. */
    public static String format(long time) {
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date(time));
    }

    /** A price with its thousands apart: 1500000 as "1 500 000". */
    public static String formatPrice(long price) {
        return String.format(Locale.ROOT, "%,d", price).replace(',', ' ');
    }
}
