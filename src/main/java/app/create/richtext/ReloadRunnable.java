package app.create.richtext;

/**
 * Ends the loading state once parsing has failed.
 */
public final class ReloadRunnable implements Runnable{
    public final RichTextSubscriber holder;

    public ReloadRunnable(RichTextSubscriber holder){
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.activity.dismissLoading();
    }
}
