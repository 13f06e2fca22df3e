/*
 * Adds one optional reward callback to Adapter, which only a subclass can fire, through
 * rewarded().
 */
package com.renviria.golddetectorapp23.core;

/**
 * An adapter whose ad, watched to its end, tells its UserRewardedListener.
 */
public abstract class RewardedAdapter extends Adapter {
    public interface UserRewardedListener {
        void onUserRewarded();
    }

    private UserRewardedListener userRewardedListener;

    public RewardedAdapter(String name, String enableKey) {
        super(name, enableKey);
    }

    public RewardedAdapter setUserRewardedListener(UserRewardedListener userRewardedListener) {
        this.userRewardedListener = userRewardedListener;
        return this;
    }

    /**
     * A subclass calls this when the reward is earned; with no listener set it does nothing.
     */
    protected void rewarded() {
        if (userRewardedListener != null) userRewardedListener.onUserRewarded();
    }
}
