/*
 * Runnable that, when run, dismisses the loading indicator of the activity reached through the
 * given subscriber.
 */
package app.create.richtext;

public final class ParseCompleteDismissRunnable implements Runnable{
    public final RichTextSubscriber subscriber;

    public ParseCompleteDismissRunnable(RichTextSubscriber subscriber){
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        this.subscriber.activity.dismissLoading();
    }
}
