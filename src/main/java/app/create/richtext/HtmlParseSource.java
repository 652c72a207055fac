/*
 * Observable source for DetailActivity that splits the note HTML at image tags and emits each
 * piece in order, then completes.
 */
package app.create.richtext;

import com.cynovex.menstruation.activity.DetailActivity;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import ui.animation.RichTextParser;

public final class HtmlParseSource implements ObservableOnSubscribe<String>{
    public final DetailActivity activity;
    public final String html;

    public HtmlParseSource(DetailActivity activity, String html){
        this.activity=activity;
        this.html = html;
    }
    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        List<String> list;

        // Any exception in splitting or emitting is printed and sent as onError, so onComplete is
        // not reached after a failure.
        try {
            list = RichTextParser.splitByImageTags(this.html);
            int i = 0;

            // An empty list emits nothing but still completes.
            for(int size = list.size(); i < size; ++i) {
                emitter.onNext(list.get(i));
            }

            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
