/*
 * Handles an uncaught exception by gathering the app's version name and code and each readable
 * Build field into deviceInfo. It then posts a toast of the exception message to the main thread
 * through CrashReportRunnable and writes a crash log file. The log holds one key=value line per
 * deviceInfo entry, followed by the stack trace of the throwable and of each cause in turn. After
 * logging, the exception goes to defaultHandler when one is set; otherwise the thread sleeps three
 * seconds. The context field must be set before an exception arrives, since the version lookup
 * reads it first.
 */
package app.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.cynovex.menstruation.MApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Receives the exception after logging; when null, the method pauses instead of delegating.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    @SuppressLint("StaticFieldLeak")
    public static CrashHandler instance;
    public Context context;
    /**
     * This class only puts entries here, so values from an earlier call stay in the map until a
     * later call writes the same key.
     */
    public Map<String, String> deviceInfo = new HashMap<>();
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public String tagName = CrashHandler.class.getSimpleName();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    // A missing versionName is stored as the text "null", so every value in the
                    // map is a non-null String.
                    String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                    // Concatenating with an empty string turns the int code into its decimal text.
                    String versionCode = packageInfo.versionCode + "";
                    deviceInfo.put("versionName", versionName);
                    deviceInfo.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            // field.get(null) reads static fields only; a field that throws, or whose value is
            // null and fails on toString, is skipped by the empty catch.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    deviceInfo.put(field.getName(), field.get(null).toString());
                } catch (Exception e) {
                }
            }

            try {
                // Posting only queues the toast on the main looper; if the crash is on the main
                // thread itself, the toast cannot run until this method returns.
                new Handler(Looper.getMainLooper()).post(new CrashReportRunnable(this, throwable));
            } catch (Exception e) {
            }

            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key).append("=").append(value).append("\n");
            }

            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            // Walks the cause chain, appending each cause's own trace after the top-level trace.
            Throwable cause = throwable.getCause();

            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            sb.append(writer.toString());

            try {
                long timestamp = System.currentTimeMillis();
                // The name looks like crash-<year-month-day-hour-minute-second>-<epoch
                // millis>.log; the millisecond suffix keeps two crashes in the same second in
                // separate files.
                String fileName = "crash-" + dateFormat.format(new Date()) + "-" + timestamp + ".log";

                String cacheDir;
                // getExternalCacheDir can return null even when storage is mounted;
                // getAbsolutePath then throws, and the internal cache is used instead.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    try {
                        cacheDir = MApplication.context.getExternalCacheDir().getAbsolutePath();
                    } catch (Exception e) {
                        cacheDir = MApplication.context.getCacheDir().getAbsolutePath();
                    }
                } else {
                    cacheDir = MApplication.context.getCacheDir().getAbsolutePath();
                }

                String path = cacheDir + "/crash/";
                File file = new File(path);

                if (!file.exists()) {
                    // mkdirs also creates missing parent folders; if it fails, FileOutputStream
                    // throws and the whole write is dropped by the catch.
                    file.mkdirs();
                }

                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(sb.toString().getBytes());
                sb.toString();
                fos.close();
            } catch (Exception e) {
            }
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                // An interrupt only ends this pause early.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
            }
        }
    }
}
