/*
 * Re-exports the activity_splash layout id under the name firstLayout.
 */
package app.ids;

import com.igame.xmcxgn.pdkhmn.huawei.R;

public class LayoutIds {
    public static final int firstLayout = R.layout.activity_splash;
}
