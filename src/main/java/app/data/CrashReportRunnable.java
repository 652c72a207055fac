/*
 * Runs on the main thread after CrashHandler posts it, and shows the crashing throwable's message
 * as a toast using the handler's context.
 */
package app.data;

import app.lib.common.util.DateUtils;

public final class CrashReportRunnable implements Runnable {
    public final CrashHandler handler;
    public final Throwable throwable;

    public CrashReportRunnable(CrashHandler handler, Throwable throwable) {
        this.handler = handler;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        DateUtils.showToast(this.handler.context, this.throwable.getMessage());
    }
}
