package app.create.richtext;

import com.cynovex.menstruation.activity.DetailActivity;

import java.util.List;

import ui.animation.RichTextParser;

/**
 * Emits the note's content split around image tags, one piece at a time, then completes.
 */
public final class HtmlParseSource implements io.reactivex.ObservableOnSubscribe{
    public final DetailActivity activity;
    public final String path;

    public HtmlParseSource(DetailActivity activity, String path){
        this.activity=activity;
        this.path = path;
    }
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        List<String> list;

        try {
            list = RichTextParser.splitByImageTags(this.path);
            int i = 0;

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
