/*
 * Receives HTML segments, one per onNext, and appends each one at the editor's last index in the
 * activity's rich text editor. A segment containing an image tag becomes an image, and anything
 * else becomes text. The Disposable is kept on the activity, and both terminal events hide the
 * activity's loading indicator.
 */
package app.create.richtext;

import com.cynovex.menstruation.activity.CreateActivity;

import app.lib.common.util.DateUtils;
import ui.animation.RichTextParser;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fills the rich text editor of {@link CreateActivity} with the HTML segments it receives.
 */
public class HtmlContentObserver implements Observer<String> {
    private final CreateActivity activity;

    public HtmlContentObserver(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored as the activity's insertDisposable so the subscription can be disposed from the
        // activity.
        activity.insertDisposable = d;
    }

    @Override
    public void onNext(String item) {
        try {
            // A segment counts as an image only if it contains both "<img" and "src=". The source
            // comes from RichTextParser.extractImageSrc, and an empty text entry is appended
            // before the image.
            if (item.contains("<img") && item.contains("src=")) {
                String imgUrl = RichTextParser.extractImageSrc(item);
                activity.binding.richTextEditor.insertText(activity.binding.richTextEditor.getLastIndex(), "");
                activity.binding.richTextEditor.insertImage(activity.binding.richTextEditor.getLastIndex(), imgUrl);
            } else {
                activity.binding.richTextEditor.insertText(activity.binding.richTextEditor.getLastIndex(), item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        // Shows a fixed toast message through DateUtils.showToast.
        DateUtils.showToast(activity, "\u89e3\u6790\u9519\u8bef\uff1a\u56fe\u7247\u4e0d\u5b58\u5728\u6216\u5df2\u635f\u574f");
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
        // Appends one empty text entry at the last index after every segment has been inserted.
        activity.binding.richTextEditor.insertText(activity.binding.richTextEditor.getLastIndex(), "");
    }
}
