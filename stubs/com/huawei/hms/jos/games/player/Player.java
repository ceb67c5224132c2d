package com.huawei.hms.jos.games.player;

/**
 * Stand-in for the Huawei game service's player.
 */
public class Player {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getAccessToken() {
        return "token-" + name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getUnionId() {
        return "union-" + name;
    }

    public String getOpenId() {
        return "open-" + name;
    }
}
