package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

/**
 * Stand-in for the Huawei game service's player client.
 */
public class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        return Task.success(new Player("player"));
    }

    public Task<Player> getGamePlayer() {
        return Task.success(new Player("player"));
    }
}
