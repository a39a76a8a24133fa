/*
 * Lists LevelPro rows through RechargeLevelListAdapter and gives each row one button. Its label
 * depends on whether the level name equals the user's level held in the given VipRecharegePro;
 * either label leads to the same rechargevip callback.
 */
package com.raltevex.qiqishop.ui.activity.adapter.bank;

import com.raltevex.qiqishop.model.entity.home.bank.LevelPro;
import com.raltevex.qiqishop.model.entity.home.bank.VipRecharegePro;
import com.raltevex.qiqishop.ui.activity.adapter.personal.RechargeLevelListAdapter;

/**
 * VIP levels with price and points; the button buys a level, or renews the user's own level.
 */
public class BuyVipListAdapter extends RechargeLevelListAdapter {
    private VipRecharegePro mVipRecharegePro;
    private OnVipOnclick mOnVipOnclick;

    public BuyVipListAdapter(VipRecharegePro vipRecharegePro) {
        mVipRecharegePro = vipRecharegePro;
    }

    public void setOnVipOnclick(OnVipOnclick onVipOnclick) {
        mOnVipOnclick = onVipOnclick;
    }

    @Override
    protected String[] getButtons(LevelPro item) {
        // A row whose levelname equals the user's level reads 续费 and every other row reads 开通;
        // levelname must not be null.
        return new String[]{item.getLevelname().equals(mVipRecharegePro.getUser().getLevel()) ? "续费" : "开通"};
    }

    @Override
    protected void onButton(LevelPro item, int index) {
        // The index is ignored because only one button exists; the listener must be set first.
        mOnVipOnclick.rechargevip(item);
    }

    public interface OnVipOnclick {
        void rechargevip(LevelPro levelPro);
    }
}
