/*
 * On subscription, splits the stored HTML at image tags with RichTextParser and pushes each
 * segment to the emitter in list order, then completes. Any exception thrown while splitting or
 * emitting is printed and forwarded as onError in place of completion.
 */
package app.create.richtext;

import com.cynovex.menstruation.activity.CreateActivity;

import java.util.List;

import ui.animation.RichTextParser;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Splits the HTML content and emits its segments one by one.
 */
public class HtmlSplitEmitter implements ObservableOnSubscribe<String> {
    private final CreateActivity activity;
    private final String html;

    public HtmlSplitEmitter(CreateActivity activity, String html) {
        this.activity = activity;
        this.html = html;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        try {
            // split the HTML at the image tags
            List<String> list = RichTextParser.splitByImageTags(html);
            for (int i = 0; i < list.size(); i++) {
                emitter.onNext(list.get(i));
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
