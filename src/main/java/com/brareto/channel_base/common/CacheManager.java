/*
 * Keeps two values in one eagerly created singleton that ServiceInfo reads when building requests:
 * the init time for the game block and the last reported role for the role block.
 */
package com.brareto.channel_base.common;

import com.brareto.channel_base.bean.UnionGameInfo;

/**
 * 内存缓存: SDK初始化时间, 游戏最近上报的角色信息
 */
public class CacheManager {

    private static CacheManager instance = new CacheManager();

    private int mInitTime;
    /**
     * Null until the game reports a role; until then ServiceInfo.getRole uses an empty
     * UnionGameInfo.
     */
    private UnionGameInfo mGameInfo;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public void initTime(int initTime) {
        mInitTime = initTime;
    }

    public int getInitTime() {
        return mInitTime;
    }

    public void setGameInfo(UnionGameInfo gameInfo) {
        mGameInfo = gameInfo;
    }

    public UnionGameInfo getGameInfo() {
        return mGameInfo;
    }
}
