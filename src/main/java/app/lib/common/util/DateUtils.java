package app.lib.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide helpers: dates, dp conversion, toasts, status bar, stored settings and files.
 * A null date pattern means "yyyy-MM-dd", the form LocalDate.toString() gives.
 */
public class DateUtils {

    /**
     * This is the form LocalDate.toString() produces, so its text parses back here.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";

    // Settings that only this class reads and writes.
    public static final String CONFIG = "system_config";
    public static final String KEY_NAVI_BACKGROUND = "navi_background";
    public static final String KEY_CHECK_DURATION = "check_duration";

    private static String pattern(String pattern) {
        return pattern == null ? DEFAULT_PATTERN : pattern;
    }

    /**
     * Parses a "yyyy-MM-dd" date to local midnight; null when the text does not parse.
     */
    public static Date parseDate(String date) {
        try {
            // A new format is made on each call because SimpleDateFormat must not be shared across
            // threads. Parsing is lenient and ignores trailing text: "2024-02-30" gives 1 Mar
            // 2024.
            return new SimpleDateFormat(DEFAULT_PATTERN).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the text with the pattern to epoch millis; 0 when the text does not parse.
     */
    public static long toMillis(String date, String pattern) {
        try {
            // This has the same leniency as parseDate and reads the text in the default time zone.
            return new SimpleDateFormat(pattern(pattern)).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatDate(long millis, String pattern) {
        // Formats in the default time zone, so 0 millis gives "1970-01-01" only where that zone is
        // at or ahead of UTC.
        return new SimpleDateFormat(pattern(pattern)).format(new Date(millis));
    }

    /**
     * The "yyyy-MM-dd" date the given number of days (may be negative) after the given one.
     */
    public static String plusDays(String date, int days) {
        // LocalDate.parse takes ISO text and throws IllegalArgumentException on anything else.
        // Example: ("2024-02-28", 2) gives "2024-03-01".
        return LocalDate.parse(date).plusDays(days).toString();
    }

    /**
     * Whole calendar days from {@code from} to {@code to}: positive when {@code to} is later, 0 on
     * the same day. DST changes do not shift the count.
     */
    public static int daysBetween(Date from, Date to) {
        // Each Date becomes a date in the default zone before counting, so the time of day drops
        // out: 23:00 on 1 Mar to 01:00 on 2 Mar counts 1.
        return Days.daysBetween(new LocalDate(from), new LocalDate(to)).getDays();
    }

    /**
     * Whole calendar days from {@code start} (parsed with the pattern) to {@code endMillis}; the
     * later date comes first here, and the result is negative when start is after the end.
     */
    public static int daysBetween(long endMillis, String start, String pattern) {
        // A start that does not parse gives 0 millis, so the count then runs from the epoch's
        // date.
        return Days.daysBetween(new LocalDate(toMillis(start, pattern)), new LocalDate(endMillis)).getDays();
    }

    public static int dp2px(Context context, double dp) {
        // Positive values round half up: 1.5 dp at density 3 is 4.5, giving 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The drawable's own intrinsic size, centred on the point.
     */
    public static Rect centerBounds(int centerX, int centerY, Drawable drawable) {
        // Example: a 20x10 drawable at (50, 40) gets (40, 35, 60, 45). With an odd size, the extra
        // pixel goes to the right or bottom.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int left = centerX - width / 2;
        int top = centerY - height / 2;
        return new Rect(left, top, left + width, top + height);
    }

    public static void showToast(Context context, String message) {
        // A toast without text throws on show, and callers may pass an exception's null message.
        Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_SHORT).show();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system-bar drawing enabled, or the colour set
        // below does not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status-bar icons, added to the flags the window already has.
     */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing keeps the flags the decor already has instead of replacing them.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The chosen theme: 1 light (default), 2 dark, 3 pink, 4 purple.
     */
    public static int getNaviBackground(Context context) {
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getInt(KEY_NAVI_BACKGROUND, 1);
    }

    public static void setNaviBackgroundType(Context context, int type) {
        // apply() writes to disk in the background; reads in this process see the new value at
        // once.
        context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit().putInt(KEY_NAVI_BACKGROUND, type).apply();
    }

    /**
     * The accent colour of the context's current theme.
     */
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references, so a colour that points to another resource yields
        // the final value.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true);
        return value.data;
    }

    public static boolean isListMode(Context context) {
        // Read from the CONFIG file; false when nothing has been stored.
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getBoolean("is_list", false);
    }

    public static boolean isPrivacyAccepted(Context context) {
        // This lives in its own preferences file, "app", not CONFIG; false until stored.
        return context.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("private_agree", false);
    }

    /**
     * Index of the fetal-movement check length in 10-minute steps from 10 (0) to 60 (5);
     * 2 (30 minutes) until one is picked.
     */
    public static int getCheckDurationIndex(Context context) {
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getInt(KEY_CHECK_DURATION, 2);
    }

    public static void setCheckDurationIndex(Context context, int index) {
        context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit().putInt(KEY_CHECK_DURATION, index).apply();
    }

    public static String formatFileSize(long bytes) {
        // Example: 1023 gives "1023B" and 1536 gives "1.50KB". Locale.US keeps the decimal
        // separator a dot whatever the device locale.
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        } else if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.2fGB", bytes / 1024.0 / 1024 / 1024);
    }

    /**
     * Deletes everything inside the directory, keeping the directory itself.
     */
    public static void clearDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents go first, because File.delete fails on a directory that is not empty. A
                // failed delete is ignored and the file stays.
                clearDir(file);
            }
            file.delete();
        }
    }

    /**
     * Re-encodes the JPEG with falling quality until it fits in maxKb kilobytes (or quality reaches
     * 10); the input array is left as it is.
     */
    public static byte[] limitSize(byte[] jpeg, int maxKb) {
        // An array already within the limit, or data that does not decode as an image, comes back
        // as the same array.
        if (jpeg.length <= maxKb * 1024) {
            return jpeg;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return jpeg;
        }
        byte[] out = jpeg;
        // Quality steps through 90, 80 and so on down to 10, at most nine encodes. If quality 10
        // is still too large, that last encode is returned anyway.
        for (int quality = 90; quality >= 10 && out.length > maxKb * 1024; quality -= 10) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            out = stream.toByteArray();
        }
        // Recycled only after the last compress, which still needs the pixels.
        bitmap.recycle();
        return out;
    }

    /**
     * Decodes the image file subsampled by a power of two so it stays at least as large as the
     * requested size where the image allows.
     */
    public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled, and no pixel memory is
        // taken. If the file cannot be read they stay -1, the loop never runs and the final decode
        // returns null.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: 4000x3000 asked at 1000x700. Size 2 gives 2000x1500 and 4 gives 1000x750. Size
        // 8 would give a width of 500, below 1000, so 4 is used.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
