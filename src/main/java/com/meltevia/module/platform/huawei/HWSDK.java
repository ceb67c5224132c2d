/*
 * Turns the numeric codes that logCall receives into platform actions: tracking start, sign-in
 * through GameCenterHelper, splash, native, interstitial, banner and rewarded ads, the store page,
 * finishing the activity and the float window. Codes without a case are ignored. attach must run
 * first, because every branch uses the stored activity and onActivityResult uses the stored
 * listener. Ad outcomes go back through the static sendAdEvent, which writes to AppUtils.listener
 * and BuryingPointManager. Request code 8888 in onActivityResult either loads the current player
 * or reports failure to the script.
 */
package com.meltevia.module.platform.huawei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.platform.shared.ids.GameState;
import app.helper.ActivityHelper;
import app.helper.ResultListener;
import app.tracking.BuryingPointManager;
import app.util.AppUtils;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.meltevia.module.platform.huawei.HuaWeiAD.AdSplashActivity;
import com.meltevia.module.platform.huawei.HuaWeiAD.GameCenterHelper;
import com.meltevia.module.platform.huawei.HuaWeiAD.InterstitialAdManager;

/**
 * The Huawei platform helper: carries out the codes MyJsbBridge sends through logCall.
 */
public class HWSDK implements ActivityHelper {
    private String tag = "HWSDK";
    /**
     * Only onActivityResult uses this listener; the ad callbacks go through the static
     * AppUtils.listener, which may be a different object.
     */
    private ResultListener listener;
    private Activity activity;

    @Override
    public void attach(ResultListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void logCall(int code, String data) {
        Log.d(tag, "logCall: " + code + " " + data);
        // A code with no case, such as 2, falls out of the switch and does nothing.
        switch (code) {
            case 1:
                BuryingPointManager.getInstance().initSdk(activity);
                break;
            case 3:
                GameCenterHelper.signIn(activity);
                break;
            case 4: {
                Intent intent = new Intent(activity, AdSplashActivity.class);
                // data is passed through unchanged as the splashid extra of the new activity.
                intent.putExtra("splashid", data);
                activity.startActivity(intent);
                break;
            }
            case 5:
                showNative(data);
                break;
            case 6:
                InterstitialAdManager.getInstance(activity).loadAd(data);
                break;
            case 7:
                showBanner(data);
                break;
            case 8:
                showReward(data);
                break;
            case 101:
                // Opens the market details page for this package; startActivity throws
                // ActivityNotFoundException when no installed app handles market URIs.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            case -1:
                activity.finish();
                break;
            case -2:
            case 1001:
            // Codes -2 and 1001 show the float window and -3 hides it; all three do nothing while
            // GameState.loggedIn is false.
            case -3: {
                if (GameState.loggedIn) {
                    BuoyClient buoyClient = Games.getBuoyClient(activity);
                    if (code == -3) {
                        buoyClient.hideFloatWindow();
                    } else {
                        buoyClient.showFloatWindow();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 8888 is handled. A non-OK result sends CocosCallBack with
        // {"type":10010,"value":94002} to the script.
        if (requestCode == 8888) {
            if (resultCode == Activity.RESULT_OK) {
                GameCenterHelper.loadCurrentPlayer(activity);
            } else {
                listener.onResult("CocosCallBack", AppUtils.buildMessageJson(10010, 94002));
            }
        }
    }

    /**
     * Sends an ad event to the script and to the milestone tracking.
     */
    public static void sendAdEvent(int type, int event) {
        // Fails with NullPointerException if AppUtils.listener is still null. For example,
        // sendAdEvent(10004, 93006) sends CocosCallBack {"type":10004,"value":93006} and then
        // passes 10004 and 93006 to onAdEvent.
        AppUtils.listener.onResult("CocosCallBack", AppUtils.buildMessageJson(type, event));
        BuryingPointManager.getInstance().onAdEvent(type, event);
    }

    private void showReward(String adId) {
        final RewardAd rewardAd = new RewardAd(activity, adId);
        // The ad is shown only from the load callback, so a failed load is logged and nothing
        // reaches the script.
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.d(tag, "reward onRewardAdFailedToLoad:" + errorCode);
            }

            @Override
            public void onRewardedLoaded() {
                rewardAd.show(activity, new RewardAdStatusListener() {
                    // Only onRewarded reports; closing the ad without earning the reward sends
                    // nothing.
                    @Override
                    public void onRewarded(Reward reward) {
                        sendAdEvent(10004, 93006);
                    }
                });
            }
        });
    }

    private void showBanner(String adId) {
        // Each call creates a new BannerView; nothing here removes a banner added by an earlier
        // call.
        final BannerView bannerView = new BannerView(activity);
        bannerView.setAdId(adId);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // addContentView lays the banner over the existing content, anchored to the bottom
                // and full width.
                activity.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.d(tag, "banner onAdFailed:" + errorCode);
            }
        });
        bannerView.loadAd(new AdParam.Builder().build());
    }

    private void showNative(String adId) {
        NativeAdLoader loader = new NativeAdLoader.Builder(activity, adId).setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The view shows only the ad title. setNativeAd binds the ad after the title is
                // added, and the result is overlaid in the centre of the screen.
                NativeView nativeView = new NativeView(activity);
                TextView title = new TextView(activity);
                title.setText(nativeAd.getTitle());
                nativeView.addView(title);
                nativeView.setNativeAd(nativeAd);
                activity.addContentView(nativeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // A click reports type 10020 value 93000, which is the pair the tracking tests
                // count as a click.
                sendAdEvent(10020, 93000);
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.d(tag, "native onAdFailed:" + errorCode);
            }
        }).build();
        loader.loadAd(new AdParam.Builder().build());
    }
}
