package app.create.richtext;

/**
 * Ends the loading state once parsing has completed.
 */
public final class ReloadDelayedRunnable implements Runnable{
    public final RichTextSubscriber holder;

    public ReloadDelayedRunnable(RichTextSubscriber holder){
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.activity.dismissLoading();
    }
}
