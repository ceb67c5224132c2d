/*
 * Signs the player in for the game and reports the outcome to the script side through
 * AppUtils.listener. signIn first tries a silent sign-in. On success it shows the floating buoy
 * window and calls loadCurrentPlayer; on an ApiException it launches the interactive sign-in
 * intent instead. loadCurrentPlayer starts two independent tasks. The current-player task sets
 * GameState.loggedIn and sends message 10010 with 94001 or 94002, while the game-player task reads
 * the player's token, name and ids.
 */
package com.meltevia.module.platform.huawei.HuaWeiAD;

import android.app.Activity;
import android.util.Log;

import app.core.platform.shared.ids.GameState;
import app.util.AppUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.feature.service.AuthService;

public class GameCenterHelper {

    public static String tag = "HwGameCenter";

    public static void signIn(Activity activity) {
        // The game default auth parameters are used here without an authorization code; the
        // interactive fallback below adds one.
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        AccountAuthService mAuthManager = AccountAuthManager.getService(activity, authParams);
        final Task<AuthAccount> task = mAuthManager.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                Log.d(tag, "signIn success: ");
                Log.d(tag, "display:" + authAccount.getDisplayName());
                BuoyClient buoyClient = Games.getBuoyClient(activity);
                buoyClient.showFloatWindow();
                loadCurrentPlayer(activity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only ApiException failures start the interactive sign-in. Other exception types
                // end here with no callback and no log.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.d(tag, "signIn failed:" + apiException.getStatusCode());
                    Log.d(tag, "start getSignInIntent");
                    AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setAuthorizationCode().createParams();
                    AuthService service = AccountAuthManager.getService(activity, authParams);
                    // Because the intent is started with startActivityForResult and request code
                    // 8888, its result goes to the activity's onActivityResult, not to these
                    // listeners.
                    activity.startActivityForResult(service.getSignInIntent(), 8888);
                }
            }
        });
    }

    public static void loadCurrentPlayer(Activity activity) {
        PlayersClient client = Games.getPlayersClient(activity);
        Task<Player> currentPlayerTask = client.getCurrentPlayer();
        currentPlayerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // The flag is set before the message is sent, so it is already true when the
                // listener receives 94001.
                GameState.loggedIn = true;
                AppUtils.listener.onResult("CocosCallBack", AppUtils.buildMessageJson(10010, 94001));
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failure sends the same 10010 message with 94002 instead and leaves
                // GameState.loggedIn unchanged.
                AppUtils.listener.onResult("CocosCallBack", AppUtils.buildMessageJson(10010, 94002));
            }
        });

        // This task runs independently of the current-player task above and changes neither
        // loggedIn nor the messages sent; the order in which the two complete is not fixed.
        Task<Player> gamePlayerTask = client.getGamePlayer();
        gamePlayerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String token = player.getAccessToken();
                String name = player.getDisplayName();
                String unionId = player.getUnionId();
                String openId = player.getOpenId();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    String rtnCode = "rtnCode:" + ((ApiException) e).getStatusCode();
                }
            }
        });
    }
}
