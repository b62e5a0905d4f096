package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats times for display. */
public class TimeFormat {
    /** The day of a time in milliseconds, as dd.MM.yyyy. */
    public static String format(long time) {
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date(time));
    }
}
