/*
 * Wraps a context so its resources come from a separate Resources object built from the base
 * assets, metrics and configuration, with density recalculated against a 360 dp width on every
 * getResources call.
 */
package ui.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import me.jessyan.autosize.AutoSizeCompat;

public class ScaledContextWrapper extends ContextWrapper
{
  public Resources resources;

  public ScaledContextWrapper(Context context)
  {
    super(context);

    Resources resources = super.getResources();
    this.resources = new Resources
    (
      resources.getAssets(),
      resources.getDisplayMetrics(),
      resources.getConfiguration()
    );
  }

  @Override
  public Resources getResources()
  {
    //按360dp宽度适配屏幕密度
    AutoSizeCompat.autoConvertDensityBaseOnWidth(this.resources,360);
    return this.resources;
  }
}
