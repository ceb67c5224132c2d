/*
 * Re-exports four view ids from the generated R class as static int constants.
 */
package app.core.platform.shared.ids;

import com.igame.xmcxgn.pdkhmn.huawei.R;

public class WidgetIds {
    public static final int splash = R.id.splash;
    public static final int sloganView = R.id.slogan;
    public static final int appIcon = R.id.app_icon;
    public static final int appName = R.id.app_name;
}
