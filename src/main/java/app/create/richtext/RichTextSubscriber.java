/*
 * Observer for the parsed note pieces. It stores the subscription on the activity, appends each
 * piece at the end of the rich text view as an image or as text, and after completion or error
 * posts a dismiss runnable 500 ms later.
 */
package app.create.richtext;

import com.cynovex.menstruation.activity.DetailActivity;

import app.lib.common.util.DateUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import ui.animation.RichTextParser;

public class RichTextSubscriber implements Observer<String>{
    public final DetailActivity activity;

    public RichTextSubscriber(DetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored so the activity can dispose the load.
        this.activity.loadDisposable = disposable;
    }

    @Override
    public void onNext(String text) {
        try {
            // parts holding an <img> tag become images, everything else becomes text
            if (text.contains("<img") && text.contains("src=")) {
                String imagePath = RichTextParser.extractImageSrc(text);
                // Inserting at getLastIndex keeps the pieces in the order they were emitted.
                this.activity.binding.richTextView.addImageAtIndex(this.activity.binding.richTextView.getLastIndex(), imagePath);
            } else {
                this.activity.binding.richTextView.addTextAtIndex(this.activity.binding.richTextView.getLastIndex(), text);
            }
        } catch (Exception ex) {
            // A failure on one piece is printed and skipped; later pieces still arrive.
            ex.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable value) {
        this.activity.binding.rootLayout.postDelayed(new ParseErrorDismissRunnable(this), 500L);
        // The error toast shows at once, while the dismiss runs 500 ms later.
        DateUtils.showToast(this.activity, "解析错误：图片不存在或已损坏");
    }

    @Override
    public void onComplete() {
        this.activity.binding.rootLayout.postDelayed(new ParseCompleteDismissRunnable(this), 500L);
    }
}
