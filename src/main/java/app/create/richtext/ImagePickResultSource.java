/*
 * Observable source that turns the images picked in CreateActivity into saved files. For each
 * picked Uri it copies the content to cache, decodes a bitmap scaled against the activity's screen
 * width and height, saves it and emits the saved path, then completes.
 */
package app.create.richtext;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cynovex.menstruation.activity.CreateActivity;

import app.lib.common.util.DateUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import ui.animation.ImageFileUtils;

public class ImagePickResultSource implements ObservableOnSubscribe<String> {
    public final CreateActivity activity;
    public final Intent intent;

    public ImagePickResultSource(CreateActivity activity,Intent intent){
        this.activity = activity;
        this.intent=intent;
    }
    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        try {
            this.activity.binding.richTextEditor.measure(0, 0);
            // A missing extra gives null, so the loop throws and the stream ends in onError.
            for(Uri uri:this.intent.<Uri>getParcelableArrayListExtra("extra_result_selection")){
                final String resource = ImageFileUtils.copyUriToCache(this.activity, uri);
                final Bitmap bitmap = DateUtils.getSmallBitmap(resource, this.activity.screenWidth, this.activity.screenHeight);
                // Each path is emitted as soon as its image is saved, before the next Uri is read.
                emitter.onNext(ImageFileUtils.saveBitmap(bitmap));
            }
            emitter.onComplete();
        }catch (Exception e){
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
